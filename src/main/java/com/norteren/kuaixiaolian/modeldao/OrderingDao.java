/*
 * Stores and reads order records in the Tab_ordering SQLite table, translating between its 15
 * columns and Tab_ordering objects. Insert writes one new row, Query returns every order for a
 * uid, and QueryByLsn fills one object from the rows whose ordering_code matches. Each method gets
 * a database from the helper built in the constructor and closes the cursor and database in
 * finally. Exceptions are caught and logged under the "sqlite" tag, so callers see failure only as
 * -1, a short list or a partly filled object.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_ordering;

import java.util.ArrayList;
import java.util.List;

public class OrderingDao {
	/**
	 * Set once in the constructor; every method takes a database from it and closes that database
	 * before returning.
	 */
	private DbOpenHelper helper = null;

	/**
	 * Concatenated into the SELECT text of both query methods, so it must match the table name the
	 * helper creates.
	 */
	private final static String TABLENAME = "Tab_ordering";

	public OrderingDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 插入一条订单记录
	 * 
	 * @param mod
	 *            主订单表实体
	 * @return rowId 返回主键值
	 */
	public int Insert(Tab_ordering mod) {
		// -1 means the row was not written: either insert failed, or an exception was caught below
		// and logged.
		int rowId = -1; // insert返回主键id
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			// 将要写入的值保存，等同于Map集合，key保存字段名 value保存字段值
			// insert到表中的字段必须和表中的字段结构保持一致
			ContentValues values = new ContentValues();
			// The 15 keys must match the column names that Query and QueryByLsn read back; an
			// unknown key makes insert fail and return -1.
			values.put("uid", mod.getUid());
			values.put("ordering_brand", mod.getOrdering_brand());
			values.put("ordering_code", mod.getOrdering_code());
			values.put("ordering_saleMan", mod.getOrdering_saleMan());
			values.put("ordering_receDate", mod.getOrdering_receDate());
			values.put("ordering_receMoney", mod.getOrdering_receMoney());
			values.put("ordering_receStyle", mod.getOrdering_receStyle());
			values.put("ordering_receMan", mod.getOrdering_receMan());
			values.put("ordering_discountCate",mod.getOrdering_discountCate());
			values.put("ordering_discountMoney", mod.getOrdering_discountMoney());
			values.put("ordering_receRemarks", mod.getOrdering_receRemarks());
			// The accessor names differ from the column names here (getOrdering_last_changeMan
			// feeds ordering_lastChangeMan, and the reading side uses
			// setOrdering_last_changeDate), so renaming a column means editing both spellings.
			values.put("ordering_lastChangeDate", mod.getOrdering_lastChangeDate());
			values.put("ordering_lastChangeMan",mod.getOrdering_last_changeMan());
			values.put("ordering_remarks",mod.getOrdering_remarks());
			values.put("isSuccess",mod.getIsSuccess());
			

			// The long row id is cast to int, which is exact only up to 2147483647.
			rowId = (int) db.insert(TABLENAME, null, values);

		} catch (final Exception e) {
			Log.e("sqlite", "数据库插入失败", e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return rowId;
	}

	// 根据uid获取订单
	public List<Tab_ordering> Query(String uid) {
		// Filled row by row and returned even after an exception, so a failure part way through
		// yields the rows read before it; no match leaves it empty.
		List<Tab_ordering> user_product = new ArrayList<Tab_ordering>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// String.valueOf turns a null uid into the text "null", which then matches only rows
			// holding that literal text.
			String sql = "select * from " + TABLENAME + " where uid = ?";
			// 查询数据库返回的是一个临时的集合（浅查询），操作完之后一定要把连接关闭
			cursor = db.rawQuery(sql, new String[] { String.valueOf(uid) });// 参数1 sql:查询的sql语句
																	// 参数2 查询条件中占位符的实际值
																	// 占位符?表示对应位置的值

			while (cursor.moveToNext()) { // 如果下一行有值
				// A new object per row is needed because the list keeps references; one shared
				// instance would make every entry show the last row.
				Tab_ordering user = new Tab_ordering();
				user.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				user.setOrdering_brand(cursor.getString(cursor.getColumnIndex("ordering_brand")));
				user.setOrdering_code(cursor.getString(cursor.getColumnIndex("ordering_code")));
				user.setOrdering_saleMan(cursor.getString(cursor.getColumnIndex("ordering_saleMan")));
				user.setOrdering_receDate(cursor.getString(cursor.getColumnIndex("ordering_receDate")));
				user.setOrdering_receMoney(cursor.getString(cursor.getColumnIndex("ordering_receMoney")));
				user.setOrdering_receStyle(cursor.getString(cursor.getColumnIndex("ordering_receStyle")));
				user.setOrdering_receMan(cursor.getString(cursor.getColumnIndex("ordering_receMan")));
				user.setOrdering_discountCate(cursor.getString(cursor.getColumnIndex("ordering_discountCate")));
				user.setOrdering_receRemarks(cursor.getString(cursor.getColumnIndex("ordering_receRemarks")));
				user.setOrdering_discountMoney(cursor.getString(cursor.getColumnIndex("ordering_discountMoney")));
				user.setOrdering_last_changeDate(cursor.getString(cursor.getColumnIndex("ordering_lastChangeDate")));
				user.setOrdering_last_changeMan(cursor.getString(cursor.getColumnIndex("ordering_lastChangeMan")));
				user.setOrdering_remarks(cursor.getString(cursor.getColumnIndex("ordering_remarks")));
				user.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
				user_product.add(user);
			}
			// The finally block runs before this return, closing the cursor and then the database.
			return user_product;
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();// 数据库连接一定要关闭
			}
		}
		return user_product;
	}

	// 根据LSN（订单编号）获取订单
	public Tab_ordering QueryByLsn(String ordering_lsn) {

		// Created before the query and returned even when no row matches, so callers never get
		// null and must check its fields to tell a miss from a hit.
		Tab_ordering user = new Tab_ordering();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			String sql = "select * from " + TABLENAME + " where ordering_code = ?";
			// 查询数据库返回的是一个临时的集合（浅查询），操作完之后一定要把连接关闭
			cursor = db.rawQuery(sql, new String[] { String.valueOf(ordering_lsn) });// 参数1 sql:查询的sql语句
																	// 参数2 查询条件中占位符的实际值
																	// 占位符?表示对应位置的值

			while (cursor.moveToNext()) { // 如果下一行有值
				
				// Each matching row overwrites the same fields of the one object, so if several
				// rows share the code, the values come from the last row read.
				user.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				user.setOrdering_brand(cursor.getString(cursor.getColumnIndex("ordering_brand")));
				user.setOrdering_code(cursor.getString(cursor.getColumnIndex("ordering_code")));
				user.setOrdering_saleMan(cursor.getString(cursor.getColumnIndex("ordering_saleMan")));
				user.setOrdering_receDate(cursor.getString(cursor.getColumnIndex("ordering_receDate")));
				user.setOrdering_receMoney(cursor.getString(cursor.getColumnIndex("ordering_receMoney")));
				user.setOrdering_receStyle(cursor.getString(cursor.getColumnIndex("ordering_receStyle")));
				user.setOrdering_receMan(cursor.getString(cursor.getColumnIndex("ordering_receMan")));
				user.setOrdering_discountCate(cursor.getString(cursor.getColumnIndex("ordering_discountCate")));
				user.setOrdering_receRemarks(cursor.getString(cursor.getColumnIndex("ordering_receRemarks")));
				user.setOrdering_discountMoney(cursor.getString(cursor.getColumnIndex("ordering_discountMoney")));
				user.setOrdering_last_changeDate(cursor.getString(cursor.getColumnIndex("ordering_lastChangeDate")));
				user.setOrdering_last_changeMan(cursor.getString(cursor.getColumnIndex("ordering_lastChangeMan")));
				user.setOrdering_remarks(cursor.getString(cursor.getColumnIndex("ordering_remarks")));
				user.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
				
			}
			// Returned only after the finally block has closed the cursor and database.
			return user;
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();// 数据库连接一定要关闭
			}
		}
		// Reached after an exception; fields set before the failure keep their values, and the
		// rest are left as the last completed row set them.
		return user;
	}

}
