/*
 * Records product requests in the SQLite table Tab_askProd and reads them back by uid or by
 * receipt serial. Insert builds one row from a Tab_askProd. Query returns every row for a uid, and
 * QueryLSN folds the matches for a receipt serial into a single object. Each method opens the
 * database through the shared DbOpenHelper, catches its own failures and closes the database
 * before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_askProd;

import java.util.ArrayList;
import java.util.List;

public class AskProdDao {
	/**
	 * Used only by Insert; both queries write the table name into their SQL text.
	 */
	private static final String TABLENAME="Tab_askProd";
	
	private DbOpenHelper helper = null;

	public AskProdDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}
	
	//用于插入数据到表中
	public int Insert(Tab_askProd mw){
        // Returns the new row id, or -1 either when SQLite rejects the row or when any exception
        // occurs.
        SQLiteDatabase db = null;
        try{
	    	db = helper.getWritableDatabase();
	    	ContentValues initialValues = new ContentValues();
	    	initialValues.put("uid", mw.getUid());
	    	initialValues.put("prodictId", mw.getProdictId());
	    	initialValues.put("receiptLSN", mw.getReceiptLSN());
	    	initialValues.put("askPersion", mw.getAskPersion());
	    	initialValues.put("askTime", mw.getAskTime());
	    	initialValues.put("askProdNum", mw.getAskProdNum());
	    	initialValues.put("askMoney", mw.getAskMoney());
	    	initialValues.put("checkMan", mw.getCheckMan());
	    	initialValues.put("checkTime", mw.getCheckTime());
	    	initialValues.put("mark_time", mw.getMark_time());
	    	// The long row id is cast to int, and -1 passes through the cast unchanged.
	    	return (int) db.insert(TABLENAME,null,initialValues);
        }catch(Exception e){
        	return -1;
        }finally{
        	if (db != null) {
				db.close();
			}
        }
		 
	}

	//用于查找
	public List<Tab_askProd> Query(String uid){
		// Returns one object for each row whose uid equals the argument; the list is empty when
		// there is no match or when the query fails.
		SQLiteDatabase db = null;
		Cursor cur = null;
		List<Tab_askProd> mailment = new ArrayList<Tab_askProd>();  
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_askProd where uid = ?";
			cur = db.rawQuery(sql, new String[]{String.valueOf(uid)});
			while (cur.moveToNext()) {
				Tab_askProd mw = new Tab_askProd();
				// Neither _id nor mark_time is copied here, so objects from this list carry only
				// the request fields.
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setProdictId(cur.getString(cur.getColumnIndex("prodictId")));  
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN")));  
				mw.setAskPersion(cur.getString(cur.getColumnIndex("askPersion")));
				mw.setAskTime(cur.getString(cur.getColumnIndex("askTime"))); 
				mw.setAskProdNum(cur.getString(cur.getColumnIndex("askProdNum"))); 
				mw.setAskMoney(cur.getString(cur.getColumnIndex("askMoney"))); 
				mw.setCheckMan(cur.getString(cur.getColumnIndex("checkMan"))); 
				mw.setCheckTime(cur.getString(cur.getColumnIndex("checkTime"))); 
				mw.setMark_time(cur.getString(cur.getColumnIndex("mark_time"))); 
				mailment.add(mw);
			}
			return mailment;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			// Rows read before an exception remain in the returned list.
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
	 * Gives back exactly one object for a receipt serial and never returns null.
	 */
	public Tab_askProd QueryLSN(String lSN){
		SQLiteDatabase db = null;
		Cursor cur = null;
		// Created before the query so that no match, or a failure, still returns an empty object
		// instead of null.
		Tab_askProd mw = new Tab_askProd();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_askProd where receiptLSN = ?";
			cur = db.rawQuery(sql, new String[]{String.valueOf(lSN)});
			// Each matching row overwrites the same object. With two rows for one serial, the
			// fields of the second row read are the ones returned.
			while (cur.moveToNext()) {
				// This is the only read path in this DAO that copies _id, so callers that need the
				// row key should use this method.
				mw.setId(cur.getInt(cur.getColumnIndex("_id")));
				mw.setUid(cur.getString(cur.getColumnIndex("uid")));
				mw.setProdictId(cur.getString(cur.getColumnIndex("prodictId"))); 
				mw.setReceiptLSN(cur.getString(cur.getColumnIndex("receiptLSN"))); 
				mw.setAskPersion(cur.getString(cur.getColumnIndex("askPersion"))); 
				mw.setAskTime(cur.getString(cur.getColumnIndex("askTime"))); 
				mw.setAskProdNum(cur.getString(cur.getColumnIndex("askProdNum"))); 
				mw.setAskMoney(cur.getString(cur.getColumnIndex("askMoney"))); 
				mw.setCheckMan(cur.getString(cur.getColumnIndex("checkMan"))); 
				mw.setCheckTime(cur.getString(cur.getColumnIndex("checkTime"))); 
			}
			return mw;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			return mw;
		}finally{
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
}
