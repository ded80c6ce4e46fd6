/*
 * Persists and reads Tab_integral records in the Tab_integral table through DbOpenHelper. Insert
 * writes one record and reports its row id. Query returns every row, QueryByLSN returns the rows
 * whose integral_LSN matches, and QueryByLSNObj folds those same matches into one object. Each
 * method closes its cursor and handle in a finally block, and failures are swallowed or logged
 * under the "sqlite" tag instead of being thrown.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_integral;

import java.util.ArrayList;
import java.util.List;

public class IntegralDao {

    private static final String TABLENAME = "Tab_integral";
    private DbOpenHelper helper = null;

    public IntegralDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    // 新增
    public int Insert(Tab_integral Tab_integral) {
        SQLiteDatabase db = null;
        // The result stays -1 when an exception is thrown, because the empty catch never assigns
        // it. db.insert also returns -1 when it rejects the row. Otherwise the long row id is
        // narrowed to int.
        int i = -1;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", Tab_integral.getUid());
            values.put("integral_companyName", Tab_integral.getIntegral_companyName());
            values.put("integral_totalIntegral", Tab_integral.getIntegral_totalIntegral());
            values.put("integral_LSN", Tab_integral.getIntegral_LSN());
            values.put("integral_checkMan", Tab_integral.getIntegral_checkMan());
            values.put("integral_checkDate", Tab_integral.getIntegral_checkDate());
            values.put("isSuccess", Tab_integral.getIsSuccess());
            i = (int) db.insert(TABLENAME, null, values);

        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return i;
    }

    // 查询
    public List<Tab_integral> Query() {
        List<Tab_integral> list = new ArrayList<Tab_integral>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();
            // With no filter, every stored record comes back, in whatever order the cursor yields.
            String sql = "select * from " + TABLENAME;
            c = db.rawQuery(sql, null);
            Tab_integral model = null;
            while (c.moveToNext()) {
                model = new Tab_integral();
                model.setUid(c.getString(c.getColumnIndex("uid")));
                model.setIntegral_LSN(c.getString(c.getColumnIndex("integral_LSN")));
                model.setIntegral_companyName(c.getString(c.getColumnIndex("integral_companyName")));
                model.setIntegral_totalIntegral(c.getString(c.getColumnIndex("integral_totalIntegral")));
                model.setIntegral_checkMan(c.getString(c.getColumnIndex("integral_checkMan")));
                model.setIntegral_checkDate(c.getString(c.getColumnIndex("integral_checkDate")));
                model.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                list.add(model);
            }

        } catch (Exception e) {
            // Only a fixed message is logged, and the list keeps the rows mapped before the error.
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
    public List<Tab_integral> QueryByLSN(String LSN) {
        List<Tab_integral> list = new ArrayList<Tab_integral>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();
            // The LSN is a bound parameter. A null LSN becomes the text "null" through
            // String.valueOf and matches only that literal.
            String sql = "select * from " + TABLENAME + " where integral_LSN = ?";
            c = db.rawQuery(sql, new String[] { String.valueOf(LSN) });
            Tab_integral model = null;
            while (c.moveToNext()) {
                model = new Tab_integral();
                // Unlike Query, integral_LSN is not copied into these models, even though every
                // returned row matched it.
                model.setUid(c.getString(c.getColumnIndex("uid")));
                model.setIntegral_companyName(c.getString(c.getColumnIndex("integral_companyName")));
                model.setIntegral_totalIntegral(c.getString(c.getColumnIndex("integral_totalIntegral")));
                model.setIntegral_checkMan(c.getString(c.getColumnIndex("integral_checkMan")));
                model.setIntegral_checkDate(c.getString(c.getColumnIndex("integral_checkDate")));
                model.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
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
	
	// 查询
    public Tab_integral QueryByLSNObj(String LSN) {
        // The object is created up front, so the method never returns null. When nothing matches,
        // the caller gets an object whose fields were never set here.
        Tab_integral model = new Tab_integral();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();
            String sql = "select * from " + TABLENAME + " where integral_LSN = ?";
            c = db.rawQuery(sql, new String[] { String.valueOf(LSN) });
            // Every matching row overwrites the same object. With two matches, the fields come
            // from the second row the cursor yields, so the last match wins.
            while (c.moveToNext()) {
                model.setUid(c.getString(c.getColumnIndex("uid")));
                model.setIntegral_companyName(c.getString(c.getColumnIndex("integral_companyName")));
                model.setIntegral_totalIntegral(c.getString(c.getColumnIndex("integral_totalIntegral")));
                model.setIntegral_checkMan(c.getString(c.getColumnIndex("integral_checkMan")));
                model.setIntegral_checkDate(c.getString(c.getColumnIndex("integral_checkDate")));
                model.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                
            }

        } catch (Exception e) {
            // If a getter throws partway through the second row, the object holds the fields
            // already copied from that row plus the remaining ones from the first.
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
