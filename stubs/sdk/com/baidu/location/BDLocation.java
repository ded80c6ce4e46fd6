/*
 * Stand-in for a position fix of the Baidu location SDK (com.baidu.location.BDLocation).
 */
package com.baidu.location;

public class BDLocation {

	private double latitude;
	private double longitude;
	private String addr;

	BDLocation(double latitude, double longitude, String addr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.addr = addr;
	}

	public boolean hasAddr() {
		return addr != null && !addr.equals("");
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
