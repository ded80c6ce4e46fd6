/*
 * Stores and reads base price records in the Tab_prodBasePrice SQLite table: a uid plus ten price
 * columns. Insert and updateValues copy the eleven fields of a Tab_prodBasePrice into columns, and
 * QueryByUid copies matching rows back into objects. Each method opens the database through the
 * shared helper and closes it before returning.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_prodBasePrice;

import java.util.ArrayList;
import java.util.List;

public class ProdBasePriceDao {
	
	private DbOpenHelper helper = null;
	/**
	 * Only Insert and updateValues use this constant; QueryByUid writes the table name in its SQL
	 * text.
	 */
	private static final String TABLENAME = "Tab_prodBasePrice";
	
	//构造方法
	public ProdBasePriceDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}
	
	//插入数据表  返回插入成功后的行号
	public int Insert(Tab_prodBasePrice values){
		SQLiteDatabase db = null;
		// Stays -1 when opening or inserting throws, because the catch is empty.
		// SQLiteDatabase.insert also returns -1 on failure.
		int retValue = -1;
		try{
			db = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("uid", values.getUid());
			cv.put("prodBasePrice_basePrice", values.getProdBasePrice_basePrice());
			cv.put("prodBasePrice_salePrice", values.getProdBasePrice_salePrice());
			cv.put("prodBasePrice_shopPrice", values.getProdBasePrice_shopPrice());
			cv.put("prodBasePrice_retailPrice", values.getProdBasePrice_retailPrice());
			cv.put("prodBasePrice_discountPrice", values.getProdBasePrice_discountPrice());
			cv.put("prodBasePrice_sincePrice1", values.getProdBasePrice_sincePrice1());
			cv.put("prodBasePrice_sincePrice2", values.getProdBasePrice_sincePrice2());
			cv.put("prodBasePrice_sincePrice3", values.getProdBasePrice_sincePrice3());
			cv.put("prodBasePrice_sincePrice4", values.getProdBasePrice_sincePrice4());
			cv.put("prodBasePrice_sincePrice5", values.getProdBasePrice_sincePrice5());
			// The new row ID is returned by insert as a long and narrowed to int here.
			retValue = (int) db.insert(TABLENAME, null, cv);
		}catch(Exception e){
		}finally{
			if(db != null)
				db.close();
		}
		return retValue;
	}
	
	//修改表数据  返回指定条件范围内修改成功的行数
	public int updateValues(Tab_prodBasePrice values, String whereClause){
		int retValue = -1;
		// Opened outside any try, so exceptions reach the caller. whereClause is used as raw SQL
		// with no bound arguments, so any values in it must already be quoted, and a null clause
		// updates every row.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("uid", values.getUid());
		cv.put("prodBasePrice_basePrice", values.getProdBasePrice_basePrice());
		cv.put("prodBasePrice_salePrice", values.getProdBasePrice_salePrice());
		cv.put("prodBasePrice_shopPrice", values.getProdBasePrice_shopPrice());
		cv.put("prodBasePrice_retailPrice", values.getProdBasePrice_retailPrice());
		cv.put("prodBasePrice_discountPrice", values.getProdBasePrice_discountPrice());
		cv.put("prodBasePrice_sincePrice1", values.getProdBasePrice_sincePrice1());
		cv.put("prodBasePrice_sincePrice2", values.getProdBasePrice_sincePrice2());
		cv.put("prodBasePrice_sincePrice3", values.getProdBasePrice_sincePrice3());
		cv.put("prodBasePrice_sincePrice4", values.getProdBasePrice_sincePrice4());
		cv.put("prodBasePrice_sincePrice5", values.getProdBasePrice_sincePrice5());
		// Returns the count of rows changed; 0 means the clause matched nothing.
		retValue = db.update(TABLENAME, cv, whereClause, null);
		if(db != null)
			db.close();
		return retValue;
	}
	
	//根据uid查找价格表信息  注意返回的是一个List
	public List<Tab_prodBasePrice> QueryByUid(String uid){
		SQLiteDatabase db = null;
		List<Tab_prodBasePrice> list = new ArrayList<Tab_prodBasePrice>();
		Cursor cursor = null;
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_prodBasePrice where uid = ?";
			// A null uid becomes the text "null" through String.valueOf, so it matches that
			// literal string, not SQL NULL.
			cursor = db.rawQuery(sql, new String[]{String.valueOf(uid)});
			while(cursor.moveToNext()){
				// Only the ten price columns are copied. uid is not read back, so the returned
				// objects do not carry the uid that was searched for.
				Tab_prodBasePrice parent = new Tab_prodBasePrice();
				parent.setProdBasePrice_basePrice(cursor.getString(cursor.getColumnIndex("prodBasePrice_basePrice")));
				parent.setProdBasePrice_salePrice(cursor.getString(cursor.getColumnIndex("prodBasePrice_salePrice")));
				parent.setProdBasePrice_shopPrice(cursor.getString(cursor.getColumnIndex("prodBasePrice_shopPrice")));
				parent.setProdBasePrice_retailPrice(cursor.getString(cursor.getColumnIndex("prodBasePrice_retailPrice")));
				parent.setProdBasePrice_discountPrice(cursor.getString(cursor.getColumnIndex("prodBasePrice_discountPrice")));
				parent.setProdBasePrice_sincePrice1(cursor.getString(cursor.getColumnIndex("prodBasePrice_sincePrice1")));
				parent.setProdBasePrice_sincePrice2(cursor.getString(cursor.getColumnIndex("prodBasePrice_sincePrice2")));
				parent.setProdBasePrice_sincePrice3(cursor.getString(cursor.getColumnIndex("prodBasePrice_sincePrice3")));
				parent.setProdBasePrice_sincePrice4(cursor.getString(cursor.getColumnIndex("prodBasePrice_sincePrice4")));
				parent.setProdBasePrice_sincePrice5(cursor.getString(cursor.getColumnIndex("prodBasePrice_sincePrice5")));
				list.add(parent);
			}
		}catch(Exception e){
			// The failure is only logged. The list returned may be empty, or hold only the rows
			// read before the error.
			Log.e("sqlite", "数据库查询失败");
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}
		return list;
	}
	
}
