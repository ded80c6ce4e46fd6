/*
 * Stores agency records in the local SQLite table Tab_agency and reads them back as Tab_agency
 * objects. Each method takes the database from the shared DbOpenHelper instance, does one insert,
 * update or select, and closes the database before it returns. No connection is held between
 * calls, so each call can be used on its own in any order. Insert and Query catch their own
 * failures and return -1 or a list, while Update lets exceptions reach the caller.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_agency;

import java.util.ArrayList;
import java.util.List;

public class AgencyDao {
	/**
	 * Table name used by Insert and Update; Query names the table again inside its own SQL text,
	 * so a rename has to change both places.
	 */
	private static final String TABLENAME="Tab_agency";
	
	/**
	 * Obtained from DbOpenHelper.getInstance, so every DAO built from a context uses the same
	 * helper object.
	 */
	private DbOpenHelper helper = null;

	public AgencyDao(Context context) {
		 helper = DbOpenHelper.getInstance(context);
	}
	
	
	
	//用于插入数据到表中
	public int Insert(Tab_agency mw){
        // Declared outside the try so the finally block can close it even when an exception
        // happens partway through building the row.
        SQLiteDatabase db = null;
        try{
        	db = helper.getWritableDatabase();
	    	ContentValues initialValues = new ContentValues();
	    	// Each column name must match the table exactly, because ContentValues keys become
	    	// column names in the generated INSERT. Insert writes uid but not agency_Id, while
	    	// Update writes agency_Id but not uid.
	    	initialValues.put("uid", mw.getUid());
	    	initialValues.put("agency_name", mw.getAgency_name());
	    	initialValues.put("agency_top", mw.getAgency_top());
	    	initialValues.put("agency_code", mw.getAgency_code());
	    	initialValues.put("agency_isAgency", mw.getAgency_isAgency());
	    	initialValues.put("agency_system", mw.getAgency_system());
	    	initialValues.put("agency_contacts", mw.getAgency_contacts());
	    	initialValues.put("agency_telephone", mw.getAgency_telephone());
	    	initialValues.put("agency_fax", mw.getAgency_fax());
	    	initialValues.put("agency_phoneNum", mw.getAgency_phoneNum());
	    	initialValues.put("agency_office", mw.getAgency_office());
	    	initialValues.put("agency_path", mw.getAgency_path());
	    	initialValues.put("agency_changeDate", mw.getAgency_changeDate());
	    	initialValues.put("agency_changeMan", mw.getAgency_changeMan());
	    	initialValues.put("agency_remarks", mw.getAgency_remarks());
	    	initialValues.put("mark_time", mw.getMark_time());
	    	// SQLiteDatabase.insert returns the new row id as a long, or -1 when the row is not
	    	// inserted. The cast to int keeps that -1, so a caller sees -1 both here and from the
	    	// catch below.
	    	return (int) db.insert(TABLENAME,null,initialValues);
        }catch(Exception e){
        	// Any exception, including a failure to open the database, becomes -1 instead of
        	// propagating.
        	return -1;
        }finally{
        	// Runs after the return value has been computed, so the row is already written when
        	// the database is closed.
        	if (db != null) {
				db.close();
			}
        }
	}

	/**
	 * Overwrites every listed column of each row that matches the given condition and returns the
	 * number of rows changed.
	 */
	public int Update(Tab_agency mw,String ailmentId){
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues args = new ContentValues();
		args.put("agency_Id", mw.getAgency_Id());
		args.put("agency_name", mw.getAgency_name());
		args.put("agency_code", mw.getAgency_code());
		args.put("agency_isAgency", mw.getAgency_isAgency());
		args.put("agency_system", mw.getAgency_system());
    	args.put("agency_contacts", mw.getAgency_contacts());
    	args.put("agency_telephone", mw.getAgency_telephone());
    	args.put("agency_fax", mw.getAgency_fax());
    	args.put("agency_phoneNum", mw.getAgency_phoneNum());
    	args.put("agency_office", mw.getAgency_office());
    	args.put("agency_path", mw.getAgency_path());
    	args.put("agency_changeDate", mw.getAgency_changeDate());
    	args.put("agency_changeMan", mw.getAgency_changeMan());
    	args.put("agency_remarks", mw.getAgency_remarks());
    	args.put("agency_top", mw.getAgency_top());
    	args.put("mark_time", mw.getMark_time());
		// The second argument is used directly as the WHERE clause with no bound arguments, so the
		// caller must pass a complete condition such as "agency_Id = 5". A null condition updates
		// every row in the table.
		int count = db.update(TABLENAME, args,ailmentId, null);
		// No try block surrounds this method, so an exception from opening the database or from
		// update reaches the caller and this close is skipped.
		if (db != null) {
			db.close();
		}
		return count;
	}
	
	/**
	 * Returns one Tab_agency for each row whose id column equals the argument. An empty list means
	 * no match or a failed query.
	 */
	public List<Tab_agency> Query(String ailmentId){
		SQLiteDatabase db = null;
		Cursor cur = null;
		List<Tab_agency> mailment = new ArrayList<Tab_agency>();
		try{
			String sql = "select * from Tab_agency where id = ?";
			db = helper.getReadableDatabase();
			
			// String.valueOf turns a null argument into the text "null", so a null id matches only
			// rows whose id holds that text.
			cur = db.rawQuery(sql, new String[]{String.valueOf(ailmentId)});
			// Fills the name, contact and date fields plus mark_time. uid and agency_Id are not
			// read back into the objects.
			while (cur.moveToNext()) {
				Tab_agency mw = new Tab_agency();
				mw.setAgency_name(cur.getString(cur.getColumnIndex("agency_name")));
				mw.setAgency_code(cur.getString(cur.getColumnIndex("agency_code"))); 
				mw.setAgency_isAgency(cur.getString(cur.getColumnIndex("agency_isAgency"))); 
				mw.setAgency_system(cur.getString(cur.getColumnIndex("agency_system"))); 
				mw.setAgency_contacts(cur.getString(cur.getColumnIndex("agency_contacts"))); 
				mw.setAgency_telephone(cur.getString(cur.getColumnIndex("agency_telephone"))); 
				mw.setAgency_fax(cur.getString(cur.getColumnIndex("agency_fax"))); 
				mw.setAgency_phoneNum(cur.getString(cur.getColumnIndex("agency_phoneNum"))); 
				mw.setAgency_office(cur.getString(cur.getColumnIndex("agency_office"))); 
				mw.setAgency_path(cur.getString(cur.getColumnIndex("agency_path"))); 
				mw.setAgency_changeDate(cur.getString(cur.getColumnIndex("agency_changeDate"))); 
				mw.setAgency_changeMan(cur.getString(cur.getColumnIndex("agency_changeMan"))); 
				mw.setAgency_remarks(cur.getString(cur.getColumnIndex("agency_remarks"))); 
				mw.setAgency_top(cur.getString(cur.getColumnIndex("agency_top"))); 
				mw.setMark_time(cur.getString(cur.getColumnIndex("mark_time"))); 
				mailment.add(mw);
			}
			return mailment;
		}catch(Exception e){
			Log.e("sqlite", "数据库查询失败");
			// Returns whatever rows were collected before the failure; the list is empty if the
			// query itself failed.
			return mailment;
		}finally{
			// The cursor is closed before the database that produced it.
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
		
}
