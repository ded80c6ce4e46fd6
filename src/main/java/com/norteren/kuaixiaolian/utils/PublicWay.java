/*
 * Shared static state: the picture selection limit, three by default, and a list of activities.
 */
package com.norteren.kuaixiaolian.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用户基本数据
 *
 */
public class PublicWay {
	
	public static int num;//选择图片数量
	static {
		num = 3;// 默认选择三张照片
	}
	
	// 存放Activity对象
	public static List<Activity> activityList = new ArrayList<Activity>();
}
