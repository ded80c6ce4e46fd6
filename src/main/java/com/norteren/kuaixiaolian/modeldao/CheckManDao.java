/*
 * Keeps Tab_checkMan records in the Tab_checkMan table. Insert adds one row from the bean's five
 * fields, Query reads every row back into beans, and Delete removes all rows at once. Insert and
 * Query each open the database and close it in a finally block.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_checkMan;

import java.util.ArrayList;
import java.util.List;

public class CheckManDao {


	// 表名
	private static final String TABLENAME = "Tab_checkMan";
	// 数据库帮助器
	private DbOpenHelper helper = null;

	// 构造器
	public CheckManDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	// 插入数据
	public int Insert(Tab_checkMan checkman) {
		// 定义插入的id
		int id = -1;
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;

		try {// 获取可写的SqliteDatabase对象
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("checkMan_name", checkman.getCheckMan_name());
			values.put("checkMan_position", checkman.getCheckMan_position());
			values.put("checkMan_agency", checkman.getCheckMan_agency());
			values.put("checkMan_num", checkman.getCheckMan_num());
			values.put("checkMan_time", checkman.getCheckMan_time());
			// Returns the new row id, or -1 when SQLiteDatabase.insert fails or an exception is
			// caught. The long id is narrowed to int.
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

	// 删除所有数据
	public void Delete() {
		// Empties the whole table with an unconditioned delete, so a following Query returns an
		// empty list. No exception is caught here, so a failure reaches the caller.
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "delete from " + TABLENAME;
		db.execSQL(sql);
	}

	// 查询所有数据
	public List<Tab_checkMan> Query() {
		// 定义一个接收查询结果的集合
		List<Tab_checkMan> data = new ArrayList<Tab_checkMan>();
		// 定义一个SqliteDatabase对象
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// 获取数据库
			db = helper.getReadableDatabase();
			// 执行查询
			cursor = db.rawQuery("select * from " + TABLENAME, null);
			// 循环取游标中的值
			while (cursor.moveToNext()) {
				// Every column is read as a string by name. The list follows the order SQLite
				// yields, since the query has no order by. It is empty when the table is empty or
				// the query fails.
				Tab_checkMan cost = new Tab_checkMan();
				cost.setCheckMan_name(cursor.getString(cursor
						.getColumnIndex("checkMan_name")));
				cost.setCheckMan_position(cursor.getString(cursor
						.getColumnIndex("checkMan_position")));
				cost.setCheckMan_agency(cursor.getString(cursor
						.getColumnIndex("checkMan_agency")));
				cost.setCheckMan_num(cursor.getString(cursor
						.getColumnIndex("checkMan_num")));
				cost.setCheckMan_time(cursor.getString(cursor
						.getColumnIndex("checkMan_time")));

				data.add(cost);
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

}
