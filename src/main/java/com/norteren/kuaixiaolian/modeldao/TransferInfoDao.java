/*
 * Stores and reads transfer line items in one SQLite table reached through the shared
 * DbOpenHelper. Rows go in singly through Insert, which copies the item's own uid, or as a batch
 * through inertOrUpdateDateBatch. The batch method wraps insertData calls in a transaction and
 * stamps each row with the application's current user id instead. Reads select by list number or
 * by uid and map every column back into Tab_transferInfo as strings. The public query and write
 * methods open the database themselves and close it before returning, so callers hold no
 * connection between calls.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_transferInfo;

import java.util.ArrayList;
import java.util.List;

public class TransferInfoDao {
	private DbOpenHelper helper=null;
	/**
	 * Table name used by every statement below; it is spliced into the SQL text rather than bound
	 * as a parameter.
	 */
	private static final String TABLENAME="Tab_transferInfo";
    public  TransferInfoDao(Context context) {
		helper=DbOpenHelper.getInstance(context);
	}
    /**
     * Adds each item as a new row without looking up or changing existing ones, so passing the
     * same list twice stores every item twice.
     */
    public void  inertOrUpdateDateBatch(List<Tab_transferInfo> json){
    	Tab_transferInfo cTab_transferInfo=null;
    	SQLiteDatabase  db = helper.getWritableDatabase();
    	 // setTransactionSuccessful is reached only after every insertData call returns. With five
    	 // items and a failure on the third, endTransaction runs without the success mark and
    	 // rolls back instead of committing. The exception is printed, not rethrown.
    	 db.beginTransaction();
         try {  
             // An empty list skips the loop and commits an empty transaction; a null list throws
             // inside the try and is only printed.
             for (int i = 0; i < json.size(); i++) {
            	 cTab_transferInfo=(Tab_transferInfo)json.get(i);
                 insertData(cTab_transferInfo);
             }  
             db.setTransactionSuccessful();  
         } catch (Exception e) {  
             e.printStackTrace(); 
         } finally {  
        	 db.endTransaction(); 
        	 // Closing comes after endTransaction so the commit or rollback completes on an open
        	 // handle.
        	 db.close();
         }  
    }
     /**
      * Takes uid from MyApplication's getUserId_2 rather than from the item, so batch rows belong
      * to whichever user is current when the batch runs. It neither closes the handle nor catches
      * errors, leaving both to the caller's transaction block.
      */
     private void insertData(Tab_transferInfo cTab_transferInfo) {  
         SQLiteDatabase db = helper.getWritableDatabase();   
         ContentValues values = new ContentValues();
         values.put("uid", MyApplication.getInstance().getUserId_2());
		 values.put("transferInfo_listNum", cTab_transferInfo.getTransferInfo_listNum());
		 values.put("transferInfo_prodName",cTab_transferInfo.getTransferInfo_prodName());
		 values.put("transferInfo_prodcode", cTab_transferInfo.getTransferInfo_prodcode());
		 values.put("transferInfo_prodUnit", cTab_transferInfo.getTransferInfo_prodUnit());
		 values.put("transferInfo_prodSpec", cTab_transferInfo.getTransferInfo_prodSpec());
		 values.put("transferInfo_count",  cTab_transferInfo.getTransferInfo_count());
		 values.put("transferInfo_totalMoney",  cTab_transferInfo.getTransferInfo_totalMoney());
		 values.put("transferInfo_diffPri",  cTab_transferInfo.getTransferInfo_diffPri());
	     db .insert(TABLENAME,null, values);
	   }
	/**
	 * Returns the new row id narrowed to int, or -1 when insert reports failure or an exception is
	 * swallowed by the empty catch. Here uid comes from the item itself.
	 */
	public int Insert(Tab_transferInfo cTab_transferInfo) {
		int id = -1;
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("uid", cTab_transferInfo.getUid());
			values.put("transferInfo_listNum", cTab_transferInfo.getTransferInfo_listNum());
			values.put("transferInfo_prodName",cTab_transferInfo.getTransferInfo_prodName());
			values.put("transferInfo_prodcode", cTab_transferInfo.getTransferInfo_prodcode());
			values.put("transferInfo_prodUnit", cTab_transferInfo.getTransferInfo_prodUnit());
			values.put("transferInfo_prodSpec", cTab_transferInfo.getTransferInfo_prodSpec());
			values.put("transferInfo_count",  cTab_transferInfo.getTransferInfo_count());
			values.put("transferInfo_totalMoney",  cTab_transferInfo.getTransferInfo_totalMoney());
			values.put("transferInfo_diffPri",  cTab_transferInfo.getTransferInfo_diffPri());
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
	 * Returns every row whose list number equals the argument, which is bound as a ? parameter; no
	 * match gives an empty list.
	 */
	public List<Tab_transferInfo> QueryByLsn(String transferInfo_listNum) {
		List<Tab_transferInfo> list = new ArrayList<Tab_transferInfo>();
		Tab_transferInfo wsky = null;
		SQLiteDatabase db = null;
		Cursor cr = null;
		try {
			db = helper.getReadableDatabase();
			String sql="select * from " + TABLENAME + " where transferInfo_listNum = ?";
			cr = db.rawQuery(sql, new String[] { transferInfo_listNum });
			// Every column, count and money included, is read with getString, so numeric values
			// arrive in text form. A missing column makes getColumnIndex return -1 and getString
			// throw; the rows built so far are then returned after the log line.
			while (cr.moveToNext()) {
				wsky = new Tab_transferInfo();
				wsky.setUid(cr.getString(cr.getColumnIndex("uid")));
				wsky.setTransferInfo_listNum(cr.getString(cr.getColumnIndex("transferInfo_listNum")));
			    wsky.setTransferInfo_prodName(cr.getString(cr.getColumnIndex("transferInfo_prodName")));
			    wsky.setTransferInfo_prodcode(cr.getString(cr.getColumnIndex("transferInfo_prodcode")));
			    wsky.setTransferInfo_prodUnit(cr.getString(cr.getColumnIndex("transferInfo_prodUnit")));
			    wsky.setTransferInfo_prodSpec(cr.getString(cr.getColumnIndex("transferInfo_prodSpec")));
				wsky.setTransferInfo_count(cr.getString(cr.getColumnIndex("transferInfo_count")));
				wsky.setTransferInfo_totalMoney(cr.getString(cr.getColumnIndex("transferInfo_totalMoney")));
				wsky.setTransferInfo_diffPri(cr.getString(cr.getColumnIndex("transferInfo_diffPri")));
				list.add(wsky);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");

		} finally {
			if (cr != null) {
				cr.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}


	/**
	 * Uses the same mapping as QueryByLsn, filtered on uid instead. The batch path writes the
	 * application user id into uid, so passing that id finds batch-loaded rows.
	 */
	public List<Tab_transferInfo> Query1(String uid) {
		List<Tab_transferInfo> list = new ArrayList<Tab_transferInfo>();
		Tab_transferInfo wsky = null;
		SQLiteDatabase db = null;
		Cursor cr = null;
		try {
			db = helper.getReadableDatabase();
			String sql="select * from " + TABLENAME + " where uid = ?";
			cr = db.rawQuery(sql, new String[] { uid });
			while (cr.moveToNext()) {
				wsky = new Tab_transferInfo();
				wsky.setUid(cr.getString(cr.getColumnIndex("uid")));
				wsky.setTransferInfo_listNum(cr.getString(cr.getColumnIndex("transferInfo_listNum")));
				wsky.setTransferInfo_prodName(cr.getString(cr.getColumnIndex("transferInfo_prodName")));
				wsky.setTransferInfo_prodcode(cr.getString(cr.getColumnIndex("transferInfo_prodcode")));
				wsky.setTransferInfo_prodUnit(cr.getString(cr.getColumnIndex("transferInfo_prodUnit")));
				wsky.setTransferInfo_prodSpec(cr.getString(cr.getColumnIndex("transferInfo_prodSpec")));
				wsky.setTransferInfo_count(cr.getString(cr.getColumnIndex("transferInfo_count")));
				wsky.setTransferInfo_totalMoney(cr.getString(cr.getColumnIndex("transferInfo_totalMoney")));
				wsky.setTransferInfo_diffPri(cr.getString(cr.getColumnIndex("transferInfo_diffPri")));
				list.add(wsky);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");

		} finally {
			if (cr != null) {
				cr.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	/**
	 * Removes the rows whose uid matches. A DELETE yields no result rows, so the loop body is not
	 * entered and the list comes back empty. The caller learns nothing about how many rows were
	 * removed.
	 */
	public List<Tab_transferInfo> deleteTab(String uid) {
		List<Tab_transferInfo> list = new ArrayList<Tab_transferInfo>();
		Tab_transferInfo wsky = null;
		SQLiteDatabase db = null;
		Cursor cr = null;
		try {
			db = helper.getReadableDatabase();
			String sql="delete from " + TABLENAME + " where uid = ?";
			// the delete statement runs when the cursor is first stepped
			cr = db.rawQuery(sql, new String[] { uid });
			while (cr.moveToNext()) {
				wsky = new Tab_transferInfo();
				wsky.setUid(cr.getString(cr.getColumnIndex("uid")));
				wsky.setTransferInfo_listNum(cr.getString(cr.getColumnIndex("transferInfo_listNum")));
				wsky.setTransferInfo_prodName(cr.getString(cr.getColumnIndex("transferInfo_prodName")));
				wsky.setTransferInfo_prodcode(cr.getString(cr.getColumnIndex("transferInfo_prodcode")));
				wsky.setTransferInfo_prodUnit(cr.getString(cr.getColumnIndex("transferInfo_prodUnit")));
				wsky.setTransferInfo_prodSpec(cr.getString(cr.getColumnIndex("transferInfo_prodSpec")));
				wsky.setTransferInfo_count(cr.getString(cr.getColumnIndex("transferInfo_count")));
				wsky.setTransferInfo_totalMoney(cr.getString(cr.getColumnIndex("transferInfo_totalMoney")));
				wsky.setTransferInfo_diffPri(cr.getString(cr.getColumnIndex("transferInfo_diffPri")));
				list.add(wsky);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");

		} finally {
			if (cr != null) {
				cr.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}


}
