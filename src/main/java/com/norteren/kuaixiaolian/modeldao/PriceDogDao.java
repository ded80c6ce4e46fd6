/*
 * Stores and reads price records in the Tab_PriceDog SQLite table, converting between Tab_PriceDog
 * objects and column values. Insert and updateValues write the object's thirteen data fields as
 * columns. The query methods each match one column against an exact bound value and copy the
 * matching rows back into new objects. Every method opens the database through the shared helper,
 * runs a single statement and closes the database before returning, so no open connection carries
 * over from one call to the next.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_PriceDog;

import java.util.ArrayList;
import java.util.List;

public class PriceDogDao {
	
	/**
	 * Set once in the constructor from DbOpenHelper.getInstance, and used by every method to open
	 * the database.
	 */
	private DbOpenHelper helper = null;
	/**
	 * Only Insert and updateValues use this constant. The query methods write the table name
	 * directly in their SQL text, so renaming the table means changing both places.
	 */
	private static final String TABLENAME = "Tab_PriceDog";
	
	//构造方法
	public PriceDogDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}
	
	//插入数据表  返回插入成功后的行号
	public int Insert(Tab_PriceDog values){
		SQLiteDatabase db = null;
		// Stays -1 if opening the database or inserting throws, because the empty catch swallows
		// the exception. SQLiteDatabase.insert also returns -1 on failure, so -1 is the single
		// failure value a caller sees.
		int retValue = -1;
		try{
			db = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// _id is not put here, so only the thirteen model fields are written and the database
			// fills _id itself.
			cv.put("uid", values.getUid());
			cv.put("prodBasePrice_id", values.getProdBasePrice_id());
			cv.put("priceDog_companyName", values.getPriceDog_companyName());
			cv.put("priceDog_prodName", values.getPriceDog_prodName());
			cv.put("priceDog_prodUnit", values.getPriceDog_prodUnit());
			cv.put("priceDog_prodBarCode", values.getPriceDog_prodBarCode());
			cv.put("priceDog_historyPrice", values.getPriceDog_historyPrice());
			cv.put("priceDog_prodShortCode", values.getPriceDog_prodShortCode());
			cv.put("priceDog_prodBrand", values.getPriceDog_prodBrand());
			cv.put("priceDog_prodFormat", values.getPriceDog_prodFormat());
			cv.put("priceDog_prodtype", values.getPriceDog_prodtype());
			cv.put("priceDog_prodSort", values.getPriceDog_prodSort());
			cv.put("priceDog_prodPlace", values.getPriceDog_prodPlace());
			// insert returns the new row ID as a long, and this cast narrows it to int.
			retValue = (int) db.insert(TABLENAME, null, cv);
		}catch(Exception e){
		}finally{
			// Closes the connection after each insert; the next call reopens it through the
			// helper.
			if(db != null)
				db.close();
		}
		return retValue;
	}
	
	//修改表数据  返回指定条件范围内修改成功的行数
	public int updateValues(Tab_PriceDog values, String whereClause){
		// whereClause is used verbatim as the WHERE text with no bound arguments, so the caller
		// must quote any values in it. A null clause updates every row. All thirteen columns are
		// written from values, so fields not meant to change must already hold their stored
		// values.
		int retValue = -1;
		// There is no try block here, so a failure while opening or updating throws to the caller
		// instead of returning -1 as Insert does.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("uid", values.getUid());
		cv.put("prodBasePrice_id", values.getProdBasePrice_id());
		cv.put("priceDog_companyName", values.getPriceDog_companyName());
		cv.put("priceDog_prodName", values.getPriceDog_prodName());
		cv.put("priceDog_prodUnit", values.getPriceDog_prodUnit());
		cv.put("priceDog_prodBarCode", values.getPriceDog_prodBarCode());
		cv.put("priceDog_historyPrice", values.getPriceDog_historyPrice());
		cv.put("priceDog_prodShortCode", values.getPriceDog_prodShortCode());
		cv.put("priceDog_prodBrand", values.getPriceDog_prodBrand());
		cv.put("priceDog_prodFormat", values.getPriceDog_prodFormat());
		cv.put("priceDog_prodtype", values.getPriceDog_prodtype());
		cv.put("priceDog_prodSort", values.getPriceDog_prodSort());
		cv.put("priceDog_prodPlace", values.getPriceDog_prodPlace());
		// Returns the number of rows the WHERE clause matched, so 0 means nothing was changed.
		retValue = db.update(TABLENAME, cv, whereClause, null);
		if(db != null)
			db.close();
		return retValue;
	}
	
	//根据uid查找价格记录
	public List<Tab_PriceDog> QueryByUid(String prodUid){
		// Created before the try so the method still returns a list, empty or partly filled, when
		// the query fails.
		List<Tab_PriceDog> list = new ArrayList<Tab_PriceDog>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_PriceDog where uid = ?";
			// String.valueOf turns a null prodUid into the text "null". A null argument therefore
			// matches rows whose uid is that four-letter string, not rows where uid is SQL NULL.
			cursor = db.rawQuery(sql, new String[]{String.valueOf(prodUid)});
			while(cursor.moveToNext()){
				Tab_PriceDog children = new Tab_PriceDog();
				// getColumnIndex gives -1 for a column that is not in the result, and reading
				// index -1 throws into the catch. Rows added before that point stay in the
				// returned list.
				children.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				children.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				children.setProdBasePrice_id(cursor.getInt(cursor.getColumnIndex("prodBasePrice_id")));
				children.setPriceDog_companyName(cursor.getString(cursor.getColumnIndex("priceDog_companyName")));
				children.setPriceDog_prodName(cursor.getString(cursor.getColumnIndex("priceDog_prodName")));
				children.setPriceDog_prodUnit(cursor.getString(cursor.getColumnIndex("priceDog_prodUnit")));
				children.setPriceDog_prodBarCode(cursor.getString(cursor.getColumnIndex("priceDog_prodBarCode")));
				children.setPriceDog_historyPrice(cursor.getString(cursor.getColumnIndex("priceDog_historyPrice")));
				children.setPriceDog_prodShortCode(cursor.getString(cursor.getColumnIndex("priceDog_prodShortCode")));
				children.setPriceDog_prodBrand(cursor.getString(cursor.getColumnIndex("priceDog_prodBrand")));
				children.setPriceDog_prodFormat(cursor.getString(cursor.getColumnIndex("priceDog_prodFormat")));
				children.setPriceDog_prodtype(cursor.getString(cursor.getColumnIndex("priceDog_prodtype")));
				children.setPriceDog_prodSort(cursor.getString(cursor.getColumnIndex("priceDog_prodSort")));
				children.setPriceDog_prodPlace(cursor.getString(cursor.getColumnIndex("priceDog_prodPlace")));
				list.add(children);
			}
		}catch(Exception e){
			// The failure is only logged, so a caller cannot tell a failed query from one with no
			// match.
			Log.e("sqlite", "数据库查询失败");
		}finally{
			// Closes the cursor before the database, because the cursor reads through that
			// connection.
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}
		return list;
	}
	
	/**
	 * Matches rows on the exact product name and returns every match. priceDog_prodName and
	 * priceDog_prodPlace are not read from the cursor, so on the returned objects those two fields
	 * are left as a new Tab_PriceDog holds them.
	 */
	public List<Tab_PriceDog> QueryProName(String ProName){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<Tab_PriceDog> list = new ArrayList<Tab_PriceDog>();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_PriceDog where priceDog_prodName = ?";
			cursor = db.rawQuery(sql, new String[]{String.valueOf(ProName)});
			while(cursor.moveToNext()){
				Tab_PriceDog children = new Tab_PriceDog();
				children.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				children.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				children.setProdBasePrice_id(cursor.getInt(cursor.getColumnIndex("prodBasePrice_id")));
				children.setPriceDog_companyName(cursor.getString(cursor.getColumnIndex("priceDog_companyName")));
				children.setPriceDog_prodUnit(cursor.getString(cursor.getColumnIndex("priceDog_prodUnit")));
				children.setPriceDog_prodBarCode(cursor.getString(cursor.getColumnIndex("priceDog_prodBarCode")));
				children.setPriceDog_historyPrice(cursor.getString(cursor.getColumnIndex("priceDog_historyPrice")));
				children.setPriceDog_prodShortCode(cursor.getString(cursor.getColumnIndex("priceDog_prodShortCode")));
				children.setPriceDog_prodBrand(cursor.getString(cursor.getColumnIndex("priceDog_prodBrand")));
				children.setPriceDog_prodFormat(cursor.getString(cursor.getColumnIndex("priceDog_prodFormat")));
				children.setPriceDog_prodtype(cursor.getString(cursor.getColumnIndex("priceDog_prodtype")));
				children.setPriceDog_prodSort(cursor.getString(cursor.getColumnIndex("priceDog_prodSort")));
				list.add(children);
			}
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}
		return list;
	}
	/**
	 * Returns one object, not a list. Each matching row is copied over the same instance, so with
	 * three matches the fields end up holding the third row's values. With no match, or after a
	 * failure, the object comes back as freshly constructed, not null. As in QueryProName,
	 * prodName and prodPlace are not read.
	 */
	public Tab_PriceDog QueryProName2(String ProName){
		SQLiteDatabase db = null;
		Cursor cursor = null;
	// Created before the query so that a non-null object is returned even when no row matches.
	Tab_PriceDog children = new Tab_PriceDog();
		try{
			db = helper.getReadableDatabase();
			String sql = "select * from Tab_PriceDog where priceDog_prodName = ?";
			cursor = db.rawQuery(sql, new String[]{String.valueOf(ProName)});
			// The SQL has no ORDER BY, so when several rows match, the one that is copied last,
			// and whose values are kept, follows SQLite's row order.
			while(cursor.moveToNext()){
				children.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				children.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				children.setProdBasePrice_id(cursor.getInt(cursor.getColumnIndex("prodBasePrice_id")));
				children.setPriceDog_companyName(cursor.getString(cursor.getColumnIndex("priceDog_companyName")));
				children.setPriceDog_prodUnit(cursor.getString(cursor.getColumnIndex("priceDog_prodUnit")));
				children.setPriceDog_prodBarCode(cursor.getString(cursor.getColumnIndex("priceDog_prodBarCode")));
				children.setPriceDog_historyPrice(cursor.getString(cursor.getColumnIndex("priceDog_historyPrice")));
				children.setPriceDog_prodShortCode(cursor.getString(cursor.getColumnIndex("priceDog_prodShortCode")));
				children.setPriceDog_prodBrand(cursor.getString(cursor.getColumnIndex("priceDog_prodBrand")));
				children.setPriceDog_prodFormat(cursor.getString(cursor.getColumnIndex("priceDog_prodFormat")));
				children.setPriceDog_prodtype(cursor.getString(cursor.getColumnIndex("priceDog_prodtype")));
				children.setPriceDog_prodSort(cursor.getString(cursor.getColumnIndex("priceDog_prodSort")));
			}
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}
		return children;
	}
	
	/**
	 * Matches rows on the exact company name. Returns an empty list on no match or failure.
	 */
	public List<Tab_PriceDog> QueryByCompanyName(String companyName){
		SQLiteDatabase db = null;
		List<Tab_PriceDog> list = new ArrayList<Tab_PriceDog>();
		Cursor cursor = null;
		try{
			db = helper.getReadableDatabase();
			// Fills all fourteen fields, _id included, using the same row-to-object mapping as
			// QueryByUid.
			String sql = "select * from Tab_PriceDog where priceDog_companyName = ?";
			cursor = db.rawQuery(sql, new String[]{String.valueOf(companyName)});
			while(cursor.moveToNext()){
				Tab_PriceDog children = new Tab_PriceDog();
				children.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				children.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				children.setProdBasePrice_id(cursor.getInt(cursor.getColumnIndex("prodBasePrice_id")));
				children.setPriceDog_companyName(cursor.getString(cursor.getColumnIndex("priceDog_companyName")));
				children.setPriceDog_prodName(cursor.getString(cursor.getColumnIndex("priceDog_prodName")));
				children.setPriceDog_prodUnit(cursor.getString(cursor.getColumnIndex("priceDog_prodUnit")));
				children.setPriceDog_prodBarCode(cursor.getString(cursor.getColumnIndex("priceDog_prodBarCode")));
				children.setPriceDog_historyPrice(cursor.getString(cursor.getColumnIndex("priceDog_historyPrice")));
				children.setPriceDog_prodShortCode(cursor.getString(cursor.getColumnIndex("priceDog_prodShortCode")));
				children.setPriceDog_prodBrand(cursor.getString(cursor.getColumnIndex("priceDog_prodBrand")));
				children.setPriceDog_prodFormat(cursor.getString(cursor.getColumnIndex("priceDog_prodFormat")));
				children.setPriceDog_prodtype(cursor.getString(cursor.getColumnIndex("priceDog_prodtype")));
				children.setPriceDog_prodSort(cursor.getString(cursor.getColumnIndex("priceDog_prodSort")));
				children.setPriceDog_prodPlace(cursor.getString(cursor.getColumnIndex("priceDog_prodPlace")));
				list.add(children);
			}
		}catch(Exception e){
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
