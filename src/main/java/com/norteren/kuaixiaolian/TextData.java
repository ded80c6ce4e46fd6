/*
 * Seeds the local database with fixed sample records, one record per call, for products, agencies,
 * customers, orders, returns, sales, receipts, stock, stock batches, inventory checks, transfers
 * and warehouses. Every method builds a new entity, fills it with constant strings, and passes it
 * to a new DAO built from the stored context, which writes it with Insert. Most methods also stamp
 * the current user id from the MyApplication singleton. Methods that take strTime write it into a
 * serial-number field, so calling a header method and its detail method with the same value links
 * the two rows. Nothing enforces a call order, and each call adds another row.
 */
package com.norteren.kuaixiaolian;

import android.content.Context;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.AgencyDao;
import com.norteren.kuaixiaolian.modeldao.AskProdDao;
import com.norteren.kuaixiaolian.modeldao.AskProdListDao;
import com.norteren.kuaixiaolian.modeldao.BackProdDao;
import com.norteren.kuaixiaolian.modeldao.CheckManDao;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.ProdBrandDao;
import com.norteren.kuaixiaolian.modeldao.ProdCateDao;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.SaleReceDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modeldao.StockInventoryDao;
import com.norteren.kuaixiaolian.modeldao.StockInvertonyInfoDao;
import com.norteren.kuaixiaolian.modeldao.TransferDao;
import com.norteren.kuaixiaolian.modeldao.TransferInfoDao;
import com.norteren.kuaixiaolian.modeldao.WareHouseDao;
import com.norteren.kuaixiaolian.modle.Tab_agency;
import com.norteren.kuaixiaolian.modle.Tab_askProd;
import com.norteren.kuaixiaolian.modle.Tab_askProdList;
import com.norteren.kuaixiaolian.modle.Tab_backProd;
import com.norteren.kuaixiaolian.modle.Tab_checkMan;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;
import com.norteren.kuaixiaolian.modle.Tab_prodCate;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.modle.Tab_saleRece;
import com.norteren.kuaixiaolian.modle.Tab_stock;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;
import com.norteren.kuaixiaolian.modle.Tab_transfer;
import com.norteren.kuaixiaolian.modle.Tab_transferInfo;
import com.norteren.kuaixiaolian.modle.Tab_warehouse;

/**
 * Holds no state but the context, so an instance can be reused for any number of calls, and its
 * methods can be called in any order or any number of times.
 */
public class TextData {
	/**
	 * Passed to every DAO constructor; each method opens its own DAO, so no DAO is shared between
	 * calls.
	 */
	private Context context;

	public TextData(Context _context){
		context = _context;

	}

	/**
	 *  调拨列表
	 * @param strTime
	 */
	public void diaoboInsert(String strTime){
		// This method and transfer both write through TransferDao; this one fills only the checker
		// fields, and transfer fills only the list and quantity fields.
		TransferDao cTransferDao = new TransferDao(context);
		Tab_transfer cTab_transfer = new Tab_transfer();		
		// Reads the id at call time, so rows written before and after a user change carry
		// different uids.
		cTab_transfer.setUid(MyApplication.getInstance().getUserId_2());	
		cTab_transfer.setTransfer_checkMan("凌云");
		// strTime is stored here as the check time, not as a serial number as in the other
		// methods.
		cTab_transfer.setTransfer_checkTime(strTime);		
		cTransferDao.Insert(cTab_transfer);
	}
	/**
	 * 产品信息
	 * @param strTime
	 */
	public void chanpinInsert(String strTime){
		// The product's unit ratio of 12 matches the 12 boxes in its spec text, and the whole-unit
		// ratio of 1200 is that 12 multiplied by 100.
		Tab_prod prod = new Tab_prod();
		ProdDao pDao = new ProdDao(context);
		prod.setProd_name("蒙牛特仑苏");
		// The uid scopes the product to the current user, as in the other product, order and stock
		// methods.
		prod.setUid(MyApplication.getInstance().getUserId_2());
		prod.setProd_code("MNTLS");
		prod.setProd_baseUnit("盒");
		prod.setProd_helpUnit("箱");
		prod.setProd_prodNum("10000");
		prod.setProd_prodCate("乳制品");
		prod.setProd_prodBrand("蒙牛");
		prod.setProd_prodSpec("450ml * 12盒");
		prod.setProd_prodModel("特级纯牛奶");
		prod.setProd_prodColor("白色");
		// Price is stored as plain text with no currency sign, unlike the order rows, which prefix
		// it with "¥".
		prod.setProd_price("78");
		prod.setProd_prodOrigin("内蒙古");
		prod.setProd_baseMeasUnit("箱");
		prod.setProd_helpMeasUnit("盒");
		prod.setProd_wholeMeasUnit("箱");
		prod.setProd_baseMeasUnitIntegral("20");
		prod.setProd_helpMeasUnitIntegral("1");
		prod.setProd_wholeMeasUnitIntegral("100");
		prod.setProd_helpMeasUnitRatio("12");
		prod.setProd_wholeMeasUnitRatio("1200");
		prod.setProd_helpUnitCode("11235456685");
		prod.setProd_wholeUnitCode("876541131asdf");
		prod.setProd_prodDate("20151201");
		prod.setProd_shelfDate("60天");
		prod.setProd_prodBatch("十二月批");
		prod.setProd_expiDate("20160101");
		prod.setProd_isUse("使用");
		prod.setProd_isUserBathManage("使用");
		prod.setProd_changeMan("张三");
		prod.setProd_lastChangeDate("20151202");
		prod.setProd_remarks("不是所有牛奶都叫特仑苏");

		// Each call adds another product row with the same name and code; whether repeats are
		// rejected is up to ProdDao.
		pDao.Insert(prod);
	}
	/**
	 * 产品信息2
	 * @param strTime
	 */
	public void chanpinInsert2(String strTime){
		// Same field set as chanpinInsert but for the second sample product; its helper unit codes
		// and ratios repeat the first product's values.
		Tab_prod prod = new Tab_prod();
		ProdDao pDao = new ProdDao(context);
		prod.setProd_name("红牛");
		prod.setUid(MyApplication.getInstance().getUserId_2());
		prod.setProd_code("HN");
		prod.setProd_baseUnit("罐");
		prod.setProd_helpUnit("箱");
		prod.setProd_prodNum("10000");
		prod.setProd_prodCate("饮料");
		prod.setProd_prodBrand("红牛");
		prod.setProd_prodSpec("300ml * 12罐");
		prod.setProd_prodModel("功能性饮料");
		prod.setProd_prodColor("红色");
		prod.setProd_price("5");
		prod.setProd_prodOrigin("上海");
		prod.setProd_baseMeasUnit("箱");
		prod.setProd_helpMeasUnit("罐");
		prod.setProd_wholeMeasUnit("箱");
		prod.setProd_baseMeasUnitIntegral("20");
		prod.setProd_helpMeasUnitIntegral("1");
		prod.setProd_wholeMeasUnitIntegral("100");
		prod.setProd_helpMeasUnitRatio("12");
		prod.setProd_wholeMeasUnitRatio("1200");
		prod.setProd_helpUnitCode("11235456685");
		prod.setProd_wholeUnitCode("876541131asdf");
		prod.setProd_prodDate("20151201");
		prod.setProd_shelfDate("80天");
		prod.setProd_prodBatch("十二月批");
		prod.setProd_expiDate("20160101");
		prod.setProd_isUse("使用");
		prod.setProd_isUserBathManage("使用");
		prod.setProd_changeMan("张三");
		prod.setProd_lastChangeDate("20151202");
		prod.setProd_remarks("提神醒脑、补充体力");

		pDao.Insert(prod);
	}
	
	
	/**
	 *  机构信息
	 * @param strTime
	 */
	public void jigouInsert(String strTime){
		// The agency name written here is the same text that shenheInsert uses for the checker's
		// agency, which is what ties the two rows together.
		Tab_agency agency = new Tab_agency();
		AgencyDao aDao = new AgencyDao(context);
		agency.setUid(MyApplication.getInstance().getUserId_2());
		agency.setMark_time("201512050926");
		agency.setAgency_name("总公司");
		agency.setAgency_code("ZGS");
		// Boolean-like flags go in as the text "true", not as a Java boolean.
		agency.setAgency_isAgency("true");
		// An empty system string is set explicitly rather than being left unset.
		agency.setAgency_system("");
		agency.setAgency_contacts("王长贵");
		agency.setAgency_telephone("4000003710");
		agency.setAgency_fax("CZ4000003710");
		agency.setAgency_phoneNum("145698732584");
		agency.setAgency_office("郑州市金水区");
		agency.setAgency_path("红专路");
		agency.setAgency_changeMan("谢大脚");
		agency.setAgency_changeDate("201512050923");
		agency.setAgency_top("无");
		agency.setAgency_remarks("无");
		aDao.Insert(agency);
	}

	/**
	 *  订货单
	 * @param strTime
	 */
	public void askProdInsert(String strTime){
		// Header of an order; askProdListInsert writes its line item under the same receiptLSN
		// when both get the same strTime.
		Tab_askProd askProd = new Tab_askProd();
		AskProdDao aDao = new AskProdDao(context);
		askProd.setUid(MyApplication.getInstance().getUserId_2());
		askProd.setReceiptLSN(strTime);//流水号
		askProd.setAskProdNum("400箱");
		// Amounts are display text with a currency sign, and counts carry a unit suffix, so any
		// reader must strip "¥" and "箱" before doing arithmetic; here 400 cases at 78 each gives
		// 31200.
		askProd.setAskMoney("¥31200");
		aDao.Insert(askProd);
	}

	/**
	 * 订货清单
	 * @param strTime
	 */
	public void askProdListInsert(String strTime){
		// Detail line for the order written by askProdInsert; the quantity and unit price here
		// multiply to the header's total (400 × 78 = 31200).
		Tab_askProdList askProdList = new Tab_askProdList();
		AskProdListDao lDao = new AskProdListDao(context);
		askProdList.setUid(MyApplication.getInstance().getUserId_2());
		// This shared strTime is the only link between the list row and its order header.
		askProdList.setReceiptLSN(strTime);
		askProdList.setAskProdlist_name("蒙牛特仑苏");
		askProdList.setAskProdlist_num("400箱");
		askProdList.setAskProdlist_price("¥78");
		askProdList.setAskProdlist_unit("箱");
		lDao.Insert(askProdList);
	}

	/**
	 * 退货清单
	 * @param strTime
	 */
	public void tuihuoInsert(String strTime){
		// Return header keyed by strTime in receiptLSN, like the order header; the amount is
		// stored as display text with "¥".
		Tab_backProd backProd = new Tab_backProd();
		BackProdDao bDao = new BackProdDao(context);
		backProd.setUid(MyApplication.getInstance().getUserId_2());
		backProd.setReceiptLSN(strTime);
		backProd.setBackPersion("刘德华");
		backProd.setBackProdNum("20箱");
		backProd.setBackMoney("¥780");
		bDao.Insert(backProd);
	}

	/**
	 *  简码审核人
	 */
	public void shenheInsert(){
		// Sets no uid, so this row carries whatever default Tab_checkMan has instead of the
		// current user's id; the same holds for the inventory and warehouse methods.
		Tab_checkMan checkMan = new Tab_checkMan();
		CheckManDao cDao = new CheckManDao(context);
		checkMan.setCheckMan_agency("总公司");
		checkMan.setCheckMan_name("宋晓峰");
		checkMan.setCheckMan_num("123123123");
		checkMan.setCheckMan_position("红专路");

		cDao.Insert(checkMan);
	}
	/**
	 * 客户管理
	 */
	public void customer(){
		// Takes no strTime; the customer row has no serial number field set.
		Tab_customer cu = new Tab_customer();
		CustomerDao cuDao = new CustomerDao(context);
		cu.setUid(MyApplication.getInstance().getUserId_2());
		cu.setCustomer_company("示例商贸超市农业路店");
		cu.setCustomer_linkMan("小沈阳");
		cu.setCustomer_barCode("11111111111");
		cu.setCustomer_simpleCode("XSX");
		cu.setCustomer_cate("超市");
		cu.setCustomer_level("一级");
		cu.setCustomer_integral("3000");
		// A negative balance is kept as text with the sign after the currency symbol, so parsing
		// must allow for "¥-".
		cu.setCustomer_nowSurplus("¥-1000");
		cu.setCustomer_phone("13566688899");
		cu.setCustomer_nowArea("金水区");
		cuDao.Insert(cu);
	}

	/**
	 * 品牌
	 */
	public void pinpaiInsert(String strTime){
		// Writes strTime into both the brand's product serial number and its category serial
		// number, so a category row from chanpinfenlei with the same strTime matches on both.
		Tab_prodBrand brand = new Tab_prodBrand();
		ProdBrandDao pDao = new ProdBrandDao(context);
		brand.setUid(MyApplication.getInstance().getUserId_2());
		brand.setProdBrand("蒙牛");
		brand.setProdCateLSN(strTime);
		brand.setProdCompany("示例商贸");
		brand.setProdLSN(strTime);
		brand.setProdName("蒙牛特仑苏");

		pDao.Insert(brand);

	}
	/**
	 * 产品分类
	 */
	public void chanpinfenlei(String strTime){
		// Mirror of pinpaiInsert: strTime fills the brand and category serial numbers, so the two
		// rows match when called with one value.
		Tab_prodCate cate = new Tab_prodCate();
		ProdCateDao pcDao = new ProdCateDao(context);
		cate.setUid(MyApplication.getInstance().getUserId_2());
		cate.setProdBrandLSN(strTime);
		cate.setProdCateLSN(strTime);
		cate.setProdBarCode("1111111111");
		cate.setProdCode("11111111111");
		cate.setProdName("蒙牛特仑苏");
		cate.setProdType("奶制品");
		cate.setProdUnit("盒");
		pcDao.Insert(cate);
	}
	/**
	 * 销售清单
	 */
	public void salelist(String strTime){
		// Sale list keyed by strTime in SaleList_LSN; total money 31200 is the 400 units at the
		// product price of 78.
		Tab_saleList salelist = new Tab_saleList();
		SaleListDao slDao = new SaleListDao(context);
		salelist.setUid(MyApplication.getInstance().getUserId_2());
		salelist.setSaleList_LSN(strTime);
		salelist.setSaleList_productName("蒙牛特仑苏");
		salelist.setSaleList_productNum("400");
		salelist.setSaleList_companyName("A公司");
		salelist.setSaleList_outDepot("郑州仓库");
		salelist.setSaleList_saleMan("刘能");
		salelist.setSaleList_saleDate("20121205");
		salelist.setSaleList_totalMoney("31200");
		salelist.setSaleList_totalCount("400");
		salelist.setSaleList_nowRece("¥31200");
		// The mortgage figure puts the minus sign before "¥", the opposite order from the customer
		// balance.
		salelist.setSaleList_mort("-¥10000");
		salelist.setSaleList_integrtal("8000");

		slDao.Insert(salelist);
	}

	/**
	 * 销售回款
	 *
	 * @param strTime
	 */
	public void salerece(String strTime){
		// Receipt row keyed by strTime in its list number field, so it pairs with a sale list
		// written under the same value.
		Tab_saleRece salerece = new Tab_saleRece();
		SaleReceDao srDao = new SaleReceDao(context);
		salerece.setUid(MyApplication.getInstance().getUserId_2());
		salerece.setSaleRace_listNum(strTime);
		salerece.setSaleRace_companyName("示例商贸");
		salerece.setSaleRace_realRece("41200");
		salerece.setSaleRace_receMan("谢广坤");

		srDao.Insert(salerece);
	}





	/**
	 * 库存
	 */
	public void stock(){
		// Product id "2" matches the id used by stockBatch and stockBatch1, which are this
		// product's batches.
		Tab_stock stock = new Tab_stock();
		StockDao stDao = new StockDao(context);
		stock.setUid(MyApplication.getInstance().getUserId_2());
		stock.setStock_prodId("2");
		stock.setStock_prodName("蒙牛特仑苏");
		stock.setStock_prodNum("20125463");
		stock.setStock_prodCate("奶制品");
		stock.setStock_prodUnit("箱");
		stock.setStock_belongDepot("郑州仓库");
		stock.setStock_prodSpec("450ml * 12盒");
		stock.setStock_prodCount("20000箱");
		stock.setStock_prodDate("20151201");
		stock.setStock_shelfDate("60天");
		// The unit is set a second time with the same value, so the row still ends up with "箱".
		stock.setStock_prodUnit("箱");

		stDao.Insert(stock);
	}

	/**
	 * A second stock row for the other sample product. It uses the product id "1" of its batches
	 * and the depot name from stock.
	 */
	public void stock1(){
		Tab_stock stock = new Tab_stock();
		StockDao stDao = new StockDao(context);
		stock.setUid(MyApplication.getInstance().getUserId_2());
		stock.setStock_prodId("1");
		stock.setStock_prodName("红牛");
		stock.setStock_prodNum("20125464");
		stock.setStock_prodCate("饮料");
		stock.setStock_prodUnit("箱");
		stock.setStock_prodBatch("十二月批");
		stock.setStock_belongDepot("郑州仓库");
		stock.setStock_prodSpec("450ml * 12盒");
		stock.setStock_prodCount("10000箱");
		stock.setStock_prodDate("20151201");
		stock.setStock_shelfDate("60天");
		stock.setStock_prodUnit("箱");

		stDao.Insert(stock);
	}

	/**
	 * 库存批
	 * @param strTime
	 */
	public void stockBatch(String strTime){
		// Each batch method writes one batch row; for each product there are two batch methods
		// that share the product id and depot and differ in batch label, production date and
		// prices.
		Tab_stockBatch stockBatch = new Tab_stockBatch();
		StockBatchDao stDao = new StockBatchDao(context);
		stockBatch.setUid(MyApplication.getInstance().getUserId_2());
		stockBatch.setStockbatch_prodId("2");
		stockBatch.setStockbatch_prodName("蒙牛特仑苏");
		// strTime is the batch serial number; calling several batch methods with one strTime gives
		// them the same LSN.
		stockBatch.setStockbatch_LSN(strTime);
		stockBatch.setStockbatch_belongDepot("郑州仓库");
		stockBatch.setStockbatch_prodBatch("十二月批");
		stockBatch.setStockbatch_inPrice("¥45");
		stockBatch.setStockbatch_prodDate("20151201");
		stockBatch.setStockbatch_prodUnit("箱");
		stockBatch.setStockbatch_shelfDate("60天");
		stockBatch.setStockbatch_prodCount("1000");
		stockBatch.setStockbatch_batchPrice("65");
		stockBatch.setStockbatch_price("58");
		stockBatch.setStockbatch_intergral("100");
		stockBatch.setStockbatch_totalMoney("¥1000");

		stDao.Insert(stockBatch);
	}

	/**
	 * Second batch of product "2", one month older than the one in stockBatch, with lower batch
	 * and sale prices.
	 */
	public void stockBatch1(String strTime){
		Tab_stockBatch stockBatch = new Tab_stockBatch();
		StockBatchDao stDao = new StockBatchDao(context);
		stockBatch.setUid(MyApplication.getInstance().getUserId_2());
		stockBatch.setStockbatch_prodId("2");
		stockBatch.setStockbatch_prodName("蒙牛特仑苏");
		stockBatch.setStockbatch_LSN(strTime);
		stockBatch.setStockbatch_belongDepot("郑州仓库");
		stockBatch.setStockbatch_prodBatch("十一月批");
		stockBatch.setStockbatch_inPrice("¥45");
		stockBatch.setStockbatch_prodDate("20151101");
		stockBatch.setStockbatch_prodUnit("箱");
		stockBatch.setStockbatch_shelfDate("60天");
		stockBatch.setStockbatch_prodCount("1000");
		stockBatch.setStockbatch_batchPrice("55");
		stockBatch.setStockbatch_price("52");
		stockBatch.setStockbatch_intergral("100");
		stockBatch.setStockbatch_totalMoney("¥1000");

		stDao.Insert(stockBatch);
	}

	/**
	 * First batch of product "1"; unlike the batches of product "2", its in-price and shelf life
	 * are bare numbers with no "¥" or day suffix.
	 */
	public void stockBatch2(String strTime){
		Tab_stockBatch stockBatch = new Tab_stockBatch();
		StockBatchDao stDao = new StockBatchDao(context);
		stockBatch.setUid(MyApplication.getInstance().getUserId_2());
		stockBatch.setStockbatch_prodId("1");
		stockBatch.setStockbatch_prodName("红牛");
		stockBatch.setStockbatch_LSN(strTime);
		stockBatch.setStockbatch_belongDepot("郑州仓库");
		stockBatch.setStockbatch_prodBatch("十一月批");
		stockBatch.setStockbatch_inPrice("70");
		stockBatch.setStockbatch_prodDate("20151101");
		stockBatch.setStockbatch_prodUnit("箱");
		stockBatch.setStockbatch_shelfDate("60");
		stockBatch.setStockbatch_intergral("100");
		stockBatch.setStockbatch_prodCount("1000");
		stockBatch.setStockbatch_batchPrice("55");
		stockBatch.setStockbatch_price("52");
		stockBatch.setStockbatch_totalMoney("¥1000");

		stDao.Insert(stockBatch);
	}

	/**
	 * Second batch of product "1"; it differs from stockBatch2 only in batch label, production
	 * date, in-price and batch price.
	 */
	public void stockBatch3(String strTime){
		Tab_stockBatch stockBatch = new Tab_stockBatch();
		StockBatchDao stDao = new StockBatchDao(context);
		stockBatch.setUid(MyApplication.getInstance().getUserId_2());
		stockBatch.setStockbatch_prodId("1");
		stockBatch.setStockbatch_prodName("红牛");
		stockBatch.setStockbatch_LSN(strTime);
		stockBatch.setStockbatch_belongDepot("郑州仓库");
		stockBatch.setStockbatch_prodBatch("十二月批");
		stockBatch.setStockbatch_inPrice("80");
		stockBatch.setStockbatch_prodDate("20151201");
		stockBatch.setStockbatch_prodUnit("箱");
		stockBatch.setStockbatch_intergral("100");
		stockBatch.setStockbatch_shelfDate("60");
		stockBatch.setStockbatch_prodCount("1000");
		stockBatch.setStockbatch_batchPrice("60");
		stockBatch.setStockbatch_price("52");
		stockBatch.setStockbatch_totalMoney("¥1000");

		stDao.Insert(stockBatch);
	}

	/**
	 * 库存盘
	 * @param strTime
	 */
	public void stockinventory(String strTime){
		// Inventory check header keyed by strTime; sets no uid. stockinventoryinfo writes its
		// detail under the same LSN.
		Tab_stockInventory inven = new Tab_stockInventory();
		StockInventoryDao siDao = new StockInventoryDao(context);
		inven.setStockInventory_LSN(strTime);
		inven.setStockInventory_count("1000箱");
		inven.setStockInventory_date("20151201");
		inven.setStockInventory_checkMan("赵玉田");
		inven.setStockInventory_depot("郑州仓库");
		inven.setStockInventory_man("刘英");

		siDao.Insert(inven);
	}

	/**
	 * 库存盘详单
	 * @param strTime
	 */
	public void stockinventoryinfo(String strTime){
		// Detail row for the check header above; strTime in the info LSN is what links them.
		Tab_stockInventoryInfo info = new Tab_stockInventoryInfo();
		StockInvertonyInfoDao siiDao = new StockInvertonyInfoDao(context);
		info.setStockInvertoryInfo_LSN(strTime);
		info.setStockInvertoryInfo_prod("蒙牛特仑苏");
		info.setStockInvertoryInfo_prodCount("800箱");
		info.setStockInvertoryInfo_checkMan("赵玉田");

		siiDao.Insert(info);
	}

	/**
	 * 调拨清单
	 * @param strTime
	 */
	public void transfer(String strTime){
		// Transfer header with list number strTime; its total of 225000 is 5000 cases at the
		// in-price of 45 used in stockBatch.
		Tab_transfer transfer = new Tab_transfer();
		TransferDao tfDao = new TransferDao(context);
		transfer.setUid(MyApplication.getInstance().getUserId_2());
		// transferinfo writes its detail under this same list number when given the same strTime.
		transfer.setTransfer_listNum(strTime);
		transfer.setTransfer_outDepot("洛阳仓库");
		transfer.setTransfer_inDepot("郑州仓库");
		transfer.setTransfer_count("5000箱");
		transfer.setTransfer_totalMoney("225000");
		tfDao.Insert(transfer);
	}

	/**
	 * 调拨清单详单
	 * @param strTime
	 */
	public void transferinfo(String strTime){
		// Detail line of a transfer; its count repeats the header's 5000 cases, so the two rows
		// agree when written with one strTime.
		Tab_transferInfo info = new Tab_transferInfo();
		TransferInfoDao tiDao = new TransferInfoDao(context);
		info.setUid(MyApplication.getInstance().getUserId_2());
		info.setTransferInfo_prodName("蒙牛特仑苏");
		info.setTransferInfo_listNum(strTime);
		info.setTransferInfo_prodUnit("箱");
		info.setTransferInfo_count("5000箱");
		tiDao.Insert(info);
	}

	/**
	 * 仓库名称信息
	 */
	public void cangku(){
		// Writes the first of the two warehouses; its name is the inbound depot in transfer and
		// the depot used by the stock and batch rows.
		Tab_warehouse tw = new Tab_warehouse();
		WareHouseDao wDao = new WareHouseDao(context);
		tw.setWarehouse_mangers("赵四");
		tw.setWarehouse_name("郑州仓库");
		tw.setWarehouse_tel("55555");

		wDao.Insert(tw);
	}
	/**
	 * Writes the second warehouse, whose name is the outbound depot in transfer; like cangku it
	 * sets no uid.
	 */
	public void cangku2(){
		Tab_warehouse tw = new Tab_warehouse();
		WareHouseDao wDao = new WareHouseDao(context);
		tw.setWarehouse_mangers("刘能");
		tw.setWarehouse_name("洛阳仓库");
		tw.setWarehouse_tel("55555");

		wDao.Insert(tw);
	}
}
