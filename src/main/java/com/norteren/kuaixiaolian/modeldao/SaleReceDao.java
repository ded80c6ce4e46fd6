/*
 * Stores and reads sales-receipt rows of the Tab_saleRece SQLite table through the DbOpenHelper
 * obtained in the constructor. Insert copies every field of a Tab_saleRece into a column.
 * updateValues rewrites a subset of columns on rows matched by list number. The two query methods
 * turn each row with a given uid back into a Tab_saleRece. Each method asks the helper for its own
 * database handle and closes it at the end of the call, instead of keeping one as a field.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_saleRece;

import java.util.ArrayList;
import java.util.List;

public class SaleReceDao {

	/**
	 * Only Insert uses this constant; the SQL strings in the other methods spell the table name
	 * literally, so a rename has to change both.
	 */
	private static final String TABLENAME = "Tab_saleRece";

	/**
	 * Set once in the constructor; every method asks it for a fresh readable or writable handle.
	 */
	private DbOpenHelper helper = null;

	public SaleReceDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	// 插入一条数据
	public int Insert(Tab_saleRece model) {
		// Stays -1 if getWritableDatabase or insert throws, because the empty catch leaves it
		// unchanged.
		int reVal = -1;
		SQLiteDatabase db = null;

		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// These column names, with their saleRace_ prefix, must match the names read back in
			// Query and QueryByIsSuccess, or the values come back under a different column.
			values.put("uid", model.getUid());
			values.put("saleRace_listNum", model.getSaleRace_listNum());
			values.put("saleRace_receAmount", model.getSaleRace_receAmount());
			values.put("saleRace_lastSurplus", model.getSaleRace_lastSurplus());
			values.put("saleRace_returnAmount",
					model.getSaleRace_returnAmount());
			values.put("saleRace_realRece", model.getSaleRace_realRece());
			values.put("saleRace_brand", model.getSaleRace_brand());
			values.put("saleRace_receDate", model.getSaleRace_receDate());
			values.put("saleRace_receAccount",
					model.getSaleRace_receAccount());
			values.put("saleRace_arrearsStyle",
					model.getSaleRace_arrearsStyle());
			values.put("saleRace_receMan", model.getSaleRace_receMan());
			values.put("saleRace_remarks", model.getSaleRace_remarks());
			values.put("saleRace_lastChangeMan",
					model.getSaleRace_lastChangeMan());
			values.put("saleRace_discountMoney",
					model.getSaleRace_discountMoney());
			values.put("saleRace_lastChangeDate",
					model.getSaleRace_lastChangeDate());
			values.put("saleRace_receStyle",
					model.getSaleRace_receStyle());
			values.put("saleRace_discountStyle",
					model.getSaleRace_discountStyle());
			values.put("saleRace_companyName",
					model.getSaleRace_companyName());

			// SQLiteDatabase.insert returns the new row id, or -1 on a failed insert. The long is
			// narrowed to int here, so a row id above Integer.MAX_VALUE would wrap.
			reVal = (int) db.insert(TABLENAME, null, values);
		} catch (Exception e) {
		} finally {
			// db is null only when getWritableDatabase threw; otherwise this close runs after both
			// success and error.
			if (db != null)
				db.close();
		}

		return reVal;
	}

	// 修改一条数据
	public void updateValues(String listNum,String realRece,String receDate,String receMan,
			String remarks,String discountMoney,String lastChangeDate,String receStyle,String discountStyle,
			String companyName){
		
		// Eleven placeholders are used. listNum fills the first, in the set list, and the last, in
		// the where clause, so the list number is rewritten to its own value. Every row with that
		// list number is updated, and none if nothing matches. Columns not named here, such as
		// receAmount or brand, keep their stored values.
		String sqliteString = "update Tab_saleRece set saleRace_listNum = ?"+
				",saleRace_realRece = ?,saleRace_receDate = ?"+
				",saleRace_receMan = ?,saleRace_remarks = ?"+
				",saleRace_discountMoney = ?,saleRace_lastChangeDate = ?"+
				",saleRace_receStyle = ?, saleRace_discountStyle = ?, saleRace_companyName = ?"+
				" where saleRace_listNum = ?";
		SQLiteDatabase db = helper.getWritableDatabase();
		// The array order must follow the placeholder order above. For example, swapping realRece
		// and receDate would store each value in the other column without any error.
		db.execSQL(sqliteString, new Object[] { listNum, realRece, receDate, receMan, remarks,
				discountMoney, lastChangeDate, receStyle, discountStyle, companyName, listNum });
		// An exception from getWritableDatabase or execSQL leaves the method before this point and
		// goes to the caller.
		if (db != null) {
			db.close();
		}
	}

	
	// 取出该uid的所有销售收款数据
	public List<Tab_saleRece> Query(String uid) {
		List<Tab_saleRece> models = new ArrayList<Tab_saleRece>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// The uid is bound as a selection argument rather than concatenated into the SQL.
			String strSql = "select * from Tab_saleRece where uid = ?";
			cursor = db.rawQuery(strSql, new String[] { uid });

			// The cursor starts before the first row, so an uid with no rows skips the loop and
			// returns an empty list.
			while (cursor.moveToNext()) {
				Tab_saleRece model = new Tab_saleRece();
				// getColumnIndex gives -1 for a column the table lacks, and reading that index
				// fails. That failure ends the loop in the catch block.
				model.setUid(cursor.getString(cursor
						.getColumnIndex("uid")));
				
				model.setSaleRace_listNum(cursor.getString(cursor
						.getColumnIndex("saleRace_listNum")));
				model.setSaleRace_receAmount(cursor.getString(cursor
						.getColumnIndex("saleRace_receAmount")));
				model.setSaleRace_lastSurplus(cursor.getString(cursor
						.getColumnIndex("saleRace_lastSurplus")));
				model.setSaleRace_returnAmount(cursor.getString(cursor
						.getColumnIndex("saleRace_returnAmount")));
				model.setSaleRace_realRece(cursor.getString(cursor
						.getColumnIndex("saleRace_realRece")));
				model.setSaleRace_brand(cursor.getString(cursor
						.getColumnIndex("saleRace_brand")));
				model.setSaleRace_receDate(cursor.getString(cursor
						.getColumnIndex("saleRace_receDate")));
				model.setSaleRace_receAccount(cursor.getString(cursor
						.getColumnIndex("saleRace_receAccount")));
				model.setSaleRace_arrearsStyle(cursor.getString(cursor
						.getColumnIndex("saleRace_arrearsStyle")));
				model.setSaleRace_receMan(cursor.getString(cursor
						.getColumnIndex("saleRace_receMan")));
				model.setSaleRace_remarks(cursor.getString(cursor
						.getColumnIndex("saleRace_remarks")));
				model.setSaleRace_lastChangeMan(cursor.getString(cursor
						.getColumnIndex("saleRace_lastChangeMan")));
				model.setSaleRace_discountMoney(cursor.getString(cursor
						.getColumnIndex("saleRace_discountMoney")));
				model.setSaleRace_lastChangeDate(cursor.getString(cursor
						.getColumnIndex("saleRace_lastChangeDate")));
				model.setSaleRace_receStyle(cursor.getString(cursor
						.getColumnIndex("saleRace_receStyle")));
				model.setSaleRace_discountStyle(cursor.getString(cursor
						.getColumnIndex("saleRace_discountStyle")));
				model.setSaleRace_companyName(cursor.getString(cursor
						.getColumnIndex("saleRace_companyName")));
				
				models.add(model);
			}
		} catch (Exception e) {
			// After an error the rows read so far are still returned, never null, so callers see a
			// shorter or empty list and only the log shows the failure.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			// The cursor is closed before the database it reads from.
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return models;
	}
	
	// 取出该uid的所有销售收款数据
	public List<Tab_saleRece> QueryByIsSuccess(String uid) {
					
		// Runs the same uid query and column mapping as Query, with no further condition on the
		// rows it returns.
		List<Tab_saleRece> models = new ArrayList<Tab_saleRece>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			String strSql = "select * from Tab_saleRece where uid = ?";
			cursor = db.rawQuery(strSql, new String[] { uid });

			while (cursor.moveToNext()) {
				Tab_saleRece model = new Tab_saleRece();
				model.setUid(cursor.getString(cursor
						.getColumnIndex("uid")));				
				
				model.setSaleRace_listNum(cursor.getString(cursor
						.getColumnIndex("saleRace_listNum")));
				model.setSaleRace_receAmount(cursor.getString(cursor
						.getColumnIndex("saleRace_receAmount")));
				model.setSaleRace_lastSurplus(cursor.getString(cursor
						.getColumnIndex("saleRace_lastSurplus")));
				model.setSaleRace_returnAmount(cursor.getString(cursor
						.getColumnIndex("saleRace_returnAmount")));
				model.setSaleRace_realRece(cursor.getString(cursor
						.getColumnIndex("saleRace_realRece")));
				model.setSaleRace_brand(cursor.getString(cursor
						.getColumnIndex("saleRace_brand")));
				model.setSaleRace_receDate(cursor.getString(cursor
						.getColumnIndex("saleRace_receDate")));
				model.setSaleRace_receAccount(cursor.getString(cursor
						.getColumnIndex("saleRace_receAccount")));
				model.setSaleRace_arrearsStyle(cursor.getString(cursor
						.getColumnIndex("saleRace_arrearsStyle")));
				model.setSaleRace_receMan(cursor.getString(cursor
						.getColumnIndex("saleRace_receMan")));
				model.setSaleRace_remarks(cursor.getString(cursor
						.getColumnIndex("saleRace_remarks")));
				model.setSaleRace_lastChangeMan(cursor.getString(cursor
						.getColumnIndex("saleRace_lastChangeMan")));
				model.setSaleRace_discountMoney(cursor.getString(cursor
						.getColumnIndex("saleRace_discountMoney")));
				model.setSaleRace_lastChangeDate(cursor.getString(cursor
						.getColumnIndex("saleRace_lastChangeDate")));
				model.setSaleRace_receStyle(cursor.getString(cursor
						.getColumnIndex("saleRace_receStyle")));
				model.setSaleRace_discountStyle(cursor.getString(cursor
						.getColumnIndex("saleRace_discountStyle")));
				model.setSaleRace_companyName(cursor.getString(cursor
						.getColumnIndex("saleRace_companyName")));				
				models.add(model);
			}
		} catch (Exception e) {
			// As in Query, a failure leaves only the rows mapped before it and logs this message.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		// Cursor and database are already closed in finally, so the returned models hold plain
		// strings with no live database link.
		return models;
	}
}
