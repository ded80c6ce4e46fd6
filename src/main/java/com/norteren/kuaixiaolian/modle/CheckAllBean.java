/*
 * Describes one selectable data category by pairing a display label with a table or upload key,
 * and supplies the fixed catalogue of those categories. cCheckAllBean builds a new list of 23
 * entries on each call, each with Uid "1" and checkType "0", so a caller that changes an entry's
 * checkType does not affect lists returned by later calls.
 */
package com.norteren.kuaixiaolian.modle;

import java.util.ArrayList;
import java.util.List;

public class CheckAllBean {

	/**
	 * Set to "1" for every entry in the built-in catalogue.
	 */
	private String Uid;
	private String detail;
	/**
	 * Stays "0" with the no-argument constructor; the four-argument constructor replaces it with
	 * whatever is passed, null included.
	 */
	private String checkType = "0";
	/**
	 * Key paired with the label: the first ten catalogue entries use uploadData1 to uploadData10
	 * and the rest use Tab_ names.
	 */
	private String tabName;

	public CheckAllBean() {
		super();
	}

	/**
	 * Arguments come as uid, detail, tabName, checkType; since all four are strings, swapping
	 * detail and tabName still compiles, so keep this order when adding entries.
	 */
	public CheckAllBean(String uid, String detail, String tabName,
			String checkType) {
		super();
		this.Uid = uid;
		this.checkType = checkType;
		this.detail = detail;
		this.tabName = tabName;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * List position is the only ordering, so inserting an entry shifts the position of every entry
	 * after it.
	 */
	public static List<CheckAllBean> cCheckAllBean() {

		List<CheckAllBean> list = new ArrayList<CheckAllBean>();
		CheckAllBean checkAllBean1 = new CheckAllBean("1", "访销开单",
				"uploadData1", "0");
		list.add(checkAllBean1);
		CheckAllBean checkAllBean2 = new CheckAllBean("1", "车销开单",
				"uploadData2", "0");
		list.add(checkAllBean2);
		CheckAllBean checkAllBean3 = new CheckAllBean("1", "销售退货",
				"uploadData3", "0");
		list.add(checkAllBean3);
		CheckAllBean checkAllBean4 = new CheckAllBean("1", "销售收款",
				"uploadData4", "0");
		list.add(checkAllBean4);
		CheckAllBean checkAllBean5 = new CheckAllBean("1", "缺货申请",
				"uploadData5", "0");
		list.add(checkAllBean5);
		CheckAllBean checkAllBean6 = new CheckAllBean("1", "送货收款",
				"uploadData6", "0");
		list.add(checkAllBean6);
		CheckAllBean checkAllBean7 = new CheckAllBean("1", "积分兑换",
				"uploadData7", "0");
		list.add(checkAllBean7);
		CheckAllBean checkAllBean8 = new CheckAllBean("1", "费用报销",
				"uploadData8", "0");
		list.add(checkAllBean8);

		CheckAllBean checkAllBean9 = new CheckAllBean("1", "终端陈列",
				"uploadData9", "0");
		list.add(checkAllBean9);

		// This label is the same as the one at entry 21; only tabName (uploadData10 versus
		// Tab_customerStr) tells the two apart, so look entries up by tabName rather than by
		// detail.
		CheckAllBean checkAllBean10 = new CheckAllBean("1", "客户资料",
				"uploadData10", "0");
		list.add(checkAllBean10);

		CheckAllBean checkAllBean11 = new CheckAllBean("1", "调拨管理",
				"Tab_transferStr", "0");
		list.add(checkAllBean11);

		CheckAllBean checkAllBean12 = new CheckAllBean("1", "调拨管理详情",
				"Tab_transferInfoStr", "0");
		list.add(checkAllBean12);

		CheckAllBean checkAllBean13 = new CheckAllBean("1", "库存查询",
				"Tab_ProStock", "0");
		list.add(checkAllBean13);

		CheckAllBean checkAllBean14 = new CheckAllBean("1", "仓库盘点",
				"Tab_stockInventoryStr", "0");
		list.add(checkAllBean14);

		CheckAllBean checkAllBean15 = new CheckAllBean("1", "仓库拣货",
				"Tab_stockBatchStr", "0");
		list.add(checkAllBean15);

		CheckAllBean checkAllBean16 = new CheckAllBean("1", "仓库验货",
				"Tab_stockInventoryInfoStr", "0");
		list.add(checkAllBean16);

		CheckAllBean checkAllBean17 = new CheckAllBean("1", "通知公告",
				"Tab_noticeStr", "0");
		list.add(checkAllBean17);

		CheckAllBean checkAllBean18 = new CheckAllBean("1", "产品分类",
				"Tab_prodCateStr", "0");
		list.add(checkAllBean18);

		CheckAllBean checkAllBean19 = new CheckAllBean("1", "产品品牌",
				"Tab_prodBrandStr", "0");
		list.add(checkAllBean19);

		CheckAllBean checkAllBean20 = new CheckAllBean("1", "产品资料",
				"Tab_prodStr", "0");
		list.add(checkAllBean20);

		CheckAllBean checkAllBean21 = new CheckAllBean("1", "客户资料",
				"Tab_customerStr", "0");
		list.add(checkAllBean21);

		CheckAllBean checkAllBean22 = new CheckAllBean("1", "仓库表",
				"Tab_warehouseStr", "0");
		list.add(checkAllBean22);

		CheckAllBean checkAllBean23 = new CheckAllBean("1", "客户分类",
				"Tab_customerCateStr", "0");
		list.add(checkAllBean23);

		return list;

	}

}
