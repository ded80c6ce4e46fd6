/*
 * Holds one check-in record: the photo's title and path, the customer visited, check-in and
 * check-out times, remarks, the upload flag and the position. Every field is a String with a plain
 * getter and setter.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 签到表 (tab_registion). photoPath stays null when there is no photo.
 */
public class Tab_registion {
	private String uid;// 用户id
	private String photoTit;// 照片标题
	private String photoPath;// 照片路径
	private String companyName;// 客户名称
	/**
	 * Check-in and check-out times are separate text fields. backTime can be empty while a visit
	 * is still open only if the caller leaves it unset.
	 */
	private String onTime;// 签到时间
	private String backTime;// 签退时间
	private String remarks;// 备注
	/**
	 * Text flag rather than a boolean, so compare it with equals.
	 */
	private String isSuccess;// 是否上传成功
	/**
	 * Coordinates are text; parse them with Double.parseDouble before any distance or map use.
	 */
	private String lat;// 纬度
	private String lon;// 经度
	/**
	 * Extra time text with no other use in this class.
	 */
	private String mark_time;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPhotoTit() {
		return photoTit;
	}

	public void setPhotoTit(String photoTit) {
		this.photoTit = photoTit;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getOnTime() {
		return onTime;
	}

	public void setOnTime(String onTime) {
		this.onTime = onTime;
	}

	public String getBackTime() {
		return backTime;
	}

	public void setBackTime(String backTime) {
		this.backTime = backTime;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getMark_time() {
		return mark_time;
	}

	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}
}
