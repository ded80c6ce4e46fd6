/*
 * These are Robolectric tests of the visit-order, car-sale, sales-return and requisition screens,
 * together with the keypad, stock and arrears rules those screens rely on. `start` signs in and
 * downloads the data the sales screens read. `line`, `product` and `keys` then enter quantities
 * through the on-screen keypad. Results are checked in three places. `sent` finds the newest
 * backend sale of a style ("0" visit order, "1" car sale, "2" return), `assertLines` compares its
 * lines in order, and `localStock` reads the phone's own stock table. Several tests also check the
 * receipts sent to the printer.
 */
package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norteren.kuaixiaolian.AppTest;
import com.norteren.kuaixiaolian.Phone;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.RegistionDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** 访销开单, 车销开单 (both routes), 销售退货 + history, printing; then the rules they rest on. */
public class SalesJobsTest extends AppTest {

	// ---------------------------------------------------------------- one test a job

	@Test
	public void visitSignInOrderAndSignOut() throws Exception {
		start("zhangwei", "iv_carSale");
		menu("访销开单");
		assertEquals("ChangeCompanyActivity", screen());
		// The remark typed at sign-in is stored locally with the visit registration.
		phone.type("ed_changeCompany", "滨江").row("list_companyName", "0").type("ed_remark", "拜访").tap("btn_seeShopRegist");
		assertEquals("滨江惠民超市", phone.text("txt_photoCompany"));
		assertEquals("拜访", new RegistionDao(RuntimeEnvironment.getApplication()).Query("1").get(0).getRemarks());
		phone.tap("btn_openReceipt");
		// typed product with the batch popup, then the product picker with its category popup
		phone.type("ed_productName", "橙汁").row("list_productName", "0").row("list_unit", "2016-02-01");
		assertEquals("7.6", phone.text("txt_basePrice"));
		phone.tap("period_helpunit");
		keys("1", "2");
		// The apple juice is found through the category picker rather than by typing, and 2
		// bottles are entered in the base unit.
		phone.tap("btn_prodName").tap("ll_quyu").row("lv1", "食品饮料").row("lv2", "饮料").row("lv3", "果汁");
		phone.row("list", "果园坊苹果汁").tap("period_baseunit");
		keys("2");
		phone.tap("txt_checkMan").row("lv_checkman", "李娜").type("ed_advance", "20");
		// 12 boxes × 0.6 + 2 × 4.5 = 7.2 + 9 = 16.2. The advance of 20 does not lower the arrears
		// sent, which stay at 16.2.
		assertEquals("16.2", phone.text("ed_totalmoney"));
		phone.tap("tv_right");
		assertEquals("PhotoManageActivity", screen());
		JSONObject sale = sent("0");
		assertEquals("滨江惠民超市", sale.getString("saleList_companyName"));
		assertEquals("李娜", sale.getString("saleList_checkMan"));
		assertEquals("16.2", sale.getString("saleList_arrearsMoney"));
		assertEquals("车载一号库", sale.getString("warehouse"));
		assertLines(sale, "清泉橙汁1L 12 箱 0.6", "果园坊苹果汁500ml 2 瓶 4.5");
		// The order stays open locally with its advance, to be collected later.
		Tab_saleList open = new SaleListDao(RuntimeEnvironment.getApplication()).QueryByInspState().get(0);
		assertEquals(sale.getString("saleList_LSN"), open.getSaleList_LSN());
		assertEquals("20", open.getSaleList_advance());
		phone.back();
		// After the order the sign-in button becomes sign-out. Tapping it sends the visit with its
		// return time and location.
		assertEquals("退出签到", phone.text("btn_seeShopRegist"));
		phone.tap("btn_seeShopRegist");
		assertEquals("MainActivity", screen());
		JSONArray visits = backend.snapshot().getJSONArray("visits");
		assertEquals(1, visits.length());
		assertEquals("滨江惠民超市", visits.getJSONObject(0).getString("companyName"));
		assertFalse(visits.getJSONObject(0).getString("backTime").isEmpty());
		assertEquals("拜访", visits.getJSONObject(0).getString("remarks"));
		assertFalse(visits.getJSONObject(0).getString("latitude").isEmpty());
	}

	@Test
	public void carSaleOfAnotherUserFromTypingToPrint() throws Exception {
		start("lina", "iv_sale");
		menu("车销开单");
		assertEquals("CarSaleIncoiceActivity", screen());
		phone.type("ed_companyName", "西湖").row("list_companyName", "0");
		// 24 bottles × 2 = 48.0. Then 2 boxes of apple juice × 0.3 add 0.6, giving 48.6.
		line("矿泉水", "24");
		phone.type("ed_productName", "苹果").row("list_productName", "0").tap("period_helpunit");
		keys("2");
		assertEquals("48.6", phone.text("ed_totalmoney"));
		// Deleting row 0 removes the water line, leaving 0.6. Adding 10 bottles then gives 20.6.
		phone.hold("carsale_listview", "0").dialog("确认");
		assertEquals("0.6", phone.text("ed_totalmoney"));
		line("矿泉水", "10");
		phone.type("carsale_discount", "0.6").type("carsale_nowrece", "15");
		// A discount of 0.6 gives 20.0 to pay. Paying 15 leaves 5.0, which is also the new total
		// arrears.
		assertEquals("20.0", phone.text("carsale_realmoney"));
		assertEquals("5.0", phone.text("carsale_nowArrears"));
		assertEquals("5.0", phone.text("carsale_totalarrears"));
		phone.tap("tv_checkman").row("lv_checkman", "王建国").tap("tv_right");
		assertEquals("提交成功", phone.lastToast());
		phone.dialog("确认");
		assertEquals("PRTSDKApp", screen());
		JSONObject sale = sent("1");
		assertEquals("杭州西湖便利店", sale.getString("saleList_companyName"));
		assertEquals("20.6", sale.getString("saleList_totalMoney"));
		assertEquals("20.0", sale.getString("saleList_realMoney"));
		assertEquals("5.0", sale.getString("saleList_arrearsMoney"));
		assertEquals("王建国", sale.getString("saleList_checkMan"));
		assertLines(sale, "果园坊苹果汁500ml 2 箱 0.3", "清泉矿泉水550ml 10 瓶 2");
		// The server stock of P001 in the second car warehouse ends at 38, with only the 10 sold
		// bottles taken off.
		assertEquals("38", stock(backend.snapshot(), "车载二号库", "P001"));
		// the deleted line's 24 went back to the car's local stock: 48 - 24 + 24 - 10
		assertEquals("38.0", localStock("清泉矿泉水550ml"));
		assertEquals("5.0", new CustomerDao(RuntimeEnvironment.getApplication()).QueryByName("杭州西湖便利店").getCustomer_invoice().trim());
		String receipt = receipts();
		assertTrue(receipt, receipt.contains("车销单\n单号：" + sale.getString("saleList_LSN") + "\n客户：杭州西湖便利店"));
		assertTrue(receipt, receipt.contains("清泉矿泉水550ml 10 瓶 × 2 = 20.0\n"));
		assertTrue(receipt, receipt.contains("合计金额：20.6\n本次欠款：5.0"));
	}

	@Test
	public void carSaleOfUserOneGoesThroughTheTripPlan() throws Exception {
		start("zhangwei", "iv_sale");
		menu("车销开单");
		// User one's car sale opens a different customer screen from the other user's.
		assertEquals("ChangeCompanysActivity", screen());
		phone.row("lv_companyName", "滨江");
		assertEquals("滨江惠民超市", phone.text("ed_companyName"));
		// the customer picker with its category popup
		phone.tap("btn_companyName1").tap("ll_quyu").row("lv11", "零售").row("lv22", "便利店").row("list", "0");
		assertEquals("杭州西湖便利店", phone.text("ed_companyName"));
		phone.tap("btn_prodName1").row("list", "清泉橙汁").row("list_unit", "2016-01-01");
		// The 2016-01-01 batch shows its own current stock of 20.
		assertEquals("当前库存:20", phone.text("period_nowstock"));
		keys("4");
		phone.tap("tv_right").dialog("确认");
		JSONObject sale = sent("1");
		assertEquals("杭州西湖便利店", sale.getString("saleList_companyName"));
		assertEquals("30.0", sale.getString("saleList_totalMoney"));
		// 4 bottles × 7.5 = 30.0.
		assertLines(sale, "清泉橙汁1L 4 瓶 7.5");
		assertEquals("32", stock(backend.snapshot(), "车载一号库", "P002"));
	}

	@Test
	public void salesReturnIsSentStoredAndInItsHistory() throws Exception {
		start("zhangwei", "iv_carSale");
		menu("销售退货");
		phone.type("ed_companyName", "KH0001").row("list_companyName", "0");
		// The return lines are 6 water × 2 = 12, 12 boxes of orange juice × 0.6 = 7.2 and 4 apple
		// juice × 4.5 = 18, a total of 37.2.
		line("矿泉水", "6");
		phone.type("ed_productName", "橙汁").row("list_productName", "0").row("list_unit", "2016-01-01").tap("period_helpunit");
		keys("1", "2");
		line("苹果", "4");
		assertEquals("37.2", phone.text("ed_totalmoney"));
		// The first hold is cancelled and changes nothing. The second removes the apple juice, so
		// the total drops to 19.2.
		phone.hold("carsale_listview", "2").dialog("取消").hold("carsale_listview", "2").dialog("确认");
		assertEquals("19.2", phone.text("ed_totalmoney"));
		// 冲抵欠款 sets the returned money to offset 5 of the customer's arrears.
		phone.tap("冲抵欠款").type("ed_arrearsMoney", "5").tap("txt_checkMan").row("lv_checkman", "王建国");
		phone.tap("btn_commit").dialog("确认");
		JSONObject sale = sent("2");
		assertEquals("杭州西湖便利店", sale.getString("saleList_companyName"));
		assertEquals("19.2", sale.getString("saleList_totalMoney"));
		assertEquals("5", sale.getString("saleList_arrearsMoney"));
		// the deleted line is not sent; the help unit of a batch product is kept
		assertLines(sale, "清泉矿泉水550ml 6 瓶 2", "清泉橙汁1L 12 箱 0.6");
		assertEquals("60", sale.getJSONArray("lines").getJSONObject(1).getString("prod_integral"));
		// Returned goods go back into stock: 6 bottles are added on the server and locally.
		assertEquals("126", stock(backend.snapshot(), "车载一号库", "P001"));
		assertEquals("126.0", localStock("清泉矿泉水550ml"));
		// the deleted return line's 4 left the local stock again
		assertEquals("60.0", localStock("果园坊苹果汁500ml"));
		assertTrue(receipts().contains("退货单\n单号：" + sale.getString("saleList_LSN") + "\n客户：杭州西湖便利店\n"));
		assertTrue(receipts().contains("退货金额：19.2\n冲抵欠款：5\n"));
		phone.back();
		menu("销售退货").tap("tv_right");
		assertTrue(phone.show().contains("审核人员：王建国 | 购买单位：杭州西湖便利店"));
		phone.row("lv_depotHistoryList", "0");
		assertEquals(sale.getString("saleList_LSN"), phone.text("txt_receiptCode"));
		assertEquals("王建国", phone.text("txt_checkMan"));
		assertTrue(phone.show().contains("lv_backProdlist] ListView, 2 rows"));
	}

	@Test
	public void eachCallersReceiptReachesThePrinter() throws Exception {
		start("zhangwei", "iv_carSale");
		menu("访销开单");
		phone.type("ed_changeCompany", "西湖").row("list_companyName", "0").tap("btn_seeShopRegist").tap("btn_openReceipt");
		line("矿泉水", "5");
		phone.tap("tv_right").back().back();
		// Chaining the visit order, its collection and a requisition puts three receipts in
		// sequence before the user switches.
		menu("送货收款").row("allstock_list", "0").tap("acceptmoney_nowrece").type("pop_prodcount", "4").tap("pop_positive");
		phone.tap("tv_right").dialog("确认");
		phone.back().back().tap("iv_sale");
		menu("要货申请");
		line("矿泉水", "5");
		phone.tap("txt_checkMan").row("lv_checkman", "0").tap("btn_commit").dialog("确认");
		// A fresh `Phone` starts a new session, so the admin can sign in.
		phone = new Phone(backend.baseUrl());
		admin();
		menu("订货会收款").type("ed_saleMan", "张伟").tap("ed_receive_time").dialog("确定");
		phone.type("ed_preferentialnum", "0").type("ed_receivablesnum", "500").tap("btn_submit").dialog("确认");
		// No payment kind was tapped, and 现金 is what gets sent.
		assertEquals("现金", backend.snapshot().optJSONArray("orderingPayments").optJSONObject(0).optString("moneyType"));
		String receipt = receipts();
		// The receipts must appear in call order, each ending with a blank line. The collection
		// shows 10 − 4 = 6.0 still owed.
		assertTrue(receipt, receipt.matches("(?s)送货收款单\n单号：\\d+\n客户：杭州西湖便利店\n业务员：张伟\n.*"
				+ "清泉矿泉水550ml 5 瓶 × 2 = 10.0\n-+\n本次收款：4\n本次欠款：6.0\n\n"
				+ "要货单\n单号：\\d+\n-+\n清泉矿泉水550ml 5 瓶 × 2 = 10.0\n-+\n合计金额：10.0\n\n"
				+ "订货会收款单\n单号：\\d+\n客户：张伟\n收款时间：\\d{4}-.*\n收款金额：500\n\n"));
	}

	// ---------------------------------------------------------------- the rules they rest on

	@Test
	public void keypadsReadTheSecondNumber() {
		start("lina", "iv_sale");
		menu("车销开单").type("ed_productName", "矿泉水").row("list_productName", "0");
		// The second operand may have several digits: 2 × 12 = 24.0 and 2 + 12 = 14.0.
		phone.tap("txt2").tap("txt_mul").tap("txt1").tap("txt2").tap("txt_ok");
		assertEquals("24.0", phone.text("tv_result"));
		phone.tap("txt_clean").tap("txt2").tap("txt_add").tap("txt1").tap("txt2").tap("txt_ok");
		assertEquals("14.0", phone.text("tv_result"));
		phone.back().back();
		// The return screen's keypad computes the same way.
		menu("销售退货").type("ed_productName", "矿泉水").row("list_productName", "0");
		phone.tap("txt2").tap("txt_add").tap("txt1").tap("txt2").tap("txt_ok");
		assertEquals("14.0", phone.text("tv_result"));
		// a repeated "+" and a "=" with no operator leave the entry as it is
		phone.tap("txt_clean").tap("txt2").tap("txt_add").tap("txt_add").tap("txt1").tap("txt_ok");
		// With the extra "+" ignored, 2 + 1 gives 3.0.
		assertEquals("3.0", phone.text("tv_result"));
		phone.tap("txt_clean").tap("txt5").tap("txt_ok");
		// A number confirmed with no operator is shown as typed, without ".0".
		assertEquals("5", phone.text("tv_result"));
	}

	@Test
	public void carSaleRefusesEmptyCustomerStockOverLimitAndEmptyTotal() throws Exception {
		start("lina", "iv_sale");
		int before = backend.snapshot().getJSONArray("sales").length();
		menu("车销开单").tap("tv_right");
		assertEquals("公司名称不能为空！", phone.lastToast());
		phone.type("ed_companyName", "西湖").row("list_companyName", "0").tap("tv_right");
		assertEquals("产品订单不能为空！", phone.lastToast());
		phone.type("ed_productName", "矿泉水").row("list_productName", "0");
		// 49 exceeds the 48 bottles in the car's stock and is refused; 48 is accepted.
		keys("4", "9");
		assertEquals("目前库存不够，请重新输入！", phone.lastToast());
		keys("4", "8");
		assertTrue(phone.show().contains("carsale_listview] ListView, 1 rows"));
		// Clearing the total blocks the submit. Across all these refusals, the server's sale count
		// does not change.
		phone.type("ed_totalmoney", "").tap("tv_right");
		assertEquals("实付金额不能为空！", phone.lastToast());
		assertEquals(before, backend.snapshot().getJSONArray("sales").length());
	}

	@Test
	public void arrearsCarryOverAndSmartPickLeavesLaterProductsTheirName() throws Exception {
		start("lina", "iv_sale");
		menu("车销开单").type("ed_companyName", "西湖").row("list_companyName", "0");
		line("矿泉水", "10");
		// 10 bottles × 2 = 20, of which 15 is paid, so 5.0 carries over to this customer's next
		// sale.
		phone.type("carsale_nowrece", "15").tap("tv_right").dialog("确认").back();
		menu("车销开单").type("ed_companyName", "西湖").row("list_companyName", "0");
		assertEquals("5.0", phone.text("carsale_totalarrears").trim());
		// The smart pick sets the product by name from its list, and later typed products still
		// take their own names.
		phone.tap("btn_intelInvoice").row("list_intelligentProdName", "清泉矿泉水");
		keys("2");
		line("苹果", "3");
		assertEquals("17.5", phone.text("ed_totalmoney"));
		phone.type("carsale_nowrece", "10");
		// 2 × 2 + 3 × 4.5 = 17.5. Paying 10 adds 7.5 to the earlier 5.0, giving 12.5.
		assertEquals("12.5", phone.text("carsale_totalarrears"));
		phone.tap("tv_right");
		JSONObject sale = sent("1");
		assertEquals("12.5", sale.getString("saleList_arrearsMoney"));
		assertLines(sale, "清泉矿泉水550ml 2 瓶 2", "果园坊苹果汁500ml 3 瓶 4.5");
	}

	@Test
	public void aProductAddedAgainAddsOnlyTheNewQuantityAndTakesAKeypadResult() throws Exception {
		start("lina", "iv_sale");
		menu("车销开单").type("ed_companyName", "萧山").row("list_companyName", "0");
		// 2 × 3 = 6 bottles, then 4 apple juice and 3 more bottles. The water merges to 9 × 2 =
		// 18, and with 4 × 4.5 = 18 the total is 36.0.
		product("矿泉水", "2", "3");
		line("苹果", "4");
		line("矿泉水", "3");
		assertEquals("36.0", phone.text("ed_totalmoney"));
		phone.tap("tv_right");
		assertEquals("36.0", sent("1").getString("saleList_totalMoney"));
		phone = new Phone(backend.baseUrl());
		login("lina", "123456", "iv_carSale");
		menu("访销开单").type("ed_changeCompany", "滨江").row("list_companyName", "0").tap("btn_seeShopRegist").tap("btn_openReceipt");
		// On the visit screen, 5 × 1 = 5 apple juice plus 2 more merge into one line of 7: 7 × 4.5
		// + 3 × 2 = 37.5.
		product("苹果", "5", "1");
		line("矿泉水", "3");
		line("苹果", "2");
		assertEquals("37.5", phone.text("ed_totalmoney"));
		phone.tap("tv_right");
		JSONObject sale = sent("0");
		assertEquals("37.5", sale.getString("saleList_totalMoney"));
		assertLines(sale, "果园坊苹果汁500ml 7 瓶 4.5", "清泉矿泉水550ml 3 瓶 2");
		// each added quantity leaves the car's local stock, merged or not: 48 - 9 - 3 and 30 - 4 - 7
		assertEquals("36.0", localStock("清泉矿泉水550ml"));
		assertEquals("19.0", localStock("果园坊苹果汁500ml"));
	}

	@Test
	public void aFractionalQuantityAddedAgainKeepsItsFraction() throws Exception {
		start("lina", "iv_sale");
		menu("车销开单").type("ed_companyName", "萧山").row("list_companyName", "0");
		for (int i = 0; i < 2; i++) {
			// Each pass enters 1.5 bottles. The merged line keeps the fraction, 3 × 2 = 6.0.
			phone.type("ed_productName", "矿泉水").row("list_productName", "0").tap("txt1").tap("txt_dit").tap("txt5");
			keys();
		}
		assertEquals("6.0", phone.text("ed_totalmoney"));
		phone.tap("tv_right");
		assertLines(sent("1"), "清泉矿泉水550ml 3 瓶 2");
	}

	// ---------------------------------------------------------------- helpers

	/** Logs in with a role and downloads what the sales screens read. */
	private void start(String user, String role) {
		login(user, "123456", role);
		// The 20 and customer entries share one sync label, as written.
		sync("库存查询", "仓库拣货", "产品资料", "20 | 客户资料", "产品分类", "客户分类");
	}

	/**
	 * With no digits, only `txt_commit` is tapped, which accepts a result the keypad already
	 * shows.
	 */
	private void keys(String... digits) {
		for (String d : digits) {
			phone.tap("txt" + d);
		}
		phone.tap("txt_commit");
	}

	/** Types a product, picks the first match and enters a quantity in the base unit. */
	private void line(String product, String qty) {
		phone.type("ed_productName", product).row("list_productName", "0");
		// Splitting on the empty string gives one digit a tap, so "24" taps `txt2` then `txt4`.
		keys(qty.split(""));
	}

	/** Types a product, picks the first match and enters a × b = as its quantity. */
	private void product(String product, String a, String b) {
		phone.type("ed_productName", product).row("list_productName", "0").tap("txt" + a).tap("txt_mul").tap("txt" + b).tap("txt_ok");
		keys();
	}

	/** The count of a product in the phone's own stock table. */
	private static String localStock(String product) {
		// The product is looked up by name and its count returned as stored text, such as "38.0".
		return new StockDao(RuntimeEnvironment.getApplication()).QueryByProdName(product).getStock_prodCount();
	}

	/** The newest stored sale of a style. */
	private JSONObject sent(String style) throws Exception {
		JSONArray sales = backend.snapshot().getJSONArray("sales");
		// The array is scanned from the end, so the most recent sale of the style is found. With
		// no match the test fails.
		for (int i = sales.length() - 1; i >= 0; i--) {
			if (sales.getJSONObject(i).getString("saleList_saleStyle").equals(style)) {
				return sales.getJSONObject(i);
			}
		}
		throw new AssertionError("no sale of style " + style);
	}

	private static void assertLines(JSONObject sale, String... lines) throws Exception {
		JSONArray a = sale.getJSONArray("lines");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length(); i++) {
			JSONObject l = a.getJSONObject(i);
			sb.append(i > 0 ? "|" : "").append(l.getString("prod_name")).append(' ').append(l.getString("prod_num"))
					.append(' ').append(l.getString("prod_unit")).append(' ').append(l.getString("prod_price"));
		}
		// The lines must match in count and order, each written as name, quantity, unit and price.
		assertEquals(String.join("|", lines), sb.toString());
	}

}
