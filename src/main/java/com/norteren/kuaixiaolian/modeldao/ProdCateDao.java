/*
 * Stores and reads product-category rows in the Tab_prodCate SQLite table through the shared
 * DbOpenHelper instance. Single records go through Insert. Lists go through
 * inertOrUpdateDateBatch, which passes each item to insertData inside one transaction. Query reads
 * rows by uid and copies each named column onto a new Tab_prodCate. The category key is kept in
 * the column named prodLSN and is read back into the same field, so writes and reads stay paired.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_prodCate;

import java.util.ArrayList;
import java.util.List;

public class ProdCateDao {
	/**
	 * Set once in the constructor; each method gets its database handle here.
	 */
	private DbOpenHelper helper = null;

	private static final String TABLENAME = "Tab_prodCate";

	public ProdCateDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * A thrown exception skips setTransactionSuccessful, so endTransaction rolls back every row of
	 * the batch. An empty list commits nothing. A row that insert rejects returns -1 instead of
	 * throwing and does not stop the loop.
	 */
	public void inertOrUpdateDateBatch(List<Tab_prodCate> objects) {
		Tab_prodCate cTab_prodCate = new Tab_prodCate();
		SQLiteDatabase sd = helper.getWritableDatabase();
		sd.beginTransaction();
		try {
			for (int i = 0; i < objects.size(); i++) {
				cTab_prodCate = objects.get(i);
				insertData(cTab_prodCate);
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
	 * Stores the application's current user as uid, ignoring the record's own uid. The row id
	 * returned by insert is discarded.
	 */
	private void insertData(Tab_prodCate cTab_prodCate) {
		SQLiteDatabase sd = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("uid", MyApplication.getInstance().getUserId_2());
		// getProdCateLSN goes into the prodLSN column; Query and deleteTab read that column back
		// with setProdCateLSN.
		cv.put("prodLSN", cTab_prodCate.getProdCateLSN());
		cv.put("prodBrandLSN", cTab_prodCate.getProdBrandLSN());
		cv.put("prodName", cTab_prodCate.getProdName());
		cv.put("prodCode", cTab_prodCate.getProdCode());
		cv.put("prodBarCode", cTab_prodCate.getProdBarCode());
		cv.put("prodType", cTab_prodCate.getProdType());
		cv.put("prodUnit", cTab_prodCate.getProdUnit());
		
		sd.insert(TABLENAME, null, cv);
	}
	
	/**
	 * 增加一条数据
	 */
	public int Insert(  Tab_prodCate  prodCate) {
		SQLiteDatabase sd = null;
		// Stays -1 when an exception occurs before insert returns. Otherwise it takes insert's row
		// id, which is -1 for a rejected row.
		int lenth=-1;
		try {
			sd = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("uid", prodCate.getUid() );
			cv.put("prodLSN", prodCate.getProdCateLSN());
			cv.put("prodBrandLSN", prodCate.getProdBrandLSN());
			cv.put("prodName", prodCate.getProdName());
			cv.put("prodCode", prodCate.getProdCode());
			cv.put("prodBarCode", prodCate.getProdBarCode());
			cv.put("prodType", prodCate.getProdType());
			cv.put("prodUnit", prodCate.getProdUnit());
		 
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
	public int updateValues(Tab_prodCate cTab_prodCate , String WHERE) {
		SQLiteDatabase sd = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		
		int row = sd.update(TABLENAME, cv, WHERE, null);
		if (sd != null) {
			sd.close(); sd = null;
		}
		return row;
	}
	
	// 按uid查询
	public  List<Tab_prodCate > Query(String ID) {
		// Binds ID as a ? argument; a null ID becomes the text "null" through String.valueOf.
		// Returned objects carry no uid. No match gives an empty list; on an exception the failure
		// is logged and the rows mapped so far are returned.
		SQLiteDatabase sd = null;
		List<Tab_prodCate > list = new ArrayList<Tab_prodCate>();
		try {
			sd = helper.getReadableDatabase();				Cursor cur = sd.rawQuery("select * from " + TABLENAME + " where uid = ?",
				new String[] { String.valueOf(ID) });
			while (cur.moveToNext()) {
				Tab_prodCate  prodCate = new Tab_prodCate();
				prodCate.setProdCateLSN( cur.getString(cur.getColumnIndex("prodLSN")) );
				prodCate.setProdBrandLSN(cur.getString(cur.getColumnIndex("prodBrandLSN"))  );
				prodCate.setProdName(cur.getString(cur.getColumnIndex("prodName"))  );
				prodCate.setProdCode(cur.getString(cur.getColumnIndex("prodCode"))  );
				prodCate.setProdBarCode(cur.getString(cur.getColumnIndex("prodBarCode"))  );
				prodCate.setProdType(cur.getString(cur.getColumnIndex("prodType"))  );
				prodCate.setProdUnit(cur.getString(cur.getColumnIndex("prodUnit"))  );
				list.add(prodCate);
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
	public  List<Tab_prodCate > deleteTab(String ID) {
		// Runs a delete of all rows whose uid equals ID through rawQuery. The loop then maps
		// whatever rows the cursor yields, using the same column mapping as Query.
		SQLiteDatabase sd = null;
		List<Tab_prodCate > list = new ArrayList<Tab_prodCate>();
		try {
			sd = helper.getReadableDatabase();				Cursor cur = sd.rawQuery("delete from " + TABLENAME + " where uid = ?",
				new String[] { String.valueOf(ID) });
			while (cur.moveToNext()) {
				Tab_prodCate  prodCate = new Tab_prodCate();
				prodCate.setProdCateLSN( cur.getString(cur.getColumnIndex("prodLSN")) );
				prodCate.setProdBrandLSN(cur.getString(cur.getColumnIndex("prodBrandLSN"))  );
				prodCate.setProdName(cur.getString(cur.getColumnIndex("prodName"))  );
				prodCate.setProdCode(cur.getString(cur.getColumnIndex("prodCode"))  );
				prodCate.setProdBarCode(cur.getString(cur.getColumnIndex("prodBarCode"))  );
				prodCate.setProdType(cur.getString(cur.getColumnIndex("prodType"))  );
				prodCate.setProdUnit(cur.getString(cur.getColumnIndex("prodUnit"))  );
				list.add(prodCate);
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
