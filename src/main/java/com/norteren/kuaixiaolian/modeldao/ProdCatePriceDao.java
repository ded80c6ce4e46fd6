/*
 * Stores, updates and reads product price rows in the Tab_prodCatePrice SQLite table through the
 * shared DbOpenHelper instance. Insert and updateValues both write the same thirteen columns: uid,
 * prodBasePrice_id, five named prices and six sincePrice values. QueryByUid maps those columns
 * back, except uid, onto new Tab_prodCatePrice objects. Every method opens a handle from the
 * helper and closes it before returning, so nothing stays open between calls.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_prodCatePrice;

import java.util.ArrayList;
import java.util.List;

public class ProdCatePriceDao {
	/**
	 * Assigned once in the constructor; the only source of database handles in this class.
	 */
	private DbOpenHelper helper = null;

	private static final String TABLENAME = "Tab_prodCatePrice";
	
	public ProdCatePriceDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 增加一条数据
	 */
	public int Insert(  Tab_prodCatePrice  prodCatePrice) {
		SQLiteDatabase sd = null;
		// Returns -1 if an exception occurs before insert completes. Otherwise it holds insert's
		// row id cast to int, which is -1 when SQLite rejects the row.
		int lenth=-1;
		try {
			sd = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("uid", prodCatePrice.getUid() );
			cv.put("prodBasePrice_id", prodCatePrice.getProdBasePrice_id());
			cv.put("prodCatePrice_basePrice", prodCatePrice.getProdCatePrice_basePrice());
			cv.put("prodCatePrice_salePrice", prodCatePrice.getProdCatePrice_salePrice() );
			cv.put("prodCatePrice_shopPrice", prodCatePrice.getProdCatePrice_shopPrice());
			cv.put("prodCatePrice_retailPrice", prodCatePrice.getProdCatePrice_retailPrice());
			cv.put("prodCatePrice_discountPrice", prodCatePrice.getProdCatePrice_discountPrice());
			cv.put("prodCatePrice_sincePrice1", prodCatePrice.getProdCatePrice_sincePrice1());
			cv.put("prodCatePrice_sincePrice2", prodCatePrice.getProdCatePrice_sincePrice2());
			cv.put("prodCatePrice_sincePrice3", prodCatePrice.getProdCatePrice_sincePrice3());
			cv.put("prodCatePrice_sincePrice4", prodCatePrice.getProdCatePrice_sincePrice4());
			cv.put("prodCatePrice_sincePrice5", prodCatePrice.getProdCatePrice_sincePrice5());
			cv.put("prodCatePrice_sincePrice6", prodCatePrice.getProdCatePrice_sincePrice6());
	 
			// The values go in with no conflict clause, so the row id returned is the only sign of
			// success.
			lenth = (int) sd.insert(TABLENAME, null, cv);
			
			if (null == sd)
				return lenth;
			sd.close();
			sd = null;
		} catch (Exception e) {
			if (sd != null) {
				sd.close();
				sd = null;
			}
		} finally {

			if (sd != null) {
				sd.close();
				sd = null;
			}
		}
		return lenth;
	}
	/**
	 * update
	 */
	public int updateValues(Tab_prodCatePrice  prodCatePrice , String WHERE) {
		// The WHERE text is used as raw SQL with no bound arguments, so any values in it must
		// already be quoted by the caller; for example "uid = '7'" rewrites every price row of
		// that user. All thirteen columns are overwritten, not only changed ones.
		SQLiteDatabase sd = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("uid", prodCatePrice.getUid() );
		cv.put("prodBasePrice_id", prodCatePrice.getProdBasePrice_id());
		cv.put("prodCatePrice_basePrice", prodCatePrice.getProdCatePrice_basePrice());
		cv.put("prodCatePrice_salePrice", prodCatePrice.getProdCatePrice_salePrice() );
		cv.put("prodCatePrice_shopPrice", prodCatePrice.getProdCatePrice_shopPrice());
		cv.put("prodCatePrice_retailPrice", prodCatePrice.getProdCatePrice_retailPrice());
		cv.put("prodCatePrice_discountPrice", prodCatePrice.getProdCatePrice_discountPrice());
		cv.put("prodCatePrice_sincePrice1", prodCatePrice.getProdCatePrice_sincePrice1());
		cv.put("prodCatePrice_sincePrice2", prodCatePrice.getProdCatePrice_sincePrice2());
		cv.put("prodCatePrice_sincePrice3", prodCatePrice.getProdCatePrice_sincePrice3());
		cv.put("prodCatePrice_sincePrice4", prodCatePrice.getProdCatePrice_sincePrice4());
		cv.put("prodCatePrice_sincePrice5", prodCatePrice.getProdCatePrice_sincePrice5());
		cv.put("prodCatePrice_sincePrice6", prodCatePrice.getProdCatePrice_sincePrice6());
		// row is the count of rows the WHERE clause matched and rewrote; 0 means nothing matched.
		int row = sd.update(TABLENAME, cv, WHERE, null);
		if (sd != null) {
			sd.close();sd = null;
		}
		return row;
	}
 

	/**
	 * 按uid查询商品价格
	 */
	public List<Tab_prodCatePrice> QueryByUid(String uid) {
		// Declared outside the try so the finally block can close the cursor on both the normal
		// and the exception path.
		SQLiteDatabase sd = null;
		Cursor cur = null;
		List<Tab_prodCatePrice > list = new ArrayList<Tab_prodCatePrice>();
		try {
			// The uid is bound as a ? argument; String.valueOf turns a null uid into the text
			// "null", which is searched for literally.
			sd = helper.getReadableDatabase();			cur = sd.rawQuery("select * from " + TABLENAME + " where uid = ?",
				new String[] { String.valueOf(uid) });
			while (cur.moveToNext()) {
				Tab_prodCatePrice  prodCatePrice = new Tab_prodCatePrice();
				// prodBasePrice_id is read as an int, while every price column is read as a
				// string, matching the getters used when writing.
				prodCatePrice.setProdBasePrice_id(cur.getInt(cur.getColumnIndex("prodBasePrice_id")));
				prodCatePrice.setProdCatePrice_basePrice( cur.getString(cur.getColumnIndex("prodCatePrice_basePrice")) );
				prodCatePrice.setProdCatePrice_salePrice(cur.getString(cur.getColumnIndex("prodCatePrice_salePrice"))  );
				prodCatePrice.setProdCatePrice_shopPrice(cur.getString(cur.getColumnIndex("prodCatePrice_shopPrice"))  );
				prodCatePrice.setProdCatePrice_retailPrice(cur.getString(cur.getColumnIndex("prodCatePrice_retailPrice"))  );
				prodCatePrice.setProdCatePrice_discountPrice(cur.getString(cur.getColumnIndex("prodCatePrice_discountPrice"))  );
				prodCatePrice.setProdCatePrice_sincePrice1(cur.getString(cur.getColumnIndex("prodCatePrice_sincePrice1"))  );
				prodCatePrice.setProdCatePrice_sincePrice2(cur.getString(cur.getColumnIndex("prodCatePrice_sincePrice2"))  );
				prodCatePrice.setProdCatePrice_sincePrice3(cur.getString(cur.getColumnIndex("prodCatePrice_sincePrice3"))  );
				prodCatePrice.setProdCatePrice_sincePrice4(cur.getString(cur.getColumnIndex("prodCatePrice_sincePrice4"))  );
				prodCatePrice.setProdCatePrice_sincePrice5(cur.getString(cur.getColumnIndex("prodCatePrice_sincePrice5"))  );
				prodCatePrice.setProdCatePrice_sincePrice6(cur.getString(cur.getColumnIndex("prodCatePrice_sincePrice6"))  );
				list.add(prodCatePrice);
			}
			if (sd != null) { sd.close();
				sd = null;
			}
			return list;
		} catch (Exception e) {
			// On failure only a log line is written, and the caller receives whatever rows were
			// mapped before the exception.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			// Closing the cursor here also covers the normal return, because finally runs after
			// the return at the end of the try.
			if (cur != null) {
				cur.close();
				cur = null;
			}
			if (sd != null) {
				sd.close();
				sd = null;
			}
		}
		return list;
	}

}
