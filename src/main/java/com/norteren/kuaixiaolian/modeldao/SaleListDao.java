/*
 * Stores and reads sale records in the SQLite table Tab_saleList, turning each row into a
 * Tab_saleList model and back. Each method fetches a database from the helper kept since
 * construction, runs one statement and, in most methods, closes that database before returning.
 * Writes go in either as ContentValues or as positional SQL parameters keyed on the saleList_LSN
 * serial. Reads all use the same cursor-to-model copy, reading every column as a string. Status
 * columns such as isSuccess, saleList_inspState and saleList_pickState are matched against the
 * text 'true' or 'false', so updateIsSuccess and updateLength decide which rows the filtered
 * queries return.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab_saleList表数据库操作类
 * 
 */
public class SaleListDao {
	/**
	 * Concatenated straight into every SQL string below rather than bound, so it must stay a valid
	 * unquoted SQLite table name; every other value that varies per call goes in as a bound
	 * parameter.
	 */
	private static final String TABLENAME = "Tab_saleList";
	/**
	 * Each method opens its database through this helper on every call, and no SQLiteDatabase is
	 * kept in a field between calls.
	 */
	private DbOpenHelper helper = null;

	/**
	 * Only keeps the helper from DbOpenHelper.getInstance; the database itself is fetched inside
	 * each method, not here.
	 */
	public SaleListDao(Context context) {
		helper = DbOpenHelper.getInstance(context);
	}
	
	/**
	 * 插入数据
	 * 
	 * @param payStyle
	 * @return
	 */
	public int Insert(Tab_saleList payStyle) {
		// Stays null if getWritableDatabase throws, which is why the finally block checks it
		// before closing.
		SQLiteDatabase db = null;
		// -1 is the result when anything in the try block throws, and also what
		// SQLiteDatabase.insert returns when the insert itself fails, so callers see a single
		// failure value for both cases.
		int key = -1;
		try {
			db = helper.getWritableDatabase();
			// Each key must match a column name of Tab_saleList exactly; a key with no such column
			// makes insert fail inside SQLite, and insert then returns -1 instead of throwing.
			ContentValues values = new ContentValues();
			values.put("uid", payStyle.getUid());
			// Stored exactly as the model gives it; QueryByIsSuccess later matches only the text
			// 'false', so a row inserted with null or any other value never appears in its
			// results.
			values.put("isSuccess", payStyle.getIsSuccess());
			values.put("saleList_LSN", payStyle.getSaleList_LSN());
			values.put("saleList_productName", payStyle.getSaleList_productName());
			values.put("saleList_productNum", payStyle.getSaleList_productNum());
			values.put("saleList_companyName", payStyle.getSaleList_companyName());
			values.put("saleList_outDepot", payStyle.getSaleList_outDepot());
			values.put("saleList_saleMan", payStyle.getSaleList_saleMan());
			values.put("saleList_saleDate", payStyle.getSaleList_saleDate());
			values.put("saleList_totalMoney", payStyle.getSaleList_totalMoney());
			values.put("saleList_totalCount", payStyle.getSaleList_totalCount());
			values.put("saleList_receLimit", payStyle.getSaleList_receLimit());
			values.put("saleList_nowRece", payStyle.getSaleList_nowRece());
			values.put("saleList_nowArrears", payStyle.getSaleList_nowArrears());
			values.put("saleList_advance", payStyle.getSaleList_advance());
			values.put("saleList_arrearsMoney", payStyle.getSaleList_arrearsMoney());
			values.put("saleList_discount", payStyle.getSaleList_discount());
			values.put("saleList_mort", payStyle.getSaleList_mort());
			values.put("saleList_agio", payStyle.getSaleList_agio());
			values.put("saleList_gross", payStyle.getSaleList_gross());
			values.put("saleList_integrtal", payStyle.getSaleList_integrtal());
			values.put("saleList_deduBrand", payStyle.getSaleList_deduBrand());
			values.put("saleList_outDepotMan", payStyle.getSaleList_outDepotMan());
			values.put("saleList_sendMan", payStyle.getSaleList_sendMan());
			values.put("saleList_inspState", payStyle.getSaleList_inspState());
			// saleList_sendMoney, and saleList_inspDate on the next line, are written here, but no
			// query in this class copies either of them back into a model.
			values.put("saleList_sendMoney", payStyle.getSaleList_sendMoney());
			values.put("saleList_inspDate", payStyle.getSaleList_inspDate());
			values.put("saleList_geneOutList", payStyle.getSaleList_geneOutList());
			values.put("saleList_sendState", payStyle.getSaleList_sendState());
			values.put("saleList_pickState", payStyle.getSaleList_pickState());
			values.put("saleList_printState", payStyle.getSaleList_printState());
			values.put("saleList_printCount", payStyle.getSaleList_printCount());
			values.put("saleList_payState", payStyle.getSaleList_payState());
			values.put("saleList_settStyle", payStyle.getSaleList_settStyle());
			values.put("saleList_isReturn", payStyle.getSaleList_isReturn());
			values.put("saleList_check", payStyle.getSaleList_check());
			values.put("saleList_saleStyle", payStyle.getSaleList_saleStyle());
			values.put("saleList_checkMan", payStyle.getSaleList_checkMan());
			values.put("saleList_remarks", payStyle.getSaleList_remarks());
			values.put("mark_time", payStyle.getMark_time());
			values.put("saleList_realMoney", payStyle.getSaleList_realMoney());
			// insert returns the new rowid as a long; the int cast keeps only the low 32 bits, so
			// a rowid of 2147483648 would come back as -2147483648 and look like a negative value
			// to the caller.
			key = (int) db.insert(TABLENAME, null, values);
		} catch (Exception e) {
			// 插入失败时返回 -1
		} finally {
			// Runs whether or not the insert threw; the caught exception is discarded unlogged, so
			// the returned -1 is the only trace of a failure.
			if (db != null) {
				db.close();
			}
		}
		return key;
	}
	
	/**
	 * 根据流水编号修改售货单子数据
	 * 
	 * @param sn
	 */
	public void updateLength(String sn,String saleMan,String inspState,String inspDate,String nowRece,String nowArrears){
		// Values bind to the placeholders by position: saleMan fills saleList_sendMan, inspState
		// and inspDate fill their own columns, nowRece fills saleList_nowRece, and nowArrears
		// fills saleList_arrearsMoney, with sn matching saleList_LSN. Every row with that serial
		// is updated; if none matches, nothing changes and no error is raised.
		String sql = "update "+TABLENAME+" set saleList_sendMan = ?, "
				   + "saleList_inspState = ?, " 
				   + "saleList_inspDate = ?, "
				   + "saleList_nowRece = ?, "
				   + "saleList_arrearsMoney = ?"
				   + " where saleList_LSN = ?";
		// There is no try/finally here: if execSQL throws an SQLException it reaches the caller
		// and the close below is skipped.
		SQLiteDatabase db = helper.getWritableDatabase();
		// Binding the values rather than concatenating them keeps quotes inside text, such as a
		// name, from breaking the statement.
		db.execSQL(sql, new Object[] { saleMan, inspState, inspDate, nowRece, nowArrears, sn });
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 根据流水编号修改售货单子数据
	 * 
	 * @param sn
	 */
	public void updateByLSN(String sn,String nowRece,String moneyType,String receive_time,String saleMan,String remark,String discount,String companyName ){
		// Positional mapping: nowRece goes to saleList_nowRece, moneyType to saleList_settStyle,
		// receive_time to saleList_inspDate, saleMan to saleList_sendMan, remark to
		// saleList_remarks and discount to saleList_discount, for every row whose saleList_LSN
		// equals sn.
		String sql = "update "+TABLENAME+" set saleList_nowRece = ?, "
				   + "saleList_settStyle = ?, " 
				   + "saleList_inspDate = ?, "
				   + "saleList_sendMan = ?, "
				   + "saleList_remarks = ?, "
				   + "saleList_discount = ? where saleList_LSN = ?";
		// Same error path as updateLength: an SQLException from execSQL propagates and the close
		// below is not reached.
		SQLiteDatabase db = helper.getWritableDatabase();
		// The array order must follow the placeholders in the SQL above, with sn always binding
		// last to the where clause; adding a column means putting its value at the matching
		// position before sn.
		db.execSQL(sql, new Object[] { nowRece, moneyType, receive_time, saleMan, remark, discount, sn });
		if (db != null) {
			db.close();
		}
	}
	
	/**
	 * 
	 * 根据审核状态查新售货信息
	 * 
	 */
	public List<Tab_saleList> QueryByInspState() {
		// Created before the try, so the method never returns null: an empty result, or a failure
		// at any point, still yields this list holding whatever rows were completed.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// Matches only the exact text 'false'; rows whose saleList_inspState is null or holds
			// anything else are left out. updateLength is the method in this class that rewrites
			// this column.
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_inspState = 'false'", null);
			// moveToNext returns false at once on an empty result, so no matching rows gives an
			// empty list.
			while (cursor.moveToNext()) {
				// A fresh model per row. isSuccess, saleList_inspState, saleList_inspDate and
				// saleList_sendMoney are not copied, so they keep whatever a new Tab_saleList
				// holds, even though every matched row has inspState 'false'.
				Tab_saleList model = new Tab_saleList();
				// getColumnIndex returns -1 for a column the result lacks; getString(-1) then
				// throws, the catch below logs a message, and the row being built is never added.
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			// Only a fixed message is logged, not the exception; the caller receives the rows read
			// so far with no sign that the read stopped early.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			// The cursor is closed before the database it came from, in the reverse of the order
			// they were opened.
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 * 
	 * 根据流水号将售货信息标记为已提交
	 * 
	 * @param receiptLSN
	 */
	public void updateIsSuccess(String receiptLSN) {
		// Sets isSuccess to the text 'true' on every row with this serial, which removes those
		// rows from what QueryByIsSuccess returns.
		String sql = "update "+TABLENAME+" set isSuccess='true' where saleList_LSN= ? " ;
		// There is no close here and no try: the database handle stays open after the statement,
		// and an SQLException from execSQL propagates to the caller.
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL(sql, new Object[] { receiptLSN });
	}

	/**
	 * 根据单号删除售货信息
	 */
	public void deleteByLSN(String receiptLSN) {
		// Removes every row with this serial; a serial with no rows deletes nothing and raises no
		// error.
		String sql = "delete from "+TABLENAME+" where saleList_LSN= ? " ;
		// As in updateIsSuccess, the database is not closed afterwards and SQL errors propagate.
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL(sql, new Object[] { receiptLSN });
	}
	
	/**
	 * 根据售货形式查询信息
	 * 
	 * @param saleStyle
	 */
	public List<Tab_saleList> Query(String saleStyle) {
		// Returns one model per row of the given sale style, in whatever order SQLite yields,
		// since there is no ORDER BY.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// String.valueOf on a null saleStyle produces the text "null", so a null argument
			// matches only rows whose column holds those four letters instead of raising a bind
			// error; the other queries that wrap parameters this way behave the same.
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_saleStyle = ?", new String[] { String.valueOf(saleStyle) });
			while (cursor.moveToNext()) {
				// This copy includes saleList_inspState but still skips isSuccess,
				// saleList_inspDate and saleList_sendMoney.
				Tab_saleList model = new Tab_saleList();
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			// On a failure the partial list is still returned after the finally block closes the
			// cursor and database.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 * 查询已拣货的售货信息
	 * @return
	 */
	public List<Tab_saleList> QueryByCheck() {
		// Returns rows whose saleList_pickState is 'true'; each model comes back with every copied
		// column except pickState itself.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// The filter tests only saleList_pickState against the text 'true'; saleList_check is
			// copied into the model below but plays no part in choosing rows.
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_pickState = 'true'", null);
			while (cursor.moveToNext()) {
				// saleList_pickState is not copied, so it stays unset on every returned model even
				// though each matched row holds 'true'; isSuccess, saleList_inspDate and
				// saleList_sendMoney are skipped as well.
				Tab_saleList model = new Tab_saleList();
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 *根据流水号查询信息
	 * @param receiptLSN
	 */
	public List<Tab_saleList> QueryByLSN(String receiptLSN) {
		// Returns a list because the query returns every row with this serial; QueryByLSNObj gives
		// a single model instead.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// An unknown serial gives an empty list rather than null, so callers can test
			// isEmpty() to detect a miss.
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_LSN = ?", new String[] { String.valueOf(receiptLSN) });
			while (cursor.moveToNext()) {
				// Copies the same columns as Query, leaving isSuccess, saleList_inspDate and
				// saleList_sendMoney unset.
				Tab_saleList model = new Tab_saleList();
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 *根据流水号查询信息
	 * @param receiptLSN
	 */
	public Tab_saleList QueryByLSNObj(String receiptLSN) {
		// Created before the query and returned even when nothing matches, so callers get an
		// unfilled model rather than null and must inspect its fields to detect a miss.
		Tab_saleList model = new Tab_saleList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_LSN = ?", new String[] { String.valueOf(receiptLSN) });
			// One model is reused across rows, so each pass overwrites the previous one: if serial
			// X has two rows, for products A and then B in cursor order, the result shows B's
			// values throughout.
			while (cursor.moveToNext()) {
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
			}
		} catch (Exception e) {
			// If a getString call throws partway through a row, the setters that already ran keep
			// their values, so the returned model can hold a partly copied row.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		// Returned after the finally block, whether the query found rows, found none or failed.
		return model;
	}
	
	/**
	 * 根据流水号跟商品名称查询数据
	 * @param receiptLSN
	 * @param ProdName
	 * @return
	 */
	public List<Tab_saleList> QueryByLSNandProdName(String receiptLSN,String ProdName) {
		// Both conditions must hold, so each model is a row carrying this serial and this exact
		// product name.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// Both values are bound in the order the placeholders appear: serial first, product
			// name second; a null for either becomes the text "null" through String.valueOf.
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_LSN = ? and "
										+ "saleList_productName = ?", new String[] { String.valueOf(receiptLSN), String.valueOf(ProdName) });
			while (cursor.moveToNext()) {
				// saleList_LSN is not copied here, so returned models leave it unset and the
				// caller must keep receiptLSN itself; isSuccess, saleList_inspDate and
				// saleList_sendMoney are skipped too.
				Tab_saleList model = new Tab_saleList();
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			// As in the other queries, rows completed before a failure are still returned.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 * 根据商品名称查询信息
	 * @param ProdName
	 * @return
	 */
	public List<Tab_saleList> QueryByProdName(String ProdName) {
		// Matches the product name across every serial, one model per matching row.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// The name is compared by SQL equality, not pattern matching, so partial names find
			// nothing.
			cursor = db.rawQuery("select * from "+TABLENAME+" where saleList_productName = ?", new String[] { String.valueOf(ProdName) });
			while (cursor.moveToNext()) {
				Tab_saleList model = new Tab_saleList();
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 * 根据售货形式查询未提交的订单信息
	 * @param saleStyle
	 * @return
	 */
	public List<Tab_saleList> QueryByIsSuccess(String saleStyle) {
		// Returns rows of one sale style that are still marked isSuccess 'false'; after
		// updateIsSuccess runs for a serial, its rows drop out of this result.
		List<Tab_saleList> list = new ArrayList<Tab_saleList>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// The 'false' literal is part of the SQL text, while saleStyle is bound; rows need
			// both the exact text 'false' and a matching style to be returned.
			cursor = db.rawQuery("select * from "+TABLENAME+" where isSuccess='false' "
									  + "and saleList_saleStyle = ?", new String[] { String.valueOf(saleStyle) });
			// No ORDER BY, so callers cannot rely on the order of the returned rows.
			while (cursor.moveToNext()) {
				Tab_saleList model = new Tab_saleList();
				model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				// This is the only query in the class that copies isSuccess, and each model it
				// returns carries 'false' there; saleList_inspDate and saleList_sendMoney are
				// still not copied.
				model.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
				model.setSaleList_LSN(cursor.getString(cursor.getColumnIndex("saleList_LSN")));
				model.setSaleList_productName(cursor.getString(cursor.getColumnIndex("saleList_productName")));
				model.setSaleList_productNum(cursor.getString(cursor.getColumnIndex("saleList_productNum")));
				model.setSaleList_companyName(cursor.getString(cursor.getColumnIndex("saleList_companyName")));
				model.setSaleList_outDepot(cursor.getString(cursor.getColumnIndex("saleList_outDepot")));
				model.setSaleList_saleMan(cursor.getString(cursor.getColumnIndex("saleList_saleMan")));
				model.setSaleList_saleDate(cursor.getString(cursor.getColumnIndex("saleList_saleDate")));
				model.setSaleList_totalMoney(cursor.getString(cursor.getColumnIndex("saleList_totalMoney")));
				model.setSaleList_totalCount(cursor.getString(cursor.getColumnIndex("saleList_totalCount")));
				model.setSaleList_receLimit(cursor.getString(cursor.getColumnIndex("saleList_receLimit")));
				model.setSaleList_nowRece(cursor.getString(cursor.getColumnIndex("saleList_nowRece")));
				model.setSaleList_arrearsMoney(cursor.getString(cursor.getColumnIndex("saleList_arrearsMoney")));
				model.setSaleList_nowArrears(cursor.getString(cursor.getColumnIndex("saleList_nowArrears")));
				model.setSaleList_advance(cursor.getString(cursor.getColumnIndex("saleList_advance")));
				model.setSaleList_discount(cursor.getString(cursor.getColumnIndex("saleList_discount")));
				model.setSaleList_mort(cursor.getString(cursor.getColumnIndex("saleList_mort")));
				model.setSaleList_agio(cursor.getString(cursor.getColumnIndex("saleList_agio")));
				model.setSaleList_gross(cursor.getString(cursor.getColumnIndex("saleList_gross")));
				model.setSaleList_integrtal(cursor.getString(cursor.getColumnIndex("saleList_integrtal")));
				model.setSaleList_deduBrand(cursor.getString(cursor.getColumnIndex("saleList_deduBrand")));
				model.setSaleList_outDepotMan(cursor.getString(cursor.getColumnIndex("saleList_outDepotMan")));
				model.setSaleList_sendMan(cursor.getString(cursor.getColumnIndex("saleList_sendMan")));
				model.setSaleList_inspState(cursor.getString(cursor.getColumnIndex("saleList_inspState")));
				model.setSaleList_geneOutList(cursor.getString(cursor.getColumnIndex("saleList_geneOutList")));
				model.setSaleList_sendState(cursor.getString(cursor.getColumnIndex("saleList_sendState")));
				model.setSaleList_pickState(cursor.getString(cursor.getColumnIndex("saleList_pickState")));
				model.setSaleList_printState(cursor.getString(cursor.getColumnIndex("saleList_printState")));
				model.setSaleList_printCount(cursor.getString(cursor.getColumnIndex("saleList_printCount")));
				model.setSaleList_payState(cursor.getString(cursor.getColumnIndex("saleList_payState")));
				model.setSaleList_settStyle(cursor.getString(cursor.getColumnIndex("saleList_settStyle")));
				model.setSaleList_isReturn(cursor.getString(cursor.getColumnIndex("saleList_isReturn")));
				model.setSaleList_saleStyle(cursor.getString(cursor.getColumnIndex("saleList_saleStyle")));
				model.setSaleList_check(cursor.getString(cursor.getColumnIndex("saleList_check")));
				model.setSaleList_checkMan(cursor.getString(cursor.getColumnIndex("saleList_checkMan")));
				model.setSaleList_remarks(cursor.getString(cursor.getColumnIndex("saleList_remarks")));
				model.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
				model.setSaleList_realMoney(cursor.getString(cursor.getColumnIndex("saleList_realMoney")));
				list.add(model);
			}
		} catch (Exception e) {
			// Logs a fixed message and lets the finally block close the cursor and database before
			// the rows read so far are returned.
			Log.e("sqlite", "数据库查询失败");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
}
