/*
 * Stores and reads product rows of the SQLite table Tab_prod, copying each column to or from a
 * Tab_prod object one field at a time. Writes go through insertData (run in one transaction by
 * inertOrUpdateDateBatch), Insert and updateValues. Reads run parameterized selects on uid,
 * category, name, barcode, barcode with name, or LSN, and build a new object per cursor row. Each
 * public method takes a database from the helper stored by the constructor and closes it on its
 * normal path, while insertData leaves closing to the batch that calls it. The list queries catch
 * failures, log them and return the rows mapped so far, so they never return null.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_prod;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state between calls besides the helper, so one instance can serve many calls. The
 * column set differs by method: writes include mark_time but queries never read it, and only the
 * name lookups read the row key "_id".
 */
public class ProdDao {
	  /**
	   * Source of every database handle used below, set once in the constructor from the helper's
	   * shared instance, so all DAOs built with any Context reach the same helper object.
	   */
	  private DbOpenHelper helper = null;
	  /**
	   * Only insert and update use this constant. The select and delete statements further down
	   * spell the table name inside their SQL strings, so renaming the table means editing both
	   * places.
	   */
	  private static final String TABLENAME="Tab_prod";
	  public ProdDao(Context ctx) {
	        // The Context is only handed on to the helper's getInstance, and this class keeps no
	        // reference to it.
	        helper=DbOpenHelper.getInstance(ctx);
	    }
	  //批量插入
	  public  void  inertOrUpdateDateBatch(List<Tab_prod> list){    	  
	        // Writes every element of the list as a new row inside one transaction and returns
	        // nothing. Success or failure can't be seen by the caller. This first object is
	        // replaced on the first pass of the loop, so only list elements reach insertData.
	        Tab_prod tab_prod=new Tab_prod();
	        SQLiteDatabase db=helper.getWritableDatabase();  
	        // Everything insertData writes from here on is committed or rolled back together,
	        // provided it goes through this same open database.
	        db.beginTransaction();
	   	  try{
	   	   // A null list throws at list.size() and an element that is null throws in insertData.
	   	   // Both are caught below, and the rows already written are rolled back. An empty list
	   	   // runs the loop zero times and commits an empty transaction.
	   	   for(int i=0;i<list.size();i++){
	   	    tab_prod=list.get(i);
	   	    // Each call builds and inserts one row. For example, a list of three products gives
	   	    // three insert calls, all inside the transaction begun above.
	   	    insertData(tab_prod);
	   	   }
	   	   // Reached only when every iteration returned normally. Skipping this mark is what makes
	   	   // endTransaction discard the work.
	   	   db.setTransactionSuccessful();
	   	  } catch(Exception e){
	   	   // The exception is only printed, not rethrown, so the caller continues as if the batch
	   	   // ran. Only the missing rows in the table show that it failed.
	   	   e.printStackTrace();
	   	  } finally{   	   		   
	   	   // Runs on both paths. Without the success flag it rolls back every row inserted in this
	   	   // transaction, and with the flag it commits them.
	   	   db.endTransaction();
	   	   // Closes the database after the transaction has ended. Nothing in this method touches
	   	   // db after this point.
	   	   db.close();  
	   	  }
	   	}
	   	/**
	   	 * Turns one product into a ContentValues map and inserts it as a new row. It never updates
	   	 * an existing row despite the batch method's name. The uid column comes from the
	   	 * application's current user rather than from the object, so batch rows always belong to
	   	 * that user.
	   	 */
	   	private void  insertData(Tab_prod tab_prod){
	   		// Fetches the database from the helper again instead of taking it as a parameter. The
	   		// row joins the batch transaction only when the helper hands back the same open
	   		// database that began it.
	   		SQLiteDatabase db=helper.getWritableDatabase();  

	   	  ContentValues values=new ContentValues();
		  // Uses getUserId_2() from the application object. Insert below takes uid from the
		  // product instead, so the two write paths can store different owners for the same
		  // product.
		  values.put("uid", MyApplication.getInstance().getUserId_2());
	      values.put("prod_name", tab_prod.getProd_name());
	      values.put("prod_code",tab_prod.getProd_code());
	      values.put("prod_price",tab_prod.getProd_price());
	      values.put("prod_helpPrice", tab_prod.getProd_helpPrice());
	      values.put("prod_wholePrice", tab_prod.getProd_wholePrice());
	      values.put("prod_LSN",tab_prod.getProd_LSN());
	      values.put("prod_baseUnit",tab_prod.getProd_baseUnit());
	      values.put("prod_helpUnit",tab_prod.getProd_helpUnit());
	      values.put("prod_prodNum",tab_prod.getProd_prodNum());
	      values.put("prod_prodCate",tab_prod.getProd_prodCate());
	      values.put("prod_prodBrand",tab_prod.getProd_prodBrand());
	      values.put("prod_prodSpec",tab_prod.getProd_prodSpec());
	      values.put("prod_prodModel",tab_prod.getProd_prodModel());
	      values.put("prod_prodColor",tab_prod.getProd_prodColor());
	      values.put("prod_prodOrigin",tab_prod.getProd_prodOrigin());
	      values.put("prod_baseMeasUnit",tab_prod.getProd_baseMeasUnit());
	      values.put("prod_helpMeasUnit",tab_prod.getProd_helpMeasUnit());
	      values.put("prod_wholeMeasUnit",tab_prod.getProd_wholeMeasUnit());
	      values.put("prod_baseMeasUnitIntegral",tab_prod.getProd_baseMeasUnitIntegral());
	      values.put("prod_helpMeasUnitIntegral",tab_prod.getProd_helpMeasUnitIntegral());
	      values.put("prod_wholeMeasUnitIntegral",tab_prod.getProd_wholeMeasUnitIntegral());
	      values.put("prod_helpMeasUnitRatio",tab_prod.getProd_helpMeasUnitRatio());
	      values.put("prod_wholeMeasUnitRatio", tab_prod.getProd_wholeMeasUnitRatio());
	      // The same key was already put above. ContentValues holds one value per key, so this put
	      // only replaces it with the same value.
	      values.put("prod_wholeMeasUnit", tab_prod.getProd_wholeMeasUnit());
	      values.put("prod_helpUnitCode", tab_prod.getProd_helpUnitCode());
	      values.put("prod_wholeUnitCode", tab_prod.getProd_wholeUnitCode());
	      values.put("prod_prodDate", tab_prod.getProd_prodDate());
	      values.put("prod_shelfDate", tab_prod.getProd_shelfDate());
	      values.put("prod_prodBatch", tab_prod.getProd_prodBatch());
	      values.put("prod_expiDate", tab_prod.getProd_expiDate());
	      values.put("prod_isUse",tab_prod.getProd_isUse());    
	      values.put("prod_isUserBathManage", tab_prod.getProd_isUserBathManage());
	      values.put("prod_changeMan",tab_prod.getProd_changeMan());
	      values.put("prod_lastChangeDate", tab_prod.getProd_lastChangeDate());
	      values.put("prod_remarks", tab_prod.getProd_remarks());
	      values.put("mark_time", tab_prod.getMark_time());
	      values.put("prod_beatch", tab_prod.getProd_beatch()); 
	      // The returned row id is not read. SQLiteDatabase.insert reports a row it could not
	      // store by returning -1 rather than throwing, so such a row does not stop the loop or
	      // the commit in the batch method.
	      db.insert(TABLENAME, null, values);
	   		   		
	   	}
	  /**
	   * Inserts one product and returns its new row id as an int, or -1 when the insert fails or
	   * anything in the try throws. The uid stored is the one carried by the object.
	   */
	  public int  Insert(Tab_prod prod){
	    	  // Starts at -1 so that every failure path, which never reaches the assignment below,
	    	  // returns -1.
	    	  int  id=-1;
	    	  SQLiteDatabase db = null;
	      	try{ 	  
	      		// Opened inside the try, so a failure to open the database also ends in the -1
	      		// result instead of an exception.
	      		db = helper.getWritableDatabase();
	      	//添加数据
	            ContentValues values=new ContentValues();
	            // Copies the product's own uid. A null uid is stored as NULL, and the per-user
	            // query below will not find that row.
	            values.put("uid", prod.getUid());
	            values.put("prod_name", prod.getProd_name());
	            values.put("prod_code",prod.getProd_code());
	            values.put("prod_price",prod.getProd_price());
	            values.put("prod_helpPrice", prod.getProd_helpPrice());
	            values.put("prod_wholePrice", prod.getProd_wholePrice());
	            values.put("prod_LSN",prod.getProd_LSN());
	            values.put("prod_baseUnit",prod.getProd_baseUnit());
	            values.put("prod_helpUnit",prod.getProd_helpUnit());
	            values.put("prod_prodNum",prod.getProd_prodNum());
	            values.put("prod_prodCate",prod.getProd_prodCate());
	            values.put("prod_prodBrand",prod.getProd_prodBrand());
	            values.put("prod_prodSpec",prod.getProd_prodSpec());
	            values.put("prod_prodModel",prod.getProd_prodModel());
	            values.put("prod_prodColor",prod.getProd_prodColor());
	            values.put("prod_prodOrigin",prod.getProd_prodOrigin());
	            values.put("prod_baseMeasUnit",prod.getProd_baseMeasUnit());
	            values.put("prod_helpMeasUnit",prod.getProd_helpMeasUnit());
	            values.put("prod_wholeMeasUnit",prod.getProd_wholeMeasUnit());
	            values.put("prod_baseMeasUnitIntegral",prod.getProd_baseMeasUnitIntegral());
	            values.put("prod_helpMeasUnitIntegral",prod.getProd_helpMeasUnitIntegral());
	            values.put("prod_wholeMeasUnitIntegral",prod.getProd_wholeMeasUnitIntegral());
	            values.put("prod_helpMeasUnitRatio",prod.getProd_helpMeasUnitRatio());
	            values.put("prod_wholeMeasUnitRatio", prod.getProd_wholeMeasUnitRatio());
	            // Duplicate key, as in insertData. ContentValues keeps a single entry, so this put
	            // changes nothing.
	            values.put("prod_wholeMeasUnit", prod.getProd_wholeMeasUnit());
	            values.put("prod_helpUnitCode", prod.getProd_helpUnitCode());
	            values.put("prod_wholeUnitCode", prod.getProd_wholeUnitCode());
	            values.put("prod_prodDate", prod.getProd_prodDate());
	            values.put("prod_shelfDate", prod.getProd_shelfDate());
	            values.put("prod_prodBatch", prod.getProd_prodBatch());
	            values.put("prod_expiDate", prod.getProd_expiDate());
	            values.put("prod_isUse",prod.getProd_isUse());    
	            values.put("prod_isUserBathManage", prod.getProd_isUserBathManage());
	            values.put("prod_changeMan",prod.getProd_changeMan());
	            values.put("prod_lastChangeDate", prod.getProd_lastChangeDate());
	            values.put("prod_remarks", prod.getProd_remarks());
	            values.put("mark_time", prod.getMark_time());
	            values.put("prod_beatch", prod.getProd_beatch());       
	            // SQLiteDatabase.insert returns a long row id, or -1 on failure. The cast keeps
	            // the low 32 bits: row id 42 gives 42, and -1 stays -1.
	            id=(int)db.insert(TABLENAME, null, values);			
	    			    			
	            }catch(Exception e){
	    			//插入失败时返回-1
	    		}finally{
	    			// db stays null only when getWritableDatabase itself threw. In that case there
	    			// is nothing to close.
	    			if(db!=null){
	    				db.close();
	    			}
	    		}
			 return id;  			
	      }
	/**
	 * Overwrites columns of every row matched by the caller's WHERE text and returns how many rows
	 * changed. uid, prod_LSN and the three price columns are not in the map, so update leaves them
	 * as they were.
	 */
	public int updateValues(Tab_prod prod,String whereField){
		 // No try/finally here. An exception from opening the database or from update propagates
		 // to the caller, and the close below does not run.
		 SQLiteDatabase db=helper.getWritableDatabase();
		 ContentValues values=new ContentValues();
		 // The prod_id column is rewritten from the object. A product whose prod_id was never set
		 // writes that field's default into every matched row.
		 values.put("prod_id", prod.getProd_id());
		 values.put("prod_name", prod.getProd_name());
	     values.put("prod_code",prod.getProd_code());
	     // Between code and baseUnit, the three price columns are absent from this map. Changing a
	     // price needs a write path other than this method.
	     values.put("prod_baseUnit",prod.getProd_baseUnit());
	     values.put("prod_helpUnit",prod.getProd_helpUnit());
	     values.put("prod_prodNum",prod.getProd_prodNum());
	     values.put("prod_prodCate",prod.getProd_prodCate());
	     values.put("prod_prodBrand",prod.getProd_prodBrand());
	     values.put("prod_prodSpec",prod.getProd_prodSpec());
	     values.put("prod_prodModel",prod.getProd_prodModel());
	     values.put("prod_prodColor",prod.getProd_prodColor());
	     values.put("prod_prodOrigin",prod.getProd_prodOrigin());
	     values.put("prod_baseMeasUnit",prod.getProd_baseMeasUnit());
	     values.put("prod_helpMeasUnit",prod.getProd_helpMeasUnit());
	     values.put("prod_wholeMeasUnit",prod.getProd_wholeMeasUnit());
	     values.put("prod_baseMeasUnitIntegral",prod.getProd_baseMeasUnitIntegral());
	     values.put("prod_helpMeasUnitIntegral",prod.getProd_helpMeasUnitIntegral());
	     values.put("prod_wholeMeasUnitIntegral",prod.getProd_wholeMeasUnitIntegral());
	     values.put("prod_helpMeasUnitRatio",prod.getProd_helpMeasUnitRatio());
	     values.put("prod_wholeMeasUnitRatio", prod.getProd_wholeMeasUnitRatio());
	     values.put("prod_helpUnitCode", prod.getProd_helpUnitCode());
	     values.put("prod_wholeUnitCode", prod.getProd_wholeUnitCode());
	     values.put("prod_prodDate", prod.getProd_prodDate());
	     values.put("prod_shelfDate", prod.getProd_shelfDate());
	     values.put("prod_prodBatch", prod.getProd_prodBatch());
	     values.put("prod_expiDate", prod.getProd_expiDate());
	     values.put("prod_isUse",prod.getProd_isUse());    
	     values.put("prod_isUserBathManage", prod.getProd_isUserBathManage());
	     values.put("prod_changeMan",prod.getProd_changeMan());
	     values.put("prod_lastChangeDate", prod.getProd_lastChangeDate());
	     values.put("prod_remarks", prod.getProd_remarks());
	     values.put("mark_time", prod.getMark_time());
	     values.put("prod_beatch", prod.getProd_beatch());     
    	 // whereField is used as the whole WHERE clause with no bound arguments, so any value in
    	 // it must be written inline, for example "prod_code = '6901'". A null clause makes update
    	 // apply to every row in the table. The result is the count of rows changed, and 0 when
    	 // nothing matched.
    	 int i=db.update(TABLENAME, values, whereField, null);
    	 // Reached only when update returned normally, which is why db is never null at this
    	 // point.
    	 if(db!=null){
    		 db.close();
    	 }    	     
    	 return  i;
	} 
	/**
	 * Returns every product row whose uid column equals the given text, each mapped into a new
	 * Tab_prod. It returns an empty list when none match or when the query fails before the first
	 * row.
	 */
	public List<Tab_prod> Query(String uid){
		SQLiteDatabase db=null;
		// Created before the try so the method can return it on every path, possibly empty and
		// never null.
		List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();  
		try{
		  db=helper.getReadableDatabase();
		   // The uid is bound as a parameter, so quotes in it cannot change the statement.
		   String sql="select * from Tab_prod where uid = ?";
		   // String.valueOf on a null uid yields the four-letter text "null". A null argument
		   // therefore matches only rows whose uid is literally that text, never SQL NULL.
		   Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(uid)});		  
		  //直接放入数据源中
		   while(cursor.moveToNext()){		   	    
		    //取出row值
			Tab_prod tab_prod=new   Tab_prod();			    
		            // getColumnIndex returns -1 for a column the table lacks. getString(-1) then
		            // throws, which ends the loop and returns the rows mapped before it. This
		            // mapping fills neither the "_id" key nor mark_time.
		            tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		            tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
		            tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
		            tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
		            tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
		            tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
		            tab_prod.setProd_LSN(cursor.getString(cursor.getColumnIndex("prod_LSN")));
		            tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
		            tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
		            tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
		            tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
		            tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
		            tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
		            tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
		            tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
		            tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
		            tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
		            tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
		            // Several integral and ratio setters run twice in this block with the same
		            // column, so the later call stores the same value again.
		            tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
		            tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
		            tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
		            tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
		            tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
		            tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
		            tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
		            tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));		    
		            tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
		            tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));		    
		            tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));	    
		            tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
		            tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
		            tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
		            tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));    
		            tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
		            tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
		            tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
		            tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
		            tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
		    listTab_prods.add(tab_prod);
		    }
		   // Closed only when the loop finishes normally. An exception inside the loop jumps
		   // straight to the catch.
		   cursor.close();
		   }catch(Exception e){
			// Logs a fixed message without the exception itself. The caller still receives the
			// rows added before the failure, so a short list can mean either few matches or a
			// failed read.
			Log.e("sqlite",  "数据库查询失败");			
		}finally{
			if(db!=null){
		    db.close();
			}		
		}				  
	    	// The list is freshly built on each call, so callers may modify it without affecting
	    	// later queries.
	    	return listTab_prods;
	 }
	/**
     * 		 根据分类查询商品
     */
   public List<Tab_prod> QueryByCate(String  prod_prodCate ){
	   // Same mapping as Query but filtered by exact equality on prod_prodCate. It returns an
	   // empty list when the category matches nothing.
	   SQLiteDatabase db=null;
	   Cursor cursor=null;
	   // Declared outside the try so the finally block can close the cursor even when mapping
	   // throws midway.
	   List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();		
	   try{
		    db=helper.getReadableDatabase();
		    String sql="select * from Tab_prod where prod_prodCate = ?";
		   // As with uid, a null category becomes the text "null" through String.valueOf and
		   // matches no NULL column.
		   cursor=db.rawQuery(sql, new String[]{String.valueOf(prod_prodCate)});
		  //直接放入数据源中
		    while(cursor.moveToNext()){		   	    
		    //取出row值
			    Tab_prod tab_prod=new   Tab_prod();			    
			    tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
			    tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
			    tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
			    tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
			    tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
			    tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
			    tab_prod.setProd_LSN(cursor.getString(cursor.getColumnIndex("prod_LSN")));
			    tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
			    tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
			    tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
			    tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
			    tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
			    tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
			    tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
			    tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
			    tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
			    tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
			    tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
			    tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			    tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
			    tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
			    tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			    tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
			    tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			    tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			    tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));		    
			    tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
			    tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));		    
			    tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));	    
			    tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
			    tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
			    tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
			    tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));    
			    tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
			    tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
			    tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
			    tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
			    tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
			    listTab_prods.add(tab_prod);
		    }
		}catch(Exception e){
		   	 Log.e("sqlite",  "数据库查询失败");			
		}finally{
		   	// The cursor is closed before its database on every path here, including after an
		   	// exception in the loop.
		   	if(cursor!=null){
		   	   cursor.close();
		   	}
		   	if(db!=null){
		 	   db.close();
		    }		
	    }				  
		return listTab_prods;
	 }
	
	 /**
    *     根据商品名prod_name查询商品
    */
  public List<Tab_prod>  QueryProName(String prod_name)
  {
	  // Returns every row whose prod_name equals the argument exactly, filling prod_id from the
	  // key column. Callers that later call updateValues can use this to build a WHERE clause on
	  // the key.
	  SQLiteDatabase db=null;
	  Cursor cursor=null;
	  List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();  
	  try{
		    db=helper.getReadableDatabase();
		   String sql="select * from Tab_prod where prod_name = ?";
		   // Exact, case-sensitive text comparison under SQLite's default collation. "Milk" does
		   // not match "milk" or "Milk 1L".
		   cursor=db.rawQuery(sql, new String[]{String.valueOf(prod_name)});
		  //直接放入数据源中
		   while(cursor.moveToNext()){	   	   
		       Tab_prod tab_prod=new   Tab_prod();		     
		       tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		       // Here the key is read from the _id column. prod_LSN is not read, so it stays unset
		       // on the returned objects.
		       tab_prod.setProd_id(cursor.getInt(cursor.getColumnIndex("_id")));
			   tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
			   tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
			   tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
			   tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
			   tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
			   tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
			   tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
			   tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
			   tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
			   tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
			   tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
			   tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
			   tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
			   tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
			   tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
			   tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
			   tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			   tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
			   tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
			   tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			   tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
			   tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			   tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			   tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));
			   tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
			   tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));
			   tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));
			   tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
			   tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
			   tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
			   tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));
			   tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
			   tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
			   tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
			   tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
			   tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
			   listTab_prods.add(tab_prod);
		     }
		}catch(Exception e){
			Log.e("sqlite",  "数据库查询失败");			
		}finally{
			// The database is closed in the finally, and the cursor only after it, outside the
			// try. The cursor close also runs after a failed read, because the catch does not
			// return early.
			if(db!=null){
			  db.close();
			}		
		}				  
		if(cursor!=null){
		  cursor.close();
		}
		return listTab_prods;
	  }
  /**
   *       根据商品名prod_name查询商品
   */
 public Tab_prod  QueryProName2(String prod_name)
 {
	  // Looks up products by exact name but returns one object instead of a list. It never returns
	  // null.
	  SQLiteDatabase db = null;
	  // Created before the query so the method always has an object to return. When no row
	  // matches, every field keeps its default.
	  Tab_prod tab_prod=new   Tab_prod();		     		 
	   String sql="select * from Tab_prod where prod_name = ?";	
	 try {
	    db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(prod_name)});		 	 
		// Each row is written into the same object, so with duplicate names the last row the
		// cursor returns wins. For example, two rows named "A" with _id 3 and 7 in that order
		// leave prod_id 7.
		while(cursor.moveToNext()){
		    	tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		    	// One of the two name lookups that read the key column, and unlike QueryProName
		    	// this one also reads prod_LSN.
		    	tab_prod.setProd_id(cursor.getInt(cursor.getColumnIndex("_id")));
				tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
				tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));	
				tab_prod.setProd_LSN(cursor.getString(cursor.getColumnIndex("prod_LSN")));
				tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
				tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
				tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
				tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
				tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
				tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
				tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
				tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
				tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
				tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
				tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
				tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
				tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
				tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
				tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
				tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
				tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
				tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
				tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
				tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
				tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
				tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));
				tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
				tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));
				tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));
				tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
				tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
				tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
				tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));
				tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
				tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
				tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
				tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
				tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));		
		}		
					
		// Skipped when a column read throws. The object then holds the fields set before the
		// failure, mixed with values from any earlier row.
		cursor.close();
	      } catch(Exception e) {
	        Log.e("sqlite",  "数据库查询失败");
	      } finally {
	        if (db != null) {
	          db.close();
	        }
	   }
	        // Callers can't tell "not found" from a found row by a null check. They have to
	        // inspect a field such as the id or the name.
	        return tab_prod;
	  }
    
/**
 * 		 根据BarCode查询是否包含本号码的商品  
 */
 public List<Tab_prod> QueryBarCode(String  prod_code )
 {
   // Despite the comment's wording, the match is exact equality on prod_code, not a substring
   // search. An empty list means no product carries that code.
   SQLiteDatabase db=null;
   List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();		
   try{
	    db=helper.getReadableDatabase();
	    String sql="select * from Tab_prod where prod_code = ?";
	   // The cursor is local to the try, so only the normal path below closes it.
	   Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(prod_code)});
	  //直接放入数据源中
	    while(cursor.moveToNext()){		   	    
	    //取出row值
		    Tab_prod tab_prod=new   Tab_prod();		 
		    tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		    tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
		    tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
		    tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
		    tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
		    tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
		    // This mapping skips prod_LSN and the "_id" key, so objects from a barcode lookup
		    // cannot be traced back to their row through these fields.
		    tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
		    tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
		    tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
		    tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
		    tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
		    tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
		    tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
		    tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
		    tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
		    tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
		    tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
		    tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
		    tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
		    tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
		    tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
		    tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
		    tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
		    tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
		    tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));		    
		    tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
		    tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));		    
		    tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));	    
		    tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
		    tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
		    tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
		    tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));    
		    tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
		    tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
		    tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
		    tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
		    tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
		    listTab_prods.add(tab_prod);
	    }
	    // Closed only after every row has been mapped without error.
	    cursor.close();
	}catch(Exception e){
	   	 Log.e("sqlite",  "数据库查询失败");			
	}finally{
	   if(db!=null){
	 	   db.close();
	    }		
    }				  
	return listTab_prods;
 }
 /**
	 * 		 根据BarCode 和商品名查询是否包含本号码的商品  
	 */
	 public List<Tab_prod> QueryBarCodeandProdName(String  prod_code,String  prod_name )
	 {
	   // Requires both the code and the name to match. It returns an empty list when either
	   // differs, even if each matches some row on its own.
	   SQLiteDatabase db=null;
	   Cursor cursor=null;
	   List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();		
	   try{
		    db=helper.getReadableDatabase();
		    // The two string parts join into one statement with two placeholders, "prod_code = ?
		    // and prod_name = ?". The order of the arguments below must follow that order.
		    String sql="select * from Tab_prod where prod_code = ?"+" and prod_name = ?";
		   // The first argument binds to prod_code and the second to prod_name. Swapping them
		   // would compare each value against the other column.
		   cursor=db.rawQuery(sql, new String[]{String.valueOf(prod_code), String.valueOf(prod_name)});
		  //直接放入数据源中
		    while(cursor.moveToNext()){		   	    
		    //取出row值
			    Tab_prod tab_prod=new   Tab_prod();		 
			    tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
			    tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
			    tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
			    tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
			    tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
			    tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
			    tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
			    tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
			    tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
			    tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
			    tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
			    tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
			    tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
			    tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
			    tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
			    tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
			    tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
			    tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			    tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
			    tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
			    tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			    tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
			    tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			    tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			    tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));		    
			    tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
			    tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));		    
			    tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));	    
			    tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
			    tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
			    tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
			    tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));    
			    tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
			    tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
			    tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
			    tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
			    tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
			    listTab_prods.add(tab_prod);
		    }
		}catch(Exception e){
		   	 Log.e("sqlite",  "数据库查询失败");			
		}finally{
		   // Same close order as the category query: cursor first, then database, on both normal
		   // and failing paths.
		   if(cursor!=null){
		 	   cursor.close();
		   }
		   if(db!=null){
		 	   db.close();
		    }		
	    }				  
		return listTab_prods;
	 }
/**
 * 		 根据序列号查询商品  
 */
public List<Tab_prod> QueryByLSN(String  prod_LSN)
{
	  // Returns every row whose prod_LSN equals the argument. Unlike the barcode queries, it
	  // copies prod_LSN into each returned object.
	  SQLiteDatabase db=null;
	  Cursor cursor=null;
	  List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();		 				  
	  try{
		  db=helper.getReadableDatabase();			
	     String sql="select * from Tab_prod where prod_LSN = ?";
		 // A null argument becomes the text "null", so rows whose prod_LSN is SQL NULL are never
		 // found by this lookup.
		 cursor=db.rawQuery(sql, new String[]{String.valueOf(prod_LSN)});
		 //直接放入数据源中
		  while(cursor.moveToNext()){	    
		       Tab_prod tab_prod=new   Tab_prod();		     
		       tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		       // Read right after uid, so a missing prod_LSN column would stop mapping before the
		       // name is set.
		       tab_prod.setProd_LSN(cursor.getString(cursor.getColumnIndex("prod_LSN")));
			   tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
			   tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
			   tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
			   tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
			   tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
			   tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
			   tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
			   tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
			   tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
			   tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
			   tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
			   tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
			   tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
			   tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
			   tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
			   tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
			   tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			   tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
			   tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
			   tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			   tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
			   tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
			   tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
			   tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));
			   tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
			   tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));
			   tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));
			   tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
			   tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
			   tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
			   tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));
			   tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
			   tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
			   tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
			   tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
			   tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
			   listTab_prods.add(tab_prod);
		     }
		}catch(Exception e){
			Log.e("sqlite",  "数据库查询失败");			
		}finally{
			if(db!=null){
			  db.close();
			}		
		}				  
		// Runs after the database has already been closed in the finally above, on both the normal
		// and failing paths.
		if(cursor!=null){
		  cursor.close();
		}
		return listTab_prods;
	  }
	
/**
 *  删除某个用户的商品
 */
public List<Tab_prod> deleteTab(String uid){
	// Removes every product row owned by the given uid. The returned list is built only from rows
	// the statement yields, and the DELETE here has no RETURNING clause, so the loop below finds
	// no rows and the list comes back empty.
	SQLiteDatabase db=null;
	List<Tab_prod> listTab_prods= new ArrayList<Tab_prod>();  
	try{
	  // The delete runs on the database obtained for reading. Whether that handle accepts writes
	  // depends on what the helper returns.
	  db=helper.getReadableDatabase();
	   // The uid is bound as a parameter, and a null uid becomes the text "null" through
	   // String.valueOf, as in the queries above.
	   String sql = "delete from Tab_prod where uid = ?";
	   // The statement goes through rawQuery, which returns a cursor rather than a count of
	   // deleted rows. The method therefore cannot report how many products were removed.
	   Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(uid)});		  
	  //直接放入数据源中
	   while(cursor.moveToNext()){		   	    
	    //取出row值
		Tab_prod tab_prod=new   Tab_prod();			    
	            tab_prod.setUid(cursor.getString(cursor.getColumnIndex("uid")));
	            tab_prod.setProd_name(cursor.getString(cursor.getColumnIndex("prod_name")));
	            tab_prod.setProd_code(cursor.getString(cursor.getColumnIndex("prod_code")));
	            tab_prod.setProd_price(cursor.getString(cursor.getColumnIndex("prod_price")));
	            tab_prod.setProd_helpPrice(cursor.getString(cursor.getColumnIndex("prod_helpPrice")));
	            tab_prod.setProd_wholePrice(cursor.getString(cursor.getColumnIndex("prod_wholePrice")));
	            tab_prod.setProd_LSN(cursor.getString(cursor.getColumnIndex("prod_LSN")));
	            tab_prod.setProd_baseUnit(cursor.getString(cursor.getColumnIndex("prod_baseUnit")));
	            tab_prod.setProd_helpUnit(cursor.getString(cursor.getColumnIndex("prod_helpUnit")));
	            tab_prod.setProd_prodNum(cursor.getString(cursor.getColumnIndex("prod_prodNum")));
	            tab_prod.setProd_prodCate(cursor.getString(cursor.getColumnIndex("prod_prodCate")));
	            tab_prod.setProd_prodBrand(cursor.getString(cursor.getColumnIndex("prod_prodBrand")));
	            tab_prod.setProd_prodSpec(cursor.getString(cursor.getColumnIndex("prod_prodSpec")));
	            tab_prod.setProd_prodModel(cursor.getString(cursor.getColumnIndex("prod_prodModel")));
	            tab_prod.setProd_prodColor(cursor.getString(cursor.getColumnIndex("prod_prodColor")));
	            tab_prod.setProd_prodOrigin(cursor.getString(cursor.getColumnIndex("prod_prodOrigin")));
	            tab_prod.setProd_baseMeasUnit(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnit")));
	            tab_prod.setProd_helpMeasUnit(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnit")));
	            tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
	            tab_prod.setProd_wholeMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitRatio")));
	            tab_prod.setProd_wholeMeasUnit(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnit")));
	            tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
	            tab_prod.setProd_baseMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_baseMeasUnitIntegral")));
	            tab_prod.setProd_helpMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitIntegral")));
	            tab_prod.setProd_wholeMeasUnitIntegral(cursor.getString(cursor.getColumnIndex("prod_wholeMeasUnitIntegral")));
	            tab_prod.setProd_helpMeasUnitRatio(cursor.getString(cursor.getColumnIndex("prod_helpMeasUnitRatio")));		    
	            tab_prod.setProd_helpUnitCode(cursor.getString(cursor.getColumnIndex("prod_helpUnitCode")));
	            tab_prod.setProd_wholeUnitCode(cursor.getString(cursor.getColumnIndex("prod_wholeUnitCode")));		    
	            tab_prod.setProd_prodDate(cursor.getString(cursor.getColumnIndex("prod_prodDate")));	    
	            tab_prod.setProd_shelfDate(cursor.getString(cursor.getColumnIndex("prod_shelfDate")));
	            tab_prod.setProd_prodBatch(cursor.getString(cursor.getColumnIndex("prod_prodBatch")));
	            tab_prod.setProd_expiDate(cursor.getString(cursor.getColumnIndex("prod_expiDate")));
	            tab_prod.setProd_isUse(cursor.getString(cursor.getColumnIndex("prod_isUse")));    
	            tab_prod.setProd_isUserBathManage(cursor.getString(cursor.getColumnIndex("prod_isUserBathManage")));
	            tab_prod.setProd_changeMan(cursor.getString(cursor.getColumnIndex("prod_changeMan")));
	            tab_prod.setProd_lastChangeDate(cursor.getString(cursor.getColumnIndex("prod_lastChangeDate")));
	            tab_prod.setProd_remarks(cursor.getString(cursor.getColumnIndex("prod_remarks")));
	            tab_prod.setProd_beatch(cursor.getString(cursor.getColumnIndex("prod_beatch")));	    	                        
	    listTab_prods.add(tab_prod);
	    }
	   // Reached only when no exception was thrown after rawQuery returned the cursor.
	   cursor.close();
	   }catch(Exception e){
		// Logs the query-failure message also when the delete fails. The caller still gets an
		// empty list and can't tell a failed delete from a successful one.
		Log.e("sqlite",  "数据库查询失败");			
	}finally{
		if(db!=null){
	    db.close();
		}		
	}				  
    	// Returns a list that is empty for this statement. Callers must not read it as the set of
    	// products that were deleted.
    	return listTab_prods;
 }

}
