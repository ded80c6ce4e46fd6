/*
 * Stores and reads notices in the Tab_notice table through DbOpenHelper. Insert adds one notice
 * and keeps its own uid. inertOrUpdateDateBatch runs insertData for a whole list inside one
 * transaction, and insertData stamps every row with the current application user's id. Reads
 * select by uid, returning all matches as a list, or by notice_time, folding the matches into one
 * object. updateValues rewrites the rows picked by a WHERE clause from the caller. Most methods
 * close their handle in finally and log or swallow failures, while updateValues catches nothing.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeDao {

    private static final String TABLENAME = "Tab_notice";
    private DbOpenHelper helper = null;

    public NoticeDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * setTransactionSuccessful is reached only when every element was handled without an
     * exception. A null list or null element throws instead, and its stack trace is printed before
     * endTransaction rolls back. Rows that db.insert rejects return -1 without throwing and are
     * just missing from the commit. An empty list commits nothing.
     */
    public void inertOrUpdateDateBatch(List<Tab_notice> TabNoticeList) {
        Tab_notice cTab_notice = new Tab_notice();
        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();
        try {
            for (int i = 0; i < TabNoticeList.size(); i++) {
                cTab_notice = TabNoticeList.get(i);
                insertData(cTab_notice);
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
    private void insertData(Tab_notice Tab_notice) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // uid comes from MyApplication's current user and not from the notice, so any uid set on
        // the list elements is ignored here.
        values.put("uid", MyApplication.getInstance().getUserId_2());
        values.put("uname", Tab_notice.getUname());
        values.put("notice_title", Tab_notice.getNotice_title());
        values.put("notice_context", Tab_notice.getNotice_context());
        values.put("notice_time", Tab_notice.getNotice_time());
        values.put("notice_statue", Tab_notice.getNotice_statue());
        values.put("notice_receman", Tab_notice.getNotice_receman());
        values.put("mark_time", Tab_notice.getMark_time());
        // The handle is left open because the batch method closes it after endTransaction.
        db.insert(TABLENAME, null, values);

    }

    // 新增
    public int Insert(Tab_notice Tab_notice) {
        SQLiteDatabase db = null;
        int i = -1;// 返回码
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", Tab_notice.getUid());
            values.put("uname", Tab_notice.getUname());
            values.put("notice_title", Tab_notice.getNotice_title());
            values.put("notice_context", Tab_notice.getNotice_context());
            values.put("notice_time", Tab_notice.getNotice_time());
            values.put("notice_statue", Tab_notice.getNotice_statue());
            values.put("notice_receman", Tab_notice.getNotice_receman());
            values.put("mark_time", Tab_notice.getMark_time());
            // The result is -1 when the insert is rejected or anything throws. Otherwise the long
            // row id is narrowed to int.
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
    public int updateValues(Tab_notice Tab_notice, String uId) {
        SQLiteDatabase db = null;
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // uid and uname are not in this set, so an update keeps the stored owner and name.
        values.put("notice_title", Tab_notice.getNotice_title());
        values.put("notice_context", Tab_notice.getNotice_context());
        values.put("notice_time", Tab_notice.getNotice_time());
        values.put("notice_statue", Tab_notice.getNotice_statue());
        values.put("notice_receman", Tab_notice.getNotice_receman());
        values.put("mark_time", Tab_notice.getMark_time());
        // uId is the whole WHERE clause, used verbatim with no bound arguments, and null updates
        // every row. The method returns the count of changed rows, and any SQL error propagates
        // because nothing is caught.
        int i = db.update(TABLENAME, values, uId, null);
        if (db != null) {
            db.close();
        }
        return i;
    }

    // 查询
    public List<Tab_notice> Query(String id) {
        SQLiteDatabase db = null;
        Cursor c = null;
        List<Tab_notice> list = new ArrayList<Tab_notice>();
        try {
            db = helper.getReadableDatabase();
            // This collects every notice owned by the given uid, one model per row. An unknown uid
            // gives an empty list.
            String sql = "select * from " + TABLENAME + " where uid = ?";
            c = db.rawQuery(sql, new String[] { String.valueOf(id) });
            Tab_notice model = null;
            while (c.moveToNext()) {
                model = new Tab_notice();
                //没有id
                model.setUname(c.getString(c.getColumnIndex("uname")));
                model.setNotice_title(c.getString(c.getColumnIndex("notice_title")));
                model.setNotice_context(c.getString(c.getColumnIndex("notice_context")));
                model.setNotice_time(c.getString(c.getColumnIndex("notice_time")));
                model.setNotice_statue(c.getString(c.getColumnIndex("notice_statue")));
                model.setNotice_receman(c.getString(c.getColumnIndex("notice_receman")));
                model.setMark_time(c.getString(c.getColumnIndex("mark_time")));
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

    /**
     * 根据消息发送的时间查询消息
     */

    public Tab_notice QueryByTime(String time) {
        SQLiteDatabase db = null;
        // The model is created before the query, so callers always get an object. If no notice has
        // that time, its fields are never set here.
        Tab_notice model = new Tab_notice();
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();
            String sql = "select * from " + TABLENAME + " where notice_time = ?";
            c = db.rawQuery(sql, new String[] { String.valueOf(time) });

            // Each match overwrites the same model, so when two notices share a notice_time, only
            // the last row the cursor yields is returned.
            while (c.moveToNext()) {
                model.setUname(c.getString(c.getColumnIndex("uname")));
                model.setNotice_title(c.getString(c.getColumnIndex("notice_title")));
                model.setNotice_context(c.getString(c.getColumnIndex("notice_context")));
                model.setNotice_time(c.getString(c.getColumnIndex("notice_time")));
                model.setNotice_statue(c.getString(c.getColumnIndex("notice_statue")));
                model.setNotice_receman(c.getString(c.getColumnIndex("notice_receman")));
                model.setMark_time(c.getString(c.getColumnIndex("mark_time")));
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
        return model;

    }


    /**
     * 删除指定uid的消息记录
     */
    public Tab_notice deleteTab(String id) {
        SQLiteDatabase db = null;
        // The returned model is always a new object. Failures are logged under the "sqlite" tag
        // and not thrown.
        Tab_notice model = new Tab_notice();
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();
            String sql = "delete from " + TABLENAME + " where uid = ?";
            c = db.rawQuery(sql, new String[] { String.valueOf(id) });

            while (c.moveToNext()) {
                model.setUname(c.getString(c.getColumnIndex("uname")));
                model.setNotice_title(c.getString(c.getColumnIndex("notice_title")));
                model.setNotice_context(c.getString(c.getColumnIndex("notice_context")));
                model.setNotice_time(c.getString(c.getColumnIndex("notice_time")));
                model.setNotice_statue(c.getString(c.getColumnIndex("notice_statue")));
                model.setNotice_receman(c.getString(c.getColumnIndex("notice_receman")));
                model.setMark_time(c.getString(c.getColumnIndex("mark_time")));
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

        return model;
    }
}
