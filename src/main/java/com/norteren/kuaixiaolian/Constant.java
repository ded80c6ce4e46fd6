/*
 * Holds fixed string values for the app: relative names of server request handlers ending in
 * ".ashx", two absolute base addresses, and short key names under the SP_ prefix and similar. All
 * are compile-time constants, so they are inlined wherever referenced and a changed value needs
 * those classes rebuilt too.
 */
package com.norteren.kuaixiaolian;

public class Constant {

	/**
	 * A second base address that differs from IP in host and path; which handlers it serves is
	 * decided by the caller.
	 */
	public static final String AIP = "http://service.example/";
	public static final String IP = "http://203.0.113.10:8080/ashx/";
	public static final String APPLYPRODUCT = "ApplyProduct.ashx";

	public static final String LOGIN = "login.ashx";// 登录

	public static final String CARINITIALSTOCK = "CarInitialStock.ashx";// 库存申请
	public static final String BACK_REGISTION = "Back_registion.ashx";

	public static final String SEARCHTYPE = "SearchType.ashx";// 查找仓库

	public static final String SEARCHMANAGER = "SearchManager.ashx";// 查找仓库管理员

	public static final String ASKOK = "CarInitialStockOk.ashx";// 库存申请确认

	public static final String ALLOCATION_MANAGER = "AllocationManager.ashx";// 调拨经理调拨商品
	public static final String COMMITOK = "CarSurplusStockOk.ashx";// 完成售货
	public static final String CUSTOMER = "CustomerMessage.ashx";// 添加客户信息

	public static final String UPLOADATAS = "UpLoadDatas.ashx";// 碎片化数据上传

	public static final String DOWNLOADATAS = "DownLoadDatas.ashx";// 碎片化数据下载

	public static final String FEEDBACK = "FeedBack.ashx";// 意见反馈

	public static final String NOTICESMESSAGE = "NoticeMessage.ashx";// 通知消息

	public static final String STOCKINVERTORYINFO = "StockInvertoryInfo.ashx";// 库存盘点上传商品

	public static final String CARSALERECEIPT = "CarSaleReceipt.ashx";// 售货小票上传

	public static final String CUSTOMERSALEREPORT = "Report_Sale_Customer.ashx";// 客户订货排行榜

	public static final String SALEREPOT = "Report_ten_list.ashx";// 前几产品订货榜

	public static final String SALERSALEREPOT = "Report_Sale_Saler.ashx";// 业务人员订货排行榜

	public static final String SALERECEIPT = "SaleReceipt.ashx";// 收款小票上传

	public static final String SALEINVOICE = "SaleInvoice.ashx";// 销售发票上传

	public static final String CARSALEBILLLIST = "CarReport.ashx";// 售货账单记录
	public static final String TERMINALSHOW = "TerminalShow.ashx";// 终端展示上传
	/**
	 * Key names such as this one are distinct from the handler names, so they can share one
	 * key-value store with no clash.
	 */
	public static final String SP_PWD = "password";// 保存登陆密码
	public static final String COSTWRITEOFF = "CostWriteOff.ashx";// 费用核销上传
	public static final String GETTIME = "getTime.ashx";// 获取时间
	public static final String CHECKACCEPTINFO = "CheckAcceptInfo.ashx";// 查询验收单信息
	public static final String CHECKMAN = "getusers.ashx";// 获取用户列表
	public static final String GETSTOCKNUM = "getStockNum.ashx";// 获取可申请商品数量
	public static final String DELETESTOCKNUM = "deleteStockNum.ashx";// 删除申请商品数量
	public static final String GETGOODSNUM = "getGoodNum.ashx";// 装车商品是否够

	public static final String PHONENUM = "phonenum";// 作为保存在sharepreference中的key

	public static final String BUSINESSLIST = "businessList.ashx";// 获取业务员列表
	/**
	 * FILE_NAME holds the same text as this constant, so editing only one of them separates two
	 * values that are equal today.
	 */
	public static final String APP_SP = "kuaixiaolian";
	public static final String SP_IP = "ip";// 保存ip地址
	/**
	 * Joined at compile time, so this equals "kuaixiaolian_mark" and follows APP_SP whenever it
	 * changes.
	 */
	public static final String mSharePName = APP_SP + "_mark";
	public static final String SP_NAME = "name";// 保存用户名字
	/**
	 * SP_NAME and SP_USERNAME carry the same note but different strings, so they address two
	 * separate entries.
	 */
	public static final String SP_USERNAME = "username";// 保存用户名字
	public static final String SP_USERID = "userId";// 保存用户id
	public static final String IsFirstRun = "IsFirstRun";
	public static final String FILE_NAME = "kuaixiaolian";
	public static final String KEY = "YOUR_API_KEY";
	public static final String SP_WHAREHOUSE = "wharehouse";
	public static final String INTEGRALCONVERT = "IntegralConvert.ashx";// 积分兑换
	public static final String COMPANYNAMELIST = "CompanyNameList.ashx";// 企业列表
	public static final String SP_USERCOMPANY = "userCompany";// 使用者公司
	public static final String SP_USER_MONEY = "user_nowMoney";// 用户当前余额

	public static final String ORDERINGPRODUCT = "OrderingProduct.ashx";// 产品订货上传
	public static final String SHOPSALEBILLLIST = "fangxiaoReport.ashx";// 店销报表
	public static final String GOODSSALEBILLLIST = "fangxiaoReportSaler.ashx";// 业务员店销报表

	/**
	 * Pairs with SP_LOEMONEY below as two separate key names.
	 */
	public static final String SP_HIGHMONEY = "highMoney";
	public static final String SP_LOEMONEY = "lowMoney";
	public static final String SALEBACKPRODUCT = "SaleBackProduct.ashx";// 退货管理
}
