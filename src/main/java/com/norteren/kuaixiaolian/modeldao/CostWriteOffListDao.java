/*
 * Stores detail lines of cost write-offs in Tab_costWriteOffList. Insert writes one
 * Tab_costWriteOffDetail. Query and QueryByLSN return the detail lines for a uid or for a
 * costWrite_Lsn value. QueryByDesc returns a single detail built from the row with the highest
 * _id. Every method opens its own database and closes it in a finally block, so the methods can be
 * called in any order.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOffDetail;

import java.util.ArrayList;
import java.util.List;

public class CostWriteOffListDao {
	// 表名
	private static final String TABLENAME = "Tab_costWriteOffList";
	// 数据库帮助器
	private DbOpenHelper helper = null;

	// 构造器
	public CostWriteOffListDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	// 插入数据
	public int Insert(Tab_costWriteOffDetail costWriteOffDetail) {
		// 定义插入的id
		int id = -1;
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;

		try {// 获取可写的SqliteDatabase对象
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("uid", costWriteOffDetail.getUid());
			values.put("costWrite_Lsn", costWriteOffDetail.getCostWrite_Lsn());
			values.put("costWrite_Name", costWriteOffDetail.getCostWrite_Name());
			values.put("costWrite_Num", costWriteOffDetail.getCostWrite_Num());
			values.put("costWrite_Money", costWriteOffDetail.getCostWrite_Money());
			// Returns the new row id, or -1 when SQLiteDatabase.insert fails or an exception is
			// swallowed. The long is narrowed to int.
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
	public List<Tab_costWriteOffDetail> Query(String uid) {
		// 定义一个接收查询结果的集合
		List<Tab_costWriteOffDetail> data = new ArrayList<Tab_costWriteOffDetail>();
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
				// The setters run in a different order from Insert's puts. This has no effect,
				// because each column is read by name.
				Tab_costWriteOffDetail costWriteOffDetail = new Tab_costWriteOffDetail();
				costWriteOffDetail.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				costWriteOffDetail.setCostWrite_Lsn(cursor.getString(cursor.getColumnIndex("costWrite_Lsn")));
				costWriteOffDetail.setCostWrite_Money(cursor.getString(cursor.getColumnIndex("costWrite_Money")));
				costWriteOffDetail.setCostWrite_Name(cursor.getString(cursor.getColumnIndex("costWrite_Name")));
				costWriteOffDetail.setCostWrite_Num(cursor.getString(cursor.getColumnIndex("costWrite_Num")));
				 data.add(costWriteOffDetail);
			}
		} catch (Exception e) {
			// 数据库查询失败
			Log.e("sqlite", "数据库查询失败");
		} finally {
			// Both closes run even when the query threw. The cursor is closed first, then the
			// database it was read from.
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
		public List<Tab_costWriteOffDetail> QueryByLSN(String costLSN) {
			// 定义一个接收查询结果的集合
			List<Tab_costWriteOffDetail> data = new ArrayList<Tab_costWriteOffDetail>();
			// 定义一个SqliteDatabase对象
			SQLiteDatabase db = null;
			Cursor cursor = null;
			// Matches costWrite_Lsn exactly. For example, every line inserted with costWrite_Lsn
			// "A01" is returned for "A01", in the order SQLite yields them, since there is no
			// order by.
			try {
				// 获取数据库
				db = helper.getReadableDatabase();
				// 执行查询
				cursor = db.rawQuery("select * from " + TABLENAME
						+ " where costWrite_Lsn = ?", new String[] { costLSN });
				// 循环取游标中的值
				while (cursor.moveToNext()) {
					Tab_costWriteOffDetail costWriteOffDetail = new Tab_costWriteOffDetail();
					costWriteOffDetail.setUid(cursor.getString(cursor.getColumnIndex("uid")));
					costWriteOffDetail.setCostWrite_Lsn(cursor.getString(cursor.getColumnIndex("costWrite_Lsn")));
					costWriteOffDetail.setCostWrite_Money(cursor.getString(cursor.getColumnIndex("costWrite_Money")));
					costWriteOffDetail.setCostWrite_Name(cursor.getString(cursor.getColumnIndex("costWrite_Name")));
					costWriteOffDetail.setCostWrite_Num(cursor.getString(cursor.getColumnIndex("costWrite_Num")));
					 data.add(costWriteOffDetail);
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

	// 返回最新插入的一条数据
	public Tab_costWriteOffDetail QueryByDesc() {
		// 定义一个接收查询结果的集合
		List<Tab_costWriteOffDetail> data = new ArrayList<Tab_costWriteOffDetail>();
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Sorting by _id descending puts the row with the highest _id first, and only that row is
		// returned. Only costWrite_Money and costWrite_Num are filled; the other fields keep their
		// defaults. An empty table or a failed query gives an empty object, as ProdListDetailDao's
		// QueryByDesc does.
		try {
			// 获取数据库
			db = helper.getReadableDatabase();
			// 执行查询
			cursor = db
					.rawQuery("select * from " + TABLENAME + " order by _id desc",
							null);
			// 循环取游标中的值
			while (cursor.moveToNext()) {
				// A new object is made for every row, but only costWrite_Money and costWrite_Num
				// are read from the cursor.
				Tab_costWriteOffDetail cTab_costWriteOffDetail = new Tab_costWriteOffDetail();
				cTab_costWriteOffDetail.setCostWrite_Money(cursor.getString(cursor.getColumnIndex("costWrite_Money")));
				cTab_costWriteOffDetail.setCostWrite_Num(cursor.getString(cursor.getColumnIndex("costWrite_Num")));

				data.add(cTab_costWriteOffDetail);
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
		return data.isEmpty() ? new Tab_costWriteOffDetail() : data.get(0);

	}

}
