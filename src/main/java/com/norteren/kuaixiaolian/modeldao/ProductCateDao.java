/*
 * Stores product category rows, each a cate_value, parentId and productId, in the productCate
 * table and reads them back by parent id. Rows go in one at a time through Insert, or as a list
 * through inertOrUpdateDateBatch. That method opens a transaction, hands each element to
 * insertData and commits only if the loop finishes. Delete empties the table and QueryPid returns
 * the rows under one parent.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.ProductCate;

import java.util.ArrayList;
import java.util.List;

public class ProductCateDao {
	
	private DbOpenHelper helper = null;
	private static final String TABLENAME = "productCate";
	public ProductCateDao(Context context)
	{
		helper=DbOpenHelper.getInstance(context);
	}
	
	/**
	 * @Method: inertOrUpdateDateBatch
	 * @Description: 在一个事务中批量插入数据
	 * @param list
	 * @return: void
	 */
	public void inertOrUpdateDateBatch(List<ProductCate> list) {
		ProductCate productCate =  new ProductCate();
		SQLiteDatabase db = helper.getWritableDatabase();
        // If anything in the loop throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back the whole batch: with five elements and an exception on the third, none of
        // the five stay. An empty list commits nothing.
        db.beginTransaction();  //手动设置开始事务  
        try{  
            for (int i=0; i<list.size(); i++) 
            {  
            	productCate = list.get(i); 
                insertData(productCate); 
            }  
            db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
        }catch(Exception e){  
            e.printStackTrace();  
        }finally 
        {  
            db.endTransaction();  //处理完成  
            db.close();  
        }  
	}
	
	/**
	 * @Method: insertData
	 * @Description: 插入数据
	 * @param productCate
	 * @return: void
	 */
    private void insertData(ProductCate productCate)
    {  
    	// Called only from the batch loop; it does not close the database, leaving that to the
    	// batch method's finally block after endTransaction.
    	SQLiteDatabase db = helper.getWritableDatabase(); 
        //使用ContentValues来对要添加的数据进行组装   
        ContentValues cv = new ContentValues();  
        cv.put("cate_value", productCate.getCate_value());
        cv.put("parentId", productCate.getParentId());
        cv.put("productId", productCate.getProductId());
        // The returned row id is ignored, so an insert that reports -1 instead of throwing neither
        // stops nor rolls back the batch.
        db.insert(TABLENAME, null, cv);  
    }
	
	/** 
     * 往数据表中插入一条数据 
     * @param productCate 需要插入的对象，ProductCate类型 
     * @return 新行的id，失败时为-1 
     */  
    public int Insert(ProductCate productCate)
    {  
        SQLiteDatabase db = null;  
        int result = -1;  

        try 
        {              
            db = helper.getWritableDatabase();  
              
            //使用ContentValues来对要添加的数据进行组装   
            ContentValues cv = new ContentValues();  
            cv.put("cate_value", productCate.getCate_value());
            cv.put("parentId", productCate.getParentId());
            cv.put("productId", productCate.getProductId());
      
                 
            result = (int) db.insert(TABLENAME, null, cv);
        }
        catch (Exception e)  
        {  
            // Unlike the other Insert methods, failures here are logged with the exception before
            // -1 is returned.
            Log.e("sqlite", "数据库插入失败", e);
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
     * 清空数据表中所有的数据 
     */  
    public void Delete()   
    {  
    	// Removes every row in a single statement and leaves the database open afterwards.
    	SQLiteDatabase db = helper.getReadableDatabase();
    	String sql = "delete from "+TABLENAME;
    	db.execSQL(sql);
        
    }  
    
    public List<ProductCate> QueryPid(String pid)
    {
		List<ProductCate> productcate = new ArrayList<ProductCate>();  
        SQLiteDatabase db = null; 
        Cursor cursor = null;
        try   
        {  
            db = helper.getReadableDatabase(); 
            // A null pid is bound as the text "null" and so matches only rows storing that text.
            cursor = db.rawQuery("select * from " + TABLENAME + " where parentId = ?", new String[]{String.valueOf(pid)});  
            while (cursor.moveToNext()) 
            {  
                ProductCate mProductCate = new ProductCate();  
                mProductCate.setId(cursor.getInt(cursor.getColumnIndex("_id")));  
                mProductCate.setCate_value(cursor.getString(cursor.getColumnIndex("cate_value")));  
                mProductCate.setParentId(cursor.getString(cursor.getColumnIndex("parentId"))); 
                mProductCate.setProductId(cursor.getString(cursor.getColumnIndex("productId"))); 
                productcate.add(mProductCate);  
            }  
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            // Both are checked for null because getReadableDatabase or rawQuery may throw before
            // they are assigned; the cursor is closed before the database.
            if (cursor != null)
            {
                cursor.close();
            }
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return productcate;  
    }

}
