/*
 * Stores and reads terminal sales records in the Tab_terminalShow SQLite table through the shared
 * DbOpenHelper. Insert writes one record and returns its row id, Query lists the records of one
 * user, and QueryByIsSuccess lists the records whose isSuccess column holds the text 'false'.
 * updateIsSuccess writes the text 'true' into that column by company name, which removes the
 * matching rows from later QueryByIsSuccess results. Insert and both queries open the database
 * themselves and close it in their finally blocks.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_terminalShow;

import java.util.ArrayList;
import java.util.List;

public class TerminalShowDao {
	private static final String TABLENAME = "Tab_terminalShow"; // 表名
	/**
	 * Obtained from DbOpenHelper.getInstance in the constructor; every method opens its database
	 * through this one helper.
	 */
	private DbOpenHelper helper = null;
	
	public TerminalShowDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 添加终端信息数据
	 * @param terminalShow
	 */
	public int Insert(Tab_terminalShow terminalShow) {
		// Stays -1 when the insert throws, because the catch is empty and nothing is logged.
		// SQLiteDatabase.insert also returns -1 when it fails. Otherwise it holds the new row id,
		// narrowed from long to int.
		int ID = -1;
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("uid", terminalShow.getUid());
			cv.put("ts_companyName",terminalShow.getTs_companyName());
			cv.put("ts_saleMan", terminalShow.getTs_saleMan());
			cv.put("ts_saleTime", terminalShow.getTs_saleTime());
			cv.put("ts_saleMoney",terminalShow.getTs_saleMoney());
			cv.put("ts_saleAddress",terminalShow.getTs_saleAddress());
			cv.put("ts_remarks",terminalShow.getTs_remarks());
			cv.put("ts_pphotoPath",terminalShow.getTs_pphotoPath());
			cv.put("ts_endTime",terminalShow.getTs_endTime());
			cv.put("isSuccess", terminalShow.getIsSuccess());
			ID = (int) db.insert(TABLENAME, null, cv); // 插入记录
		} catch (Exception e) {
		} finally {
			if (db != null)
				db.close();
		}

		return ID;
	}

	/**
	 * 按用户编号查询终端信息
	 * @param UID 用户编号
	 */
	public List<Tab_terminalShow> Query(String UID) {
		// Returned even when the query fails, so it is never null. With no matching uid it is
		// empty, and after an error partway through it holds only the rows read before that error.
		List<Tab_terminalShow> mTab_list = new ArrayList<Tab_terminalShow>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// 创建或打开数据库
			db = helper.getReadableDatabase();
			// The uid is bound as a parameter instead of being concatenated into the SQL, so
			// quotes in it need no escaping.
			String sql = "select * from " + TABLENAME + " where uid = ?";
			cursor = db.rawQuery(sql, new String[] { UID });
			while (cursor.moveToNext()) {
				Tab_terminalShow modle = new Tab_terminalShow();
			    // Every column, isSuccess included, is read as a string. If a column is absent,
			    // getColumnIndex returns -1 and getString throws. The catch then logs the failure
			    // and ends the loop.
			    modle.setUid(cursor.getString(cursor.getColumnIndex("uid")));
			    modle.setTs_companyName(cursor.getString(cursor.getColumnIndex("ts_companyName")));
			    modle.setTs_saleMan(cursor.getString(cursor.getColumnIndex("ts_saleMan")));
			    modle.setTs_saleTime(cursor.getString(cursor.getColumnIndex("ts_saleTime")));
			    modle.setTs_saleMoney(cursor.getString(cursor.getColumnIndex("ts_saleMoney")));
			    modle.setTs_saleAddress(cursor.getString(cursor.getColumnIndex("ts_saleAddress")));
			    modle.setTs_remarks(cursor.getString(cursor.getColumnIndex("ts_remarks")));
			    modle.setTs_pphotoPath(cursor.getString(cursor.getColumnIndex("ts_pphotoPath")));
			    modle.setTs_endTime(cursor.getString(cursor.getColumnIndex("ts_endTime")));
			    modle.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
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
	 * 查询isSuccess为false的终端信息
	 */
	public List<Tab_terminalShow> QueryByIsSuccess() {
		List<Tab_terminalShow> mTab_list = new ArrayList<Tab_terminalShow>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// 创建或打开数据库
			db = helper.getReadableDatabase();
			// Compares isSuccess against the literal text 'false'. Rows holding any other value
			// are left out, and so are rows where isSuccess is null, because null = 'false' is not
			// true in SQL.
			String sql = "select * from " + TABLENAME + " where isSuccess="
					+"'"+ "false" +"'" +" ";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				Tab_terminalShow modle = new Tab_terminalShow();

			    // Same field-by-field mapping as Query, with the same handling of a missing
			    // column.
			    modle.setUid(cursor.getString(cursor.getColumnIndex("uid")));
			    modle.setTs_companyName(cursor.getString(cursor.getColumnIndex("ts_companyName")));
			    modle.setTs_saleMan(cursor.getString(cursor.getColumnIndex("ts_saleMan")));
			    modle.setTs_saleTime(cursor.getString(cursor.getColumnIndex("ts_saleTime")));
			    modle.setTs_saleMoney(cursor.getString(cursor.getColumnIndex("ts_saleMoney")));
			    modle.setTs_saleAddress(cursor.getString(cursor.getColumnIndex("ts_saleAddress")));
			    modle.setTs_remarks(cursor.getString(cursor.getColumnIndex("ts_remarks")));
			    modle.setTs_pphotoPath(cursor.getString(cursor.getColumnIndex("ts_pphotoPath")));
			    modle.setTs_endTime(cursor.getString(cursor.getColumnIndex("ts_endTime")));
			    modle.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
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
	 * Writes the text 'true' into isSuccess on every row whose ts_companyName equals companyName.
	 * Several rows sharing one name all change at once. The name is bound as the only parameter.
	 */
	public void updateIsSuccess(String companyName) {
		String sql="update "+TABLENAME+" set isSuccess="+"'"+"true"+"'"+" where ts_companyName= ? ";
		
		SQLiteDatabase db=helper.getWritableDatabase();
		
		db.execSQL(sql, new Object[] { companyName });
	}

}
