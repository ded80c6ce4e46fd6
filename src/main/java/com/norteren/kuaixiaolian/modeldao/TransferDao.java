/*
 * Keeps transfer slips in the Tab_transfer SQLite table through the shared DbOpenHelper. Insert
 * adds one slip, takes uid from the object and returns the row id. inertOrUpdateDateBatch calls
 * insertData for each list element inside one transaction, and insertData stamps every row with
 * the current user id from MyApplication instead. Query lists one user's slips, QueryLSN returns a
 * single slip by list number, and deleteTab removes all slips of a user. The column
 * transfer_geneinList has a lowercase i in the table and maps to the geneInList getter and setter.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_transfer;

import java.util.ArrayList;
import java.util.List;

public class TransferDao {
	private static final String TABLENAME = "Tab_transfer"; // 表名
	/**
	 * Obtained from DbOpenHelper.getInstance in the constructor; both the batch path and the
	 * single-row methods open their database through it.
	 */
	private DbOpenHelper helper = null;

	public TransferDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Tab_transfer表批量插入
	 * 
	 * @param list
	 */
	public void inertOrUpdateDateBatch(List<Tab_transfer> list) {
		Tab_transfer tab = new Tab_transfer();
		SQLiteDatabase db = helper.getWritableDatabase();
		// The inserts commit together. setTransactionSuccessful is reached only if no insertData
		// call throws, and endTransaction then commits. If one call throws, the catch prints the
		// stack trace, skips that call, and endTransaction rolls back the whole batch.
		db.beginTransaction();// 在一个事务中批量插入
		try {
			// An empty list runs no inserts, but the empty transaction is still marked successful
			// and ended.
			for (int i = 0; i < list.size(); i++) {
				tab = list.get(i);
				// insertData leaves its database open. That lets this loop call it repeatedly
				// while the close happens once, in the finally below.
				insertData(tab);
			}
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// endTransaction must run before close so the open transaction is committed or rolled
			// back first.
			db.endTransaction();
			db.close();
			

		}
	}

	/**
	 * 批量插入表格内容
	 * 
	 * @param tab
	 */
	public void insertData(Tab_transfer tab) {
		// Obtained from the helper and not closed here, so the caller decides when the database is
		// closed. In the batch, that caller is the finally block of inertOrUpdateDateBatch.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// The uid comes from MyApplication's getUserId_2, not from tab.getUid(). Every row
		// inserted here therefore carries the current user's id, whatever uid the object holds.
		cv.put("uid", MyApplication.getInstance().getUserId_2());// 用户编号
		cv.put("transfer_listNum", tab.getTransfer_listNum());
		cv.put("transfer_date", tab.getTransfer_date());
		cv.put("transfer_outDepot", tab.getTransfer_outDepot());
		cv.put("transfer_inDepot", tab.getTransfer_inDepot());
		cv.put("transfer_outMan", tab.getTransfer_outMan());
		cv.put("transfer_inMan", tab.getTransfer_inMan());
		cv.put("transfer_count", tab.getTransfer_count());
		cv.put("transfer_checkTime", tab.getTransfer_checkTime());
		cv.put("transfer_checkMan", tab.getTransfer_checkMan());
		cv.put("transfer_totalMoney", tab.getTransfer_totalMoney());
		cv.put("transfer_geneOutList", tab.getTransfer_geneOutList());
		cv.put("transfer_geneinList", tab.getTransfer_geneInList());
		cv.put("transfer_remarks", tab.getTransfer_remarks());
		// The row id returned by insert is discarded. A row that insert rejects with -1 throws
		// nothing, so it does not stop the batch and does not roll it back.
		db.insert(TABLENAME, null, cv); // 插入记录

	}


	/**
	 * Tab_Transfer表插入记录
	 * 
	 * @param transfer
	 */
	public int Insert(Tab_transfer transfer) {
		// Stays -1 when an exception is caught, which is logged together with its stack trace. It
		// is also -1 when insert itself reports failure. Otherwise it holds the new row id, cast
		// from long to int.
		int ID = -1;
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("uid", transfer.getUid());
			cv.put("transfer_listNum", transfer.getTransfer_listNum());
			cv.put("transfer_date", transfer.getTransfer_date());
			cv.put("transfer_outDepot", transfer.getTransfer_outDepot());
			cv.put("transfer_inDepot", transfer.getTransfer_inDepot());
			cv.put("transfer_outMan", transfer.getTransfer_outMan());
			cv.put("transfer_inMan", transfer.getTransfer_inMan());
			cv.put("transfer_count", transfer.getTransfer_count());
			cv.put("transfer_checkTime", transfer.getTransfer_checkTime());
			cv.put("transfer_checkMan", transfer.getTransfer_checkMan());
			cv.put("transfer_totalMoney", transfer.getTransfer_totalMoney());
			cv.put("transfer_geneOutList", transfer.getTransfer_geneOutList());
			cv.put("transfer_geneinList", transfer.getTransfer_geneInList());
			cv.put("transfer_remarks", transfer.getTransfer_remarks());

			ID = (int) db.insert(TABLENAME, null, cv); // 插入记录
		} catch (Exception e) {
			Log.e("sqlite", "数据库插入失败", e);
		} finally {
			if (db != null)
				db.close();
		}

		return ID;
	}

	/**
	 * 按用户编号查询调货单据表
	 * 
	 * @param UID
	 *            用户编号
	 */
	public List<Tab_transfer> Query(String UID) {
		// Returned whatever happens, so it is never null. It is empty when no row matches, and
		// after an error it holds only the rows read before the error.
		List<Tab_transfer> mTab_list = new ArrayList<Tab_transfer>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// 创建或打开数据库
			db = helper.getReadableDatabase();
			String sql = "select * from " + TABLENAME + " where uid = ?";
			cursor = db.rawQuery(sql, new String[] { UID });
			while (cursor.moveToNext()) {
				Tab_transfer modle = new Tab_transfer();
				// This mapping reads no _id, so transfer_id in these results keeps the value
				// Tab_transfer is constructed with.
				modle.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				modle.setTransfer_listNum(cursor.getString(cursor.getColumnIndex("transfer_listNum")));
				modle.setTransfer_date(cursor.getString(cursor.getColumnIndex("transfer_date")));
				modle.setTransfer_outDepot(cursor.getString(cursor.getColumnIndex("transfer_outDepot")));
				modle.setTransfer_inDepot(cursor.getString(cursor.getColumnIndex("transfer_inDepot")));
				modle.setTransfer_outMan(cursor.getString(cursor.getColumnIndex("transfer_outMan")));
				modle.setTransfer_inMan(cursor.getString(cursor.getColumnIndex("transfer_inMan")));
				modle.setTransfer_count(cursor.getString(cursor.getColumnIndex("transfer_count")));
				modle.setTransfer_checkTime(cursor.getString(cursor.getColumnIndex("transfer_checkTime")));
				modle.setTransfer_checkMan(cursor.getString(cursor.getColumnIndex("transfer_checkMan")));
				modle.setTransfer_totalMoney(cursor.getString(cursor.getColumnIndex("transfer_totalMoney")));
				modle.setTransfer_geneOutList(cursor.getString(cursor.getColumnIndex("transfer_geneOutList")));
				// The table column is spelled geneinList and feeds the geneInList setter; any
				// rename must change both spellings together.
				modle.setTransfer_geneInList(cursor.getString(cursor.getColumnIndex("transfer_geneinList")));
				modle.setTransfer_remarks(cursor.getString(cursor.getColumnIndex("transfer_remarks")));
				mTab_list.add(modle);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return mTab_list;
	}

	/**
	 * 按单据流水号查询调货单据，有多条时返回最后一条
	 * 
	 * @param LSN
	 *            单据流水号
	 */
	public Tab_transfer QueryLSN(String LSN) {
		SQLiteDatabase db = null;
		// Created before the query, so the method never returns null. With no matching row the
		// caller gets this blank object. With several matches, each pass overwrites the same
		// fields, so the result holds the last row the cursor visits. For example, two rows with
		// _id 3 and 7 give the fields of whichever row comes second.
		Tab_transfer modle = new Tab_transfer();
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			String sql = "select * from " + TABLENAME + " where transfer_listNum = ?";
			cursor = db.rawQuery(sql, new String[] { LSN });
			while (cursor.moveToNext()) {
				// Only QueryLSN and deleteTab copy the _id column into transfer_id; Query does
				// not.
				modle.setTransfer_id(cursor.getInt(cursor.getColumnIndex("_id")));
				modle.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				modle.setTransfer_listNum(cursor.getString(cursor.getColumnIndex("transfer_listNum")));
				modle.setTransfer_date(cursor.getString(cursor.getColumnIndex("transfer_date")));
				modle.setTransfer_outDepot(cursor.getString(cursor.getColumnIndex("transfer_outDepot")));
				modle.setTransfer_inDepot(cursor.getString(cursor.getColumnIndex("transfer_inDepot")));
				modle.setTransfer_outMan(cursor.getString(cursor.getColumnIndex("transfer_outMan")));
				modle.setTransfer_inMan(cursor.getString(cursor.getColumnIndex("transfer_inMan")));
				modle.setTransfer_count(cursor.getString(cursor.getColumnIndex("transfer_count")));
				modle.setTransfer_checkTime(cursor.getString(cursor.getColumnIndex("transfer_checkTime")));
				modle.setTransfer_checkMan(cursor.getString(cursor.getColumnIndex("transfer_checkMan")));
				modle.setTransfer_totalMoney(cursor.getString(cursor.getColumnIndex("transfer_totalMoney")));
				modle.setTransfer_geneOutList(cursor.getString(cursor.getColumnIndex("transfer_geneOutList")));
				modle.setTransfer_geneInList(cursor.getString(cursor.getColumnIndex("transfer_geneinList")));
				modle.setTransfer_remarks(cursor.getString(cursor.getColumnIndex("transfer_remarks")));
			}

		} catch (Exception e) {
			// On failure the object is still returned. Its fields come from the rows read before
			// the error, or stay blank if none were read.
			Log.e("sqlite", "数据库查询失败");
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
				
		}

		return modle;
	}

	/**
	 * 按用户编号删除调货记录
	 * 
	 * @param uid
	 *            用户编号
	 */
	public Tab_transfer deleteTab(String uid) {
		SQLiteDatabase db = null;
		// A delete statement produces no result rows, so the loop below finds nothing to copy. The
		// method therefore returns this blank object in every case, and the caller cannot tell
		// from it which rows were removed or how many.
		Tab_transfer modle = new Tab_transfer();
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// Removes every row with the given uid. This includes rows written through insertData,
			// which stamped them with the current user id.
			String sql = "delete from " + TABLENAME + " where uid = ?";
			// 删除语句在游标移动时才执行
			cursor = db.rawQuery(sql, new String[] { uid });
			while (cursor.moveToNext()) {
				modle.setTransfer_id(cursor.getInt(cursor.getColumnIndex("_id")));
				modle.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				modle.setTransfer_listNum(cursor.getString(cursor.getColumnIndex("transfer_listNum")));
				modle.setTransfer_date(cursor.getString(cursor.getColumnIndex("transfer_date")));
				modle.setTransfer_outDepot(cursor.getString(cursor.getColumnIndex("transfer_outDepot")));
				modle.setTransfer_inDepot(cursor.getString(cursor.getColumnIndex("transfer_inDepot")));
				modle.setTransfer_outMan(cursor.getString(cursor.getColumnIndex("transfer_outMan")));
				modle.setTransfer_inMan(cursor.getString(cursor.getColumnIndex("transfer_inMan")));
				modle.setTransfer_count(cursor.getString(cursor.getColumnIndex("transfer_count")));
				modle.setTransfer_checkTime(cursor.getString(cursor.getColumnIndex("transfer_checkTime")));
				modle.setTransfer_checkMan(cursor.getString(cursor.getColumnIndex("transfer_checkMan")));
				modle.setTransfer_totalMoney(cursor.getString(cursor.getColumnIndex("transfer_totalMoney")));
				modle.setTransfer_geneOutList(cursor.getString(cursor.getColumnIndex("transfer_geneOutList")));
				modle.setTransfer_geneInList(cursor.getString(cursor.getColumnIndex("transfer_geneinList")));
				modle.setTransfer_remarks(cursor.getString(cursor.getColumnIndex("transfer_remarks")));
			}

		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return modle;
	}

}
