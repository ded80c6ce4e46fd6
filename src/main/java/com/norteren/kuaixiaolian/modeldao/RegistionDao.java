/*
 * Saves and loads records of the Tab_registion table, each holding a uid, photo title and path,
 * company name, on and back times, remarks, success flag, latitude, longitude and mark time.
 * Insert writes one record from a Tab_registion object; Query lists all records of a uid and
 * QueryByTime loads one record by its onTime value. Each method gets its database from the
 * DbOpenHelper obtained in the constructor and closes it before returning. Failures come back only
 * as -1, an empty list or a default object.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_registion;

import java.util.ArrayList;
import java.util.List;

public class RegistionDao 
{
    //数据表名称  
    private static final String TABLENAME = "Tab_registion";  
	/**
	 * Set once by the constructor; all three methods reach the database through it.
	 */
	private DbOpenHelper helper = null;
    /** 
     * 构造方法 
     * @param context 上下文 
     */  
    public RegistionDao(Context context)  
    {  
    	helper=DbOpenHelper.getInstance(context);
    }  
  
  
    /** 
     * 往数据表中插入一条数据 
     * @param registion 需要插入的对象，Tab_registion类型 
     * @return 新行的id，失败时为-1 
     */  
    public int Insert(Tab_registion registion)
    {  
        SQLiteDatabase db = null;  
        // -1 comes back both when insert reports an error and when an exception is caught, which
        // this method drops without logging.
        int result = -1;  
  
        try 
        {              
            db = helper.getWritableDatabase();  
              
            //使用ContentValues来对要添加的数据进行组装   
            ContentValues cv = new ContentValues();  
            // _id is not set here and neither query reads it back, so loaded objects carry no id.
            cv.put("uid", registion.getUid());
            cv.put("photoTit", registion.getPhotoTit());
            cv.put("photoPath", registion.getPhotoPath());
            cv.put("companyName", registion.getCompanyName());
            cv.put("onTime", registion.getOnTime());
            cv.put("backTime", registion.getBackTime());
            cv.put("remarks", registion.getRemarks());
            cv.put("isSuccess", registion.getIsSuccess());
            cv.put("lat", registion.getLat());
            cv.put("lon", registion.getLon());
            cv.put("mark_time", registion.getMark_time());
              
            // The long row id is narrowed to int before it is returned.
            result = (int) db.insert(TABLENAME, null, cv);
        }
        catch (Exception e)  
        {  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        return result;  
    }  
        
    /** 
     * 按uid查询表中的数据 
     * @return 查询到的数据列表 
     */  
    public List<Tab_registion> Query(String uid) 
    {   
        // Declared before try so it can be closed after the finally block, once the database is
        // already closed.
        Cursor cursor = null;
    	List<Tab_registion> registions = new ArrayList<Tab_registion>(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // A null uid is bound as the text "null", so it matches only rows storing that text.
            cursor = db.rawQuery("select * from " + TABLENAME + " where uid = ?", new String[]{String.valueOf(uid)});  
            while (cursor.moveToNext()) 
            {  
            	Tab_registion registion = new Tab_registion(); 
            	registion.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            	registion.setPhotoTit(cursor.getString(cursor.getColumnIndex("photoTit")));
            	registion.setPhotoPath(cursor.getString(cursor.getColumnIndex("photoPath")));
            	registion.setCompanyName(cursor.getString(cursor.getColumnIndex("companyName")));
            	registion.setOnTime(cursor.getString(cursor.getColumnIndex("onTime")));
            	registion.setBackTime(cursor.getString(cursor.getColumnIndex("backTime")));
            	registion.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
            	registion.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
            	registion.setLat(cursor.getString(cursor.getColumnIndex("lat")));
            	registion.setLon(cursor.getString(cursor.getColumnIndex("lon")));
            	registion.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
            	registions.add(registion);
            }  
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        if (cursor != null) cursor.close();
        return registions;  
    }
    
    /**
     * Returns one Tab_registion for the given onTime: a default object when no row matches, and
     * otherwise the last row the cursor returns, since each row overwrites the same fields.
     */
    public Tab_registion QueryByTime(String onTime) 
    {   
        Cursor cursor = null;
    	Tab_registion registion = new Tab_registion(); 
        SQLiteDatabase db = null; 
        try   
        {  
            db = helper.getReadableDatabase(); 
            // Matches onTime by exact text, so the argument must be in the same format as the
            // stored value.
            cursor = db.rawQuery("select * from " + TABLENAME + " where onTime = ?", new String[]{String.valueOf(onTime)});  
            while (cursor.moveToNext()) 
            {  
            	registion.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            	registion.setPhotoTit(cursor.getString(cursor.getColumnIndex("photoTit")));
            	registion.setPhotoPath(cursor.getString(cursor.getColumnIndex("photoPath")));
            	registion.setCompanyName(cursor.getString(cursor.getColumnIndex("companyName")));
            	registion.setOnTime(cursor.getString(cursor.getColumnIndex("onTime")));
            	registion.setBackTime(cursor.getString(cursor.getColumnIndex("backTime")));
            	registion.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
            	registion.setIsSuccess(cursor.getString(cursor.getColumnIndex("isSuccess")));
            	registion.setLat(cursor.getString(cursor.getColumnIndex("lat")));
            	registion.setLon(cursor.getString(cursor.getColumnIndex("lon")));
            	registion.setMark_time(cursor.getString(cursor.getColumnIndex("mark_time")));
            }  
        } 
        catch (Exception e)  
        {  
            Log.e("sqlite", "数据库查询失败");  
        }finally  
        {  
            if (db != null)  
            {  
                db.close();  
            }  
        }  
          
        // Closed only if rawQuery returned a cursor; if getReadableDatabase threw, it is still
        // null here.
        if (cursor != null) cursor.close();
        return registion;  
    }

}
