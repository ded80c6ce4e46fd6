/*
 * These are Robolectric tests of delivery collection, the daily sale list, the sales
 * reconciliation, ordering-fair payments and the business rankings. Most tests build their data
 * through the screens themselves. For example, `visitOrder` places a 20.0 visit order with 5 paid
 * in advance, and that order is what the collection and sale-list tests work on. The results are
 * checked on the screen, in the backend snapshot, in the local `CustomerDao` and in the printed
 * receipts. One test restarts the backend from a changed seed file and points the app at the new
 * address.
 */
package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norteren.kuaixiaolian.AppTest;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Delivery collection, daily visit-sale list, car-sale reconciliation, ordering-fair payment, business reports. */
public class ReportJobsTest extends AppTest {

	/**
	 * The shop that `visitOrder` sells to and whose arrears the collection tests read.
	 */
	private static final String SHOP = "杭州西湖便利店";

	// ---------------------------------------------------------------- 送货收款

	@Test
	public void deliveryCollectionSendsThePaymentAndTheOrderLeavesTheList() throws Exception {
		String lsn = visitOrder();
		menu("送货收款");
		assertTrue(phone.show().contains("0: " + lsn + " | 20.0元 | 开单人：张伟"));
		phone.row("allstock_list", "0");
		// The order totals 20.0 and 5 was paid in advance, so 15.0 is left to collect.
		assertEquals("15.0", phone.text("acceptmoney_realmoney"));
		assertEquals("0.00", phone.text("acceptmoney_totalarrears"));
		amount("acceptmoney_discount", "2");
		amount("acceptmoney_nowrece", "10");
		// A discount of 2 lowers the amount to 15 − 2 = 13.0. Paying 10 of it leaves 3.0 owed, and
		// the shop's total arrears go from 0 to 3.0.
		assertEquals("13.0", phone.text("acceptmoney_realmoney"));
		assertEquals("3.0", phone.text("acceptmoney_nowArrears"));
		assertEquals("3.0", phone.text("acceptmoney_totalarrears"));
		phone.tap("acceptmoney_checkman");
		assertEquals("CheckManActivity", screen());
		phone.row("lv_checkman", "李娜");
		assertEquals("李娜", phone.text("acceptmoney_checkman"));

		phone.tap("tv_right");
		assertEquals("收款成功", phone.lastToast());
		JSONObject sale = stored("sales", "saleList_LSN", lsn);
		assertEquals("10", sale.optString("saleList_nowRece"));
		assertEquals("10", sale.optString("saleList_arrearsMoney"));
		assertEquals("true", sale.optString("collected"));
		// The customer's local invoice field now holds the new total arrears.
		assertEquals("3.0", new CustomerDao(RuntimeEnvironment.getApplication()).QueryByName(SHOP).getCustomer_invoice().trim());

		// Confirming the dialog opens the print screen; the receipt lists the order's line and
		// this payment.
		phone.dialog("确认");
		assertEquals("PRTSDKApp", screen());
		String receipt = phone.text("txt_receipt");
		assertTrue(receipt, receipt.contains("单号：" + lsn) && receipt.contains("清泉矿泉水550ml 10 瓶 × 2")
				&& receipt.contains("本次收款：10\n本次欠款：3.0"));
		assertTrue(receipts().contains("送货收款单\n单号：" + lsn));
		phone.back();
		menu("送货收款");
		// A collected order no longer appears in the collection list.
		assertEquals(0, rows("allstock_list"));
	}

	/** No payment: refused and nothing sent. The order's arrears add to what the customer already owes. */
	@Test
	public void collectionNeedsAPaymentAndAddsToTheCustomersArrears() {
		String lsn = visitOrder();
		// The shop is given earlier arrears of 7.5 before the collection screen reads them.
		new CustomerDao(RuntimeEnvironment.getApplication()).updateInvoice(SHOP, "7.5");
		menu("送货收款").row("allstock_list", "0");
		assertEquals("7.5", phone.text("acceptmoney_totalarrears").trim());
		phone.tap("tv_right");
		assertEquals("收款金额不能为空！", phone.lastToast());
		// The refused tap sends nothing to the server.
		assertEquals(0, backend.snapshot().optJSONArray("collections").length());

		amount("acceptmoney_nowrece", "20");
		assertEquals("15.0", phone.text("acceptmoney_realmoney"));
		// Paying 20 against 15 makes this order's arrears −5.0, which cuts the shop's total to 7.5
		// − 5 = 2.5.
		assertEquals("-5.0", phone.text("acceptmoney_nowArrears"));
		assertEquals("2.5", phone.text("acceptmoney_totalarrears"));
		// Cancelling the print dialog still leaves the payment sent and stored, and returns to the
		// main menu.
		phone.tap("tv_right").dialog("取消");
		assertEquals("2.5", new CustomerDao(RuntimeEnvironment.getApplication()).QueryByName(SHOP).getCustomer_invoice().trim());
		JSONObject sent = backend.snapshot().optJSONArray("collections").optJSONObject(0);
		assertEquals(lsn + "|20", sent.optString("saleList_LSN") + "|" + sent.optString("saleList_nowRece"));
		assertEquals("MainActivity", screen());
	}

	@Test
	public void anOrderDeletedFromTheCollectionListStaysDeleted() {
		visitOrder();
		// Deleting the order here is stored, so reopening the screen still shows no rows.
		menu("送货收款").hold("allstock_list", "0").dialog("确认");
		assertEquals(0, rows("allstock_list"));
		phone.back();
		menu("送货收款");
		assertEquals(0, rows("allstock_list"));
	}

	// ---------------------------------------------------------------- 销售列表

	@Test
	public void saleListShowsTheDaysVisitSalesByGoodsAndByShop() {
		visitOrder();
		menu("销售列表");
		String today = phone.show();
		// Today's tab is selected first. The row reads stock 120, sold 10, left 110 for the visit
		// order's 10 bottles.
		assertTrue(today, today.contains("selected 0") && today.contains("0: 清泉矿泉水550ml瓶 | 120瓶 | 10瓶 | 110瓶"));
		phone.tap("customer_list");
		assertTrue(phone.show().contains("0: 1 | " + SHOP + " | 10 | 20"));
		// Choosing row 1 of the year spinner shows a period with no sales. Both lists then stay
		// empty.
		phone.row("spanner_year", "1");
		assertEquals(0, rows("lv_salereportlist"));
		phone.tap("today_list");
		assertEquals(0, rows("lv_goodsList"));
	}

	// ---------------------------------------------------------------- 销售对账表

	/** Today's car sale counts as sold; the seed's sales of earlier days do not. */
	@Test
	public void reconciliationShowsTodaysCarSaleAsSoldBesideWhatIsLeft() {
		login("zhangwei", "123456", "iv_sale");
		sync("库存查询", "产品资料");
		menu("车销开单").row("lv_companyName", "滨江");
		// A car sale of 12 bottles, typed as 1 then 2.
		phone.type("ed_productName", "矿泉水").row("list_productName", "0").tap("txt1").tap("txt2").tap("txt_commit");
		phone.tap("tv_right").dialog("确认").back();
		menu("销售对账表");
		String s = phone.show();
		assertEquals(4, rows("lv_salereportlist"));
		// 120 − 12 = 108 for water. The biscuits had no sale today, so they show 0 sold.
		assertTrue(s, s.contains("清泉矿泉水550ml瓶 | 120瓶 | 12瓶 | 108瓶") && s.contains("果园坊苏打饼干400g袋 | 40袋 | 0袋 | 40袋"));
	}

	// ---------------------------------------------------------------- 订货会收款

	@Test
	public void orderingPaymentIsSentStoredPrintedAndOpensReadOnlyFromTheHistory() {
		admin();
		sync("18");
		menu("订货会收款");
		String lsn = phone.text("txt_receiptLsn");
		phone.type("ed_prodBrand", "果园");
		assertTrue(phone.show().contains("0: 果园坊"));
		phone.row("lv_productCate", "0").type("ed_saleMan", "赵六").tap("转账");
		phone.type("ed_preferentialnum", "50").type("ed_receivablesnum", "1000");
		phone.tap("ed_receive_time").dialog("确定");
		String time = phone.text("ed_receive_time");
		// The picked time is stored as yyyy-MM-dd HH:mm:ss, and the same string is expected in the
		// sent payment and on the receipt.
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		phone.tap("btn_submit");
		assertEquals("收款成功", phone.lastToast());
		JSONObject paid = backend.snapshot().optJSONArray("orderingPayments").optJSONObject(0);
		assertEquals(lsn, paid.optString("orderingLSN"));
		// The collector is the signed-in admin. The payment kind is the one tapped, 转账.
		assertEquals("果园坊|赵六|转账|50|1000|王建国|" + time, paid.optString("prodBrand") + "|" + paid.optString("saleMan") + "|"
				+ paid.optString("moneyType") + "|" + paid.optString("preferentialnum") + "|"
				+ paid.optString("receivablesnum") + "|" + paid.optString("raceMan") + "|" + paid.optString("receive_time"));
		phone.dialog("确认");
		assertTrue(phone.text("txt_receipt").contains("单号：" + lsn + "\n客户：赵六\n收款时间：" + time + "\n收款金额：1000"));

		phone.back();
		menu("订货会收款").tap("tv_right");
		assertTrue(phone.show().contains("0: 收款金额1000 | 赵六 | 果园坊 | 王建国"));
		phone.row("salerece_list", "0");
		assertEquals("SaleInvoiceActivity", screen());
		// Opened from the history, the payment screen hides its submit button and shows the stored
		// values.
		assertEquals(View.GONE, phone.top().findViewById(com.norteren.kuaixiaolian.R.id.btn_submit).getVisibility());
		assertEquals(lsn + "|王建国|赵六|1000|" + time, phone.text("txt_receiptLsn") + "|" + phone.text("txt_receMan") + "|"
				+ phone.text("ed_saleMan") + "|" + phone.text("ed_receivablesnum") + "|" + phone.text("ed_receive_time"));
	}

	@Test
	public void orderingPaymentNeedsTimeAndAmount() {
		admin();
		// The date is checked first, so an amount alone is refused for the missing date.
		menu("订货会收款").type("ed_preferentialnum", "0").type("ed_receivablesnum", "300");
		phone.tap("btn_submit");
		assertEquals("收款日期不能为空", phone.lastToast());
		// Clearing the amount after picking a date gives the second refusal. Neither attempt is
		// sent or kept in the history.
		phone.tap("ed_receive_time").dialog("确定").type("ed_receivablesnum", "").tap("btn_submit");
		assertEquals("收款金额不能为空", phone.lastToast());
		assertEquals(0, backend.snapshot().optJSONArray("orderingPayments").length());
		phone.tap("tv_right");
		assertEquals(0, rows("salerece_list"));
	}

	// ---------------------------------------------------------------- 业务报表

	@Test
	public void businessReportsShowTheSixRankings() {
		admin();
		menu("业务报表");
		// Each call opens one ranking and checks its title and sample rows, given as index, rank,
		// name, count and amount.
		assertRanking("prodCate_List", "商品分类排名", "0: 1 | 饼干 | 35 | 420", "2: 3 | 矿泉水 | 72 | 144");
		assertRanking("shopSale_List", "客户销售排名", "0: 1 | 萧山东方副食批发部 | 32 | 342", "1: 2 | " + SHOP + " | 101 | 312");
		assertRanking("saleMan_list", "业务员销售排名", "0: 1 | 张伟 | 127 | 528", "1: 2 | 李娜 | 32 | 342");
		assertRanking("prod_saleList", "商品销售排名", "0: 1 | 果园坊苏打饼干400g | 袋 | 35 | 420", "3: 4 | 清泉矿泉水550ml | 瓶 | 72 | 144");
		assertRanking("brant_list", "品牌销售排名", "0: 1 | 果园坊 | 69 | 573", "1: 2 | 清泉 | 90 | 297");
		assertRanking("stock_list", "库存产品排名", "0: 1 | 清泉矿泉水550ml | 瓶 | 2568 | 5136", "3: 4 | 清泉橙汁1L | 瓶 | 636 | 5406");
	}

	/** With no sales and no stock on the server every ranking is an empty list, with no message. */
	@Test
	public void emptyRankingsLeaveTheScreensBlank() throws Exception {
		// A copy of the backend seed is made with its sales and stock lists emptied, and written
		// to a temporary file.
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8));
		seed.put("sales", new JSONArray()).put("stock", new JSONArray());
		File file = File.createTempFile("seed", ".json");
		Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		// The running backend is stopped before one is started from the new seed.
		backend.stop();
		System.setProperty("backend.seed", file.getPath());
		try {
			backend = Backend.start(0);
		} finally {
			// The seed property is cleared even if the start fails, so later backends read the
			// default seed.
			System.clearProperty("backend.seed");
		}
		// The restarted backend has its own base URL, which the app must be given before it signs
		// in.
		MyApplication.getInstance().setIP(backend.baseUrl());
		admin();
		menu("业务报表");
		phone.show();
		for (String button : new String[] { "prodCate_List", "shopSale_List", "saleMan_list", "prod_saleList", "brant_list", "stock_list" }) {
			phone.tap(button);
			// Each ranking's list is empty and no toast is shown, for all six buttons.
			assertEquals(button, 0, rows("list1"));
			assertFalse(button, phone.show().contains("toast:"));
			phone.back();
		}
	}

	// ---------------------------------------------------------------- helpers

	/** 访销开单 as 张伟: 10 瓶 清泉矿泉水550ml at 2 for the shop, 5 paid in advance; back on the menu. Returns its number. */
	private String visitOrder() {
		login("zhangwei", "123456", "iv_carSale");
		sync("12", "19", "20");
		menu("访销开单").type("ed_changeCompany", SHOP).row("list_companyName", "0");
		phone.tap("btn_seeShopRegist").tap("btn_openReceipt");
		phone.type("ed_productName", "矿泉水").row("list_productName", "0");
		phone.tap("txt1").tap("txt0").tap("txt_commit");
		phone.type("ed_advance", "5").tap("txt_checkMan").row("lv_checkman", "0");
		phone.tap("tv_right").back().back();
		assertEquals("MainActivity", screen());
		JSONArray sales = backend.snapshot().optJSONArray("sales");
		// The newest sale is taken to be the last one in the backend's array.
		return sales.optJSONObject(sales.length() - 1).optString("saleList_LSN");
	}

	/** Enters an amount through the popup of the field. */
	private void amount(String field, String value) {
		// The amount fields are filled through a popup, not typed directly.
		phone.tap(field).type("pop_prodcount", value).tap("pop_positive");
	}

	private void assertRanking(String button, String title, String... rows) {
		phone.tap(button);
		String s = phone.show();
		// The title is matched with its quotes, as the screen dump prints it.
		assertTrue(s, s.contains("\"" + title + "\""));
		for (String row : rows) {
			assertTrue(s, s.contains(row));
		}
		phone.back();
	}

}
