/*
 * Stand-in for the location display settings of the Baidu map SDK
 * (com.baidu.mapapi.map.MyLocationConfiguration); only the mode enum is used.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		FOLLOWING
	}
}
