/*
 * Stores and reads stock batch records in the Tab_stockBatch SQLite table, copying each
 * Tab_stockBatch field to or from a column of the same name. Rows are added one at a time or as a
 * list inside one transaction, the count column is rewritten for every row with a given product
 * name, lookups go by product name alone or by name plus batch, and rows are removed by uid. Every
 * method asks the shared helper for a database object. insertData leaves that database open so the
 * list method can call it repeatedly inside its own transaction, while the other writers and Query
 * close it when they finish. Each reader fills a different subset of fields, so callers should
 * check which ones a given lookup sets.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;

import java.util.ArrayList;
import java.util.List;

public class StockBatchDao {
	/**
	 * Table name used by the ContentValues inserts; the SQL strings below spell the same name out
	 * directly, so renaming the table means changing both.
	 */
	private static final String TABLENAME = "Tab_stockBatch";
	/**
	 * Source of every database handle in this class, set once by the constructor and never
	 * reassigned.
	 */
	private DbOpenHelper helper = null;

	/**
	 * Takes the helper from DbOpenHelper.getInstance, so all instances of this class draw their
	 * databases from whatever that factory returns for the context.
	 */
	public StockBatchDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Inserts every element of datas, in list order, by calling insertData once per element inside
	 * one transaction; an empty list commits a transaction with no rows.
	 */
	public void inertOrUpdateDateBatch(List<Tab_stockBatch> datas) {
		Tab_stockBatch stockBatch = new Tab_stockBatch();
		SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();

		// Opened before the loop so that all the inserts either commit together or are rolled back
		// together by endTransaction.
		sqLiteDatabase.beginTransaction(); // 手动设置开始事务
		try {
			// insertData fetches its own database and does not close it, which keeps this handle
			// usable for the transaction and the final close below.
			for (int i = 0; i < datas.size(); i++) {
				stockBatch = datas.get(i);
				insertData(stockBatch);
			}
			// Only reached when no element threw; if an exception is caught, endTransaction runs
			// without this mark and the batch is rolled back, while the exception is only printed.
			sqLiteDatabase.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.endTransaction(); // 处理完成
			// Closes the database after the transaction ends, whether it committed or rolled back.
			sqLiteDatabase.close();
		}
	}
	
	/**
	 * Writes one row and ignores the row id that insert returns, so a failed insert gives the
	 * caller no signal; the database is left open, which the transaction in inertOrUpdateDateBatch
	 * depends on.
	 */
	public void insertData(Tab_stockBatch data) {

		SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The uid column comes from the application's current user id, not from data.getUid(), so
		// every row written here is tagged with the signed-in user whatever the object holds.
		values.put("uid", MyApplication.getInstance().getUserId_2());
		values.put("stockbatch_prodName", data.getStockbatch_prodName());
		values.put("stockbatch_prodId", data.getStockbatch_prodId());
		values.put("stockbatch_LSN", data.getStockbatch_LSN());
		values.put("stockbatch_prodNum", data.getStockbatch_prodNum());
		values.put("stockbatch_prodCode", data.getStockbatch_prodCode());
		values.put("stockbatch_artNo", data.getStockbatch_artNo());
		values.put("stockbatch_prodCate", data.getStockbatch_prodCate());
		values.put("stockbatch_prodBrand", data.getStockbatch_prodBrand());
		values.put("stockbatch_prodColor", data.getStockbatch_prodColor());
		values.put("stockbatch_belongDepot", data.getStockbatch_belongDepot());
		values.put("stockbatch_intergral", data.getStockbatch_intergral());
		values.put("stockbatch_prodBatch", data.getStockbatch_prodBatch());
		values.put("stockbatch_inPrice", data.getStockbatch_inPrice());
		values.put("stockbatch_prodDate", data.getStockbatch_prodDate());
		values.put("stockbatch_shelfDate", data.getStockbatch_shelfDate());
		values.put("stockbatch_prodModel", data.getStockbatch_prodModel());
		values.put("stockbatch_prodUnit", data.getStockbatch_prodUnit());
		values.put("stockbatch_prodSpec", data.getStockbatch_prodSpec());
		values.put("stockbatch_prodCount", data.getStockbatch_prodCount());
		values.put("stockbatch_batchPrice", data.getStockbatch_batchPrice());
		values.put("stockbatch_price", data.getStockbatch_price());
		values.put("stockbatch_singlePrice", data.getStockbatch_singlePrice());
		values.put("stockbatch_totalMoney", data.getStockbatch_totalMoney());
		values.put("mark_time", data.getMark_time());
		// The null column hack argument is null, so the ContentValues built above must hold at
		// least one column, which they always do since uid is always put.
		sqLiteDatabase.insert(TABLENAME, null, values);
		
	}
	
	/**
	 * Inserts one row using the uid carried by data itself and returns the new row id narrowed to
	 * int. The result is -1 when insert reports failure or when any exception is thrown, because
	 * exceptions are swallowed and i keeps its initial value.
	 */
	public int Insert(Tab_stockBatch data) {
		int i =-1;
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("uid", data.getUid());
			values.put("stockbatch_prodName", data.getStockbatch_prodName());
			values.put("stockbatch_prodId", data.getStockbatch_prodId());
			values.put("stockbatch_LSN", data.getStockbatch_LSN());
			values.put("stockbatch_prodNum", data.getStockbatch_prodNum());
			values.put("stockbatch_prodCode", data.getStockbatch_prodCode());
			values.put("stockbatch_artNo", data.getStockbatch_artNo());
			values.put("stockbatch_prodCate", data.getStockbatch_prodCate());
			values.put("stockbatch_intergral", data.getStockbatch_intergral());
			values.put("stockbatch_prodBrand", data.getStockbatch_prodBrand());
			values.put("stockbatch_prodColor", data.getStockbatch_prodColor());
			values.put("stockbatch_belongDepot", data.getStockbatch_belongDepot());
			values.put("stockbatch_prodBatch", data.getStockbatch_prodBatch());
			values.put("stockbatch_inPrice", data.getStockbatch_inPrice());
			values.put("stockbatch_prodDate", data.getStockbatch_prodDate());
			values.put("stockbatch_shelfDate", data.getStockbatch_shelfDate());
			values.put("stockbatch_prodModel", data.getStockbatch_prodModel());
			values.put("stockbatch_prodUnit", data.getStockbatch_prodUnit());
			values.put("stockbatch_prodSpec", data.getStockbatch_prodSpec());
			values.put("stockbatch_prodCount", data.getStockbatch_prodCount());
			values.put("stockbatch_batchPrice", data.getStockbatch_batchPrice());
			values.put("stockbatch_price", data.getStockbatch_price());
			values.put("stockbatch_singlePrice", data.getStockbatch_singlePrice());
			values.put("stockbatch_totalMoney", data.getStockbatch_totalMoney());
			values.put("mark_time", data.getMark_time());
			 // The row id is a long; the cast keeps only its low 32 bits, so ids above
			 // Integer.MAX_VALUE would come back wrong.
			 i = (int) db.insert(TABLENAME, null, values);
		} catch (Exception e) {

		} finally {

			// db stays null if getWritableDatabase itself threw, hence the check before closing.
			if (db != null)
				db.close();
		}
		return i;
	}
	
	/**
	 * Sets stockbatch_prodCount to str on every row whose stockbatch_prodName equals prodName, so
	 * all batches of that product end up with the same count. For example, with batches A and B of
	 * one product holding 3 and 5, a call with "8" leaves both at 8.
	 */
	public void UpdateStockCount(String prodName, String str) {
		String s = "update Tab_stockBatch set stockbatch_prodCount = ? where stockbatch_prodName = ?";
		SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
		// the count is stored as given
		sqLiteDatabase.execSQL(s, new Object[] { str, prodName });
		
		if (sqLiteDatabase != null)
			sqLiteDatabase.close();
	}
	
	/**
	 * Looks up rows whose stockbatch_prodName equals the batchName argument, sorted by
	 * stockbatch_prodBatch from high to low. The same object is overwritten for each row, so its
	 * fields end up from the last row read, which under this ordering is the one with the lowest
	 * stockbatch_prodBatch.
	 */
	public Tab_stockBatch QueryByBatchDesc(String batchName) {
		// Created before the query, so with no matching row or a swallowed exception the caller
		// gets an object with default fields rather than null.
		Tab_stockBatch data = new Tab_stockBatch();
		try {
			SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
			String s = "select * from Tab_stockBatch where stockbatch_prodName = ? order by stockbatch_prodBatch desc";
			Cursor cursor = sqLiteDatabase.rawQuery(s, new String[] { batchName });
			while (cursor.moveToNext()) {		
				
				// The mapping sets _id and stockbatch_prodId, but it never sets
				// stockbatch_prodName, stockbatch_prodBatch or stockbatch_shelfDate, so those keep
				// their default values in the result.
				data.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				data.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				data.setStockbatch_prodNum(cursor.getString(cursor.getColumnIndex("stockbatch_prodNum")));
				data.setStockbatch_prodId(cursor.getString(cursor.getColumnIndex("stockbatch_prodId")));
				data.setStockbatch_LSN(cursor.getString(cursor.getColumnIndex("stockbatch_LSN")));
				data.setStockbatch_intergral(cursor.getString(cursor.getColumnIndex("stockbatch_intergral")));
				data.setStockbatch_prodCode(cursor.getString(cursor.getColumnIndex("stockbatch_prodCode")));
				data.setStockbatch_artNo(cursor.getString(cursor.getColumnIndex("stockbatch_artNo")));
				data.setStockbatch_prodCate(cursor.getString(cursor.getColumnIndex("stockbatch_prodCate")));
				data.setStockbatch_prodBrand(cursor.getString(cursor.getColumnIndex("stockbatch_prodBrand")));
				data.setStockbatch_prodColor(cursor.getString(cursor.getColumnIndex("stockbatch_prodColor")));
				data.setStockbatch_belongDepot(cursor.getString(cursor.getColumnIndex("stockbatch_belongDepot")));
				data.setStockbatch_inPrice(cursor.getString(cursor.getColumnIndex("stockbatch_inPrice")));
				data.setStockbatch_prodDate(cursor.getString(cursor.getColumnIndex("stockbatch_prodDate")));
				data.setStockbatch_prodModel(cursor.getString(cursor.getColumnIndex("stockbatch_prodModel")));
				data.setStockbatch_prodUnit(cursor.getString(cursor.getColumnIndex("stockbatch_prodUnit")));
				data.setStockbatch_prodSpec(cursor.getString(cursor.getColumnIndex("stockbatch_prodSpec")));
				data.setStockbatch_prodCount(cursor.getString(cursor.getColumnIndex("stockbatch_prodCount")));
				data.setStockbatch_batchPrice(cursor.getString(cursor.getColumnIndex("stockbatch_batchPrice")));
				data.setStockbatch_price(cursor.getString(cursor.getColumnIndex("stockbatch_price")));
				data.setStockbatch_singlePrice(cursor.getString(cursor.getColumnIndex("stockbatch_singlePrice")));
				data.setStockbatch_totalMoney(cursor.getString(cursor.getColumnIndex("stockbatch_totalMoney")));
				data.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
			}
			// Reached only when no exception occurs; the database obtained above is not closed by
			// this method.
			cursor.close();
		} catch (Exception e) {

		}
		return data;
	}
	
	/**
	 * Finds rows that match both the product name and the batch value exactly; if several match,
	 * the fields come from the last one the cursor returns, and with none the result is an object
	 * with default fields.
	 */
	public Tab_stockBatch QueryByBatch(String prodName, String batchName) {
		Tab_stockBatch data = new Tab_stockBatch();
		try {
			SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
			String s = "select * from Tab_stockBatch where stockbatch_prodName = ? and stockbatch_prodBatch = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(s, new String[] { prodName, batchName });
			while (cursor.moveToNext()) {		
				
				// Same field subset as QueryByBatchDesc: _id and stockbatch_prodId are read, but
				// the name, batch and shelf date fields are not.
				data.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				data.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				data.setStockbatch_prodNum(cursor.getString(cursor.getColumnIndex("stockbatch_prodNum")));
				data.setStockbatch_prodId(cursor.getString(cursor.getColumnIndex("stockbatch_prodId")));
				data.setStockbatch_LSN(cursor.getString(cursor.getColumnIndex("stockbatch_LSN")));
				data.setStockbatch_intergral(cursor.getString(cursor.getColumnIndex("stockbatch_intergral")));
				data.setStockbatch_prodCode(cursor.getString(cursor.getColumnIndex("stockbatch_prodCode")));
				data.setStockbatch_artNo(cursor.getString(cursor.getColumnIndex("stockbatch_artNo")));
				data.setStockbatch_prodCate(cursor.getString(cursor.getColumnIndex("stockbatch_prodCate")));
				data.setStockbatch_prodBrand(cursor.getString(cursor.getColumnIndex("stockbatch_prodBrand")));
				data.setStockbatch_prodColor(cursor.getString(cursor.getColumnIndex("stockbatch_prodColor")));
				data.setStockbatch_belongDepot(cursor.getString(cursor.getColumnIndex("stockbatch_belongDepot")));
				data.setStockbatch_inPrice(cursor.getString(cursor.getColumnIndex("stockbatch_inPrice")));
				data.setStockbatch_prodDate(cursor.getString(cursor.getColumnIndex("stockbatch_prodDate")));
				data.setStockbatch_prodModel(cursor.getString(cursor.getColumnIndex("stockbatch_prodModel")));
				data.setStockbatch_prodUnit(cursor.getString(cursor.getColumnIndex("stockbatch_prodUnit")));
				data.setStockbatch_prodSpec(cursor.getString(cursor.getColumnIndex("stockbatch_prodSpec")));
				data.setStockbatch_prodCount(cursor.getString(cursor.getColumnIndex("stockbatch_prodCount")));
				data.setStockbatch_batchPrice(cursor.getString(cursor.getColumnIndex("stockbatch_batchPrice")));
				data.setStockbatch_price(cursor.getString(cursor.getColumnIndex("stockbatch_price")));
				data.setStockbatch_singlePrice(cursor.getString(cursor.getColumnIndex("stockbatch_singlePrice")));
				data.setStockbatch_totalMoney(cursor.getString(cursor.getColumnIndex("stockbatch_totalMoney")));
				data.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
			}
			cursor.close();
		} catch (Exception e) {

		}
		return data;
	}
	
	/**
	 * Returns one new Tab_stockBatch per row whose stockbatch_prodName equals prodName, in the
	 * order the cursor yields them. With no match the list is empty, never null.
	 */
	public List<Tab_stockBatch> Query(String prodName) {
		SQLiteDatabase sqLiteDatabase = null;
		List<Tab_stockBatch> datas = new ArrayList<Tab_stockBatch>();
		try {
			sqLiteDatabase = helper.getReadableDatabase();
			String s = "select * from Tab_stockBatch where stockbatch_prodName = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(s, new String[] { prodName });
			while (cursor.moveToNext()) {
				Tab_stockBatch data = new Tab_stockBatch();
				// Unlike the single-row lookups, this mapping sets stockbatch_prodName and
				// stockbatch_prodBatch, but it never reads _id, stockbatch_prodId or
				// stockbatch_shelfDate.
				data.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				data.setStockbatch_prodName(cursor.getString(cursor.getColumnIndex("stockbatch_prodName")));
				data.setStockbatch_prodNum(cursor.getString(cursor.getColumnIndex("stockbatch_prodNum")));
				data.setStockbatch_LSN(cursor.getString(cursor.getColumnIndex("stockbatch_LSN")));
				data.setStockbatch_prodCode(cursor.getString(cursor.getColumnIndex("stockbatch_prodCode")));
				data.setStockbatch_intergral(cursor.getString(cursor.getColumnIndex("stockbatch_intergral")));
				data.setStockbatch_artNo(cursor.getString(cursor.getColumnIndex("stockbatch_artNo")));
				data.setStockbatch_prodCate(cursor.getString(cursor.getColumnIndex("stockbatch_prodCate")));
				data.setStockbatch_prodBrand(cursor.getString(cursor.getColumnIndex("stockbatch_prodBrand")));
				data.setStockbatch_prodColor(cursor.getString(cursor.getColumnIndex("stockbatch_prodColor")));
				data.setStockbatch_belongDepot(cursor.getString(cursor.getColumnIndex("stockbatch_belongDepot")));
				data.setStockbatch_prodBatch(cursor.getString(cursor.getColumnIndex("stockbatch_prodBatch")));
				data.setStockbatch_inPrice(cursor.getString(cursor.getColumnIndex("stockbatch_inPrice")));
				data.setStockbatch_prodDate(cursor.getString(cursor.getColumnIndex("stockbatch_prodDate")));
				data.setStockbatch_prodModel(cursor.getString(cursor.getColumnIndex("stockbatch_prodModel")));
				data.setStockbatch_prodUnit(cursor.getString(cursor.getColumnIndex("stockbatch_prodUnit")));
				data.setStockbatch_prodSpec(cursor.getString(cursor.getColumnIndex("stockbatch_prodSpec")));
				data.setStockbatch_prodCount(cursor.getString(cursor.getColumnIndex("stockbatch_prodCount")));
				data.setStockbatch_batchPrice(cursor.getString(cursor.getColumnIndex("stockbatch_batchPrice")));
				data.setStockbatch_price(cursor.getString(cursor.getColumnIndex("stockbatch_price")));
				data.setStockbatch_singlePrice(cursor.getString(cursor.getColumnIndex("stockbatch_singlePrice")));
				data.setStockbatch_totalMoney(cursor.getString(cursor.getColumnIndex("stockbatch_totalMoney")));
				data.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				// A fresh object per row is needed here because every element is kept in the list.
				datas.add(data);
			}
			cursor.close();
		} catch (Exception e) {
			// On failure the list returned holds whatever rows were read before the exception.
			Log.e("sqlite", "数据库查询失败");
		} finally {

			if (sqLiteDatabase != null)
				sqLiteDatabase.close();
		}
		return datas;
	}
	
	/**
	 * Issues a DELETE through rawQuery for every row whose uid equals uID. A DELETE yields no
	 * result rows, so the loop body never adds anything and the returned list is always empty;
	 * callers learn nothing from it about how many rows were removed.
	 */
	public List<Tab_stockBatch> deleteTab(String uID) {
		SQLiteDatabase sqLiteDatabase = null;
		List<Tab_stockBatch> datas = new ArrayList<Tab_stockBatch>();
		try {
			// The read-side accessor is used for this statement, and the handle is closed in the
			// finally block as in Query.
			sqLiteDatabase = helper.getReadableDatabase();
			String s = "delete from Tab_stockBatch where uid = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(s, new String[] { uID });
			while (cursor.moveToNext()) {
				Tab_stockBatch data = new Tab_stockBatch();
				data.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				data.setStockbatch_prodName(cursor.getString(cursor.getColumnIndex("stockbatch_prodName")));
				data.setStockbatch_prodNum(cursor.getString(cursor.getColumnIndex("stockbatch_prodNum")));
				data.setStockbatch_LSN(cursor.getString(cursor.getColumnIndex("stockbatch_LSN")));
				data.setStockbatch_prodCode(cursor.getString(cursor.getColumnIndex("stockbatch_prodCode")));
				data.setStockbatch_intergral(cursor.getString(cursor.getColumnIndex("stockbatch_intergral")));
				data.setStockbatch_artNo(cursor.getString(cursor.getColumnIndex("stockbatch_artNo")));
				data.setStockbatch_prodCate(cursor.getString(cursor.getColumnIndex("stockbatch_prodCate")));
				data.setStockbatch_prodBrand(cursor.getString(cursor.getColumnIndex("stockbatch_prodBrand")));
				data.setStockbatch_prodColor(cursor.getString(cursor.getColumnIndex("stockbatch_prodColor")));
				data.setStockbatch_belongDepot(cursor.getString(cursor.getColumnIndex("stockbatch_belongDepot")));
				data.setStockbatch_prodBatch(cursor.getString(cursor.getColumnIndex("stockbatch_prodBatch")));
				data.setStockbatch_inPrice(cursor.getString(cursor.getColumnIndex("stockbatch_inPrice")));
				data.setStockbatch_prodDate(cursor.getString(cursor.getColumnIndex("stockbatch_prodDate")));
				data.setStockbatch_prodModel(cursor.getString(cursor.getColumnIndex("stockbatch_prodModel")));
				data.setStockbatch_prodUnit(cursor.getString(cursor.getColumnIndex("stockbatch_prodUnit")));
				data.setStockbatch_prodSpec(cursor.getString(cursor.getColumnIndex("stockbatch_prodSpec")));
				data.setStockbatch_prodCount(cursor.getString(cursor.getColumnIndex("stockbatch_prodCount")));
				data.setStockbatch_batchPrice(cursor.getString(cursor.getColumnIndex("stockbatch_batchPrice")));
				data.setStockbatch_price(cursor.getString(cursor.getColumnIndex("stockbatch_price")));
				data.setStockbatch_singlePrice(cursor.getString(cursor.getColumnIndex("stockbatch_singlePrice")));
				data.setStockbatch_totalMoney(cursor.getString(cursor.getColumnIndex("stockbatch_totalMoney")));
				data.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				datas.add(data);
			}
			cursor.close();
		} catch (Exception e) {
			// The same log text as Query is used here, so a failed delete and a failed query look
			// alike in the log.
			Log.e("sqlite", "数据库查询失败");
		} finally {

			if (sqLiteDatabase != null)
				sqLiteDatabase.close();
		}
		return datas;
	}

}
