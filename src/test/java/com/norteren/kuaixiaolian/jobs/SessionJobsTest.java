/*
 * End-to-end tests that drive the app's screens through a phone object and a backend reached at
 * backend.baseUrl(). They tap and type into views by id, then read toasts, screen names, list
 * contents, local tables through the DAOs and records stored on the backend. Each test covers one
 * session flow: login and its refusals, the server address saved in login settings, the menu of
 * each role button, every admin menu entry opening and returning, sending an unsent local sale
 * from the sync screen, table downloads, the personal centre and feedback validation.
 */
package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norteren.kuaixiaolian.AppTest;
import com.norteren.kuaixiaolian.Phone;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.WareHouseDao;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Login, server address, role choice, main menu, data sync, personal centre, feedback. */
public class SessionJobsTest extends AppTest {

	@Test
	public void adminLogsInToTheAdminMenu() {
		phone.type("ed_userName", "admin").type("ed_userPwd", "admin123").tap("remberPwd").tap("login_btn");
		assertEquals("MainActivity", screen());
		// The admin grid must hold 18 entries, the same count as the items table in
		// eachMenuItemOpensItsScreen.
		assertEquals(18, ((GridView) phone.find("gridview02")).getCount());
		// Warehouse and company are checked on the MyApplication singleton, not on screen, so the
		// login must have stored them there.
		assertEquals("总仓", MyApplication.getInstance().getWharehouse());
		assertEquals("杭州江南食品贸易有限公司", MyApplication.getInstance().getUserCompany());
		assertEquals("admin", phone.top().getSharedPreferences("kuaixiaolian", 0).getString("name", ""));
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		// The refusals come in a fixed order: an empty user name first, then an empty password
		// once a name is typed, then a wrong password. After all three the screen must still be
		// LoginActivity.
		phone.tap("login_btn");
		assertEquals("用户名不能为空!", phone.lastToast());
		phone.type("ed_userName", "admin").tap("login_btn");
		assertEquals("密码不能为空!", phone.lastToast());
		phone.type("ed_userPwd", "wrong").tap("login_btn");
		assertEquals("用户名或密码错误", phone.lastToast());
		assertEquals("LoginActivity", screen());
	}

	@Test
	public void requestsGoToTheAddressSavedInLoginSettings() {
		// Port 1 on the loopback address is expected to refuse connections, so the first login
		// must stay on LoginActivity. Saving backend.baseUrl() back lets the same credentials
		// reach MainActivity, which shows that requests follow the saved address.
		phone.tap("login_set").type("ed_wlan_ip", "http://127.0.0.1:1/ashx/").tap("ckb_wlan").tap("btn_saveDatas");
		assertEquals("修改成功！", phone.lastToast());
		phone.back();
		login("admin", "admin123", null);
		assertEquals("LoginActivity", screen());
		phone.tap("login_set").type("ed_wlan_ip", backend.baseUrl()).tap("ckb_wlan").tap("btn_saveDatas").back();
		login("admin", "admin123", null);
		assertEquals("MainActivity", screen());
	}

	@Test
	public void eachRoleButtonOpensItsMenu() {
		login("zhangwei", "123456", "iv_carSale");
		// The iv_carSale menu is expected to contain 访销开单, and the iv_sale menu must contain 车销开单
		// but not 访销开单. btn_mgr must show the stock count entry 仓库盘点.
		assertTrue(phone.show().contains("访销开单"));
		phone.back().tap("iv_sale");
		String menu = phone.show();
		assertTrue(menu.contains("车销开单") && !menu.contains("访销开单"));
		phone.back().tap("btn_mgr");
		assertTrue(phone.show().contains("仓库盘点"));
	}

	@Test
	public void eachMenuItemOpensItsScreen() {
		admin();
		String[][] items = { { "同步数据", "DataSynchActivity" }, { "库存产品", "StockListActivity" },
				{ "仓库盘点", "StockInventoryActivity" }, { "仓库拣货", "StockPickingActivity" },
				{ "仓库验货", "StockInspectionActivity" }, { "调拨管理", "AllocationManagerActivity" },
				{ "订货会收款", "SaleInvoiceActivity" }, { "终端陈列", "TerminalShowActivity" },
				{ "费用报销", "CostWriteOffActivity" }, { "客户资料", "CustomerListActivity" },
				{ "产品资料", "AaProductNameListActivity" }, { "价格管理", "PriceManageActivity" },
				{ "积分兑换", "IntegralConvertActivity" }, { "价格跟踪", "PriceDogActivity" },
				{ "业务报表", "BusinessReportListActivity" }, { "通知公告", "NoticesActivity" },
				{ "问题反馈", "FeedbackActivity" }, { "个人中心", "ManCenterActivity" } };
		// Each pair is a menu label and the expected activity's simple name. The label is passed
		// as the assertion message so a failure names the entry. Returning to MainActivity after
		// every entry makes each lookup start from the same screen.
		for (String[] item : items) {
			menu(item[0]);
			assertEquals(item[0], item[1], screen());
			phone.back();
			assertEquals(item[0], "MainActivity", screen());
		}
	}

	@Test
	public void anUnsentSaleRaisesThePromptAndTheSyncSendsItWithItsLines() throws Exception {
		// A sale with isSuccess "false" and one line, linked to it by the same uid and LSN, is
		// written into the local database before login so that the unsent-data prompt appears.
		Tab_saleList sale = new Tab_saleList();
		sale.setUid("10");
		sale.setIsSuccess("false");
		sale.setSaleList_LSN("20160320101010");
		sale.setSaleList_saleStyle("0");
		sale.setSaleList_companyName("滨江惠民超市");
		sale.setSaleList_saleDate("2016-03-20 10:10:10");
		new SaleListDao(phone.top()).Insert(sale);
		Tab_prodListDetail line = new Tab_prodListDetail();
		line.setUid("10");
		line.setSale_LSN("20160320101010");
		line.setProd_name("清泉矿泉水550ml");
		line.setProd_num("3");
		line.setProd_price("2");
		line.setProd_unit("瓶");
		new ProdListDetailDao(phone.top()).Insert(line);

		admin();
		assertTrue(phone.show().contains("您有未上传的数据，请重新上传！"));
		phone.dialog("确认");
		assertEquals("DataSynchActivity", screen());
		// a send that fails leaves the sale unsent and the screen open, with no success shown
		MyApplication.getInstance().setIP("http://127.0.0.1:1/ashx/");
		phone.row("synData_list", "访销开单").tap("datasyn_btn");
		// The good address is restored right after the failing tap, so the next tap on datasyn_btn
		// reaches the backend. QueryByIsSuccess("0") counts the unsent sales: 1 before a
		// successful send and 0 after.
		MyApplication.getInstance().setIP(backend.baseUrl());
		assertEquals("DataSynchActivity", screen());
		assertEquals(1, new SaleListDao(phone.top()).QueryByIsSuccess("0").size());
		assertFalse(phone.show().contains("更新成功"));
		phone.tap("datasyn_btn");
		assertEquals("更新成功！", phone.lastToast());
		assertEquals(0, new SaleListDao(phone.top()).QueryByIsSuccess("0").size());

		// The backend record is found by the sale's LSN. It must carry the header's company and a
		// lines array holding the one line with quantity 3, so header and lines were sent
		// together.
		JSONObject stored = stored("sales", "saleList_LSN", "20160320101010");
		assertEquals("滨江惠民超市", stored.getString("saleList_companyName"));
		JSONArray lines = stored.getJSONArray("lines");
		assertEquals(1, lines.length());
		assertEquals("3", lines.getJSONObject(0).getString("prod_num"));
	}

	@Test
	public void syncFillsTheTablesAndADownloadReplacesItsTable() {
		admin();
		// sync is given table labels. The first sync must give the stock list 4 rows. The second
		// sync of 仓库表 alone must leave 3 warehouse rows, so a repeat download is expected to
		// replace the table rather than add to it.
		sync("库存查询", "20", "仓库表");
		menu("库存产品");
		assertEquals(4, ((ListView) phone.find("stocklist_list")).getCount());
		phone.back();
		menu("客户资料");
		assertTrue(phone.show().contains("萧山东方副食批发部"));
		phone.back();
		sync("仓库表");
		assertEquals(3, new WareHouseDao(phone.top()).Query().size());
	}

	@Test
	public void personalCentreShowsTheUserAboutAndTheUpdateCheck() {
		admin();
		menu("个人中心");
		assertEquals("王建国", phone.text("userName"));
		phone.tap("rl_aboutCompany");
		assertEquals("AboutActivity", screen());
		// The about screen is compared with the app_name string resource itself, so the check
		// holds whatever that name is.
		assertTrue(phone.show().contains(phone.top().getString(com.norteren.kuaixiaolian.R.string.app_name)));
		phone.back().tap("rl_update").tap("rl_update");
		assertEquals("已经是最新版本！", phone.lastToast());
	}

	@Test
	public void aSecondLoginInTheSameProcessShowsTheNewUsersName() throws Exception {
		admin();
		assertEquals("王建国", menu("个人中心").text("userName"));
		// A fresh Phone replaces the field while the MyApplication singleton lives on in this
		// process, so the personal centre must show the second user's name instead of the first
		// one's.
		phone = new Phone(backend.baseUrl());
		login("lina", "123456", "iv_sale");
		menu("个人中心");
		assertEquals("李娜", phone.text("userName"));
	}

	@Test
	public void feedbackRefusesEmptyFieldsThenThanks() {
		admin();
		menu("问题反馈");
		// The title is checked before the content, and a complete submission must return to
		// MainActivity.
		phone.tap("btn_backShopRegist");
		assertEquals("标题不能为空！", phone.lastToast());
		phone.type("ed_tit", "打印").tap("btn_backShopRegist");
		assertEquals("内容不能为空！", phone.lastToast());
		phone.type("ed_content", "小票太淡").tap("btn_backShopRegist");
		assertEquals("反馈成功，谢谢您的参与！", phone.lastToast());
		assertEquals("MainActivity", screen());
	}
}
