/*
 * Calls View.postOnAnimation, which exists only from API level 16, behind a TargetApi(16) marker.
 */
package com.norteren.kuaixiaolian.utils;

import android.annotation.TargetApi;
import android.view.View;

/**
 * 描述：API版本16上才有的方法
 * 
 */
@TargetApi(16)
public class SDK16 {
	/**
	 * 描述：让这个动画运行下一帧，在这个方法调用之前，动画不会执行下一帧
	 * 
	 */
	public static void postOnAnimation(View view, Runnable r) {
		view.postOnAnimation(r);
	}
}
