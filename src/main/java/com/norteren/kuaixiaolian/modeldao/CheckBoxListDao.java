/*
 * Stores and reads check-list rows in the Tab_checklist table through the helper obtained from
 * DbOpenHelper.getInstance. Insert writes one CheckAllBean as a row. update1 and update2 mark
 * every row of a given checktab with checktype '1' or '0'. Query and QueryByName turn matching
 * rows back into CheckAllBean lists, filtered by checktype or by uid. Each method opens the
 * database itself and closes it before returning, so the calls share only the table and need no
 * particular order.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.CheckAllBean;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxListDao {
	// 表名
		private static final String TABLENAME = "Tab_checklist";
		// 数据库帮助器
		private DbOpenHelper helper = null;
		// 构造器
		public CheckBoxListDao (Context context) {
			helper = DbOpenHelper.getInstance(context);
		}
		// 插入数据
		public int Insert(CheckAllBean checkall) {
			// 定义插入的id
			int id = -1;
			// 定义一个SqliteDatabase对象
			SQLiteDatabase db = null;
			
			try {// 获取可写的SqliteDatabase对象
				db = helper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("uid", checkall.getUid());
				values.put("checkname", checkall.getDetail());
				values.put("checktype", checkall.getCheckType());
				values.put("checktab", checkall.getTabName());
				// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and
				// the long is narrowed to int here. Any exception is swallowed by the empty catch,
				// so the caller also sees -1 in that case.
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

		public void update1(String cname) {
			// SQLite matches column names without regard to case, so checkType here is the
			// checktype column that Query filters on. Every row whose checktab equals cname gets
			// the text '1'; with no match nothing changes, and Query("1") afterwards returns those
			// rows.
			String sql = "update " + TABLENAME + " set " + "checkType" + " = '" + "1" + "' " + "where checktab= ? ";
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL(sql, new Object[] { cname });
			if (db != null) {
				db.close();
			}
		}

		public void update2(String cname) {
			// Works like update1 but writes '0'. A tab marked with update1("A") and then
			// update2("A") is no longer returned by Query("1") but is returned by Query("0").
			String sql = "update " + TABLENAME + " set " + "checkType" + "=" + "'0'" + " where checktab= ? ";
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL(sql, new Object[] { cname });
			if (db != null) {
				db.close();
			}
		}
		

		// 查询符合条件的数据
		public List<CheckAllBean> Query(String checktype) {
			// 定义一个接收查询结果的集合
			List<CheckAllBean> data = new ArrayList<CheckAllBean>();
			// 定义一个SqliteDatabase对象
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				// 获取数据库
				db = helper.getReadableDatabase();
				// 执行查询
				cursor = db.rawQuery("select * from "
						+ TABLENAME + " where checktype = ?", new String[] { checktype });
				// 循环取游标中的值
				while (cursor.moveToNext()) {
					// One new bean is made per row and each column is looked up by name. If a read
					// throws, the catch below only logs, and the rows already added are still
					// returned.
					CheckAllBean cost = new CheckAllBean();
					cost.setUid(cursor.getString(cursor.getColumnIndex("uid")));
					cost.setDetail(cursor.getString(cursor.getColumnIndex("checkname")));
					cost.setCheckType(cursor.getString(cursor.getColumnIndex("checktype")));
					cost.setTabName(cursor.getString(cursor.getColumnIndex("checktab")));
					
					data.add(cost);
				}
			} catch (Exception e) {
				// 数据库查询失败
				Log.e("sqlite", "数据库查询失败");
			} finally {
				// The cursor is closed before the database it came from. The null checks cover a
				// failure that happens before either object was assigned.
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
		
		/**
		 * The argument is compared with the uid column, not checktype. For example,
		 * QueryByName("7") returns every row whose uid is "7". An empty list means either no match
		 * or a failed query; the two cases cannot be told apart.
		 */
		public List<CheckAllBean> QueryByName(String checktype) {
			// 定义一个接收查询结果的集合
			List<CheckAllBean> data = new ArrayList<CheckAllBean>();
			// 定义一个SqliteDatabase对象
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				// 获取数据库
				db = helper.getReadableDatabase();
				// 执行查询
				cursor = db.rawQuery("select * from "
						+ TABLENAME + " where uid = ?", new String[] { checktype });
				// 循环取游标中的值
				while (cursor.moveToNext()) {
					CheckAllBean cost = new CheckAllBean();
					cost.setUid(cursor.getString(cursor.getColumnIndex("uid")));
					cost.setDetail(cursor.getString(cursor.getColumnIndex("checkname")));
					cost.setCheckType(cursor.getString(cursor.getColumnIndex("checktype")));
					cost.setTabName(cursor.getString(cursor.getColumnIndex("checktab")));
					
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
