/*
 * Stores and reads rows of the Tab_stockInvertoryInfo SQLite table, each holding an LSN value, a
 * product, its count, a checker and a state, and lets callers fetch all rows or only those sharing
 * one LSN. Its methods follow the same shape as the stock inventory DAO: a handle from the
 * DbOpenHelper instance is opened and closed per call, and the batch method wraps per-row inserts
 * in one transaction. The read methods copy only the five data columns, not a row id. Errors are
 * logged rather than thrown, so callers get -1 or a possibly partial or empty list.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存表的增删改查类 表名Tab_stockInvertoryInfo
 */
public class StockInvertonyInfoDao {

    /**
     * Every statement here concatenates this name, so it must match the table name the helper
     * creates, spelling included.
     */
    private static final String TABLENAME = "Tab_stockInvertoryInfo";
    private DbOpenHelper helper = null;

    public StockInvertonyInfoDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }


    /**
     * 在一个事务中批量插入数据
     *
     * @param list
     */
    public void inertOrUpdateDateBatch(final List<Tab_stockInventoryInfo> list) {
        Tab_stockInventoryInfo dicsect = new Tab_stockInventoryInfo();
        // The helper returns its cached open database, so the handle insertData fetches per row is
        // this one and each insert runs inside this transaction.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();  //手动设置开始事务
        try {
            // A null list throws here inside the try and nothing commits; an empty list commits an
            // empty transaction.
            for (int i = 0; i < list.size(); i++) {
                // 调用插入数据API接口完成初始化数据
                dicsect = list.get(i);
                // A row that SQLite rejects makes insert return -1 without throwing, so the batch
                // goes on. A null element throws a NullPointerException out of the loop, and the
                // whole batch rolls back.
                insertData(dicsect);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise every row inserted so far is
            // rolled back.
            db.endTransaction(); //处理完成
            db.close();
        }

    }

    /**
     * 插入一条数据
     */
    private void insertData(Tab_stockInventoryInfo sII) {
        // Runs only inside the batch transaction and leaves the handle open for the caller to end
        // and close.
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stockInvertoryInfo_LSN", sII.getStockInvertoryInfo_LSN());
        values.put("stockInvertoryInfo_prod", sII.getStockInvertoryInfo_prod());
        values.put("stockInvertoryInfo_prodCount", sII.getStockInvertoryInfo_prodCount());
        values.put("stockInvertoryInfo_checkMan", sII.getStockInvertoryInfo_checkMan());
        values.put("stockInvertoryInfo_state", sII.getStockInvertoryInfo_state());
        db.insert(this.TABLENAME, null, values);
    }

    /**
     * Insert 库存盘点数据表
     *
     * @param  tab_stockInventoryInfo 库存盘点表
     * @return 新行的id，失败时为-1
     */
    public int Insert(Tab_stockInventoryInfo tab_stockInventoryInfo) {
        SQLiteDatabase db = null; //初始化一个SQLiteDatabase对象db并赋予空值
        try {
            int topId = -1;
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("stockInvertoryInfo_LSN", tab_stockInventoryInfo.getStockInvertoryInfo_LSN());
            values.put("stockInvertoryInfo_prod", tab_stockInventoryInfo.getStockInvertoryInfo_prod());
            values.put("stockInvertoryInfo_prodCount", tab_stockInventoryInfo.getStockInvertoryInfo_prodCount());
            values.put("stockInvertoryInfo_checkMan", tab_stockInventoryInfo.getStockInvertoryInfo_checkMan());
            values.put("stockInvertoryInfo_state", tab_stockInventoryInfo.getStockInvertoryInfo_state());
            // The long row id is cast to int, e.g. 15L becomes 15; insert's -1 failure value stays
            // -1.
            topId = (int) db.insert(this.TABLENAME, null, values);
            // finally closes db before this id reaches the caller.
            return topId;
        } catch (Exception e) {
            Log.e("sqlite", "数据库插入失败");
        } finally {
            if (db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        // Reached only after an exception was caught and logged.
        return -1;
    }

    /**
     * 查询全部数据
     */
    public List<Tab_stockInventoryInfo> Query() {
        // Returned even when the query fails, so callers get an empty list, never null.
        List<Tab_stockInventoryInfo> stockInventoryInfos = new ArrayList<Tab_stockInventoryInfo>();
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            //执行SQL语句
            String sql = "select * from " + this.TABLENAME;
            Cursor cursor = db.rawQuery(sql, null);
            //cursor 类似于指针
            while (cursor.moveToNext()) {
                // No id column is copied; each object gets only the five data columns of its row.
                Tab_stockInventoryInfo stockInventoryInfo = new Tab_stockInventoryInfo();
                stockInventoryInfo.setStockInvertoryInfo_LSN(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_LSN")));
                stockInventoryInfo.setStockInvertoryInfo_prod(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_prod")));
                stockInventoryInfo.setStockInvertoryInfo_prodCount(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_prodCount")));
                stockInventoryInfo.setStockInvertoryInfo_checkMan(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_checkMan")));
                stockInventoryInfo.setStockInvertoryInfo_state(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_state")));
                stockInventoryInfos.add(stockInventoryInfo);
            }
            // Closed inside the try, before finally closes the database.
            cursor.close();
        } catch (Exception e) {
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventoryInfos;
    }


    /**
     * 根据库存盘点总单号进行数据查询
     *
     * @param LSN 总单号
     * @return
     */
    public List<Tab_stockInventoryInfo> QueryByLSN(String LSN) {
        List<Tab_stockInventoryInfo> stockInventoryInfos = new ArrayList<Tab_stockInventoryInfo>();
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            //执行SQL语句
            String sql = "select * from " + this.TABLENAME + " where stockInvertoryInfo_LSN = ?";
            // String.valueOf maps a null LSN to the text "null", so a null argument matches only
            // rows storing that text, never SQL NULL.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(LSN)});
            //cursor 类似于指针
            while (cursor.moveToNext()) {
                Tab_stockInventoryInfo stockInventoryInfo = new Tab_stockInventoryInfo();
                stockInventoryInfo.setStockInvertoryInfo_prod(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_prod")));
                stockInventoryInfo.setStockInvertoryInfo_prodCount(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_prodCount")));
                stockInventoryInfo.setStockInvertoryInfo_checkMan(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_checkMan")));
                stockInventoryInfo.setStockInvertoryInfo_LSN(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_LSN")));
                stockInventoryInfo.setStockInvertoryInfo_state(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_state")));
                stockInventoryInfos.add(stockInventoryInfo);
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventoryInfos;
    }

    /**
     * 删除全部库存盘点明细数据
     *
     * @return
     */
    public List<Tab_stockInventoryInfo> deleteTab(String uid) {
        // Returned regardless of whether the delete ran, so it carries no result of the delete.
        List<Tab_stockInventoryInfo> stockInventoryInfos = new ArrayList<Tab_stockInventoryInfo>();
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            //执行SQL语句
            // The table has no uid column: a download replaces all of it.
            String sql = "delete from " + this.TABLENAME;
            // The delete runs when moveToNext first steps the cursor; a delete returns no rows, so
            // the loop body does not run and the list stays empty.
            Cursor cursor = db.rawQuery(sql, null);
            //cursor 类似于指针
            while (cursor.moveToNext()) {
                Tab_stockInventoryInfo stockInventoryInfo = new Tab_stockInventoryInfo();
                stockInventoryInfo.setStockInvertoryInfo_prod(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_prod")));
                stockInventoryInfo.setStockInvertoryInfo_prodCount(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_prodCount")));
                stockInventoryInfo.setStockInvertoryInfo_checkMan(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_checkMan")));
                stockInventoryInfo.setStockInvertoryInfo_LSN(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_LSN")));
                stockInventoryInfo.setStockInvertoryInfo_state(cursor.getString(cursor.getColumnIndex("stockInvertoryInfo_state")));
                stockInventoryInfos.add(stockInventoryInfo);
            }
            cursor.close();
        } catch (Exception e) {
            // A failed delete is logged with the query-failure message and otherwise ignored.
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (db != null) {
                db.close();  //释放此SQLiteDatabase对象
            }
        }
        return stockInventoryInfos;
    }

}
