/*
 * Represents a product unit as an id and display name, plus a time value, and supplies a fixed
 * list of seven units with string ids "1" through "7".
 */
package com.norteren.kuaixiaolian.modle;

import java.util.ArrayList;
import java.util.List;

public class ProdUnit {// 单位

	private String id;
	private String name;
	/**
	 * Neither the constructor nor getList gives it a value other than 0, so it stays 0 until
	 * setTime is called.
	 */
	private long time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public ProdUnit(String id, String name) {
		super();
		this.id = id;
		this.name = name;
		this.time = time;
	}

	/**
	 * Builds a new list on each call, ordered by id, so callers may change it without affecting
	 * later calls.
	 */
	public static List<ProdUnit> getList() {
		List<ProdUnit> periodList = new ArrayList<ProdUnit>();
		ProdUnit periodTime = new ProdUnit("1", "箱");
		periodList.add(periodTime);
		ProdUnit periodTime2 = new ProdUnit("2", "盒");
		periodList.add(periodTime2);
		ProdUnit periodTime3 = new ProdUnit("3", "包");
		periodList.add(periodTime3);
		ProdUnit periodTime4 = new ProdUnit("4", "袋");
		periodList.add(periodTime4);
		ProdUnit periodTime5 = new ProdUnit("5", "千克");
		periodList.add(periodTime5);
		ProdUnit periodTime6 = new ProdUnit("6", "吨");
		periodList.add(periodTime6);
		ProdUnit periodTime7 = new ProdUnit("7", "瓶");
		periodList.add(periodTime7);

		return periodList;
	}

}
