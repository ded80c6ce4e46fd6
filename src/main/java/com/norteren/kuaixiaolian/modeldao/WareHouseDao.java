/*
 * Keeps warehouse records (name, telephone, managers, plus an integer _id) in one SQLite table
 * reached through the shared DbOpenHelper. Writes come singly through Insert or Update, or as a
 * batch where inertOrUpdateDateBatch wraps insertData calls in one transaction. Query returns all
 * rows, Query1 folds them into a single object, and deleteTab clears the table. No method filters
 * by user, and the query methods close the database in finally before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_warehouse;

import java.util.ArrayList;
import java.util.List;

public class WareHouseDao {
	private DbOpenHelper helper=null;
	private static final String TABLENAME="Tab_warehouse";
    public WareHouseDao (Context context) {
		helper=DbOpenHelper.getInstance(context);
	}
    /**
     * Inserts each item as a new row. The batch is committed only if all inserts return; on a
     * failure the exception is printed and endTransaction rolls back.
     */
    public void  inertOrUpdateDateBatch(List<Tab_warehouse> json){
    	Tab_warehouse cTab_warehouse=null;
    	SQLiteDatabase  db = helper.getWritableDatabase();
    	 db.beginTransaction();
         try {  
             for (int i = 0; i < json.size(); i++) {
            	 cTab_warehouse=(Tab_warehouse)json.get(i);
                 insertData(cTab_warehouse);
             }  
             db.setTransactionSuccessful();  
         } catch (Exception e) {  
             e.printStackTrace(); 
         } finally {  
        	 db.endTransaction(); 
        	 db.close();
         }  
    }
     /**
      * Puts only name, telephone and managers, so the item's own _id never reaches the table on
      * this path. The handle is left open for the caller's transaction.
      */
     private void insertData(Tab_warehouse cTab_warehouse) {  
         SQLiteDatabase db = helper.getWritableDatabase();   
         ContentValues values = new ContentValues();
		 values.put("warehouse_name", cTab_warehouse.getWarehouse_name());
		 values.put("warehouse_tel",cTab_warehouse.getWarehouse_tel());
		 values.put("warehouse_mangers", cTab_warehouse.getWarehouse_mangers());

	     db .insert(TABLENAME,null, values);
	   }
	/**
	 * Writes the same columns as insertData but outside any transaction. Returns the row id as
	 * int, or -1 on a reported failure or a swallowed exception.
	 */
	public int Insert(Tab_warehouse cTab_warehouse) {
		int id = -1;
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("warehouse_name", cTab_warehouse.getWarehouse_name());
			values.put("warehouse_tel",cTab_warehouse.getWarehouse_tel());
			values.put("warehouse_mangers", cTab_warehouse.getWarehouse_mangers());
			id = (int) db.insert(TABLENAME,null, values);
		} catch (Exception e) {

		} finally {

			if (db != null) {
				db.close();
			}
		}

		return id;
	}

	/**
	 * Writes the object's fields, _id included, to every row matched by where. That argument is a
	 * raw SQL condition with no bound arguments, and a null where matches all rows. The return
	 * value is the number of rows changed.
	 */
	public int Update(Tab_warehouse cTab_warehouse, String where) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_id", cTab_warehouse.get_id());
		values.put("warehouse_name", cTab_warehouse.getWarehouse_name());
		values.put("warehouse_tel",cTab_warehouse.getWarehouse_tel());
		values.put("warehouse_mangers", cTab_warehouse.getWarehouse_mangers());


		int raw = db.update(TABLENAME, values, where, null);
		if (db != null) {
			db.close();
		}
		return raw;
	}

	/**
	 * Reads all rows, _id as int and the rest as strings. On an error the method logs and returns
	 * whatever was read so far.
	 */
	public List<Tab_warehouse> Query() {
		List<Tab_warehouse> list = new ArrayList<Tab_warehouse>();
		Tab_warehouse wsky = null;
		SQLiteDatabase db = null;
		Cursor cr = null;
		try {
			db = helper.getReadableDatabase();
			cr = db.rawQuery("select * from " + TABLENAME + " ",
					null);
			while (cr.moveToNext()) {
				wsky = new Tab_warehouse();
				wsky.set_id(cr.getInt(cr.getColumnIndex("_id")));
				wsky.setWarehouse_name(cr.getString(cr.getColumnIndex("warehouse_name")));
			    wsky.setWarehouse_tel(cr.getString(cr.getColumnIndex("warehouse_tel")));
			    wsky.setWarehouse_mangers(cr.getString(cr.getColumnIndex("warehouse_mangers")));
		        list.add(wsky);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");

		} finally {
			if (cr != null) cr.close();
			if (db != null) {
				db.close();
			}
		}
		return list;
	}


	/**
	 * Deletes every row; because a DELETE yields no result rows, the list comes back empty.
	 */
	public List<Tab_warehouse> deleteTab(String uid) {
		List<Tab_warehouse> list = new ArrayList<Tab_warehouse>();
		Tab_warehouse wsky = null;
		SQLiteDatabase db = null;
		Cursor cr = null;
		try {
			db = helper.getReadableDatabase();
			// the table has no uid column: a download replaces all of it; the delete statement runs when the
			// cursor is first stepped
			String sql="delete from " + TABLENAME;
			cr = db.rawQuery(sql, null);
			while (cr.moveToNext()) {
				wsky = new Tab_warehouse();
				wsky.set_id(cr.getInt(cr.getColumnIndex("_id")));
				wsky.setWarehouse_name(cr.getString(cr.getColumnIndex("warehouse_name")));
				wsky.setWarehouse_tel(cr.getString(cr.getColumnIndex("warehouse_tel")));
				wsky.setWarehouse_mangers(cr.getString(cr.getColumnIndex("warehouse_mangers")));
				list.add(wsky);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");

		} finally {
			if (cr != null) cr.close();
			if (db != null) {
				db.close();
			}
		}
		return list;
	}

	/**
	 * Returns an object even when the table is empty or the query fails. It starts as a fresh
	 * Tab_warehouse, so with no rows the caller gets its default field values. With three rows it
	 * holds the values of the third row returned.
	 */
	public Tab_warehouse Query1() {
		Tab_warehouse wsky = new Tab_warehouse();
		SQLiteDatabase db = null;
		Cursor cr = null;
		try {
			db = helper.getReadableDatabase();
			cr = db.rawQuery("select * from " + TABLENAME + " ",
					null);
			// keeps the values of the last row
			while (cr.moveToNext()) {
				wsky.set_id(cr.getInt(cr.getColumnIndex("_id")));
				wsky.setWarehouse_name(cr.getString(cr.getColumnIndex("warehouse_name")));
				wsky.setWarehouse_tel(cr.getString(cr.getColumnIndex("warehouse_tel")));
				wsky.setWarehouse_mangers(cr.getString(cr.getColumnIndex("warehouse_mangers")));
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");

		} finally {
			if (cr != null) cr.close();
			if (db != null) {
				db.close();
			}
		}
		return wsky;
	}
}
