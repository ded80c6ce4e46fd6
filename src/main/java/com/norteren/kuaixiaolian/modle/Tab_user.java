/*
 * Holds one user's profile as a Serializable bean. It covers identity and contact data,
 * organisation and job, the default and viewable depots, permission switches, audit fields,
 * remarks and the login password. The class has only getters and setters, and every field except
 * the int user_id is a String. Values are stored exactly as given, with no checks, conversion or
 * defaults beyond Java's null and 0.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * All fields are int or String, so default serialization writes the whole state. No
 * serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing or
 * retyping a field changes that id, and objects serialized under the old shape then fail to
 * deserialize with InvalidClassException.
 */
public class Tab_user implements Serializable {
	/**
	 * As a primitive int, this reads 0 until setUser_id is called. The String fields read null.
	 */
	private int user_id;
	/**
	 * 人员编号
	 */
	private String user_phoneId;
	/**
	 * 真实姓名
	 */
	private String user_Tname;
	/**
	 * 手机设备名称
	 */
	private String user_qqName;
	/**
	 * 手机号码
	 */
	private String user_phoneNum;
	/**
	 * 身份证号码
	 */
	private String user_persNum;
	/**
	 * 所属机构
	 */
	private String user_agency;
	/**
	 * 所执职务
	 */
	private String user_job;
	/**
	 * 默认仓库
	 */
	private String user_defaDepot;
	/**
	 * 查看仓库权限
	 */
	private String user_viewDepot;
	/**
	 * 是否能修改价格
	 */
	private String user_isHandChangeprice;
	/**
	 * 是否能查看商品成本
	 */
	private String user_isSeePruProce;
	/**
	 * 是否能校对打印
	 */
	private String user_isCheckPrint;
	/**
	 * 是否能登录注册时间
	 */
	private String user_isRegistLogin;
	/**
	 * 零库存是否显示
	 */
	private String user_isSaleInvoiceZeroStock;
	/**
	 * 商品分类权限设置
	 */
	private String user_prodCateAuth;
	/**
	 * 品牌分类权限设置
	 */
	private String user_brandCateAuth;
	/**
	 * 客户地址分类权限设置
	 */
	private String user_customAddrCateAuth;
	/**
	 * 个人照片
	 */
	private String user_persPath;
	/**
	 * 修改时间
	 */
	private String user_changeDate;
	/**
	 * 修改人
	 */
	private String user_changeMan;
	/**
	 * 是否能接受时间登录
	 */
	private String user_isAcceTimeInte;
	/**
	 * 备注
	 */
	private String user_remarks;
	/**
	 * 登录密码
	 */
	private String user_pwd;

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	

	public String getUser_pwd() {
		return user_pwd;
	}

	/**
	 * Stores the value as given. This class does no validation or transformation, and null is
	 * accepted.
	 */
	public void setUser_pwd(String user_pwd) {
		this.user_pwd = user_pwd;
	}

	public String getUser_phoneId() {
		return user_phoneId;
	}

	public void setUser_phoneId(String user_phoneId) {
		this.user_phoneId = user_phoneId;
	}

	public String getUser_Tname() {
		return user_Tname;
	}

	public void setUser_Tname(String user_Tname) {
		this.user_Tname = user_Tname;
	}

	public String getUser_qqName() {
		return user_qqName;
	}

	public void setUser_qqName(String user_qqName) {
		this.user_qqName = user_qqName;
	}

	public String getUser_phoneNum() {
		return user_phoneNum;
	}

	public void setUser_phoneNum(String user_phoneNum) {
		this.user_phoneNum = user_phoneNum;
	}

	public String getUser_persNum() {
		return user_persNum;
	}

	public void setUser_persNum(String user_persNum) {
		this.user_persNum = user_persNum;
	}

	public String getUser_agency() {
		return user_agency;
	}

	public void setUser_agency(String user_agency) {
		this.user_agency = user_agency;
	}

	public String getUser_job() {
		return user_job;
	}

	public void setUser_job(String user_job) {
		this.user_job = user_job;
	}

	public String getUser_defaDepot() {
		return user_defaDepot;
	}

	public void setUser_defaDepot(String user_defaDepot) {
		this.user_defaDepot = user_defaDepot;
	}

	public String getUser_viewDepot() {
		return user_viewDepot;
	}

	public void setUser_viewDepot(String user_viewDepot) {
		this.user_viewDepot = user_viewDepot;
	}

	/**
	 * This permission switch and the other is- fields are Strings, not booleans. Any text, or
	 * null, can be stored, so every reader has to agree on which text means yes.
	 */
	public String getUser_isHandChangeprice() {
		return user_isHandChangeprice;
	}

	public void setUser_isHandChangeprice(String user_isHandChangeprice) {
		this.user_isHandChangeprice = user_isHandChangeprice;
	}

	public String getUser_isSeePruProce() {
		return user_isSeePruProce;
	}

	public void setUser_isSeePruProce(String user_isSeePruProce) {
		this.user_isSeePruProce = user_isSeePruProce;
	}

	public String getUser_isCheckPrint() {
		return user_isCheckPrint;
	}

	public void setUser_isCheckPrint(String user_isCheckPrint) {
		this.user_isCheckPrint = user_isCheckPrint;
	}

	public String getUser_isRegistLogin() {
		return user_isRegistLogin;
	}

	public void setUser_isRegistLogin(String user_isRegistLogin) {
		this.user_isRegistLogin = user_isRegistLogin;
	}

	public String getUser_isSaleInvoiceZeroStock() {
		return user_isSaleInvoiceZeroStock;
	}

	/**
	 * Like the other flags, it accepts any String. The class holds no rule about which values mean
	 * the zero-stock display is on.
	 */
	public void setUser_isSaleInvoiceZeroStock(
			String user_isSaleInvoiceZeroStock) {
		this.user_isSaleInvoiceZeroStock = user_isSaleInvoiceZeroStock;
	}

	/**
	 * The category and brand permission settings here and below are kept as single Strings. Any
	 * structure inside them is not interpreted in this class.
	 */
	public String getUser_prodCateAuth() {
		return user_prodCateAuth;
	}

	public void setUser_prodCateAuth(String user_prodCateAuth) {
		this.user_prodCateAuth = user_prodCateAuth;
	}

	public String getUser_brandCateAuth() {
		return user_brandCateAuth;
	}

	public void setUser_brandCateAuth(String user_brandCateAuth) {
		this.user_brandCateAuth = user_brandCateAuth;
	}

	public String getUser_customAddrCateAuth() {
		return user_customAddrCateAuth;
	}

	public void setUser_customAddrCateAuth(String user_customAddrCateAuth) {
		this.user_customAddrCateAuth = user_customAddrCateAuth;
	}

	public String getUser_persPath() {
		return user_persPath;
	}

	public void setUser_persPath(String user_persPath) {
		this.user_persPath = user_persPath;
	}

	public String getUser_changeDate() {
		return user_changeDate;
	}

	public void setUser_changeDate(String user_changeDate) {
		this.user_changeDate = user_changeDate;
	}

	public String getUser_changeMan() {
		return user_changeMan;
	}

	public void setUser_changeMan(String user_changeMan) {
		this.user_changeMan = user_changeMan;
	}

	public String getUser_isAcceTimeInte() {
		return user_isAcceTimeInte;
	}

	public void setUser_isAcceTimeInte(String user_isAcceTimeInte) {
		this.user_isAcceTimeInte = user_isAcceTimeInte;
	}

	public String getUser_remarks() {
		return user_remarks;
	}

	public void setUser_remarks(String user_remarks) {
		this.user_remarks = user_remarks;
	}

}
