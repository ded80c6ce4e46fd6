/*
 * Stand-in for the request options of the Baidu location SDK
 * (com.baidu.location.LocationClientOption). The stand-in LocationClient ignores them.
 */
package com.baidu.location;

public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}
}
