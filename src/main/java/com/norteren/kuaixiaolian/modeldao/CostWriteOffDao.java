/*
 * Records cost write-off receipts in Tab_costWriteOff. Insert stores ten fields of a
 * Tab_costWriteOff. Query lists the rows for a uid, QueryByIsSuccess lists a uid's rows whose
 * isSuccess is still 'false', and QueryLSN loads the row for one receiptLSN. updateIsSuccess
 * changes a receipt's isSuccess to 'true'. That text ties the methods together: after
 * updateIsSuccess a receipt drops out of QueryByIsSuccess but still appears in Query.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOff;

import java.util.ArrayList;
import java.util.List;

public class CostWriteOffDao {
	// 表名
	private static final String TABLENAME = "Tab_costWriteOff";
	// 数据库帮助器
	private DbOpenHelper helper = null;

	// 构造器
	public CostWriteOffDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	// 插入数据
	public int Insert(Tab_costWriteOff costWriteOff) {
		// 定义插入的id
		int id = -1;
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;

		try {// 获取可写的SqliteDatabase对象
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("uid", costWriteOff.getUid());
			values.put("receiptLSN", costWriteOff.getReceiptLSN());
			values.put("userName", costWriteOff.getUserName());
			values.put("applyTime", costWriteOff.getApplyTime());
			values.put("costContent", costWriteOff.getCostContent());
			values.put("costMoney", costWriteOff.getCostMoney());
			values.put("receiptCount", costWriteOff.getReceiptCount());
			values.put("checkMan", costWriteOff.getCheckMan());
			values.put("checkTime", costWriteOff.getCheckTime());
			values.put("isSuccess", costWriteOff.getIsSuccess());
			// Returns the new row id, or -1 when SQLiteDatabase.insert fails or an exception is
			// swallowed by the empty catch. The long is narrowed to int.
			id = (int) db.insert(TABLENAME, null, values);
		} catch (Exception e) {
			// 数据插入失败
		} finally {
			// 关闭数据库连接
			if (db != null) {
				db.close();
			}
		}
		return id;
	}
	

	// 查询符合条件的数据
	public List<Tab_costWriteOff> Query(String uid) {
		// 定义一个接收查询结果的集合
		List<Tab_costWriteOff> data = new ArrayList<Tab_costWriteOff>();
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// 获取数据库
			db = helper.getReadableDatabase();
			// 执行查询
			cursor = db.rawQuery("select * from " + TABLENAME
					+ " where uid = ?", new String[] { uid });
			// 循环取游标中的值
			while (cursor.moveToNext()) {
				// Every column, isSuccess included, is copied as a string. On an error partway
				// through, the rows already read are returned and the failure is only logged.
				Tab_costWriteOff costWriteOff = new Tab_costWriteOff();
				costWriteOff.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				costWriteOff.setReceiptLSN(cursor.getString(cursor.getColumnIndex("receiptLSN")));
				costWriteOff.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
				costWriteOff.setApplyTime(cursor.getString(cursor.getColumnIndex("applyTime")));
				costWriteOff.setCostContent(cursor.getString(cursor.getColumnIndex("costContent")));
				costWriteOff.setCostMoney(cursor.getString(cursor.getColumnIndex("costMoney")));
				costWriteOff.setReceiptCount(cursor.getString(cursor.getColumnIndex("receiptCount")));
				costWriteOff.setCheckMan(cursor.getString(cursor.getColumnIndex("checkMan")));
				costWriteOff.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
				costWriteOff.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
				data.add(costWriteOff);
			}
		} catch (Exception e) {
			// 数据库查询失败
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// 如果db存在则关闭数据库
			if (db != null) {
				db.close();
			}
		}

		// 返回查询结果
		return data;
	}
	
	// 查询符合条件的数据
	public List<Tab_costWriteOff> QueryByIsSuccess(String uid) {
		// 定义一个接收查询结果的集合
		List<Tab_costWriteOff> data = new ArrayList<Tab_costWriteOff>();
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// The filter compares isSuccess with the literal text 'false'. Rows holding null or any
		// other text, such as the 'true' written by updateIsSuccess, are left out. The uid is
		// bound as a parameter.
		try {
			// 获取数据库
			db = helper.getReadableDatabase();
			// 执行查询
			cursor = db.rawQuery("select * from " + TABLENAME
					+ " where isSuccess='false'" + " and uid = ?", new String[] { uid });
			// 循环取游标中的值
			while (cursor.moveToNext()) {
				Tab_costWriteOff costWriteOff = new Tab_costWriteOff();
				costWriteOff.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				costWriteOff.setReceiptLSN(cursor.getString(cursor.getColumnIndex("receiptLSN")));
				costWriteOff.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
				costWriteOff.setApplyTime(cursor.getString(cursor.getColumnIndex("applyTime")));
				costWriteOff.setCostContent(cursor.getString(cursor.getColumnIndex("costContent")));
				costWriteOff.setCostMoney(cursor.getString(cursor.getColumnIndex("costMoney")));
				costWriteOff.setReceiptCount(cursor.getString(cursor.getColumnIndex("receiptCount")));
				costWriteOff.setCheckMan(cursor.getString(cursor.getColumnIndex("checkMan")));
				costWriteOff.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
				costWriteOff.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
				data.add(costWriteOff);
			}
		} catch (Exception e) {
			// 数据库查询失败
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// 如果db存在则关闭数据库
			if (db != null) {
				db.close();
			}
		}

		// 返回查询结果
		return data;
	}

	// 查询符合条件的数据
		public Tab_costWriteOff QueryLSN(String LSN) {
			// 定义一个接收查询结果的对象
			Tab_costWriteOff costWriteOff = new Tab_costWriteOff();
			// 定义一个SqliteDatabase对象
			SQLiteDatabase db = null;
			Cursor cursor = null;
			// The result is one object, not a list, and it is never null. With no match, or when
			// the query fails, the caller gets an object whose fields keep their defaults and must
			// check those fields instead of testing for null.
			try {
				// 获取数据库
				db = helper.getReadableDatabase();
				// 执行查询
				cursor = db.rawQuery("select * from " + TABLENAME
						+ " where receiptLSN = ?", new String[] { LSN });
				// 循环取游标中的值
				while (cursor.moveToNext()) {
					// The setters act on the single object created before the loop. If two rows
					// share a receiptLSN, the second row overwrites the first, so the last row
					// read wins.
					costWriteOff.setUid(cursor.getString(cursor.getColumnIndex("uid")));
					costWriteOff.setReceiptLSN(cursor.getString(cursor.getColumnIndex("receiptLSN")));
					costWriteOff.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
					costWriteOff.setApplyTime(cursor.getString(cursor.getColumnIndex("applyTime")));
					costWriteOff.setCostContent(cursor.getString(cursor.getColumnIndex("costContent")));
					costWriteOff.setCostMoney(cursor.getString(cursor.getColumnIndex("costMoney")));
					costWriteOff.setReceiptCount(cursor.getString(cursor.getColumnIndex("receiptCount")));
					costWriteOff.setCheckMan(cursor.getString(cursor.getColumnIndex("checkMan")));
					costWriteOff.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
					costWriteOff.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
				}
			} catch (Exception e) {
				// 数据库查询失败
				Log.e("sqlite", "数据库查询失败");
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				// 如果db存在则关闭数据库
				if (db != null) {
					db.close();
				}
			}

			// 返回查询结果
			return costWriteOff;
		}
		
		/**
		 * Marks every row whose receiptLSN equals cnumber as isSuccess 'true'. The next
		 * QueryByIsSuccess call then skips those rows. No exception is caught here.
		 */
		public void updateIsSuccess(String cnumber) {
			String sql = "update " + TABLENAME + " set " + "isSuccess"
					+ "=" + "'true'" + " where receiptLSN= ? ";
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL(sql, new Object[] { cnumber });
		}
	
	
}
