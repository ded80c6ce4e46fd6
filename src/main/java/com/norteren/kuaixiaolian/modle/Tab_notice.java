/*
 * Holds one notice record and converts between lists of records and JSON. getList reads records
 * from an array stored under a key the caller chooses, and getString writes a list back as
 * {"list":[...]}. Both methods use the same eight keys, and neither reads or writes _id. Reading
 * values from the JSON goes through CommonTool helpers.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_notice {
	private int _id;
	private String uid; //用户id
	private String uname; //用户名
	private String notice_title; //标题
	private String notice_context; // 内容
	private String notice_time; // 通知时间
	private String notice_statue; // 通知状态
	private String notice_receman; //接受者id
	private String mark_time;
	
	public Tab_notice() {
	}

	
	/**
	 * The full constructor sets every field except mark_time, which stays null until setMark_time
	 * is called.
	 */
	public Tab_notice(int _id, String uid, String uname, String notice_title,
			String notice_context, String notice_time, String notice_statue,
			String notice_receman) {
		super();
		this._id = _id;
		this.uid = uid;
		this.uname = uname;
		this.notice_title = notice_title;
		this.notice_context = notice_context;
		this.notice_time = notice_time;
		this.notice_statue = notice_statue;
		this.notice_receman = notice_receman;
	}


	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getNotice_title() {
		return notice_title;
	}

	public void setNotice_title(String notice_title) {
		this.notice_title = notice_title;
	}

	public String getNotice_context() {
		return notice_context;
	}

	public void setNotice_context(String notice_context) {
		this.notice_context = notice_context;
	}

	public String getNotice_time() {
		return notice_time;
	}

	public void setNotice_time(String notice_time) {
		this.notice_time = notice_time;
	}

	public String getNotice_statue() {
		return notice_statue;
	}

	public void setNotice_statue(String notice_statue) {
		this.notice_statue = notice_statue;
	}

	public String getNotice_receman() {
		return notice_receman;
	}

	public void setNotice_receman(String notice_receman) {
		this.notice_receman = notice_receman;
	}

	public String getMark_time() {
		return mark_time;
	}

	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}

	/**
	 * Always returns a new list, never null. The list is empty when the helper yields no array or
	 * an empty one. A JSONException ends the loop, and the records built so far are returned. For
	 * example, if the third element is not an object, getJSONObject throws and the list holds two
	 * notices.
	 */
	public static List<Tab_notice> getList(String res, String keyName){
		List<Tab_notice> list = new ArrayList<>();
		try {
			JSONObject jsonObject = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(jsonObject, keyName);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					// A fresh object is made for each element. Its _id keeps the int default 0
					// because the JSON is never read for it.
					Tab_notice nTab_notice = new Tab_notice();
					JSONObject object = array.getJSONObject(i);
					
					// Every value comes from CommonTool.getJsonString, so what an absent key
					// produces is decided there, not here.
					String uid = CommonTool.getJsonString(object, "uid");
					String uname = CommonTool.getJsonString(object,"uname");
					String notice_title = CommonTool.getJsonString(object,
							"notice_title");
					String notice_context = CommonTool.getJsonString(object,
							"notice_context");
					String notice_time = CommonTool.getJsonString(object,
							"notice_time");
					String notice_statue = CommonTool.getJsonString(object,
							"notice_statue");
					String notice_receman = CommonTool.getJsonString(object,
							"notice_receman");
					String mark_time = CommonTool.getJsonString(object,
							"mark_time");
					
					nTab_notice.setUid(uid);
					nTab_notice.setUname(uname);
					nTab_notice.setNotice_title(notice_title);
					nTab_notice.setNotice_context(notice_context);
					nTab_notice.setNotice_time(notice_time);
					nTab_notice.setNotice_statue(notice_statue);
					nTab_notice.setNotice_receman(notice_receman);
					nTab_notice.setMark_time(mark_time);
					
					list.add(nTab_notice);
					
				}
			}

		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		return list;
		
	}

	/**
	 * Writes the same eight keys that getList reads, under the key "list", with one object per
	 * notice in list order. org.json drops keys whose value is null. An empty list gives
	 * {"list":[]}. Any exception, including one from a null argument, is caught and leaves the
	 * empty string as the result.
	 */
	public static String getString(List<Tab_notice> str1) {

		String str = "";
		try {
			JSONObject jsonObject = new JSONObject();
			JSONArray array = new JSONArray();
			for (Tab_notice nTab_notice : str1) {
				JSONObject object = new JSONObject();

				object.put("uid", nTab_notice.getUid());
				object.put("uname", nTab_notice.getUname());
				object.put("notice_title", nTab_notice.getNotice_title());
				object.put("notice_context", nTab_notice.getNotice_context());
				object.put("notice_time", nTab_notice.getNotice_time());
				object.put("notice_statue", nTab_notice.getNotice_statue());
				object.put("notice_receman", nTab_notice.getNotice_receman());
				object.put("mark_time", nTab_notice.getMark_time());

				array.put(object);
			}

			jsonObject.put("list", array);
			str = jsonObject.toString();
		} catch (Exception e) {
		}
		return str;
	}

	
}
