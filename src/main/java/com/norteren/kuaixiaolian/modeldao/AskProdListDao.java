/*
 * Keeps the line items of product requests in the SQLite table Tab_askProdList. Insert stores one
 * item. Two queries return all items for either a receipt serial or a uid, and they map the same
 * eight columns into Tab_askProdList objects. Each method opens the shared DbOpenHelper database,
 * catches its own errors and closes the database before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_askProdList;

import java.util.ArrayList;
import java.util.List;

public class AskProdListDao {
	/**
	 * Used only by Insert; both queries name Tab_askProdList directly in their SQL.
	 */
	private static final String TABLENAME="Tab_askProdList";
	
	private DbOpenHelper helper = null;

	public AskProdListDao(Context context) {
		 helper = DbOpenHelper.getInstance(context);
	}
	
	
	
	//用于插入数据到表中
	public int Insert(Tab_askProdList mw){
        // Declared outside the try so that the finally block can close a database that opened
        // before a later step failed.
        SQLiteDatabase db = null;
        try{
        	db = helper.getWritableDatabase();
	    	ContentValues initialValues = new ContentValues();
	    	initialValues.put("uid", mw.getUid());
	    	// The StockId key is written with a capital S, and the queries read it back with the
	    	// same spelling.
	    	initialValues.put("StockId", mw.getStockId());
	    	initialValues.put("receiptLSN", mw.getReceiptLSN());
	    	initialValues.put("askProdlist_name", mw.getAskProdlist_name());
	    	initialValues.put("askProdlist_num", mw.getAskProdlist_num());
	    	initialValues.put("askProdlist_unit", mw.getAskProdlist_unit());
	    	initialValues.put("askProdlist_price", mw.getAskProdlist_price());
	    	initialValues.put("askProdlist_time", mw.getAskProdlist_time());
	    	// Returns the new row id cast to int, or -1 when the row is not inserted.
	    	return (int) db.insert(TABLENAME,null,initialValues);
        }catch(Exception e){
        	// An exception gives the same -1 result as an insert that SQLite rejects.
        	return -1;
        }finally{
        	if (db != null) {
				db.close();
			}
        }
		 
	}

	//用于查找
	public List<Tab_askProdList> QueryByLsn(String receiptLSN){
		// Returns every line item stored under one receipt serial, in the order the cursor returns
		// them.
		SQLiteDatabase db = null;
		Cursor cur = null;
		List<Tab_askProdList> mailment = new ArrayList<Tab_askProdList>();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_askProdList where receiptLSN = ?";
			// A null serial becomes the text "null" through String.valueOf, and then only rows
			// whose serial holds that text match.
			cur = db.rawQuery(sql, new String[]{String.valueOf(receiptLSN)});
			// Builds a new object for every row, so duplicate items stay as separate list entries.
			// _id is not read.
			while (cur.moveToNext()) {
				Tab_askProdList mw = new Tab_askProdList();
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN")));
				mw.setStockId(cur.getString(cur.getColumnIndex("StockId")));
				mw.setAskProdlist_name(cur.getString(cur.getColumnIndex("askProdlist_name"))); 
				mw.setAskProdlist_num(cur.getString(cur.getColumnIndex("askProdlist_num"))); 
				mw.setAskProdlist_unit(cur.getString(cur.getColumnIndex("askProdlist_unit"))); 
				mw.setAskProdlist_price(cur.getString(cur.getColumnIndex("askProdlist_price"))); 
				mw.setAskProdlist_time(cur.getString(cur.getColumnIndex("askProdlist_time"))); 
				mailment.add(mw);
			}
			return mailment;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			// Items mapped before the failure stay in the list; the list is empty if the select
			// failed.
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
	
	//用于查找
	public List<Tab_askProdList> Query1(String uid){
		// Identical mapping to QueryByLsn; only the filter column differs, selecting rows by uid.
		SQLiteDatabase db = null;
		Cursor cur = null;
		List<Tab_askProdList> mailment = new ArrayList<Tab_askProdList>();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_askProdList where uid = ?";
			cur = db.rawQuery(sql, new String[]{String.valueOf(uid)});
			while (cur.moveToNext()) {
				Tab_askProdList mw = new Tab_askProdList();
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN"))); 
				mw.setStockId(cur.getString(cur.getColumnIndex("StockId"))); 
				mw.setAskProdlist_name(cur.getString(cur.getColumnIndex("askProdlist_name"))); 
				mw.setAskProdlist_num(cur.getString(cur.getColumnIndex("askProdlist_num")));
				mw.setAskProdlist_unit(cur.getString(cur.getColumnIndex("askProdlist_unit"))); 
				mw.setAskProdlist_price(cur.getString(cur.getColumnIndex("askProdlist_price"))); 
				mw.setAskProdlist_time(cur.getString(cur.getColumnIndex("askProdlist_time"))); 
				mailment.add(mw);
			}
			return mailment;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			return mailment;
		}finally{
			// Closing the cursor first releases its result window while the database is still
			// open.
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
}
