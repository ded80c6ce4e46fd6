/*
 * Reads and writes rows of the Tab_stockInventory SQLite table through database handles obtained
 * from the DbOpenHelper instance fetched at construction. Each public method opens its own handle,
 * runs one statement or a batch inside a transaction, and closes the handle in a finally block.
 * Between the database and callers, values move between Tab_stockInventory objects and
 * ContentValues or Cursor rows. Failures are caught and logged, not thrown, so callers see -1, an
 * empty or partial list, or an object with unset fields instead of an exception. Both insert paths
 * write the same seven data columns, while the read paths also fill the id column.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存表的增删改查类表名Tab_stockInventory
 */
public class StockInventoryDao {

    /**
     * Every SQL statement and insert call in this class concatenates or passes this name, so it
     * must match the table the helper creates.
     */
    private static final  String TABLENAME = "Tab_stockInventory";
    private DbOpenHelper helper = null;

    public StockInventoryDao(Context context) {
        // Only the helper is kept between calls; database handles are opened and closed inside
        // each public method.
        helper= DbOpenHelper.getInstance(context);
    }


    /**
     * 在一个事务中批量插入数据
     * @param list
     */
    public void inertOrUpdateDateBatch(final List<Tab_stockInventory> list) {
        Tab_stockInventory dicsect = new Tab_stockInventory();
        // getWritableDatabase returns the helper's cached open database, so the handle insertData
        // fetches for each row is this same one, and every insert joins the transaction begun
        // below.
        SQLiteDatabase db=helper.getWritableDatabase();
        db.beginTransaction();  //手动设置开始事务
        try {
            // A null list throws at list.size() inside the try, so setTransactionSuccessful is
            // skipped. An empty list commits an empty transaction.
            for (int i = 0; i < list.size(); i++) {
                // 调用插入数据API接口完成初始化数据
                dicsect=list.get(i);
                // SQLiteDatabase.insert catches SQL errors itself and returns -1, so a row that
                // fails, such as on a constraint, is skipped and the others still commit. Only an
                // exception escaping the loop, such as a NullPointerException from a null element
                // in insertData, leaves the transaction unmarked, so endTransaction rolls back the
                // whole batch.
                insertData(dicsect);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; after close,
            // the next call reopens the database through the helper.
            db.endTransaction(); //处理完成
            db.close();
        }

    }
    /**
     * 插入一条数据
     */
    private void insertData(Tab_stockInventory tSI) {
        // Called only from the batch loop; it leaves the handle open so the caller's transaction
        // stays on it until endTransaction.
        SQLiteDatabase db=helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stockInventory_LSN", tSI.getStockInventory_LSN());
        values.put("stockInventory_man", tSI.getStockInventory_man());
        values.put("stockInventory_date", tSI.getStockInventory_date());
        values.put("stockInventory_count", tSI.getStockInventory_count());
        values.put("stockInventory_depot", tSI.getStockInventory_depot());
        values.put("stockInventory_isCheck", tSI.getStockInventory_isCheck());
        values.put("stockInventory_checkMan", tSI.getStockInventory_checkMan());
        // The returned row id is discarded, so a failed row is not reported to the batch caller.
        db.insert(this.TABLENAME,null,values);
    }
    /**
     * Insert 库存盘点数据表
     * @param  tab_stockInventory 库存盘点表
     * @return 新行的id，失败时为-1
     */
    public  int Insert(Tab_stockInventory tab_stockInventory) {
        // Declared outside the try so finally can reach it; it stays null if getWritableDatabase
        // throws, which the null check covers.
        SQLiteDatabase db = null; //初始化一个SQLiteDatabase对象db并赋予空值
        try {
            int topId = -1;
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("stockInventory_LSN", tab_stockInventory.getStockInventory_LSN());
            values.put("stockInventory_man", tab_stockInventory.getStockInventory_man());
            values.put("stockInventory_date", tab_stockInventory.getStockInventory_date());
            values.put("stockInventory_count", tab_stockInventory.getStockInventory_count());
            values.put("stockInventory_depot", tab_stockInventory.getStockInventory_depot());
            values.put("stockInventory_isCheck", tab_stockInventory.getStockInventory_isCheck());
            values.put("stockInventory_checkMan", tab_stockInventory.getStockInventory_checkMan());
            // insert returns the new row id as a long, and the cast keeps ids up to
            // Integer.MAX_VALUE unchanged, e.g. 42L becomes 42. SQLite's -1 failure value passes
            // through as -1.
            topId =(int)db.insert(this.TABLENAME, null, values);
            // The finally block still runs and closes db before this value reaches the caller.
            return topId;
        } catch(Exception e) {
            Log.e("sqlite","数据库插入失败");
        }finally {
            if(db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        // Reached only after an exception was caught and logged.
        return -1;
    }

    /**
     * 查询数据，所有行依次写入同一个对象，返回的是最后一行的值
     */
    public Tab_stockInventory Query() {
        // Created before the query so an empty table or a failed read still returns a non-null
        // object, its fields left as the constructor set them.
        Tab_stockInventory stockInventory=new Tab_stockInventory();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db=helper.getReadableDatabase();
            //执行SQL语句
            String sql="select * from "+this.TABLENAME;
            cursor = db.rawQuery(sql,null);
            //cursor 类似于指针
            while(cursor.moveToNext()) {
                stockInventory.setId(cursor.getInt(cursor.getColumnIndex("id")));
                stockInventory.setStockInventory_LSN(cursor.getString(cursor.getColumnIndex("stockInventory_LSN")));
                stockInventory.setStockInventory_man(cursor.getString(cursor.getColumnIndex("stockInventory_man")));
                stockInventory.setStockInventory_depot(cursor.getString(cursor.getColumnIndex("stockInventory_depot")));
                stockInventory.setStockInventory_date(cursor.getString(cursor.getColumnIndex("stockInventory_date")));
                stockInventory.setStockInventory_count(cursor.getString(cursor.getColumnIndex("stockInventory_count")));
                stockInventory.setStockInventory_isCheck(cursor.getString(cursor.getColumnIndex("stockInventory_isCheck")));
                stockInventory.setStockInventory_checkMan(cursor.getString(cursor.getColumnIndex("stockInventory_checkMan")));
            }
        } catch(Exception e) {
            // If reading fails partway through a row, the object can mix fields from that row with
            // fields from the row before it.
            Log.e("sqlite","数据库查询失败");
        } finally {
            // The cursor is closed before the database it reads from.
            if(cursor != null) {
                cursor.close();
            }
            if(db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventory;
    }

    /**
     * 查询数据
     * @return
     */
    public List<Tab_stockInventory> QueryAll() {
        // Returned even on failure, so callers get an empty list for an empty table or a failed
        // query and never null.
        List<Tab_stockInventory> stockInventorys = new ArrayList<Tab_stockInventory>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            //执行SQL语句
            String sql = "select * from "+this.TABLENAME;
            cursor = db.rawQuery(sql, null);
            //cursor 类似于指针
            //遍历数据库里的数据
            while (cursor.moveToNext()) {
                // A new object per row, so each list element keeps its own row's values.
                Tab_stockInventory stockInventory = new Tab_stockInventory();
                //给这个对象逐个赋值
                stockInventory.setId(cursor.getInt(cursor.getColumnIndex("id")));
                stockInventory.setStockInventory_LSN(cursor.getString(cursor.getColumnIndex("stockInventory_LSN")));
                stockInventory.setStockInventory_man(cursor.getString(cursor.getColumnIndex("stockInventory_man")));
                stockInventory.setStockInventory_depot(cursor.getString(cursor.getColumnIndex("stockInventory_depot")));
                stockInventory.setStockInventory_date(cursor.getString(cursor.getColumnIndex("stockInventory_date")));
                stockInventory.setStockInventory_count(cursor.getString(cursor.getColumnIndex("stockInventory_count")));
                stockInventory.setStockInventory_isCheck(cursor.getString(cursor.getColumnIndex("stockInventory_isCheck")));
                stockInventory.setStockInventory_checkMan(cursor.getString(cursor.getColumnIndex("stockInventory_checkMan")));
                //将对象添加至集合中
                stockInventorys.add(stockInventory);
            }
        } catch (Exception e) {
            // Rows read before the error stay in the returned list.
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            if(db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventorys;
    }

    /**
     * 根据仓库进行数据查询
     * @param depot 仓库
     * @return
     */
    public List<Tab_stockInventory> QueryByName(String depot) {
        List<Tab_stockInventory> stockInventorys = new ArrayList<Tab_stockInventory>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db=helper.getReadableDatabase();
            //执行SQL语句
            String sql="select * from "+this.TABLENAME +" where stockInventory_depot = ?";
            // String.valueOf turns a null depot into the text "null", so a null argument matches
            // only rows holding that text, never rows whose depot is SQL NULL.
            cursor = db.rawQuery(sql,new String[]{String.valueOf(depot)});
            //cursor 类似于指针
            while(cursor.moveToNext()) {
                Tab_stockInventory stockInventory=new Tab_stockInventory();
                //给这个对象逐个赋值
                stockInventory.setId(cursor.getInt(cursor.getColumnIndex("id")));
                stockInventory.setStockInventory_depot(cursor.getString(cursor.getColumnIndex("stockInventory_depot")));
                stockInventory.setStockInventory_LSN(cursor.getString(cursor.getColumnIndex("stockInventory_LSN")));
                stockInventory.setStockInventory_man(cursor.getString(cursor.getColumnIndex("stockInventory_man")));
                stockInventory.setStockInventory_date(cursor.getString(cursor.getColumnIndex("stockInventory_date")));
                stockInventory.setStockInventory_count(cursor.getString(cursor.getColumnIndex("stockInventory_count")));
                stockInventory.setStockInventory_isCheck(cursor.getString(cursor.getColumnIndex("stockInventory_isCheck")));
                stockInventory.setStockInventory_checkMan(cursor.getString(cursor.getColumnIndex("stockInventory_checkMan")));
                //将对象添加至集合中
                stockInventorys.add(stockInventory);
            }
        } catch(Exception e) {
            Log.e("sqlite","数据库查询失败");
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            if(db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventorys;
    }


    /**
     * 删除全部库存盘点数据
     * @return
     */
    public List<Tab_stockInventory> deleteTab(String uid) {
        // The list is returned whether or not the delete succeeded, so its contents say nothing
        // about the outcome.
        List<Tab_stockInventory> stockInventorys = new ArrayList<Tab_stockInventory>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            //执行SQL语句
            // The table has no uid column: a download replaces all of it.
            String sql = "delete from " + this.TABLENAME;
            // rawQuery prepares the delete, which runs when moveToNext first steps the cursor. A
            // delete yields no result rows, so the loop body is skipped and an empty list is
            // returned.
            cursor = db.rawQuery(sql, null);
            //cursor 类似于指针
            while (cursor.moveToNext()) {
                Tab_stockInventory stockInventory = new Tab_stockInventory();
                //给这个对象逐个赋值
                stockInventory.setId(cursor.getInt(cursor.getColumnIndex("id")));
                stockInventory.setStockInventory_depot(cursor.getString(cursor.getColumnIndex("stockInventory_depot")));
                stockInventory.setStockInventory_LSN(cursor.getString(cursor.getColumnIndex("stockInventory_LSN")));
                stockInventory.setStockInventory_man(cursor.getString(cursor.getColumnIndex("stockInventory_man")));
                stockInventory.setStockInventory_date(cursor.getString(cursor.getColumnIndex("stockInventory_date")));
                stockInventory.setStockInventory_count(cursor.getString(cursor.getColumnIndex("stockInventory_count")));
                stockInventory.setStockInventory_isCheck(cursor.getString(cursor.getColumnIndex("stockInventory_isCheck")));
                stockInventory.setStockInventory_checkMan(cursor.getString(cursor.getColumnIndex("stockInventory_checkMan")));
                //将对象添加至集合中
                stockInventorys.add(stockInventory);
            }
        } catch (Exception e) {
            // A failed delete is logged with the same message as the query methods and otherwise
            // ignored.
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            if(db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventorys;
    }
}
