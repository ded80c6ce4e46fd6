/*
 * Holds one photo record as a plain bean: its id, the customer and user it belongs to, when it was
 * taken or marked, whether it has been uploaded, and a remark. Unlike the other beans in this
 * package it does not implement Serializable. Every accessor stores or returns its field
 * unchanged.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 照片表
 */
public class Tab_photo {

	
	/**
	 * A primitive int, so it reads 0 until setPhoto_id is called.
	 */
	private int photo_id;								// 照片id
	/**
	 * No accessor checks this value; any String or null is kept.
	 */
	private String uid;
	private String photo_name;                			// 照片所对客户
	private String photo_user;							// 照片所属人
	private String photo_time;                			// 照片生成时间
	/**
	 * The upload state is a String, not a boolean, and the class does not limit which text marks
	 * it as uploaded.
	 */
	private String photo_load;            				// 照片是否上传服务器
	private String photo_remarks;                		// 照片备注
	private String mark_time;							// 标记时间
		
	public String getMark_time() {
		return mark_time;
	}
	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}
	public int getPhoto_id() {
		return photo_id;
	}
	public void setPhoto_id(int photo_id) {
		this.photo_id = photo_id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getPhoto_name() {
		return photo_name;
	}
	public void setPhoto_name(String photo_name) {
		this.photo_name = photo_name;
	}
	public String getPhoto_user() {
		return photo_user;
	}
	public void setPhoto_user(String photo_user) {
		this.photo_user = photo_user;
	}
	public String getPhoto_time() {
		return photo_time;
	}
	public void setPhoto_time(String photo_time) {
		this.photo_time = photo_time;
	}
	public String getPhoto_load() {
		return photo_load;
	}
	public void setPhoto_load(String photo_load) {
		this.photo_load = photo_load;
	}
	public String getPhoto_remarks() {
		return photo_remarks;
	}
	public void setPhoto_remarks(String photo_remarks) {
		this.photo_remarks = photo_remarks;
	}
	
	
}
