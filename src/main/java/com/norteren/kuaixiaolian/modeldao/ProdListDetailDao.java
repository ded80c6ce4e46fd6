/*
 * Reads and writes sale line items kept in the SQLite table Tab_saleReceiptDetail, where each row
 * is one product on an order, identified by _id and linked to its order through sale_LSN and to a
 * user through uid. Every method gets its database from the DbOpenHelper obtained in the
 * constructor. Each method then either builds a row from Tab_prodListDetail getters or copies
 * cursor columns into new Tab_prodListDetail objects. The cursor queries catch their exceptions,
 * return empty lists or default objects, and close the database in a finally block. getCountById,
 * updateProdCount and deleteById run without try blocks and leave the database open.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_prodCate;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** 
 * 数据操作类.进行数据库的基本操作 
 */  
public class ProdListDetailDao  
{  
    //主键列名  
    private final static String ID = "_id";  
    //数据表名称  
    private static final String TABLENAME = "Tab_saleReceiptDetail";  
	/**
	 * Set once by the constructor from DbOpenHelper.getInstance; every method reaches the database
	 * only through it.
	 */
	private DbOpenHelper helper = null;
    /** 
     * 构造方法 
     * @param context 上下文 
     */  
    public ProdListDetailDao(Context context)  
    {  
    	helper=DbOpenHelper.getInstance(context);
    }  
  
  
    /** 
     * 往数据表中插入一条数据 
     * @param prodListDetail 需要插入的对象，Tab_prodListDetail类型 
     * @return 新行的id，失败时为-1 
     */  
    public int Insert(Tab_prodListDetail prodListDetail)
    {  
        SQLiteDatabase db = null;  
        // Starts at -1 so the method reports failure both when insert itself returns -1 and when
        // an exception is caught, which happens without any log entry.
        int result = -1;  
  
        try 
        {              
            db = helper.getWritableDatabase();  
              
            //使用ContentValues来对要添加的数据进行组装   
            ContentValues cv = new ContentValues();  
            // _id is not put, so its value comes from the table when the row is added; the other
            // nine columns are copied straight from the getters.
            cv.put("uid", prodListDetail.getUid());
            cv.put("sale_LSN", prodListDetail.getSale_LSN());
            cv.put("prod_Id", prodListDetail.getProd_Id());
            cv.put("prod_name", prodListDetail.getProd_name());
            cv.put("prod_price", prodListDetail.getProd_price());
            cv.put("prod_num", prodListDetail.getProd_num());
            cv.put("prod_unit", prodListDetail.getProd_unit());
            cv.put("sale_type", prodListDetail.getSale_type());
            cv.put("prod_integral", prodListDetail.getProd_integral());
              
            // insert returns the new row id as a long and the cast narrows it to int, so a row
            // given id 12 returns 12 and an error returns -1.
            result = (int) db.insert(TABLENAME, null, cv);
        }
        catch (Exception e)  
        {  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return result;  
    }  
      
    /**
     * 按where条件更新表中的数据（不设置任何列）
     * @param prodCate 产品类型
     * @param where where子句
     * @return 受影响的行数 
     */  
    public int updateValues(Tab_prodCate prodCate, String where) 
    {  
        SQLiteDatabase db = helper.getWritableDatabase();  
        int result = 0;  
      
        ContentValues cv = new ContentValues();  
      
        if (cv.size() > 0)
        {
            result = db.update(TABLENAME, cv, where, null);  
        }
        if (db != null)  
        {  
            db.close();  
        }          
              
        return result;  
    }  
  

    /** 
     * 按_id倒序查询，返回第一条数据（价格、数量、积分） 
     * @return 最新的一条数据 
     */  
    public Tab_prodListDetail QueryByDesc() 
    {  
    	// Every row in the table is read into this list even though only the first is returned.
    	List<Tab_prodListDetail> prodListDetails = new ArrayList<Tab_prodListDetail>(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // Descending _id order puts the highest id first: with rows 1, 2 and 3, only row 3's
            // price, quantity and points reach the caller, and its other fields stay at their
            // defaults.
            Cursor cursor = db.rawQuery("select * from " + TABLENAME + " order by " + ID + " desc", null);  
            while (cursor.moveToNext()) 
            {  
            	Tab_prodListDetail prodListDetail_new = new Tab_prodListDetail();  
            	prodListDetail_new.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
            	prodListDetail_new.setProd_num(cursor.getString(cursor.getColumnIndex("prod_num")));
            	prodListDetail_new.setProd_integral(cursor.getString(cursor.getColumnIndex("prod_integral")));
            	prodListDetails.add(prodListDetail_new);  
            }  
            cursor.close();
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        } 
        // If the table is empty or the query fails (the failure is only logged), an object with
        // default fields is returned.
        return  prodListDetails.isEmpty() ? new Tab_prodListDetail() : prodListDetails.get(0);  
    }
    
    /** 
     * 按uid查询表中的数据 
     * @return 查询到的数据列表 
     */  
    public List<Tab_prodListDetail> Query(String uid) 
    {  
    	List<Tab_prodListDetail> prodListDetails = new ArrayList<Tab_prodListDetail>(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // String.valueOf turns a null uid into the text "null", which rawQuery accepts, so a
            // null argument matches only rows storing that text instead of failing to bind.
            Cursor cursor = db.rawQuery("select * from " + TABLENAME + " where uid = ?", new String[]{String.valueOf(uid)});  
            while (cursor.moveToNext()) 
            {  
            	Tab_prodListDetail prodListDetail = new Tab_prodListDetail();
            	// All ten columns are copied here, including _id and sale_LSN, unlike QueryByDesc
            	// which fills only three.
            	prodListDetail.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            	prodListDetail.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            	prodListDetail.setSale_LSN(cursor.getString(cursor.getColumnIndex("sale_LSN")));
            	prodListDetail.setProd_Id(cursor.getString(cursor.getColumnIndex("prod_Id")));
            	prodListDetail.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
            	prodListDetail.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
            	prodListDetail.setProd_num(cursor.getString(cursor.getColumnIndex("prod_num")));
            	prodListDetail.setProd_unit(cursor.getString(cursor.getColumnIndex("prod_unit")));
            	prodListDetail.setSale_type(cursor.getString(cursor.getColumnIndex("sale_type")));
            	prodListDetail.setProd_integral(cursor.getString(cursor.getColumnIndex("prod_integral")));
            	prodListDetails.add(prodListDetail);  
            }  
            cursor.close();
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return prodListDetails;  
    }
    
    /** 
     * 按单号查询表中的数据 
     * @return 查询到的数据列表 
     */  
    public List<Tab_prodListDetail> QueryByLSN(String sale_LSN) 
    {  
    	List<Tab_prodListDetail> prodListDetails = new ArrayList<Tab_prodListDetail>(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // Returns every line item of one order; a null order number is bound as the text
            // "null".
            Cursor cursor = db.rawQuery("select * from " + TABLENAME + " where sale_LSN = ?", new String[]{String.valueOf(sale_LSN)});  
            while (cursor.moveToNext()) 
            {  
            	Tab_prodListDetail prodListDetail = new Tab_prodListDetail();
            	// sale_LSN is not read into these objects, so the results carry no order number
            	// even though every row matched the one passed in.
            	prodListDetail.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            	prodListDetail.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            	prodListDetail.setProd_Id(cursor.getString(cursor.getColumnIndex("prod_Id")));
            	prodListDetail.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
            	prodListDetail.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
            	prodListDetail.setProd_num(cursor.getString(cursor.getColumnIndex("prod_num")));
            	prodListDetail.setProd_unit(cursor.getString(cursor.getColumnIndex("prod_unit")));
            	prodListDetail.setProd_integral(cursor.getString(cursor.getColumnIndex("prod_integral")));
            	prodListDetail.setSale_type(cursor.getString(cursor.getColumnIndex("sale_type")));
            	prodListDetails.add(prodListDetail);  
            }  
            cursor.close();
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return prodListDetails;  
    }
    
    /**
     * Returns each distinct product name recorded under the given uid, one object per name with
     * only prod_name set; sale_type is neither read nor filtered on.
     */
    public List<Tab_prodListDetail> QueryBySaleType(String uid)
    {
    	List<Tab_prodListDetail> prodListDetails = new ArrayList<Tab_prodListDetail>(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // The table is named literally here instead of through TABLENAME, so renaming the
            // constant would not change this query or the join in QueryByName.
            Cursor cursor = db.rawQuery("select DISTINCT Tab_saleReceiptDetail.prod_name from Tab_saleReceiptDetail where uid = ?", new String[]{String.valueOf(uid)});  
            while (cursor.moveToNext()) 
            {  
            	Tab_prodListDetail prodListDetail = new Tab_prodListDetail();  
            	prodListDetail.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));  
            	prodListDetails.add(prodListDetail);  
            }  
            cursor.close();
        } 
        catch (Exception e)  
        {  
        }finally  
        {  
            // An exception above is dropped without a log entry, so the caller gets only the names
            // read before it, or an empty list.
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return prodListDetails;  
    }
    
    /** 
     * 查询某客户名下销售过的产品名称（去重） 
     * @return 查询到的数据列表 
     */  
    public List<Tab_prodListDetail> QueryByName(String companyName) 
    {  
    	List<Tab_prodListDetail> prodListDetails = new ArrayList<Tab_prodListDetail>(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // Line items are joined to Tab_saleList rows through sale_LSN = saleList_LSN and
            // filtered on that table's company name; DISTINCT and GROUP BY both collapse repeats,
            // so a product sold on three of the company's orders appears once.
            Cursor cursor = db.rawQuery("select DISTINCT Tab_saleReceiptDetail.prod_name from Tab_saleList,Tab_saleReceiptDetail where Tab_saleReceiptDetail.sale_LSN = Tab_saleList.saleList_LSN and Tab_saleList.saleList_companyName = ? group by Tab_saleReceiptDetail.prod_name", new String[]{String.valueOf(companyName)});  
            while (cursor.moveToNext()) 
            {  
            	Tab_prodListDetail prodListDetail = new Tab_prodListDetail();  
            	prodListDetail.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));  
            	prodListDetails.add(prodListDetail);  
            }  
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return prodListDetails;  
    }
    
    
    /**
     * Returns a single object filled from the rows with this product name; no match leaves it as a
     * fresh default Tab_prodListDetail.
     */
    public Tab_prodListDetail QueryByProdName(String prod_name)
    {
    	 SQLiteDatabase db = null; 
         Tab_prodListDetail prodListDetail = new Tab_prodListDetail();
         try   
         {  
             db = helper.getReadableDatabase(); 
             Cursor cursor = db.rawQuery("select * from " + TABLENAME + " where prod_name = ?", new String[]{String.valueOf(prod_name)});  
             // Each row overwrites the same object, so with two matching rows the result holds
             // whichever the cursor returns second, not a merge of both.
             while (cursor.moveToNext()) 
             {  	
             	prodListDetail.setId(cursor.getInt(cursor.getColumnIndex("_id")));
             	prodListDetail.setUid(cursor.getString(cursor.getColumnIndex("uid")));
             	prodListDetail.setProd_Id(cursor.getString(cursor.getColumnIndex("prod_Id")));
             	prodListDetail.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
             	prodListDetail.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
             	prodListDetail.setProd_num(cursor.getString(cursor.getColumnIndex("prod_num")));
             	prodListDetail.setProd_unit(cursor.getString(cursor.getColumnIndex("prod_unit")));
             	prodListDetail.setProd_integral(cursor.getString(cursor.getColumnIndex("prod_integral")));
             	prodListDetail.setSale_type(cursor.getString(cursor.getColumnIndex("sale_type")));
             	prodListDetail.setSale_LSN(cursor.getString(cursor.getColumnIndex("sale_LSN")));
             }  
             cursor.close();
         } 
         catch (Exception e)  
         {  
             Log.e("sqlite", "数据库查询失败");  
         }finally  
         {  
             if (db != null)  
             {  
                 db.close();  
             }  
         }  
           
         return prodListDetail; 
    }

    
    /**
     * @Method: getCountById
     * @Description: 根据数据得到某个产品存不存在
     * @param prod_name 产品名称
     * @param LSN 单号
     * @return: long型，查找到的个数
     */
    public long getCountById(String prod_name,String LSN)
    {
    	// count(*) yields exactly one row, so simpleQueryForLong returns 0 when nothing matches
    	// instead of failing on an empty result.
    	SQLiteDatabase db = helper.getReadableDatabase();
    	String sql = "select count(*) from " + TABLENAME + " where prod_name = ? and sale_LSN = ?";
    	SQLiteStatement statement = db.compileStatement(sql);
    	// String.valueOf keeps null out of bindString, which rejects it; a null name or order
    	// number is matched as the text "null".
    	statement.bindString(1, String.valueOf(prod_name));
    	statement.bindString(2, String.valueOf(LSN));
    	// The single count is returned directly; a value above zero means that product is already
    	// on that order.
    	return statement.simpleQueryForLong();
    }
    
    /**
     * @Method: updateProdCount
     * @Description: 根据产品名称和单号去更新某条产品数量
     * @param LSN 单号
     * @param prod_name 产品名称
     * @param count 数量
     * @return: void
     */
    public void updateProdCount(String LSN,String prod_name,double count)
    {
    	// Sets prod_num on every row matching both name and order number. The count is bound as
    	// its plain decimal text, e.g. 3 becomes "3" and 2.5 stays "2.5". Unlike the query methods,
    	// this method leaves the database open.
    	String sql = "update " + TABLENAME + " set prod_num=?"
    	+ " where prod_name= ?" + " and sale_LSN = ?";
        SQLiteDatabase db = helper.getWritableDatabase(); 
        // The array follows the placeholder order value, name, order number, not this method's
        // (LSN, prod_name) parameter order, so both must be kept in step when either changes.
        db.execSQL(sql, new Object[]{BigDecimal.valueOf(count).stripTrailingZeros().toPlainString(), String.valueOf(prod_name), String.valueOf(LSN)});
    }
    
    /**
     * @Method: deleteById
     * @Description: 根据id删除某条记录
     * @param id 主键ID
     * @return: void
     */
    public void deleteById(int id)
    {
    	// Matches on the primary key, so at most one row goes; an id with no row removes nothing
    	// and raises no error. The database is left open afterwards.
    	SQLiteDatabase db = helper.getReadableDatabase();
    	String delete = "_id=?";
    	String []whereValue={Integer.toString(id)};
    	db.delete(TABLENAME, delete, whereValue);
    }
    
  
}
