/*
 * Holds process-wide session values for the app and starts the map SDK and image loader when the
 * process starts. onCreate must run first, because it sets the static instance that every
 * preference-backed getter and setter uses. Each getter returns its cached field and, when that
 * field is null or empty, reloads it from the kuaixiaolian SharedPreferences file; each setter
 * updates the field and commits the same key. It also tracks live activities so clearActivity can
 * finish them together, and it lazily creates one database helper.
 */
package com.norteren.kuaixiaolian.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.baidu.mapapi.SDKInitializer;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler {
	/**
	 * Set in onCreate and null until then, which getInstance passes on to callers.
	 */
	public static MyApplication instance = null;
	
	/**
	 * Points at the same object as instance, held as a plain Context.
	 */
	public static Context applicationContext;
	

	//下载数据存放仓库
	public  String wharehouse; 
	//用户编号
	public  String userId;
	//用户名称
	public  String Tname; 
	
	public  String userCompany; 
	
	/**
	 * Filled once in onCreate from CommonTool.getNowDate; no shown code refreshes it, so it keeps
	 * the time onCreate ran.
	 */
	public  String nowTime;
	//各种被访问到的分公司经理手机号码
	public  String phoneNum;
	//各种被访问到的分公司IP
	public  String ip; 
	
	/**
	 * Starts as 0.0, so getUser_nowMoney reads the stored value only after the field has been set
	 * to null or empty.
	 */
	public  String user_nowMoney="0.0"; 
	
	//用户职业类型列表（经销商/终端）
	public  String[] userTypeList;
	
	public  String highMoney;
	
	public  String lowMoney;

	private DbOpenHelper mDbHelper;

	/**
	 * Holds the registered activities that are not destroyed yet; each leaves the list in its
	 * onDestroy (removeActivity).
	 */
	private List<Activity> activityList = new ArrayList<Activity>() ;
	
	public void addActivity(Activity activity) {

		// The contains check keeps each activity listed once, so the single remove in
		// removeActivity clears it completely.
		if (!activityList.contains(activity))

			activityList.add(activity) ;

	}

	/**
	 * Removing an activity that is not listed leaves the list unchanged.
	 */
	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}
	
	/**
	 * Finishes every registered activity. Each leaves the list once it is destroyed.
	 */
	public void clearActivity() {
		for(Activity activity:activityList){
			activity.finish();
		}
	}

	@Override
	public void onCreate() {

		super.onCreate();
		instance = this;
		applicationContext = this;
		// The map SDK is initialised here, in Application.onCreate, which runs before any activity
		// is created.
		SDKInitializer.initialize(getApplicationContext());
		// RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, halving decoded
		// bitmap memory; images are cached both in memory and on disc.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory()
		.cacheOnDisc().build();
		// 注意使用defaultDisplayImageOptions()才会使上面的配置生效
		ImageLoaderConfiguration imageconfig = new ImageLoaderConfiguration.Builder(
				this)
		.defaultDisplayImageOptions(options)
		.threadPriority(2)
		// 指定线程池大小
		.threadPoolSize(4)
		.denyCacheImageMultipleSizesInMemory()
		.discCacheFileNameGenerator(new Md5FileNameGenerator())
		.discCacheFileCount(50)
		.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.build();
		// The loader runs 4 threads at priority 2 and serves the newest request first (LIFO). It
		// keeps one size per image in a 2 × 1024 × 1024 = 2,097,152-byte frequency-limited memory
		// cache and names up to 50 disc files by the MD5 of the image URI. init must come before
		// any ImageLoader display call.
		ImageLoader.getInstance().init(imageconfig);

		nowTime = CommonTool.getNowDate();

	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
	}

	public String getIP() {
		// Falls back in two steps: first the stored ip key, then the built-in URL. The second
		// check covers an empty stored value: after setIP(""), getString returns "" and the
		// built-in URL is used instead.
		if (this.ip == null || this.ip.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.ip=sharedPreferences.getString("ip", "http://203.0.113.10:8080/ashx/");
		}
		if (this.ip == null || this.ip.equals(""))  {
			this.ip= "http://203.0.113.10:8080/ashx/";
		}
		return this.ip;
	}
	/**
	 * Updates the cached field and commits synchronously, so the value is on disk when this
	 * returns; the other setters follow the same pattern with their own keys.
	 */
	public void setIP(String ip) {
		this.ip = ip;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("ip", ip);
		editor.commit();//提交修改	
	}

	public String getUserId_2() {
		// Returns an empty string, never null, when no user id is stored.
		if (this.userId == null || this.userId.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.userId=sharedPreferences.getString("userId", "");
		}
		if (this.userId == null || this.userId.equals(""))  {
			this.userId= "";
		}
		return this.userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("userId", userId);
		editor.commit();//提交修改	
	}

	/**
	 * Unlike getIP and getUserId_2, this has no second check and returns whatever the username key
	 * holds, with "" as the default when nothing is stored.
	 */
	public String getName() {
		if (this.Tname == null || this.Tname.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.Tname=sharedPreferences.getString("username", "");
		}
		return this.Tname;
	}
	public void setName(String name) {
		this.Tname = name;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("username", name);
		editor.commit();//提交修改	
	}

	public String getWharehouse() {
		if (this.wharehouse == null || this.wharehouse.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.wharehouse=sharedPreferences.getString("wharehouse", "");
		}
		return this.wharehouse;
	}
	public void setWharehouse(String wharehouse) {
		this.wharehouse = wharehouse;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("wharehouse", wharehouse);
		editor.commit();//提交修改	
	}


	public String getUserCompany() {
		if (this.userCompany == null || this.userCompany.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.userCompany=sharedPreferences.getString("userCompany", "");
		}
		return this.userCompany;
	}
	public void setUserCompany(String userCompany) {
		this.userCompany = userCompany;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("userCompany", userCompany);
		editor.commit();//提交修改	
	}

	public String getUser_nowMoney() {
		if (this.user_nowMoney == null || this.user_nowMoney.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.user_nowMoney=sharedPreferences.getString("user_nowMoney", "");
		}
		return this.user_nowMoney;
	}
	public void setUser_nowMoney(String user_nowMoney) {
		this.user_nowMoney = user_nowMoney;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("user_nowMoney", user_nowMoney);
		editor.commit();//提交修改	
	}


	/**
	 * Pairs with setAbout_pnoneNum through the phonenum key.
	 */
	public String getAbout_phoneNum() {
		if (this.phoneNum == null || this.phoneNum.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.phoneNum=sharedPreferences.getString("phonenum", "");
		}
		return this.phoneNum;
	}
	public void setAbout_pnoneNum(String phonenum) {
		this.phoneNum = phonenum;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("phonenum", phonenum);
		editor.commit();//提交修改	
	}


	/**
	 * highMoney and lowMoney are stored as strings under their own keys and returned unparsed.
	 */
	public String getHighMoney() {
		if (this.highMoney == null || this.highMoney.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.highMoney=sharedPreferences.getString("highMoney", "");
		}
		return this.highMoney;
	}
	public void setHighMoney(String highMoney) {
		this.highMoney = highMoney;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("highMoney", highMoney);
		editor.commit();//提交修改	
	}

	public String getLowMoney() {
		if (this.lowMoney == null || this.lowMoney.equals("")) {
			SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
			this.lowMoney=sharedPreferences.getString("lowMoney", "");
		}
		return this.lowMoney;
	}
	public void setLowMoney(String lowMoney) {
		this.lowMoney = lowMoney;
		SharedPreferences sharedPreferences = instance.getSharedPreferences("kuaixiaolian", Context.MODE_MULTI_PROCESS); 
		SharedPreferences.Editor editor = sharedPreferences .edit();//获取编辑器
		editor.putString("lowMoney", lowMoney);
		editor.commit();//提交修改	
	}


	/**
	 * The helper is created on the first call and cached, so later calls return the same helper
	 * without calling getInstance again.
	 */
	public DbOpenHelper getSQLHelper(){
		if(mDbHelper==null)
			mDbHelper=DbOpenHelper.getInstance(instance);
		return mDbHelper;
	}

	/**
	 * Returns null if called before onCreate has run.
	 */
	public static MyApplication getInstance() {

		return instance;

	}


}
