/*
 * These are Robolectric tests of the points exchange, expense claim, notice and terminal display
 * screens. Each test signs in, drives the screens through the `phone` harness and then checks
 * three places: the screen, the backend's JSON snapshot and the app's local DAO tables. The
 * private helpers at the end fill in the screens the same way for every test. `openExchange` must
 * run before `addLine` and `submitExchange`, because it signs in, downloads the data and opens the
 * customer's exchange screen.
 */
package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.norteren.kuaixiaolian.AppTest;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.NoticeDao;
import com.norteren.kuaixiaolian.modeldao.TerminalShowDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Points exchange, expense claim, notices, terminal display. */
public class MiscJobsTest extends AppTest {

	// ---------------------------------------------------------------- 积分兑换

	@Test
	public void pointsExchangeIsSentAndShownInTheHistory() {
		openExchange("西湖");
		assertEquals("800", phone.text("txt_totalintegral"));
		addLine("矿泉水", null, "2");
		// Two bottles of water at 1 point each give 2.0. The total of 800 only drops to 798 once
		// the exchange is submitted.
		assertEquals("当前积分：2.0", phone.text("txt_nowintegral"));
		submitExchange();
		assertEquals("兑换成功", phone.lastToast());
		// The customer's stored points show the exchange was charged on the server, not only on
		// the screen.
		assertEquals("798", stored("customers", "companyName", "杭州西湖便利店").optString("customerIntegral"));
		JSONArray sales = backend.snapshot().optJSONArray("sales");
		// The newest sale is taken to be the last one in the array. Exchange sales carry style
		// "4".
		JSONObject sale = sales.optJSONObject(sales.length() - 1);
		assertEquals("4", sale.optString("saleList_saleStyle"));
		assertEquals("清泉矿泉水550ml", sale.optJSONArray("lines").optJSONObject(0).optString("prod_name"));

		// Row 0 of the history is taken to be the exchange just submitted.
		phone.tap("tv_right").row("lv_integralConverList", "0");
		assertEquals("IntegralInfoActivity", screen());
		assertEquals(sale.optString("saleList_LSN"), phone.text("txt_receiptCode"));
		assertEquals("王建国", phone.text("txt_checkMan"));
		assertEquals(1, rows("lv_backProdlist"));
	}

	/** Points per unit follow the unit chosen; a refused exchange is kept; a deleted line is neither counted nor sent. */
	@Test
	public void exchangePointsFollowUnitsAndDeletedLinesAreGone() {
		openExchange("萧山");
		assertEquals("150", phone.text("txt_totalintegral"));
		addLine("橙汁", "period_helpunit", "3");
		// Choosing the help unit switches the line to 箱 at 60 points a box, so 3 boxes cost 180.
		assertTrue(phone.show().contains("清泉橙汁1L | 箱 | 3 | 60"));
		assertEquals("当前积分：180.0", phone.text("txt_nowintegral"));
		submitExchange();
		// 180 exceeds the 150 points available, so the exchange is refused and the stored points
		// stay at 150.
		assertEquals("积分不足", phone.lastToast());
		assertEquals("150", stored("customers", "companyName", "萧山东方副食批发部").optString("customerIntegral"));

		// Holding a row and confirming removes it; the current points fall back to 0.0.
		phone.hold("prod_list", "0").dialog("确认");
		assertEquals(0, rows("prod_list"));
		assertEquals("当前积分：0.0", phone.text("txt_nowintegral"));
		addLine("矿泉水", null, "2");
		// The checker chosen for the refused exchange is still set, so the commit is tapped
		// directly.
		phone.tap("btn_commit");
		assertEquals("兑换成功", phone.lastToast());
		// Only the 2 new bottles are charged: 150 − 2 = 148.
		assertEquals("148", stored("customers", "companyName", "萧山东方副食批发部").optString("customerIntegral"));
		JSONArray sales = backend.snapshot().optJSONArray("sales");
		JSONArray lines = sales.optJSONObject(sales.length() - 1).optJSONArray("lines");
		assertEquals(1, lines.length());
		assertEquals("清泉矿泉水550ml", lines.optJSONObject(0).optString("prod_name"));
	}

	// ---------------------------------------------------------------- 费用报销

	@Test
	public void expenseClaimIsSentAndShownInTheHistory() {
		login("zhangwei", "123456", "iv_carSale");
		menu("费用报销");
		// Two taxi rides at 35.5 plus one lunch at 20 give 71 + 20 = 91.0.
		addCost("出租车", "2", "35.5");
		addCost("午餐", "1", "20");
		assertEquals("91.0", phone.text("ed_totalmoney"));
		phone.tap("txt_checkMan").row("lv_checkman", "李娜").tap("btn_commit");
		assertEquals("提交成功", phone.lastToast());
		assertEquals("MainActivity", screen());
		JSONObject claim = backend.snapshot().optJSONArray("costClaims").optJSONObject(0);
		assertEquals("91.0", claim.optString("costMoney"));
		assertEquals("李娜", claim.optString("checkMan"));
		// The uid is "1" because the claim was made while signed in as zhangwei.
		assertEquals("1", claim.optString("uid"));
		assertEquals(2, claim.optJSONArray("lines").length());

		menu("费用报销").tap("tv_right").row("list_costwrite", "0");
		assertEquals("CostWriteOffDetailActivity", screen());
		assertEquals(claim.optString("costLSN"), phone.text("txt_receiptCode"));
		assertEquals("张伟", phone.text("txt_userName"));
		assertEquals(2, rows("lv_costWriteOfflist"));
	}

	@Test
	public void anEmptyClaimIsRefused() {
		login("zhangwei", "123456", "iv_carSale");
		// The total is checked before the lines, so an empty form first reports the missing total.
		menu("费用报销").tap("btn_commit");
		assertEquals("总费用不能为空！", phone.lastToast());
		// Once a total is typed, the empty line list is the next refusal, and nothing reaches the
		// backend.
		phone.type("ed_totalmoney", "50").tap("btn_commit");
		assertEquals("报销单据不能为空！", phone.lastToast());
		assertEquals("CostWriteOffActivity", screen());
		assertEquals(0, backend.snapshot().optJSONArray("costClaims").length());
	}

	// ---------------------------------------------------------------- 通知公告

	@Test
	public void noticesAreListedAndOneIsShown() {
		login("zhangwei", "123456", "btn_mgr");
		menu("通知公告");
		assertEquals(2, rows("notice_list"));
		assertTrue(phone.show().contains("0: 车载一号库补货安排 | 未读 | 2016-03-15 10:30:00"));
		phone.row("notice_list", "0");
		assertEquals("2016-03-15 10:30:00", phone.text("notice_time"));
		assertTrue(phone.text("txt_notice_context").startsWith("张伟：3月17日"));
	}

	@Test
	public void noticesAreReplacedOnReload() {
		login("zhangwei", "123456", "btn_mgr");
		menu("通知公告").back();
		menu("通知公告");
		assertEquals(2, rows("notice_list"));
		// Reloading the notice screen replaces the stored notices rather than appending to them:
		// the DAO still holds 2, not 4.
		assertEquals(2, new NoticeDao(RuntimeEnvironment.getApplication()).Query("1").size());
	}

	// ---------------------------------------------------------------- 终端陈列

	@Test
	public void terminalDisplayIsSentAndListed() {
		login("zhangwei", "123456", "iv_sale");
		menu("终端陈列");
		fillDisplay("滨江惠民超市");
		phone.tap("btn_tsSubmit");
		assertEquals("提交成功！", phone.lastToast());
		assertTrue(phone.show().contains("门店名称：滨江惠民超市"));
		JSONObject t = backend.snapshot().optJSONArray("terminalShows").optJSONObject(0);
		assertEquals("1", t.optString("uid"));
		assertEquals("张伟", t.optString("ts_saleMan"));
		assertEquals("600", t.optString("ts_saleMoney"));
		assertEquals("2016-12-31", t.optString("ts_endTime"));
		// `QueryByIsSuccess` returns the records not yet sent; an empty result means the
		// submission succeeded.
		assertEquals(0, new TerminalShowDao(RuntimeEnvironment.getApplication()).QueryByIsSuccess().size());
	}

	/** A record the server could not get is kept and sent by 同步数据, once. */
	@Test
	public void anUnsentDisplayRecordIsSentBySync() {
		login("zhangwei", "123456", "iv_sale");
		menu("终端陈列");
		fillDisplay("滨江惠民超市");
		String day = phone.text("ed_tsSaleTime");
		// Port 1 on the loopback address refuses the connection, so this submit fails and the
		// record stays local.
		MyApplication.getInstance().setIP("http://127.0.0.1:1/ashx/");
		phone.tap("btn_tsSubmit");
		// The real address is restored right after the failed submit, so the later sync reaches
		// the backend.
		MyApplication.getInstance().setIP(backend.baseUrl());
		assertEquals(1, rows("lv_terminalShow"));
		TerminalShowDao dao = new TerminalShowDao(RuntimeEnvironment.getApplication());
		assertEquals(1, dao.QueryByIsSuccess().size());
		assertEquals(0, backend.snapshot().optJSONArray("terminalShows").length());

		phone.back();
		sync("终端陈列");
		JSONArray sent = backend.snapshot().optJSONArray("terminalShows");
		assertEquals(1, sent.length());
		assertEquals("滨江惠民超市", sent.optJSONObject(0).optString("ts_companyName"));
		// The synced record keeps the sale date the form had when it was filled in.
		assertEquals(day, sent.optJSONObject(0).optString("ts_saleTime"));
		assertEquals(0, dao.QueryByIsSuccess().size());
		// A second sync sends nothing, because the record has been marked as sent.
		sync("终端陈列");
		assertEquals(1, backend.snapshot().optJSONArray("terminalShows").length());
	}

	// ---------------------------------------------------------------- helpers

	/** Admin: downloads products, customers, stock and batches, opens 积分兑换 and picks the customer typed. */
	private void openExchange(String customer) {
		admin();
		sync("产品资料", "20", "库存查询", "仓库拣货");
		menu("积分兑换").type("ed_companyName", customer).row("list_companyName", "0");
	}

	/** Picks the product (its first batch if it asks), the unit button if any, and types the quantity. */
	private void addLine(String product, String unit, String quantity) {
		phone.type("ed_productName", product).row("list_productName", "0");
		// The batch list only appears for products that have batches. In that case the first batch
		// is picked.
		if (phone.show().contains("[list_unit]")) {
			phone.row("list_unit", "0");
		}
		if (unit != null) {
			phone.tap(unit);
		}
		// Each quantity digit is tapped on the keypad button `txt<digit>`, so "2" taps `txt2`.
		for (char c : quantity.toCharArray()) {
			phone.tap("txt" + c);
		}
		phone.tap("txt_commit");
	}

	private void submitExchange() {
		// The checker must be chosen before the commit.
		phone.tap("integral_checkman").row("lv_checkman", "王建国").tap("btn_commit");
	}

	private void addCost(String content, String num, String money) {
		// Each cost line is saved on its own before the next one is typed.
		phone.type("ed_costContent", content).type("ed_costNum", num).type("ed_costMoney", money).tap("btn_save");
	}

	private void fillDisplay(String store) {
		// The end date and amount typed here are the values `terminalDisplayIsSentAndListed`
		// expects on the backend.
		phone.type("ed_tsCompanyName", store).type("ed_tsEndTime", "2016-12-31").type("ed_tsSaleMoney", "600")
				.type("ed_tsSaleAddress", "江南大道1200号").type("ed_tsRemarks", "端架两层");
	}

}
