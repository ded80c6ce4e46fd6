/*
 * Stores and reads customer category rows (cate_value, parentId, customerId) in the customerCate
 * table through DbOpenHelper. Rows are written one at a time by Insert, or as a list by
 * inertOrUpdateDateBatch, which calls insertData for each element inside one transaction. Query
 * reads rows by _id and QueryPid reads them by parentId, and each maps every matching row into a
 * new CustomerCate. Insert, the batch method and both queries close their handle before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.CustomerCate;

import java.util.ArrayList;
import java.util.List;

public class CustomerCateDao {

    /**
     * Every statement below targets this table, while the column names are written inline in each
     * method.
     */
    private static final String TABLENAME = "customerCate";
    private DbOpenHelper helper = null;

    public CustomerCateDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }


    /**
     * An empty list commits nothing. A null list or a null element throws NullPointerException, so
     * setTransactionSuccessful is skipped and endTransaction rolls the transaction back. A row
     * that db.insert rejects returns -1 without throwing, so it is left out while the others
     * commit.
     */
    public void inertOrUpdateDateBatch(List<CustomerCate> CustomerCateList) {
        CustomerCate cCustomerCate = new CustomerCate();
        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();
        try {
            for (int i = 0; i < CustomerCateList.size(); i++) {
                cCustomerCate = CustomerCateList.get(i);
                insertData(cCustomerCate);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    // 将数据存入数据表
    private void insertData(CustomerCate CustomerCate) {

        // The handle is left open here because inertOrUpdateDateBatch closes it after
        // endTransaction.
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cate_value", CustomerCate.getCate_value());
        values.put("parentId", CustomerCate.getParentId());
        values.put("customerId", CustomerCate.getCustomerId());
        db.insert(TABLENAME, null, values);

    }

    // 新增
    public int Insert(CustomerCate CustomerCate) {
        SQLiteDatabase db = null;
        // The result stays -1 when anything throws, because the empty catch never assigns it.
        // db.insert also returns -1 when it rejects the row.
        int i = -1;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("cate_value", CustomerCate.getCate_value());
            values.put("parentId", CustomerCate.getParentId());
            values.put("customerId", CustomerCate.getCustomerId());

            // The long row id is narrowed to int, so an id above Integer.MAX_VALUE would wrap.
            i = (int) db.insert(TABLENAME, null, values);

        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return i;
    }

    // 删除
    public void Delete() {

        SQLiteDatabase db = helper.getReadableDatabase();

        // There is no WHERE clause, so every row of the table is removed.
        String delete = "delete from " + TABLENAME;

        db.execSQL(delete);
    }

    // 查询
    public List<CustomerCate> Query(int i) {
        SQLiteDatabase db = null;
        Cursor c = null;
        List<CustomerCate> list = new ArrayList<CustomerCate>();
        try {
            db = helper.getReadableDatabase();
            String sql = "select * from " + TABLENAME + " where _id = '" + i
                    + "'";
            c = db.rawQuery(sql, null);
            CustomerCate model = null;
            while (c.moveToNext()) {
                model = new CustomerCate();

                model.setId(c.getInt(c.getColumnIndex("_id")));
                model.setCate_value(c.getString(c.getColumnIndex("cate_value")));
                model.setParentId(c.getString(c.getColumnIndex("parentId")));
                model.setCustomerId(c.getString(c.getColumnIndex("customerId")));

                list.add(model);
            }

        } catch (Exception e) {
            // Rows mapped before a failure stay in the list, so an error mid-scan gives a partial
            // result instead of an exception.
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;

    }
	
	// 查询
    public List<CustomerCate> QueryPid(String pid) {
        SQLiteDatabase db = null;
        Cursor c = null;
        List<CustomerCate> list = new ArrayList<CustomerCate>();
        try {
            db = helper.getReadableDatabase();
            String sql = "select * from " + TABLENAME + " where parentId = ?";
            // The parent id is bound to the placeholder. String.valueOf turns a null pid into the
            // text "null", which matches only rows holding that literal and never SQL NULL.
            c = db.rawQuery(sql, new String[] { String.valueOf(pid) });
            CustomerCate model = null;
            while (c.moveToNext()) {
                model = new CustomerCate();

                model.setId(c.getInt(c.getColumnIndex("_id")));
                model.setCate_value(c.getString(c.getColumnIndex("cate_value")));
                model.setParentId(c.getString(c.getColumnIndex("parentId")));
                model.setCustomerId(c.getString(c.getColumnIndex("customerId")));

                list.add(model);
            }

        } catch (Exception e) {
            Log.e("sqlite", "数据库查询失败");
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;

    }

}
