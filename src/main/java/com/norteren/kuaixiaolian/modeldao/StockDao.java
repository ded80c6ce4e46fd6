/*
 * Reads and writes rows of the Tab_stock SQLite table, copying its eighteen columns between a
 * ContentValues or Cursor and a Tab_stock object. Each method fetches its database from the helper
 * held in one field, and the public methods close that database when they finish, so callers need
 * no open or close sequence of their own. Writes go through ContentValues: single insert, a
 * batched insert wrapped in one transaction, and a full-row update. A parameterised statement
 * changes only the count. Reads run parameterised selects by depot or product name, and on a
 * caught exception they log and return whatever rows were copied before it.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_stock;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库
 */


public class StockDao {
    /**
     * Helper from which every method obtains its readable or writable database; it is set once in
     * the constructor and never replaced.
     */
    private DbOpenHelper helper = null;
    /**
     * Table name used by the insert, update and select calls; UpdateCount spells the same name
     * inside its SQL string, so a rename has to change both.
     */
    private static final String TABLENAME = "Tab_stock";

    //构造函数
    public StockDao(Context context) {
        // Obtained from DbOpenHelper's static getInstance factory rather than constructed here, so
        // several StockDao objects share whatever helper that factory returns.
        helper = DbOpenHelper.getInstance(context);
    }


    /**
     * Inserts every element through insertData inside a single transaction. An exception from any
     * element skips setTransactionSuccessful, and endTransaction then rolls back the whole batch.
     * A row that SQLiteDatabase.insert rejects without throwing only returns -1, so that row is
     * dropped while the others commit. An empty list commits an empty transaction.
     */
    public void inertOrUpdateDateBatch(List<Tab_stock> list) {
        Tab_stock tab = new Tab_stock();
        // insertData asks the same helper for the writable database again; its inserts fall under
        // this transaction as long as that call hands back this same connection.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction(); // 手动设置开启事务
        try {
            for (int i = 0; i < list.size(); i++) {
                tab = list.get(i);
                insertData(tab);
            }
            // Must come after the loop: only when every insert finished without throwing does
            // endTransaction commit instead of rolling back.
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
        }

        catch (Exception e) {
            // The exception is printed and swallowed, so the caller gets no signal that the batch
            // was rolled back.
            e.printStackTrace();
        }

        finally {
            // Ends the transaction before the database is closed: it commits if marked successful,
            // otherwise it rolls back.
            db.endTransaction(); //处理完成
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Builds one row from tab and inserts it without closing the database, leaving that to
     * inertOrUpdateDateBatch's finally block. The row ID or -1 from insert is discarded.
     */
    private void insertData(Tab_stock tab) {
        SQLiteDatabase db = helper.getWritableDatabase();

        // 实例化常量值
        ContentValues cValue = new ContentValues();

        // Unlike Insert and Update, uid is not taken from tab but from MyApplication's
        // getUserId_2, so every batched row is stamped with that value whatever tab holds.
        cValue.put("uid",  MyApplication.getInstance().getUserId_2());
        cValue.put("stock_prodId", tab.getStock_prodId());
        cValue.put("stock_prodName", tab.getStock_prodName());
        cValue.put("stock_prodNum", tab.getStock_prodNum());
        cValue.put("stock_prodCode", tab.getStock_prodCode());
        cValue.put("stock_artNo", tab.getStock_artNo());
        cValue.put("stock_prodCate", tab.getStock_prodCate());
        cValue.put("stock_prodBrand", tab.getStock_prodBrand());
        cValue.put("stock_prodColor", tab.getStock_prodColor());
        cValue.put("stock_belongDepot", tab.getStock_belongDepot());
        cValue.put("stock_prodBatch", tab.getStock_prodBatch());
        cValue.put("stock_prodDate", tab.getStock_prodDate());
        cValue.put("stock_shelfDate", tab.getStock_shelfDate());
        cValue.put("stock_prodModel", tab.getStock_prodModel());
        cValue.put("stock_prodUnit", tab.getStock_prodUnit());
        cValue.put("stock_prodSpec", tab.getStock_prodSpec());
        cValue.put("stock_prodCount", tab.getStock_prodCount());
        cValue.put("mark_time", tab.getMark_time());

        // Returns the new row ID or -1; nothing here reads it.
        db.insert(TABLENAME, null, cValue);

    }

    // 插入
    public int Insert(Tab_stock tab_stock) {
        // Returns the new row ID from SQLiteDatabase.insert, cast to int. It returns -1 when
        // insert reports failure or when an exception is caught before row is assigned. A row ID
        // above 2147483647 wraps on the cast, for example 2147483648 becomes -2147483648.
        SQLiteDatabase db = null;
        int row = -1;
        try {
            db = helper.getWritableDatabase();
            // 实例化常量值
            ContentValues cValue = new ContentValues();
            // Here uid comes from the passed object, so the caller decides which user the row
            // belongs to.
            cValue.put("uid", tab_stock.getUid());

            cValue.put("stock_prodId", tab_stock.getStock_prodId());
            cValue.put("stock_prodName", tab_stock.getStock_prodName());
            cValue.put("stock_prodNum", tab_stock.getStock_prodNum());
            cValue.put("stock_prodCode", tab_stock.getStock_prodCode());
            cValue.put("stock_artNo", tab_stock.getStock_artNo());
            cValue.put("stock_prodCate", tab_stock.getStock_prodCate());
            cValue.put("stock_prodBrand", tab_stock.getStock_prodBrand());
            cValue.put("stock_prodColor", tab_stock.getStock_prodColor());
            cValue.put("stock_belongDepot", tab_stock.getStock_belongDepot());
            cValue.put("stock_prodBatch", tab_stock.getStock_prodBatch());
            cValue.put("stock_prodDate", tab_stock.getStock_prodDate());
            cValue.put("stock_shelfDate", tab_stock.getStock_shelfDate());
            cValue.put("stock_prodModel", tab_stock.getStock_prodModel());
            cValue.put("stock_prodUnit", tab_stock.getStock_prodUnit());
            cValue.put("stock_prodSpec", tab_stock.getStock_prodSpec());
            cValue.put("stock_prodCount", tab_stock.getStock_prodCount());
            cValue.put("mark_time", tab_stock.getMark_time());

            row = (int) db.insert(TABLENAME, null, cValue);
        } catch (Exception e) {
            // The throwable is logged with the message, and row keeps its initial -1, which is
            // what the caller receives.
            Log.e("sqlite", "数据库插入失败", e);
        } finally {
            if (db != null) {
                // Runs on success and failure alike; the null check covers getWritableDatabase
                // itself throwing.
                db.close();
            }
        }
        return row;
    }

    // 更新
    public void UpdateCount(String stockProdName, String stockProdCount) {
        // Sets stock_prodCount on every row whose stock_prodName matches, whatever its uid or
        // depot. Several rows sharing a name are all changed together, and no match changes
        // nothing.
        String sql = "update Tab_stock set stock_prodCount = ? where stock_prodName = ?";
        SQLiteDatabase db = helper.getWritableDatabase();
        // Bind values follow placeholder order: the count fills the first ?, the name the second.
        db.execSQL(sql, new Object[]{stockProdCount, stockProdName});
        if (db != null) {
            db.close();
        }

    }


    // 更新
    public int Update(Tab_stock tab_stock, String id) {
        // Overwrites all eighteen columns of each row selected by id. id goes straight into
        // SQLiteDatabase.update as the whereClause text with no bind arguments, so it must be a
        // full SQL condition such as a column compared to a quoted value. A null id selects every
        // row.
        SQLiteDatabase db = helper.getWritableDatabase();
        // 实例化常量值
        ContentValues cValue = new ContentValues();
        cValue.put("uid", tab_stock.getUid());

        cValue.put("stock_prodId", tab_stock.getStock_prodId());
        cValue.put("stock_prodName", tab_stock.getStock_prodName());
        cValue.put("stock_prodNum", tab_stock.getStock_prodNum());
        cValue.put("stock_prodCode", tab_stock.getStock_prodCode());
        cValue.put("stock_artNo", tab_stock.getStock_artNo());
        cValue.put("stock_prodCate", tab_stock.getStock_prodCate());
        cValue.put("stock_prodBrand", tab_stock.getStock_prodBrand());
        cValue.put("stock_prodColor", tab_stock.getStock_prodColor());
        cValue.put("stock_belongDepot", tab_stock.getStock_belongDepot());
        cValue.put("stock_prodBatch", tab_stock.getStock_prodBatch());
        cValue.put("stock_prodDate", tab_stock.getStock_prodDate());
        cValue.put("stock_shelfDate", tab_stock.getStock_shelfDate());
        cValue.put("stock_prodModel", tab_stock.getStock_prodModel());
        cValue.put("stock_prodUnit", tab_stock.getStock_prodUnit());
        cValue.put("stock_prodSpec", tab_stock.getStock_prodSpec());
        cValue.put("stock_prodCount", tab_stock.getStock_prodCount());
        cValue.put("mark_time", tab_stock.getMark_time());

        // update returns how many rows it changed; 0 means the condition matched nothing.
        int row = db.update(TABLENAME, cValue, id, null);
        if (db != null) {
            db.close();
        }
        return row;
    }

    // 根据所属仓库查询
    public List<Tab_stock> Query(String storageName) {
        // Returns every row whose stock_belongDepot equals storageName, one new Tab_stock per row
        // in cursor order. The list is empty when nothing matches or when the query fails before
        // the first row.
        List<Tab_stock> list = new ArrayList<Tab_stock>();
        SQLiteDatabase dbReader = null;
        Cursor cursor = null;

        try {
            dbReader = helper.getReadableDatabase();
            // The depot name is bound to ? rather than concatenated, so quotes in it cannot alter
            // the SQL.
            String sql = "select * from " + TABLENAME + " where stock_belongDepot = ?";
            cursor = dbReader.rawQuery(sql, new String[]{storageName});
            // moveToNext returns false at once on an empty result, leaving the list empty.
            while (cursor.moveToNext()) {
                Tab_stock tab_stock = new Tab_stock();
                // Columns are looked up by name, so their order in the table does not matter. If a
                // name is absent, getColumnIndex gives -1, getString throws, and the catch returns
                // only the rows added so far.
                tab_stock.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                tab_stock.setStock_prodId(cursor.getString(cursor.getColumnIndex("stock_prodId")));
                tab_stock.setStock_prodName(cursor.getString(cursor.getColumnIndex("stock_prodName")));
                tab_stock.setStock_prodNum(cursor.getString(cursor.getColumnIndex("stock_prodNum")));
                tab_stock.setStock_prodCode(cursor.getString(cursor.getColumnIndex("stock_prodCode")));
                tab_stock.setStock_artNo(cursor.getString(cursor.getColumnIndex("stock_artNo")));
                tab_stock.setStock_prodCate(cursor.getString(cursor.getColumnIndex("stock_prodCate")));
                tab_stock.setStock_prodBrand(cursor.getString(cursor.getColumnIndex("stock_prodBrand")));
                tab_stock.setStock_prodColor(cursor.getString(cursor.getColumnIndex("stock_prodColor")));
                tab_stock.setStock_belongDepot(cursor.getString(cursor.getColumnIndex("stock_belongDepot")));
                tab_stock.setStock_prodBatch(cursor.getString(cursor.getColumnIndex("stock_prodBatch")));
                tab_stock.setStock_prodDate(cursor.getString(cursor.getColumnIndex("stock_prodDate")));
                tab_stock.setStock_shelfDate(cursor.getString(cursor.getColumnIndex("stock_shelfDate")));
                tab_stock.setStock_prodModel(cursor.getString(cursor.getColumnIndex("stock_prodModel")));
                tab_stock.setStock_prodUnit(cursor.getString(cursor.getColumnIndex("stock_prodUnit")));
                tab_stock.setStock_prodSpec(cursor.getString(cursor.getColumnIndex("stock_prodSpec")));
                tab_stock.setStock_prodCount(cursor.getString(cursor.getColumnIndex("stock_prodCount")));
                tab_stock.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
                list.add(tab_stock);
            }
        } catch (Exception e) {
            // The exception itself is not passed to Log.e, so only this message reaches the log.
            Log.e("sqlite", "数据库查询失败");
        } finally {
            // The cursor is closed before the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            if (dbReader != null) {
                dbReader.close();
            }
        }

        return list;
    }

    // 根据产品名称查询，多条时保留最后一条
    public Tab_stock QueryByProdName(String stock_prodName) {
        SQLiteDatabase dbReader = null;
        Cursor cursor = null;
        // One object is reused for every matching row, and each row overwrites all of its fields.
        // The select has no ORDER BY, so which row ends up last follows SQLite's scan order. With
        // no match the caller gets this freshly created Tab_stock rather than null, holding only
        // its defaults.
        Tab_stock tab_stock = new Tab_stock();

        try {
            dbReader = helper.getReadableDatabase();
            String sql = "select * from " + TABLENAME + " where stock_prodName = ?";
            cursor = dbReader.rawQuery(sql, new String[]{stock_prodName});
            while (cursor.moveToNext()) {
                tab_stock.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                tab_stock.setStock_prodId(cursor.getString(cursor.getColumnIndex("stock_prodId")));
                tab_stock.setStock_prodName(cursor.getString(cursor.getColumnIndex("stock_prodName")));
                tab_stock.setStock_prodNum(cursor.getString(cursor.getColumnIndex("stock_prodNum")));
                tab_stock.setStock_prodCode(cursor.getString(cursor.getColumnIndex("stock_prodCode")));
                tab_stock.setStock_artNo(cursor.getString(cursor.getColumnIndex("stock_artNo")));
                tab_stock.setStock_prodCate(cursor.getString(cursor.getColumnIndex("stock_prodCate")));
                tab_stock.setStock_prodBrand(cursor.getString(cursor.getColumnIndex("stock_prodBrand")));
                tab_stock.setStock_prodColor(cursor.getString(cursor.getColumnIndex("stock_prodColor")));
                tab_stock.setStock_belongDepot(cursor.getString(cursor.getColumnIndex("stock_belongDepot")));
                tab_stock.setStock_prodBatch(cursor.getString(cursor.getColumnIndex("stock_prodBatch")));
                tab_stock.setStock_prodDate(cursor.getString(cursor.getColumnIndex("stock_prodDate")));
                tab_stock.setStock_shelfDate(cursor.getString(cursor.getColumnIndex("stock_shelfDate")));
                tab_stock.setStock_prodModel(cursor.getString(cursor.getColumnIndex("stock_prodModel")));
                tab_stock.setStock_prodUnit(cursor.getString(cursor.getColumnIndex("stock_prodUnit")));
                tab_stock.setStock_prodSpec(cursor.getString(cursor.getColumnIndex("stock_prodSpec")));
                tab_stock.setStock_prodCount(cursor.getString(cursor.getColumnIndex("stock_prodCount")));
                tab_stock.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
            }
        } catch (Exception e) {
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (dbReader != null) {
                dbReader.close();
            }
        }

        // Never null; callers have to inspect the fields to tell a found row from an empty one.
        return tab_stock;
    }

    // 根据产品名称查询
    public List<Tab_stock> QueryByProdName1(String stock_prodName) {
        SQLiteDatabase dbReader = null;
        Cursor cursor = null;
        // List form of QueryByProdName: every row with the name becomes its own object. This keeps
        // same-named stock stored under different depots or uids apart.
        List<Tab_stock> list = new ArrayList<Tab_stock>();

        try {
            dbReader = helper.getReadableDatabase();
            String sql = "select * from " + TABLENAME + " where stock_prodName = ?";
            cursor = dbReader.rawQuery(sql, new String[]{stock_prodName});
            while (cursor.moveToNext()) {
                Tab_stock tab_stock = new Tab_stock();
                tab_stock.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                tab_stock.setStock_prodId(cursor.getString(cursor.getColumnIndex("stock_prodId")));
                tab_stock.setStock_prodName(cursor.getString(cursor.getColumnIndex("stock_prodName")));
                tab_stock.setStock_prodNum(cursor.getString(cursor.getColumnIndex("stock_prodNum")));
                tab_stock.setStock_prodCode(cursor.getString(cursor.getColumnIndex("stock_prodCode")));
                tab_stock.setStock_artNo(cursor.getString(cursor.getColumnIndex("stock_artNo")));
                tab_stock.setStock_prodCate(cursor.getString(cursor.getColumnIndex("stock_prodCate")));
                tab_stock.setStock_prodBrand(cursor.getString(cursor.getColumnIndex("stock_prodBrand")));
                tab_stock.setStock_prodColor(cursor.getString(cursor.getColumnIndex("stock_prodColor")));
                tab_stock.setStock_belongDepot(cursor.getString(cursor.getColumnIndex("stock_belongDepot")));
                tab_stock.setStock_prodBatch(cursor.getString(cursor.getColumnIndex("stock_prodBatch")));
                tab_stock.setStock_prodDate(cursor.getString(cursor.getColumnIndex("stock_prodDate")));
                tab_stock.setStock_shelfDate(cursor.getString(cursor.getColumnIndex("stock_shelfDate")));
                tab_stock.setStock_prodModel(cursor.getString(cursor.getColumnIndex("stock_prodModel")));
                tab_stock.setStock_prodUnit(cursor.getString(cursor.getColumnIndex("stock_prodUnit")));
                tab_stock.setStock_prodSpec(cursor.getString(cursor.getColumnIndex("stock_prodSpec")));
                tab_stock.setStock_prodCount(cursor.getString(cursor.getColumnIndex("stock_prodCount")));
                tab_stock.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
                list.add(tab_stock);
            }
        } catch (Exception e) {
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (dbReader != null) {
                dbReader.close();
            }
        }

        // Empty when nothing matched or the query failed before the first row.
        return list;
    }



    // 根据uid删除
    public List<Tab_stock> DeleteTab(String uid) {
        // Deletes every row whose uid equals the argument. The delete goes through rawQuery, and
        // an Android query cursor runs its statement when it is first moved, which moveToNext does
        // here. A delete yields no result rows, so the loop body does not run and the returned
        // list is empty. It is not a record of the deleted rows.
        List<Tab_stock> list = new ArrayList<Tab_stock>();
        SQLiteDatabase dbReader = null;
        Cursor cursor = null;
        try {
            // The database comes from getReadableDatabase even though the statement removes rows.
            dbReader = helper.getReadableDatabase();
            String sql = "delete from " + TABLENAME + " where uid = ?";
            cursor = dbReader.rawQuery(sql, new String[]{uid});
            while (cursor.moveToNext()) {
                Tab_stock tab_stock = new Tab_stock();
                tab_stock.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                tab_stock.setStock_prodId(cursor.getString(cursor.getColumnIndex("stock_prodId")));
                tab_stock.setStock_prodName(cursor.getString(cursor.getColumnIndex("stock_prodName")));
                tab_stock.setStock_prodNum(cursor.getString(cursor.getColumnIndex("stock_prodNum")));
                tab_stock.setStock_prodCode(cursor.getString(cursor.getColumnIndex("stock_prodCode")));
                tab_stock.setStock_artNo(cursor.getString(cursor.getColumnIndex("stock_artNo")));
                tab_stock.setStock_prodCate(cursor.getString(cursor.getColumnIndex("stock_prodCate")));
                tab_stock.setStock_prodBrand(cursor.getString(cursor.getColumnIndex("stock_prodBrand")));
                tab_stock.setStock_prodColor(cursor.getString(cursor.getColumnIndex("stock_prodColor")));
                tab_stock.setStock_belongDepot(cursor.getString(cursor.getColumnIndex("stock_belongDepot")));
                tab_stock.setStock_prodBatch(cursor.getString(cursor.getColumnIndex("stock_prodBatch")));
                tab_stock.setStock_prodDate(cursor.getString(cursor.getColumnIndex("stock_prodDate")));
                tab_stock.setStock_shelfDate(cursor.getString(cursor.getColumnIndex("stock_shelfDate")));
                tab_stock.setStock_prodModel(cursor.getString(cursor.getColumnIndex("stock_prodModel")));
                tab_stock.setStock_prodUnit(cursor.getString(cursor.getColumnIndex("stock_prodUnit")));
                tab_stock.setStock_prodSpec(cursor.getString(cursor.getColumnIndex("stock_prodSpec")));
                tab_stock.setStock_prodCount(cursor.getString(cursor.getColumnIndex("stock_prodCount")));
                tab_stock.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));

                list.add(tab_stock);
            }
        } catch (Exception e) {
            // The message names a query failure, and the exception object is not logged.
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (dbReader != null) {
                dbReader.close();
            }
        }

        return list;
    }
}
