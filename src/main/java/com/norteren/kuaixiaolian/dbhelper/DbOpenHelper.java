/*
 * Defines the local SQLite schema and hands out one shared helper for opening it. Each table is a
 * CREATE TABLE statement built by string concatenation in a constant, and onCreate runs all 33 of
 * them when SQLiteOpenHelper finds no database file. Every table has an INTEGER PRIMARY KEY
 * AUTOINCREMENT key, and nearly every other column is TEXT. getInstance keeps one static helper
 * built on the application context and rebuilds it when its file name differs from what getName
 * returns. closeDB closes that shared helper's database and clears it, so the next getInstance
 * builds a new one.
 */
package com.norteren.kuaixiaolian.dbhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The constructor is public, so code may build its own helpers, but only the one kept in the
 * static field is reused by getInstance and cleared by closeDB.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	/**
	 * 创建客户资料表
	 */
	private static final String CREATE_TABLE_CUSTOMER = "CREATE TABLE "
			+ "tab_customer"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "customer_company TEXT,"
			+ "customer_contentPerson TEXT,"
			+ "isSuccess TEXT, "
			+ "customer_barCode TEXT,"
			+ "customer_simpleCode TEXT,"
			+ "customer_invoice TEXT, "
			+ "customer_cate TEXT,"
			+ "customer_leavel TEXT, "
			+ "customer_area TEXT,"
			+ "customer_telephone TEXT, "
			+ "customer_idCard TEXT,"
			+ "customer_isSP_tracking TEXT, "
			+ "customer_faxNum TEXT,"
			+ "customer_weChatNum TEXT, "
			+ "customer_phoneNum TEXT,"
			+ "customer_email TEXT, "
			+ "customer_qqNum TEXT,"
			+ "customer_postCode TEXT, "
			+ "customer_nowArea TEXT,"
			+ "customer_priceSetting TEXT, "
			+ "customer_isOpenIntegral TEXT,"
			+ "customer_nowSurplus TEXT, "
			+ "customer_integral TEXT,"
			+ "customer_company_website TEXT, "
			+ "customer_partrolCount TEXT,"
			+ "customer_competitor TEXT, "
			+ "customer_privodeBrand TEXT,"
			+ "customer_creditLine TEXT, "
			+ "customer_isOpenSelf TEXT,"
			+ "customer_belongPeople TEXT, "
			+ "latitude TEXT,"
			+ "longitude TEXT, "
			+ "customer_lastChangeMan TEXT,"
			+ "customer_lastChangeDate TEXT, "
			+ "customer_address TEXT,"
			+ "customer_provence TEXT,"
			+ "customer_city TEXT, "
			+ "customer_remarks TEXT,"
			+ "customer_agencyName TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建产品信息表
	 **/

	private static final String CREATE_TABLE_PROD = "CREATE TABLE "
			+ "Tab_prod" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "uid TEXT, " + "prod_name TEXT, "
			+ "prod_code TEXT, " + "prod_price"
			+ " TEXT, " + "prod_LSN TEXT, "
			+ "prod_helpPrice TEXT, "
			+ "prod_wholePrice TEXT, "
			+ "prod_baseUnit TEXT, "
			+ "prod_helpUnit TEXT, "
			+ "prod_prodNum TEXT, "
			+ "prod_prodCate TEXT, "
			+ "prod_prodBrand TEXT, "
			+ "prod_prodSpec TEXT, "
			+ "prod_prodModel TEXT, "
			+ "prod_prodColor TEXT, "
			+ "prod_prodOrigin TEXT, "
			+ "prod_baseMeasUnit TEXT, "
			+ "prod_helpMeasUnit TEXT, "
			+ "prod_baseMeasUnitIntegral TEXT, "
			+ "prod_helpMeasUnitIntegral TEXT, "
			+ "prod_wholeMeasUnitIntegral TEXT, "
			+ "prod_wholeMeasUnit TEXT, "
			+ "prod_beatch TEXT,"
			+ "prod_helpMeasUnitRatio TEXT, "
			+ "prod_wholeMeasUnitRatio TEXT, "
			+ "prod_helpUnitCode TEXT, "
			+ "prod_wholeUnitCode TEXT, "
			+ "prod_prodDate TEXT, "
			+ "prod_shelfDate TEXT, "
			+ "prod_prodBatch TEXT, "
			+ "prod_expiDate TEXT, "
			+ "prod_isUse TEXT, "
			+ "prod_isUserBathManage TEXT, "
			+ "prod_changeMan TEXT, "
			+ "prod_lastChangeDate TEXT, "
			+ "prod_remarks TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建登记表
	 */
	private static final String CREATE_TABLE_REGISTION = "CREATE TABLE "
			+ "tab_registion"
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "photoTit TEXT," + "photoPath TEXT,"
			+ "companyName TEXT," + "onTime"
			+ " TEXT," + "backTime TEXT," + "remarks"
			+ " TEXT," + "isSuccess TEXT," + "lat"
			+ " TEXT," + "lon TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建机构管理表
	 */
	private static final String CREATE_TABLE_AGENCYSET = "CREATE TABLE "
			+ "Tab_agency"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "agency_name TEXT, " + "agency_top"
			+ " TEXT, " + "agency_code TEXT, "
			+ "agency_isAgency TEXT, "
			+ "agency_system TEXT, "
			+ "agency_contacts TEXT, "
			+ "agency_telePhone TEXT, "
			+ "agency_fax TEXT, "
			+ "agency_phoneNum TEXT, "
			+ "agency_office TEXT, "
			+ "agency_path TEXT, "
			+ "agency_changeDate TEXT, "
			+ "agency_changeMan TEXT, "
			+ "agency_remarks TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建销售单据表
	 */
	private static final String CREATE_TABLE_SALELIST = "CREATE TABLE "
			+ "Tab_saleList"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "saleList_LSN TEXT, "
			+ "saleList_companyName TEXT,"
			+ "isSuccess TEXT, "
			+ "saleList_outDepot TEXT, "
			+ "saleList_saleMan TEXT, "
			+ "saleList_saleDate TEXT, "
			+ "saleList_totalMoney TEXT, "
			+ "saleList_totalCount TEXT, "
			+ "saleList_receLimit TEXT, "
			+ "saleList_nowRece TEXT, "
			+ "saleList_arrearsMoney TEXT, "
			+ "saleList_nowArrears TEXT, "
			+ "saleList_advance TEXT, "
			+ "saleList_discount TEXT, "
			+ "saleList_agio TEXT, "
			+ "saleList_mort TEXT, "
			+ "saleList_gross TEXT,"
			+ "saleList_realMoney TEXT,"
			+ "saleList_integrtal TEXT, "
			+ "saleList_check TEXT, "
			+ "saleList_checkMan TEXT, "
			+ "saleList_deduBrand TEXT, "
			+ "saleList_outDepotMan TEXT, "
			+ "saleList_sendMan TEXT, "
			+ "saleList_sendMoney TEXT, "
			+ "saleList_inspDate TEXT, "
			+ "saleList_geneOutList TEXT, "
			+ "saleList_sendState TEXT, "
			+ "saleList_pickState TEXT, "
			+ "saleList_inspState TEXT, "
			+ "saleList_printState TEXT, "
			+ "saleList_printCount TEXT, "
			+ "saleList_saleStyle TEXT, "
			+ "saleList_productName TEXT,"
			+ "saleList_payState TEXT, "
			+ "saleList_isReturn TEXT, "
			+ "saleList_productNum TEXT, "
			+ "saleList_settStyle TEXT, "
			+ "saleList_remarks TEXT,"
			+ "mark_time TEXT" + ");";

	/**
	 * 创建库存管理表
	 */
	private static final String CREATE_TABLE_STOCK = "CREATE TABLE "
			+ "Tab_stock"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "stock_prodId TEXT,"
			+ "stock_prodName TEXT, "
			+ "stock_prodNum TEXT, "
			+ "stock_prodCode TEXT,"
			+ "stock_artNo TEXT, "
			+ "stock_prodCate TEXT, "
			+ "stock_prodBrand TEXT,"
			+ "stock_prodColor TEXT, "
			+ "stock_belongDepot TEXT, "
			+ "stock_prodBatch TEXT,"
			+ "stock_prodDate TEXT, "
			+ "stock_shelfDate TEXT, "
			+ "stock_prodModel TEXT,"
			+ "stock_prodUnit TEXT, "
			+ "stock_prodSpec TEXT, "
			+ "stock_prodCount TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建库存批次管理表
	 */
	private static final String CREATE_TABLE_STOCKBATCH = "CREATE TABLE "
			+ "Tab_stockBatch"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "stockbatch_prodId TEXT, "
			+ "stockbatch_prodName Text,"
			+ "stockbatch_prodNum TEXT, "
			+ "stockbatch_prodCode TEXT,"
			+ "stockbatch_artNo TEXT, "
			+ "stockbatch_prodCate TEXT,"
			+ "stockbatch_prodBrand TEXT, "
			+ "stockbatch_prodColor TEXT,"
			+ "stockbatch_belongDepot TEXT, "
			+ "stockbatch_prodBatch TEXT,"
			+ "stockbatch_inPrice TEXT, "
			+ "stockbatch_LSN TEXT,"
			+ "stockbatch_intergral TEXT, "
			+ "stockbatch_prodDate TEXT, "
			+ "stockbatch_shelfDate TEXT,"
			+ "stockbatch_prodModel TEXT, "
			+ "stockbatch_prodUnit TEXT,"
			+ "stockbatch_prodSpec TEXT, "
			+ "stockbatch_prodCount TEXT,"
			+ "stockbatch_batchPrice TEXT, "
			+ "stockbatch_price TEXT,"
			+ "stockbatch_singlePrice TEXT, "
			+ "stockbatch_totalMoney TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建领料单表
	 */
	private static final String CREATE_TABLE_ASKPROD = "CREATE TABLE "
			+ "Tab_askProd"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "prodictId TEXT,"
			+ "prodictCode TEXT,"
			+ "receiptLSN TEXT,"
			+ "askPersion TEXT, "
			+ "askTime TEXT, "
			+ "askProdNum TEXT,"
			+ "askMoney TEXT, "
			+ "checkMan TEXT, "
			+ "checkTime TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建领料单详细表
	 */
	private static final String CREATE_TABLE_ASKPRODLIST = "CREATE TABLE "
			+ "Tab_askProdList"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "receiptLSN TEXT,"
			+ "StockId TEXT,"
			+ "askProdlist_name TEXT, "
			+ "askProdlist_num TEXT, "
			+ "askProdlist_unit TEXT,"
			+ "askProdlist_price TEXT, "
			+ "askProdlist_time TEXT" + ");";

	/**
	 * 创建检查清单表
	 */
	private static final String CREATE_TABLE_CHECKBOXLIST = "CREATE TABLE "
			+ "Tab_checklist"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "checkname TEXT,"
			+ "checktype TEXT,"
			+ "checktab TEXT,"
			+ "checktime TEXT,"
			+ "mark_time TEXT" + ");";

	/**
	 * 创建审核人员表
	 */
	private static final String CREATE_TABLE_CHECKMAN = "CREATE TABLE "
			+ "Tab_checkMan"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "checkMan_num TEXT, "
			+ "checkMan_time TEXT, "
			+ "checkMan_name TEXT, "
			+ "checkMan_agency TEXT, "
			+ "checkMan_position TEXT" + ");";

	/**
	 * 创建退货申请单表
	 */
	private static final String CREATE_TABLE_BACKPROD = "CREATE TABLE "
			+ "Tab_backProd"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "prodictId TEXT,"
			+ "receiptLSN TEXT,"
			+ "backPersion TEXT, "
			+ "backTime TEXT, "
			+ "backProdNum TEXT,"
			+ "backMoney TEXT, "
			+ "checkMan TEXT, "
			+ "checkTime TEXT" + ");";

	/**
	 * 创建调拨单表
	 */
	private static final String CREATE_TABLE_TRANSFER = "CREATE TABLE "
			+ "Tab_transfer"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "transfer_listNum TEXT," + "transfer_date"
			+ " TEXT," + "transfer_outDepot TEXT,"
			+ "transfer_inDepot TEXT,"
			+ "transfer_count TEXT," + "transfer_outMan"
			+ " TEXT, " + "transfer_inMan TEXT,"
			+ "transfer_checkTime TEXT, "
			+ "transfer_remarks TEXT, "
			+ "transfer_geneOutList TEXT,"
			+ "transfer_checkMan TEXT, "
			+ "transfer_totalMoney TEXT, "
			+ "transfer_geneinList TEXT" + ");";

	/**
	 * 创建调拨单详细表
	 */
	private static final String CREATE_TABLE_TRANSFERINFO = "CREATE TABLE "
			+ "Tab_transferInfo"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "transferInfo_listNum TEXT,"
			+ "transferInfo_prodName TEXT,"
			+ "transferInfo_prodcode TEXT, "
			+ "transferInfo_prodUnit TEXT,"
			+ "transferInfo_prodSpec TEXT, "
			+ "transferInfo_singlePri TEXT, "
			+ "transferInfo_count TEXT,"
			+ "transferInfo_totalMoney TEXT, "
			+ "transferInfo_diffPri TEXT" + ");";

	/**
	 * 创建清单盘点表
	 */
	private static final String CREATE_TABLE_STOCKINVENTORY = "CREATE TABLE "
			+ "Tab_stockInventory(" + "id "
			+ "INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " stockInventory_LSN TEXT," + " stockInventory_man TEXT,"
			+ "stockInventory_date TEXT," + " stockInventory_count TEXT,"
			+ " stockInventory_depot TEXT," + " stockInventory_isCheck TEXT,"
			+ " stockInventory_checkMan TEXT" + ");";

	/**
	 * 创建清单盘点表详情
	 */
	private static final String CREATE_TABLE_STOCKINVENTORYINFO = "CREATE TABLE "
			+ "Tab_stockInvertoryInfo(" + "id "
			+ "INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " stockInvertoryInfo_LSN TEXT,"
			+ " stockInvertoryInfo_prod TEXT,"
			+ " stockInvertoryInfo_state TEXT,"
			+ "stockInvertoryInfo_checkMan TEXT, "
			+ "stockInvertoryInfo_prodCount TEXT" + ");";

	/**
	 * 创建仓库表
	 */
	private static final String CREATE_TABLE_WAREHOUSE = "CREATE TABLE "
			+ "Tab_warehouse"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "warehouse_name"
			+ "\tTEXT,"
			+ "warehouse_tel TEXT,"
			+ "warehouse_mangers TEXT" + ");";

	/**
	 * 创建收款单据表
	 */
	private static final String CREATE_TABLE_SALERECE = "CREATE TABLE "
			+ "Tab_saleRece"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT,"
			+ "saleRace_listNum TEXT,"
			+ "saleRace_receAmount TEXT,"
			+ "saleRace_lastSurplus TEXT,"
			+ "saleRace_returnAmount TEXT,"
			+ "saleRace_realRece TEXT,"
			+ "saleRace_brand TEXT,"
			+ "saleRace_receDate TEXT,"
			+ "saleRace_receAccount TEXT,"
			+ "saleRace_arrearsStyle TEXT, "
			+ "saleRace_companyName TEXT,"
			+ "saleRace_receMan TEXT," + "saleRace_remarks"
			+ " TEXT," + "saleRace_lastChangeMan TEXT,"
			+ "saleRace_discountMoney TEXT,"
			+ "saleRace_lastChangeDate TEXT,"
			+ "saleRace_receStyle TEXT,"
			+ "saleRace_discountStyle TEXT" + ");";

	/**
	 * 创建消息通知表
	 */
	private static final String CREATE_TABLE_NOTICELIST = "CREATE TABLE "
			+ "Tab_notice"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "uname TEXT," + "notice_title"
			+ " TEXT," + "notice_context TEXT,"
			+ "notice_time TEXT, "
			+ "notice_statue TEXT,"
			+ "notice_receman TEXT,"

			+ "mark_time TEXT" + ");";

	/**
	 * 创建商品分类表
	 */
	private static final String CREATE_TABLE_PRODCATE = "CREATE TABLE "
			+ "Tab_prodCate"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "prodLSN TEXT,"
			+ "prodBrandLSN TEXT,"
			+ "prodName TEXT," + "prodCode"
			+ " TEXT, " + "prodBarCode TEXT,"
			+ "prodType TEXT, "
			+ "prodUnit TEXT" + ");";

	/**
	 * 创建终端上柜/生动化表
	 */
	private static final String CREATE_TABLE_TERMINALSHOW = "CREATE TABLE "
			+ "Tab_terminalShow"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "ts_companyName TEXT,"
			+ "ts_saleMan TEXT,"
			+ "ts_saleTime TEXT, "
			+ "ts_saleMoney TEXT,"
			+ "ts_endTime TEXT,"
			+ "isSuccess TEXT,"
			+ "ts_saleAddress TEXT, "
			+ "ts_remarks TEXT,"
			+ "ts_pphotoPath TEXT" + ");";

	/**
	 * 创建产品品牌信息表
	 */
	private static final String CREATE_TABLE_PRODBRAND = "CREATE TABLE "
			+ "Tab_prodBrand"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "prodLSN TEXT,"
			+ "prodCateLSN TEXT,"
			+ "prodName TEXT, "
			+ "prodBrand TEXT, "
			+ "prodCompany TEXT" + ");";

	/**
	 * 创建费用核销表
	 */
	private static final String CREATE_TABLE_COSTWRITEOFF = "CREATE TABLE "
			+ "Tab_costWriteOff"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "userName TEXT,"
			+ "applyTime TEXT,"
			+ "costContent TEXT, "
			+ "costMoney TEXT,"
			+ "receiptCount TEXT, "
			+ "checkMan TEXT,"
			+ "checkTime TEXT,"
			+ "receiptLSN TEXT,"
			+ "isSuccess TEXT" + ");";

	/**
	 * 创建费用核销-费用清单表
	 */
	private static final String CREATE_TABLE_COSTWRITEOFFDETAIL = "CREATE TABLE "
			+ "Tab_costWriteOffList"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "uid TEXT, "
			+ "costWrite_Lsn TEXT,"
			+ "costWrite_Name TEXT,"
			+ "costWrite_Money TEXT,"
			+ "costWrite_Num TEXT" + ");";

	/**
	 * 创建销售单详细表
	 */
	private static final String CREATE_TABLE_SALERECEIPTDETAIL = "CREATE TABLE "
			+ "Tab_saleReceiptDetail"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "uid TEXT, "
			+ "sale_LSN"
			+ " TEXT,"
			+ "prod_Id"
			+ " TEXT,"
			+ "prod_name"
			+ " TEXT,"
			+ "prod_price"
			+ " TEXT, "
			+ "prod_integral"
			+ " TEXT,"
			+ "prod_num"
			+ " TEXT,"
			+ "prod_unit"
			+ " TEXT,"
			+ "sale_type"
			+ " TEXT" + ");";

	/**
	 * 创建根据基础价格表
	 */
	private static final String CREATE_TABLE_PRODBASEPRICE = "CREATE TABLE "
			+ "Tab_prodBasePrice"
			+ "(prodBasePrice_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "uid TEXT, " + "prodBasePrice_basePrice TEXT,"
			+ "prodBasePrice_salePrice TEXT,"
			+ "prodBasePrice_shopPrice TEXT,"
			+ "prodBasePrice_retailPrice TEXT,"
			+ "prodBasePrice_discountPrice TEXT,"
			+ "prodBasePrice_sincePrice1 TEXT,"
			+ "prodBasePrice_sincePrice2 TEXT,"
			+ "prodBasePrice_sincePrice3 TEXT,"
			+ "prodBasePrice_sincePrice4 TEXT,"
			+ "prodBasePrice_sincePrice5 TEXT" + ");";

	/**
	 * 创建根据产品分类表
	 */
	private static final String CREATE_TABLE_PRODCATEPRICE = "CREATE TABLE "
			+ "Tab_prodCatePrice"
			+ "(prodCatePrice_prodId INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "prodBasePrice_id INTEGER," + "uid TEXT, "
			+ "prodCatePrice_basePrice TEXT,"
			+ "prodCatePrice_salePrice TEXT,"
			+ "prodCatePrice_shopPrice TEXT,"
			+ "prodCatePrice_retailPrice TEXT,"
			+ "prodCatePrice_discountPrice TEXT,"
			+ "prodCatePrice_sincePrice1 TEXT,"
			+ "prodCatePrice_sincePrice2 TEXT,"
			+ "prodCatePrice_sincePrice3 TEXT,"
			+ "prodCatePrice_sincePrice4 TEXT,"
			+ "prodCatePrice_sincePrice5 TEXT,"
			+ "prodCatePrice_sincePrice6 TEXT" + ");";

	/**
	 * 创建一人一价表
	 */
	private static final String CREATE_TABLE_ONEMANONEPRICE = "CREATE TABLE "
			+ "Tab_oneManOnePrice"
			+ "(oneManOnePrice_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "prodBasePrice_id INTEGER," + "uid TEXT, "
			+ "oneManOnePrice_basePrice TEXT,"
			+ "oneManOnePrice_shopPrice TEXT,"
			+ "oneManOnePrice_salePrice TEXT,"
			+ "oneManOnePrice_retailPrice TEXT,"
			+ "oneManOnePrice_discountPrice TEXT,"
			+ "oneManOnePrice_sincePrice1 TEXT,"
			+ "oneManOnePrice_sincePrice2 TEXT,"
			+ "oneManOnePrice_sincePrice3 TEXT,"
			+ "oneManOnePrice_sincePrice4 TEXT,"
			+ "oneManOnePrice_sincePrice5 TEXT,"
			+ "oneManOnePrice_sincePrice6 TEXT" + ");";

	/**
	 * 创建价格跟踪表
	 */
	private static final String CREATE_TABLE_PRICEDOG = "CREATE TABLE "
			+ "Tab_PriceDog"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "prodBasePrice_id INTEGER," + "uid TEXT, "
			+ "priceDog_companyName TEXT,"
			+ "priceDog_prodName TEXT,"
			+ "priceDog_prodUnit TEXT,"
			+ "priceDog_prodBarCode TEXT,"
			+ "priceDog_historyPrice TEXT,"
			+ "priceDog_prodShortCode TEXT,"
			+ "priceDog_prodBrand TEXT,"
			+ "priceDog_prodFormat TEXT,"
			+ "priceDog_prodtype TEXT,"
			+ "priceDog_prodPlace TEXT,"
			+ "priceDog_prodSort TEXT" + ");";

	/**
	 * 创建积分赠送单表
	 */
	private static final String CREATE_TABLE_INTEGRAL = "CREATE TABLE "
			+ "Tab_integral"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "uid TEXT, "
			+ "integral_companyName"
			+ " TEXT, "
			+ "integral_totalIntegral"
			+ " TEXT, "
			+ "integral_LSN"
			+ " TEXT, "
			+ "integral_checkMan"
			+ " TEXT, "
			+ "integral_checkDate"
			+ " TEXT,"
			+ "isSuccess"
			+ " TEXT"
			+ ");";

	/**
	 * 创建批发单表
	 */
	private static final String CREATE_TABLE_ORDERING = "CREATE TABLE "
			+ "Tab_ordering"
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "uid TEXT, "
			+ "ordering_brand"
			+ " TEXT, "
			+ "ordering_code"
			+ " TEXT, "
			+ "ordering_receStyle"
			+ " TEXT, "
			+ "ordering_receMan"
			+ " TEXT, "
			+ "ordering_saleMan"
			+ " TEXT, "
			+ "ordering_receDate"
			+ " TEXT, "
			+ "ordering_receMoney"
			+ " TEXT,"
			+ "ordering_discountCate"
			+ " TEXT, "
			+ "ordering_discountMoney"
			+ " TEXT, "
			+ "ordering_receRemarks"
			+ " TEXT,"
			+ "ordering_lastChangeDate"
			+ " TEXT, "
			+ "ordering_lastChangeMan"
			+ " TEXT, "
			+ "ordering_remarks"
			+ " TEXT,"
			+ "isSuccess" + " TEXT" + ");";

	/**
	 * No doc comment precedes this table or the next one; both have the same columns except the
	 * last, which is productId here and customerId there, and parentId is stored as TEXT rather
	 * than as an integer key.
	 */
	private static final String CREATE_TABLE_PRODUCTCATE = "CREATE TABLE "
			+ "productCate" + "("
			+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "cate_value" + " TEXT, " + "parentId"
			+ " TEXT, " + "productId" + " TEXT" + ");";

	/**
	 * Same shape as productCate, with customerId in place of productId.
	 */
	private static final String CREATE_TABLE_CUSTOMERCATE = "CREATE TABLE "
			+ "customerCate" + "("
			+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "cate_value" + " TEXT, " + "parentId"
			+ " TEXT, " + "customerId" + " TEXT" + ");";

	/**
	 * SQLiteOpenHelper stores this number in the database file: a file that does not exist yet
	 * gets onCreate, and a file stored with a lower number gets onUpgrade before it is handed out.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * Shared helper returned by getInstance; it is null before the first call and again after
	 * closeDB.
	 */
	private static DbOpenHelper instance;
	/**
	 * Kept only so getContext can return it; when built through getInstance it is the application
	 * context.
	 */
	private Context context;

	public DbOpenHelper(Context context) {
		// getName is static, so it can run before the superclass constructor; the null factory
		// makes SQLite use its default cursors.
		super(context, getName(context), null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Opens the "kuaixiaolian" preferences before building the database file name.
	 */
	public static String getName(Context context) {
		// MODE_MULTI_PROCESS asks Android to reload these preferences if another process has
		// changed the file.
		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("kuaixiaolian",
						Context.MODE_MULTI_PROCESS);
		mySharedPreferences.getString("userId", "");
		// The name is built only from constant strings, so every call returns kuaixiaolian.db and
		// every user on the device shares the same file.
		String name = "kuaixiaolian" + ".db";
		return name;
	}

	/**
	 * Returns the context given to the constructor; for the shared instance this is the
	 * application context, not the caller's.
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * Suppresses lint's warnings about calls to APIs newer than the minimum SDK inside this
	 * method.
	 */
	@SuppressLint("NewApi")
	public static DbOpenHelper getInstance(Context context) {
		// The helper is created lazily on the first call; later calls reuse it until closeDB sets
		// the field back to null.
		if (instance == null) {
			// The application context is stored instead of the caller's, so the static field does
			// not keep an Activity or Service alive after it finishes.
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		// This check comes after the lazy creation above, so the field is already set when control
		// reaches it.
		if (instance != null) {
			// getDatabaseName returns the name passed to the constructor, so this compares the
			// name the helper was built with against the name getName returns now.
			if (instance.getDatabaseName().equals(getName(context))) {
				return instance;
			} else {
				// On a mismatch a new helper replaces the stored one; close is not called on the
				// old helper here.
				instance = new DbOpenHelper(context.getApplicationContext());
				return instance;
			}
		}
		// Reached only if both branches above are skipped, which cannot happen once the field has
		// been set.
		return instance;
	}

	/**
	 * SQLiteOpenHelper calls this only when the database file is created, on the first
	 * getWritableDatabase or getReadableDatabase, and runs it inside a transaction, so if any
	 * statement throws, none of the tables are kept and the version is not recorded. The
	 * statements use plain CREATE TABLE, which throws if the table already exists, and none
	 * declares a foreign key, so their order does not matter. A table added here reaches only new
	 * installs, because files that already exist skip this method.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The customer table is the widest in the schema. Like the sale, registration,
		// terminal-show, cost write-off, integral and ordering tables, it has an isSuccess column.
		db.execSQL(CREATE_TABLE_CUSTOMER);
		db.execSQL(CREATE_TABLE_AGENCYSET);
		// Money and count columns such as saleList_totalMoney are declared TEXT, so SQLite stores
		// numbers as text and compares them as strings unless a query casts them: ORDER BY on the
		// values 100 and 20 returns 100 first, because the character 1 sorts before 2.
		db.execSQL(CREATE_TABLE_SALELIST);
		// The product table keeps its base, help and whole unit prices, unit ratios and batch
		// dates as TEXT columns side by side in one row.
		db.execSQL(CREATE_TABLE_PROD);
		db.execSQL(CREATE_TABLE_REGISTION);
		// The stock and stock-batch tables repeat the product's name, code, category, brand and
		// colour as text columns, so a product edit does not reach these copies by itself.
		db.execSQL(CREATE_TABLE_STOCK);
		db.execSQL(CREATE_TABLE_STOCKBATCH);
		// The request header and the detail table on the next line both have a receiptLSN column,
		// which is the only column they share besides uid.
		db.execSQL(CREATE_TABLE_ASKPROD);
		// Unlike most tables, the detail table has no mark_time column; askProdlist_time is its
		// only time column.
		db.execSQL(CREATE_TABLE_ASKPRODLIST);
		db.execSQL(CREATE_TABLE_CHECKBOXLIST);
		// The return-request table has receiptLSN, checkMan and checkTime columns like the request
		// table above, but no mark_time column.
		db.execSQL(CREATE_TABLE_BACKPROD);
		// The transfer header and the detail table on the next line share a list-number value:
		// transfer_listNum here and transferInfo_listNum there.
		db.execSQL(CREATE_TABLE_TRANSFER);
		db.execSQL(CREATE_TABLE_TRANSFERINFO);
		// This table and the next one name their key column id rather than _id, and they have no
		// uid column.
		db.execSQL(CREATE_TABLE_STOCKINVENTORY);
		// The table name is spelled Tab_stockInvertoryInfo, and every query must use that exact
		// spelling; its rows share an LSN value with stockInventory_LSN.
		db.execSQL(CREATE_TABLE_STOCKINVENTORYINFO);
		// A tab character, not a space, separates warehouse_name from its type, and SQLite accepts
		// it as whitespace; this table has no uid column.
		db.execSQL(CREATE_TABLE_WAREHOUSE);
		// Every column in the receipt table starts with saleRace_ even though the table is
		// Tab_saleRece, and queries must use these names exactly.
		db.execSQL(CREATE_TABLE_SALERECE);
		db.execSQL(CREATE_TABLE_NOTICELIST);
		db.execSQL(CREATE_TABLE_PRODCATE);
		// The checker table has no uid or mark_time column and is keyed only by its own _id.
		db.execSQL(CREATE_TABLE_CHECKMAN);
		db.execSQL(CREATE_TABLE_TERMINALSHOW);
		db.execSQL(CREATE_TABLE_PRODBRAND);
		db.execSQL(CREATE_TABLE_COSTWRITEOFF);
		db.execSQL(CREATE_TABLE_COSTWRITEOFFDETAIL);
		// The sale detail table names its product columns prod_price and prod_name, the same names
		// the product table uses, so queries that join the two need table prefixes to tell them
		// apart.
		db.execSQL(CREATE_TABLE_SALERECEIPTDETAIL);
		// This table is keyed by prodBasePrice_id instead of _id.
		db.execSQL(CREATE_TABLE_PRODBASEPRICE);
		// prodBasePrice_id here is a plain INTEGER column with no REFERENCES clause, so SQLite
		// does not check that the matching base-price row exists; the same holds for the next two
		// tables.
		db.execSQL(CREATE_TABLE_PRODCATEPRICE);
		db.execSQL(CREATE_TABLE_ONEMANONEPRICE);
		// The price-tracking table stores the historical price as a single TEXT column per row.
		db.execSQL(CREATE_TABLE_PRICEDOG);
		db.execSQL(CREATE_TABLE_INTEGRAL);
		db.execSQL(CREATE_TABLE_ORDERING);
		db.execSQL(CREATE_TABLE_PRODUCTCATE);
		db.execSQL(CREATE_TABLE_CUSTOMERCATE);
	}

	/**
	 * Runs no statements, so a file stored with a lower version keeps the tables it already had;
	 * SQLiteOpenHelper then records DATABASE_VERSION in the file once this method returns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Acts on the static shared helper, not on the object it is called on; if getWritableDatabase
	 * fails, the error is printed and the field is still cleared.
	 */
	public void closeDB() {
		if (instance != null) {
			try {
				// getWritableDatabase opens the file, and runs onCreate on a new file, if the
				// database is not already open, so this call may open the database just to close
				// it.
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Clearing the field makes the next getInstance build a new helper; any code still
			// holding the old helper can reopen the database through it.
			instance = null;
		}
	}
}
