/*
 * Writes and reads Tab_load records in the Tab_load table through DbOpenHelper. Insert adds one
 * record and reports its row id. Update rewrites the records selected by a WHERE clause that the
 * caller supplies, and Query lists the records whose id column matches. Insert and Query catch
 * their errors and close the handle in finally, while Update has no try block.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_load;

import java.util.ArrayList;
import java.util.List;

public class LoadDao {

    private static final String TABLENAME = "Tab_load";
    private DbOpenHelper helper = null;

    public LoadDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    // 新增
    public int Insert(Tab_load Tab_load) {
        SQLiteDatabase db = null;
        int i = -1;// 返回码
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", Tab_load.getUid());
            values.put("load_customerId", Tab_load.getLoad_customerId());
            values.put("load_userId", Tab_load.getLoad_userId());
            values.put("load_onLineTime", Tab_load.getLoad_onLineTime());
            values.put("load_outLineTime", Tab_load.getLoad_outLineTime());
            values.put("load_lat", Tab_load.getLoad_lat());
            values.put("load_lng", Tab_load.getLoad_lng());
            values.put("mark_time", Tab_load.getMark_time());
            // db.insert gives -1 when it rejects the row, and a thrown exception also leaves -1.
            // Otherwise the long id is narrowed to int.
            i = (int) db.insert(TABLENAME, null, values);

        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return i;
    }

    // 更新
    public int Update(Tab_load Tab_load, String uId) {
        SQLiteDatabase db = null;
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The model's _id is written into load_id, and uid is not part of this update.
        values.put("load_id", Tab_load.get_id());
        values.put("load_customerId", Tab_load.getLoad_customerId());
        values.put("load_userId", Tab_load.getLoad_userId());
        values.put("load_onLineTime", Tab_load.getLoad_onLineTime());
        values.put("load_outLineTime", Tab_load.getLoad_outLineTime());
        values.put("load_lat", Tab_load.getLoad_lat());
        values.put("load_lng", Tab_load.getLoad_lng());
        values.put("mark_time", Tab_load.getMark_time());
        // uId is used verbatim as the entire WHERE clause with no bound arguments, so it must be a
        // complete SQL condition. A null uId updates every row. The method returns the number of
        // rows changed, and any SQL error reaches the caller because nothing is caught.
        int i = db.update(TABLENAME, values, uId, null);
        if (db != null) {
            db.close();
        }
        return i;
    }

    // 查询
    public List<Tab_load> Query(String id) {
        SQLiteDatabase db = null;
        Cursor c = null;
        List<Tab_load> list = new ArrayList<Tab_load>();
        try {
            db = helper.getReadableDatabase();
            // This filters on the column named id, not _id or uid. String.valueOf turns a null id
            // into the text "null".
            String sql = "select * from " + TABLENAME + " where id = ?";
            c = db.rawQuery(sql, new String[] { String.valueOf(id) });
            Tab_load model = null;
            while (c.moveToNext()) {
                model = new Tab_load();
                //没有id
                model.setLoad_customerId(c.getString(c.getColumnIndex("load_customerId")));
                model.setLoad_userId(c.getString(c.getColumnIndex("load_userId")));
                model.setLoad_onLineTime(c.getString(c.getColumnIndex("load_onLineTime")));
                model.setLoad_outLineTime(c.getString(c.getColumnIndex("load_outLineTime")));
                model.setLoad_lat(c.getString(c.getColumnIndex("load_lat")));
                model.setLoad_lng(c.getString(c.getColumnIndex("load_lng")));
                model.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                list.add(model);
            }

        } catch (Exception e) {
            // Rows mapped before the failure are still returned.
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
