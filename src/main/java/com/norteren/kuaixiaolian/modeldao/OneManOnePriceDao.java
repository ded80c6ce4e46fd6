/*
 * Reads and writes rows of the Tab_oneManOnePrice SQLite table, copying values between its columns
 * and Tab_oneManOnePrice objects column by column. Every method gets a database from the helper
 * set in the constructor, does one operation and closes that database before returning, so no
 * connection is held between calls and the methods can be called in any order. Insert and
 * QueryByUid catch and log exceptions under the "sqlite" tag, while updateValues lets them reach
 * the caller.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_oneManOnePrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一价格参考表操作工具类
 *
 */
public class OneManOnePriceDao {
    /**
     * Set once in the constructor; each method asks it for a readable or writable database and
     * closes what it gets.
     */
    private DbOpenHelper helper = null;
    /**
     * Concatenated into the SQL text of QueryByUid and passed to insert and update, so it must
     * match the table name the helper creates.
     */
    private final static String TABLENAME = "Tab_oneManOnePrice";

    public OneManOnePriceDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * 插入一条一对一价格参考记录
     * @param onePriceModel 一对一价格参考表实体
     * @return rowId 返回主键值
     */
    public int Insert(Tab_oneManOnePrice onePriceModel) {
        
    	// rowId stays -1 when insert reports a failure or when any exception is caught below and
    	// logged. Callers must test for -1, because no exception reaches them.
    	int rowId = -1; // insert返回主键id
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // 将要写入的值保存，等同于Map集合，key保存字段名 value保存字段值
            // insert到表中的字段必须和表中的字段结构保持一致
            ContentValues values = new ContentValues();
            // These 13 keys must match column names of the table; an unknown key makes insert fail
            // and return -1.
            values.put("uid", onePriceModel.getUid());
            values.put("prodBasePrice_id", onePriceModel.getProdBasePrice_id());
            values.put("oneManOnePrice_basePrice", onePriceModel.getOneManOnePrice_basePrice());
            values.put("oneManOnePrice_shopPrice", onePriceModel.getOneManOnePrice_shopPrice());
            values.put("oneManOnePrice_salePrice", onePriceModel.getOneManOnePrice_salePrice());
            values.put("oneManOnePrice_retailPrice", onePriceModel.getOneManOnePrice_retailPrice());
            values.put("oneManOnePrice_discountPrice", onePriceModel.getOneManOnePrice_discountPrice());

            values.put("oneManOnePrice_sincePrice1", onePriceModel.getOneManOnePrice_sincePrice1());
            values.put("oneManOnePrice_sincePrice2", onePriceModel.getOneManOnePrice_sincePrice2());
            values.put("oneManOnePrice_sincePrice3", onePriceModel.getOneManOnePrice_sincePrice3());
            values.put("oneManOnePrice_sincePrice4", onePriceModel.getOneManOnePrice_sincePrice4());
            values.put("oneManOnePrice_sincePrice5", onePriceModel.getOneManOnePrice_sincePrice5());
            values.put("oneManOnePrice_sincePrice6", onePriceModel.getOneManOnePrice_sincePrice6());

            // insert returns a long row id; the int cast keeps the low 32 bits, which is exact
            // only up to 2147483647.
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

	/**
	 * Overwrites the same 13 columns Insert writes, on every row matched by strWhere, and returns
	 * how many rows changed. No whereArgs are passed, so strWhere must hold its values inline, not
	 * as ? placeholders; a null strWhere updates every row of the table.
	 */
	public int updateValues(Tab_oneManOnePrice mod, String strWhere) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		
		cv.put("uid", mod.getUid());
        cv.put("prodBasePrice_id", mod.getProdBasePrice_id());
        cv.put("oneManOnePrice_basePrice", mod.getOneManOnePrice_basePrice());
        cv.put("oneManOnePrice_shopPrice", mod.getOneManOnePrice_shopPrice());
        cv.put("oneManOnePrice_salePrice", mod.getOneManOnePrice_salePrice());
        cv.put("oneManOnePrice_retailPrice", mod.getOneManOnePrice_retailPrice());
        cv.put("oneManOnePrice_discountPrice", mod.getOneManOnePrice_discountPrice());

        cv.put("oneManOnePrice_sincePrice1", mod.getOneManOnePrice_sincePrice1());
        cv.put("oneManOnePrice_sincePrice2", mod.getOneManOnePrice_sincePrice2());
        cv.put("oneManOnePrice_sincePrice3", mod.getOneManOnePrice_sincePrice3());
        cv.put("oneManOnePrice_sincePrice4", mod.getOneManOnePrice_sincePrice4());
        cv.put("oneManOnePrice_sincePrice5", mod.getOneManOnePrice_sincePrice5());
        cv.put("oneManOnePrice_sincePrice6", mod.getOneManOnePrice_sincePrice6());
		int ret = db.update(TABLENAME, cv, strWhere, null);
		if (db != null) {
			db.close();
		}
		return ret;
	}

	/**
	 * Returns one new object per row whose uid equals the argument; no match gives an empty list,
	 * never null. Only prodBasePrice_id and the eleven price columns are copied, so the uid field
	 * of each object is not set from the row.
	 */
	public List<Tab_oneManOnePrice> QueryByUid(String uid) {// 根据uid来获取参考表
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<Tab_oneManOnePrice> list = new ArrayList<Tab_oneManOnePrice>();
		try {
			db = helper.getReadableDatabase();
			String sql = "select * from " + TABLENAME + " where uid = ?";
			// 查询数据库返回的是一个临时的集合（浅查询），操作完之后一定要把连接关闭
			cursor = db.rawQuery(sql, new String[] { String.valueOf(uid) });// 参数1 sql:查询的sql语句
																	
			while (cursor.moveToNext()) { // 如果下一行有值
				Tab_oneManOnePrice stu=new Tab_oneManOnePrice();
				// getColumnIndex gives -1 for a column absent from the result; the getter then
				// throws, the catch logs it, and only the rows read so far are returned.
				stu.setProdBasePrice_id(cursor.getInt(cursor.getColumnIndex("prodBasePrice_id"))); 
				stu.setOneManOnePrice_basePrice(cursor.getString(cursor.getColumnIndex("oneManOnePrice_basePrice")));
				stu.setOneManOnePrice_shopPrice(cursor.getString(cursor.getColumnIndex("oneManOnePrice_shopPrice")));
				stu.setOneManOnePrice_salePrice(cursor.getString(cursor.getColumnIndex("oneManOnePrice_salePrice")));
				stu.setOneManOnePrice_retailPrice(cursor.getString(cursor.getColumnIndex("oneManOnePrice_retailPrice")));
				stu.setOneManOnePrice_discountPrice(cursor.getString(cursor.getColumnIndex("oneManOnePrice_discountPrice")));
				stu.setOneManOnePrice_sincePrice1(cursor.getString(cursor.getColumnIndex("oneManOnePrice_sincePrice1")));
				stu.setOneManOnePrice_sincePrice2(cursor.getString(cursor.getColumnIndex("oneManOnePrice_sincePrice2")));
				stu.setOneManOnePrice_sincePrice3(cursor.getString(cursor.getColumnIndex("oneManOnePrice_sincePrice3")));
				stu.setOneManOnePrice_sincePrice4(cursor.getString(cursor.getColumnIndex("oneManOnePrice_sincePrice4")));
				stu.setOneManOnePrice_sincePrice5(cursor.getString(cursor.getColumnIndex("oneManOnePrice_sincePrice5")));
				stu.setOneManOnePrice_sincePrice6(cursor.getString(cursor.getColumnIndex("oneManOnePrice_sincePrice6")));
				list.add(stu);
			}
			// The finally block still runs before this return, closing the cursor first and then
			// the database.
			return list;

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

		// Reached only after an exception, holding whatever rows were added before it.
		return list;
	}
}
