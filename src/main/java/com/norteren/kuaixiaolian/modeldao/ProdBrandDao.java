/*
 * Stores and reads product-brand rows in the Tab_prodBrand SQLite table through the shared
 * DbOpenHelper instance. Single records go through Insert. Lists go through
 * inertOrUpdateDateBatch, which feeds each item to insertData inside one transaction. Reads select
 * rows by prodLSN or by uid and copy each named column onto a new Tab_prodBrand. Each public
 * method takes a database handle from the helper and closes it before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;

import java.util.ArrayList;
import java.util.List;

public class ProdBrandDao {
	/**
	 * Set once in the constructor; every method opens its database through this helper.
	 */
	private DbOpenHelper helper = null;

	private static final String TABLENAME = "Tab_prodBrand";

	public ProdBrandDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * If any item throws, setTransactionSuccessful is skipped and endTransaction rolls back every
	 * row written so far. An empty list commits a transaction that changes nothing.
	 * SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so such a
	 * row does not stop the batch.
	 */
	public void inertOrUpdateDateBatch(List<Tab_prodBrand> objects) {
		Tab_prodBrand cTab_prodBrand = new Tab_prodBrand();
		SQLiteDatabase sd = helper.getWritableDatabase();
		sd.beginTransaction();
		try {
			for (int i = 0; i < objects.size(); i++) {
				cTab_prodBrand = objects.get(i);
				insertData(cTab_prodBrand);
			}
			sd.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sd.endTransaction();
			sd.close();
			sd = null;
		}
	}

	/**
	 * The uid comes from the application's current user, not from the record, so every batch row
	 * is stored under that user. The row id returned by insert is discarded.
	 */
	private void insertData(Tab_prodBrand cTab_prodBrand) {
		SQLiteDatabase sd = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("uid", MyApplication.getInstance().getUserId_2() );
		cv.put("prodLSN", cTab_prodBrand.getProdLSN());
		cv.put("prodCateLSN", cTab_prodBrand.getProdCateLSN());
		cv.put("prodName", cTab_prodBrand.getProdName());
		cv.put("prodBrand", cTab_prodBrand.getProdBrand());
		cv.put("prodCompany", cTab_prodBrand.getProdCompany());
		sd.insert(TABLENAME, null, cv);
	}
	/**
	 * 增加一条数据
	 */
	public int Insert(  Tab_prodBrand  prodBrand) {
		SQLiteDatabase sd = null;
		// Stays -1 if an exception is thrown before insert returns; otherwise it holds insert's
		// row id, which is itself -1 on a failed insert. The record's own uid is stored, unlike
		// the batch path.
		int lenth=-1;
		try {
			sd = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("uid", prodBrand.getUid() );
			cv.put("prodLSN", prodBrand.getProdLSN());
			cv.put("prodCateLSN", prodBrand.getProdCateLSN());
			cv.put("prodName", prodBrand.getProdName());
			cv.put("prodBrand", prodBrand.getProdBrand());
			cv.put("prodCompany", prodBrand.getProdCompany());
		 
			lenth = (int) sd.insert(TABLENAME, null, cv);
			
			if (null == sd)
				return lenth;
			sd.close();
			sd = null;
		} catch (Exception e) {
			if (sd != null) {
				sd.close();
				sd = null;
			}
		} finally {

			if (sd != null) {
				sd.close();
				sd = null;
			}
		}
		return lenth;
	}
	/**
	 * update
	 */
	public int updateValues(Tab_prodBrand cTab_prodBrand , String WHERE) {
		SQLiteDatabase sd = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		int row = sd.update(TABLENAME, cv, WHERE, null);
		if (sd != null) {
			sd.close(); sd = null;
		}
		return row;
	}
	
	
 
		// 按prodLSN查询
		public  List<Tab_prodBrand > QueryByCate(String key) {
			// Matches prodLSN against key as a bound ? argument. String.valueOf turns a null key
			// into the text "null", so it searches for that literal. The uid is never set on the
			// returned objects. No match gives an empty list; an exception is logged and the rows
			// mapped so far are returned.
			SQLiteDatabase sd = null;
			List<Tab_prodBrand > list = new ArrayList<Tab_prodBrand>();
			try {
				sd = helper.getReadableDatabase();				Cursor cur = sd.rawQuery("select * from " + TABLENAME + " where prodLSN = ?",
						new String[] { String.valueOf(key) });
				// Columns are found by name on each row, so the mapping does not depend on the
				// table's column order.
				while (cur.moveToNext()) {
					Tab_prodBrand  prodBrand = new Tab_prodBrand();
					prodBrand.setProdLSN( cur.getString(cur.getColumnIndex("prodLSN")) );
					prodBrand.setProdCateLSN(cur.getString(cur.getColumnIndex("prodCateLSN"))  );
					prodBrand.setProdName(cur.getString(cur.getColumnIndex("prodName"))  );
					prodBrand.setProdBrand(cur.getString(cur.getColumnIndex("prodBrand"))  );
					prodBrand.setProdCompany(cur.getString(cur.getColumnIndex("prodCompany"))  );
				
					list.add(prodBrand);
				}
				cur.close();
				if (sd != null) { sd.close(); sd = null; }
				return list;
			} catch (Exception e) {
				Log.e("sqlite", "数据库查询失败");
			} finally {
				if (sd != null) {
					sd.close(); sd = null;
				}
			}
			return list;
		}
	


	// 按uid查询
	public  List<Tab_prodBrand > QueryById(String uid) {
		// Same mapping as QueryByCate, filtered on uid: for example, uid "7" returns every brand
		// row stored for that user.
		SQLiteDatabase sd = null;
		List<Tab_prodBrand > list = new ArrayList<Tab_prodBrand>();
		try {
			sd = helper.getReadableDatabase();				Cursor cur = sd.rawQuery("select * from " + TABLENAME + " where uid = ?",
				new String[] { String.valueOf(uid) });
			while (cur.moveToNext()) {
				Tab_prodBrand  prodBrand = new Tab_prodBrand();
				prodBrand.setProdLSN( cur.getString(cur.getColumnIndex("prodLSN")) );
				prodBrand.setProdCateLSN(cur.getString(cur.getColumnIndex("prodCateLSN"))  );
				prodBrand.setProdName(cur.getString(cur.getColumnIndex("prodName"))  );
				prodBrand.setProdBrand(cur.getString(cur.getColumnIndex("prodBrand"))  );
				prodBrand.setProdCompany(cur.getString(cur.getColumnIndex("prodCompany"))  );
				
				list.add(prodBrand);
			}
			cur.close();
			if (sd != null) { sd.close(); sd = null; }
			return list;
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (sd != null) {
				sd.close(); sd = null;
			}
		}
		return list;
	}



	// 删除该uid的全部数据
	public  List<Tab_prodBrand > deleteTab(String ID) {
		// Runs a delete of every row whose uid equals ID through rawQuery. The loop then maps
		// whatever rows the cursor yields, and that list is returned.
		SQLiteDatabase sd = null;
		List<Tab_prodBrand > list = new ArrayList<Tab_prodBrand>();
		try {
			sd = helper.getReadableDatabase();				Cursor cur = sd.rawQuery("delete from " + TABLENAME + " where uid = ?",
				new String[] { String.valueOf(ID) });
			while (cur.moveToNext()) {
				Tab_prodBrand  prodBrand = new Tab_prodBrand();
				prodBrand.setProdLSN( cur.getString(cur.getColumnIndex("prodLSN")) );
				prodBrand.setProdCateLSN(cur.getString(cur.getColumnIndex("prodCateLSN"))  );
				prodBrand.setProdName(cur.getString(cur.getColumnIndex("prodName"))  );
				prodBrand.setProdBrand(cur.getString(cur.getColumnIndex("prodBrand"))  );
				prodBrand.setProdCompany(cur.getString(cur.getColumnIndex("prodCompany"))  );
				
				list.add(prodBrand);
			}
			cur.close();
			if (sd != null) { sd.close(); sd = null; }
			return list;
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (sd != null) {
				sd.close(); sd = null;
			}
		}
		return list;
	}
}
