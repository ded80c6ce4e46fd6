/*
 * Records product returns in the SQLite table Tab_backProd and reads them back by uid or by
 * receipt serial. Insert stores one return. Query and QueryByLSNList give a list with one object
 * per matching row. QueryLSN folds the matches for a serial into one object and is the only method
 * that reads _id. Every method gets the database from the shared DbOpenHelper, swallows its own
 * exceptions and closes the database before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_backProd;

import java.util.ArrayList;
import java.util.List;

public class BackProdDao {
	/**
	 * Used only by Insert; the three queries write the table name into their SQL text.
	 */
	private static final String TABLENAME="Tab_backProd";
	
	private DbOpenHelper helper = null;

	public BackProdDao(Context context) {
		 helper = DbOpenHelper.getInstance(context);
	}
	
	
	
	//用于插入数据到表中
	public int Insert(Tab_backProd mw){
        // Held outside the try so that the finally block can close the database on every path.
        SQLiteDatabase db = null;
        try{
        	db = helper.getWritableDatabase();
        	ContentValues initialValues = new ContentValues();
        	// Writes nine columns; mark_time is not included in this row.
        	initialValues.put("uid", mw.getUid());
        	initialValues.put("prodictId", mw.getProdictId());
        	initialValues.put("receiptLSN", mw.getReceiptLSN());
        	initialValues.put("backPersion", mw.getBackPersion());
        	initialValues.put("backTime", mw.getBackTime());
        	initialValues.put("backProdNum", mw.getBackProdNum());
        	initialValues.put("backMoney", mw.getBackMoney());
        	initialValues.put("checkMan", mw.getCheckMan());
        	initialValues.put("checkTime", mw.getCheckTime());
        	// The long row id from insert is cast to int. A rejected row comes back as -1.
        	return (int) db.insert(TABLENAME,null,initialValues);
        }catch(Exception e){
        	// Exceptions also produce -1, so the caller cannot tell them apart from a rejected
        	// insert.
        	return -1;
        }finally{
        	if (db != null) {
				db.close();
			}
        }
		 
	}

	//用于查找
	public List<Tab_backProd> Query(String uid){
		// Returns one Tab_backProd for each row with the given uid, without _id.
		SQLiteDatabase db = null;
		Cursor cur = null;
		List<Tab_backProd> mailment = new ArrayList<Tab_backProd>();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_backProd where uid = ?";
			cur = db.rawQuery(sql, new String[]{String.valueOf(uid)});
			while (cur.moveToNext()) {
				Tab_backProd mw = new Tab_backProd();
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setProdictId(cur.getString(cur.getColumnIndex("prodictId"))); 
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN"))); 
				mw.setBackPersion(cur.getString(cur.getColumnIndex("backPersion"))); 
				mw.setBackTime(cur.getString(cur.getColumnIndex("backTime"))); 
				mw.setBackProdNum(cur.getString(cur.getColumnIndex("backProdNum"))); 
				mw.setBackMoney(cur.getString(cur.getColumnIndex("backMoney"))); 
				mw.setCheckMan(cur.getString(cur.getColumnIndex("checkMan"))); 
				mw.setCheckTime(cur.getString(cur.getColumnIndex("checkTime"))); 
				mailment.add(mw);
			}
			return mailment;
		}catch(Exception e){
			// The failure is only logged; the caller still receives a list, holding any rows read
			// before the error.
			Log.e("sqlite", "数据库查询失败");
			return mailment;
		}finally{
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Lists every return under one receipt serial. QueryLSN runs the same select but keeps only
	 * one object.
	 */
	public List<Tab_backProd> QueryByLSNList(String lSN){
		SQLiteDatabase db = null;
		Cursor cur = null;
		List<Tab_backProd> mailment = new ArrayList<Tab_backProd>();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_backProd where receiptLSN = ?";
			// String.valueOf maps a null serial to the text "null", which matches only rows
			// holding that text.
			cur = db.rawQuery(sql, new String[]{String.valueOf(lSN)});
			// A new object is created for each row, so several returns on one receipt each appear
			// in the list.
			while (cur.moveToNext()) {
				Tab_backProd mw = new Tab_backProd();
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setProdictId(cur.getString(cur.getColumnIndex("prodictId"))); 
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN"))); 
				mw.setBackPersion(cur.getString(cur.getColumnIndex("backPersion"))); 
				mw.setBackTime(cur.getString(cur.getColumnIndex("backTime"))); 
				mw.setBackProdNum(cur.getString(cur.getColumnIndex("backProdNum"))); 
				mw.setBackMoney(cur.getString(cur.getColumnIndex("backMoney"))); 
				mw.setCheckMan(cur.getString(cur.getColumnIndex("checkMan"))); 
				mw.setCheckTime(cur.getString(cur.getColumnIndex("checkTime"))); 
				mailment.add(mw);
			}
			return mailment;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			return mailment;
		}finally{
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
	
	/**
	 * Returns a single object for a receipt serial and never returns null.
	 */
	public Tab_backProd QueryLSN(String lSN){
		SQLiteDatabase db = null;
		Cursor cur = null;
		// Allocated before the query, so no match or an exception yields an empty object.
		Tab_backProd mw = new Tab_backProd();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_backProd where receiptLSN = ?";
			cur = db.rawQuery(sql, new String[]{String.valueOf(lSN)});
			// Each matching row overwrites the same object. For example, with three matching rows,
			// only the third row read survives.
			while (cur.moveToNext()) {
				// This method alone copies the _id row key into the result.
				mw.setId(cur.getInt(cur.getColumnIndex("_id")));
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setProdictId(cur.getString(cur.getColumnIndex("prodictId"))); 
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN"))); 
				mw.setBackPersion(cur.getString(cur.getColumnIndex("backPersion"))); 
				mw.setBackTime(cur.getString(cur.getColumnIndex("backTime"))); 
				mw.setBackProdNum(cur.getString(cur.getColumnIndex("backProdNum"))); 
				mw.setBackMoney(cur.getString(cur.getColumnIndex("backMoney"))); 
				mw.setCheckMan(cur.getString(cur.getColumnIndex("checkMan"))); 
				mw.setCheckTime(cur.getString(cur.getColumnIndex("checkTime"))); 
			}
			return mw;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			return mw;
		}finally{
			// The cursor is closed before the database so that it is not left reading from a
			// closed connection.
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
}
