/*
 * End-to-end tests of the stock side of the app, checked in three places: what the screens show,
 * what the local DAOs hold, and the records in backend.snapshot(). They cover the stock list and
 * its batch screen, a stock count whose counted quantity overwrites the stock, and goods requests
 * with keypad limits, unit choice, line deletion and checker choice. They also cover confirming
 * car goods out and back, a synced transfer, and how local sales are split between the picking and
 * inspection lists. Three private helpers build a local sale, take the last element of a JSON
 * array and find a sent goods request among the backend's sales.
 */
package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norteren.kuaixiaolian.AppTest;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.StockInventoryDao;
import com.norteren.kuaixiaolian.modeldao.StockInvertonyInfoDao;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Stock list, stock count, goods request, car hand-out and hand-back, transfers, picking and inspection. */
public class StockJobsTest extends AppTest {

	@Test
	public void stockListShowsTheWarehouseAndARowItsProduct() {
		admin();
		sync("库存查询", "产品资料", "仓库拣货");
		menu("库存产品");
		assertTrue(phone.show().contains("名称：清泉橙汁1L | 数量：600 瓶 | 分类：果汁 | 单位：瓶 | 所属仓库：总仓"));
		phone.row("stocklist_list", "清泉橙汁1L");
		assertEquals("StockBatchActivity", screen());
		String batches = phone.show();
		// The whole batch screen text is passed as the message, so a failure prints what was
		// shown. The two batch rows carry list positions 0 and 1.
		assertTrue(batches, batches.contains("0: 1 | 20160101 | 2016-01-01 | 6 | 8.5") && batches.contains("1: 2 | 20160201 | 2016-02-01 | 6.2 | 8.5"));
		assertEquals("总仓", phone.text("txt_depot_name"));
		assertEquals("6901234560028", phone.text("txt_prod_code"));
		assertEquals("8.5", phone.text("txt_prod_price"));
	}

	/** Also the rule it rests on: the counted quantity becomes the local stock. */
	@Test
	public void stockCountSetsTheStockIsStoredSentAndListed() throws Exception {
		admin();
		sync("库存查询", "产品资料", "仓库表", "仓库盘点", "仓库验货");
		menu("仓库盘点");
		assertTrue(phone.show().contains("单据编号：PD20160305080000 | 仓库名称：总仓"));
		// Tapping tv_right before a warehouse is chosen must be refused with a toast asking for
		// one.
		phone.tap("tv_right");
		assertEquals("请选择仓库", phone.lastToast());
		phone.tap("text_depotname").row("list_depot", "总仓").tap("tv_right");
		assertEquals("StockInvertoryInfoActivity", screen());
		phone.tap("tvstock_checkman").row("lv_checkman", "王建国");
		phone.type("inventoryinfo_edit", "橙汁").row("stockinventoryinfo_prodnamelist", "0");
		phone.tap("txt5").tap("txt0").tap("txt_commit");
		assertTrue(phone.show().contains("1 | 清泉橙汁1L | 50"));
		phone.tap("tv_right");
		assertEquals("StockListActivity", screen());
		assertTrue(phone.show().contains("名称：清泉橙汁1L | 数量：50 瓶"));

		// The snapshot is read after saving. The last stockCounts record gives the LSN that the
		// device chose, and later checks reuse it to find the local header, the local lines and
		// the list row.
		JSONObject store = backend.snapshot();
		JSONObject count = last(store.optJSONArray("stockCounts"));
		String lsn = count.optString("stockInventory_LSN");
		assertEquals("总仓", count.optString("stockInventory_depot"));
		assertEquals("王建国", count.optString("stockInventory_checkMan"));
		JSONObject line = count.optJSONArray("lines").optJSONObject(0);
		assertEquals("清泉橙汁1L", line.optString("stockInvertoryInfo_prod"));
		assertEquals("50", line.optString("stockInvertoryInfo_prodCount"));
		// The backend's stock of P002 in the main warehouse must now equal the counted 50.
		assertEquals("50", stock(store, "总仓", "P002"));

		// The header is found by scanning every stored count for this LSN. If several matched, the
		// last one would be kept.
		Tab_stockInventory header = null;
		for (Tab_stockInventory h : new StockInventoryDao(phone.top()).QueryAll())
			if (h.getStockInventory_LSN().equals(lsn))
				header = h;
		assertEquals("王建国", header.getStockInventory_man());
		Tab_stockInventoryInfo stored = new StockInvertonyInfoDao(phone.top()).QueryByLSN(lsn).get(0);
		assertEquals(lsn, stored.getStockInvertoryInfo_LSN());

		phone.back();
		// Reopening the count list and tapping the row with this LSN must open StockInventorySee
		// showing the same line.
		menu("仓库盘点").row("inverntory_listview", "单据编号：" + lsn);
		assertEquals("StockInventorySee", screen());
		assertTrue(phone.show().contains("1 | 清泉橙汁1L | 50"));
	}

	@Test
	public void goodsRequestIsSentStoredPrintedAndInTheHistory() throws Exception {
		login("zhangwei", "123456", "iv_sale");
		sync("库存查询", "产品资料");
		menu("要货申请");
		// Row "0" picks the first product that matches the search text.
		phone.type("ed_productName", "矿泉水").row("list_productName", "0");
		assertTrue(phone.show().contains("当前库存:2400"));
		// Keys 2 and 4 enter 24. At the unit price of 2 shown later in the history, the total is
		// 24 × 2 = 48.0.
		phone.tap("txt2").tap("txt4").tap("txt_commit");
		assertEquals("48.0", phone.text("ed_totalmoney"));
		phone.tap("txt_checkMan").row("lv_checkman", "王建国").tap("btn_commit");
		assertEquals("申请已提交", phone.lastToast());
		phone.dialog("确认");
		assertEquals("PRTSDKApp", screen());
		assertTrue(phone.text("txt_receipt").contains("清泉矿泉水550ml 24 瓶"));

		// The backend's newest sale is taken to be this request. Its LSN is then used to find the
		// same request in the history list.
		JSONObject sale = last(backend.snapshot().optJSONArray("sales"));
		assertEquals("3", sale.optString("saleList_saleStyle"));
		assertEquals("requested", sale.optString("status"));
		assertEquals("王建国", sale.optString("saleList_checkMan"));
		assertEquals("24", sale.optJSONArray("lines").optJSONObject(0).optString("prod_num"));

		phone.back();
		menu("要货申请").tap("tv_right");
		assertEquals("LockDepotHistoryListActivity", screen());
		phone.row("lv_depotHistoryList", "编号：" + sale.optString("saleList_LSN"));
		assertEquals("王建国", phone.text("txt_checkMan"));
		assertTrue(phone.show().contains("1 | 清泉矿泉水550ml | 瓶 | 24 | 2"));
	}

	/** The keypad against the server's stock, the batch popup with the help unit, the delete and the checker. */
	@Test
	public void goodsRequestRefusesOverStockAndNoCheckerAndDropsDeletedLines() throws Exception {
		login("zhangwei", "123456", "iv_sale");
		sync("库存查询", "产品资料", "仓库拣货");
		menu("要货申请");
		phone.type("ed_productName", "矿泉水").row("list_productName", "0");
		// 3000 is more than the 2400 in stock shown earlier, so the keypad refuses it. Then 24 is
		// entered and accepted.
		phone.tap("txt3").tap("txt0").tap("txt0").tap("txt0").tap("txt_commit");
		assertEquals("目前库存不够，请重新输入！", phone.lastToast());
		phone.tap("txt2").tap("txt4").tap("txt_commit");
		// The orange juice line is taken from the batch row ending in 20160201, whose stock must
		// show 300.
		phone.type("ed_productName", "橙汁").row("list_productName", "0").row("list_unit", "| 20160201");
		assertTrue(phone.show().contains("当前库存:300"));
		// Tapping period_helpunit makes the 2 be recorded in the help unit 箱, as the list row then
		// shows.
		phone.tap("period_helpunit").tap("txt2").tap("txt_commit");
		assertTrue(phone.show().contains("2 | 清泉橙汁1L | 箱 | 2"));
		// Holding the water row and confirming removes it, so only the orange juice line is left
		// to send.
		phone.hold("lockprod_listview", "清泉矿泉水550ml").dialog("确认");
		assertFalse(phone.show().contains("清泉矿泉水550ml"));

		phone.tap("btn_commit");
		assertEquals("请选择审核人员！", phone.lastToast());
		// With no checker chosen, nothing may reach the backend, so requestOf must find no request
		// from uid "1".
		assertNull(requestOf(backend.snapshot(), "1"));
		phone.tap("txt_checkMan").row("lv_checkman", "李娜").tap("btn_commit");
		JSONArray lines = requestOf(backend.snapshot(), "1").optJSONArray("lines");
		assertEquals(1, lines.length());
		assertEquals("清泉橙汁1L", lines.optJSONObject(0).optString("prod_name"));
		assertEquals("箱", lines.optJSONObject(0).optString("prod_unit"));
		// The one sent line must keep the help unit and carry prod_integral 60.
		assertEquals("60", lines.optJSONObject(0).optString("prod_integral"));
	}

	@Test
	public void carGoodsAreConfirmedOutAndBack() throws Exception {
		login("zhangwei", "123456", "iv_sale");
		menu("要货确认");
		String list = phone.show();
		// The open request lists 48 bottles of water and 20 bags of biscuits. Confirming moves the
		// water out of the main warehouse, 2400 − 48 = 2352, while the car depot reads 168.
		assertTrue(list.contains("名称：清泉矿泉水550ml | 数量：48 瓶") && list.contains("名称：果园坊苏打饼干400g | 数量：20 袋"));
		phone.tap("tv_right");
		assertEquals("要货已确认", phone.lastToast());
		JSONObject store = backend.snapshot();
		assertEquals("168", stock(store, "车载一号库", "P001"));
		assertEquals("2352", stock(store, "总仓", "P001"));
		// A second confirmation must find nothing open.
		phone.tap("tv_right");
		assertEquals("没有待确认的要货", phone.lastToast());

		phone.back();
		menu("交货确认");
		assertTrue(phone.show().contains("名称：清泉矿泉水550ml | 数量：48 瓶"));
		phone.tap("tv_right");
		assertEquals("交货已确认", phone.lastToast());
		store = backend.snapshot();
		assertEquals("0", stock(store, "车载一号库", "P001"));
		// Handing back returns all 168 from the car, so the main warehouse goes 2352 + 168 = 2520
		// and the car goes to 0.
		assertEquals("2520", stock(store, "总仓", "P001"));
		phone.back();
		menu("交货确认");
		// Reopening after the hand-back must show an empty list. The check matches the phone's
		// text dump of a ListView with 0 rows.
		assertTrue(phone.show().contains("[prodList] ListView, 0 rows"));
	}

	@Test
	public void aSyncedTransferShowsItsLines() {
		admin();
		sync("调拨管理");
		menu("调拨管理");
		assertTrue(phone.show().contains("入库仓库：车载一号库 | 出库仓库：总仓 | 订单编号：DB20160310090000"));
		phone.row("lv_allocationManager", "DB20160310090000");
		assertEquals("AllocationDetailActivity", screen());
		// The allocated number 78 is the sum of the two lines' quantities, 48 + 30.
		assertEquals("78", phone.text("txt_allocate_num"));
		String detail = phone.show();
		assertTrue(detail.contains("1 | 清泉矿泉水550ml | 瓶 | 48 | 86.4"));
		assertTrue(detail.contains("2 | 果园坊苹果汁500ml | 瓶 | 30 | 120"));
	}

	@Test
	public void pickingAndInspectionListTheLocalSales() {
		admin();
		SaleListDao dao = new SaleListDao(phone.top());
		// One sale is inserted with pick state "true" and one with pick state "false" and
		// inspection state "false". Picking must list only the first, and inspection only the
		// second, together with its salesman from the helper.
		dao.Insert(sale("XS20160320100000", "true"));
		Tab_saleList open = sale("20160321090000", "false");
		open.setSaleList_inspState("false");
		dao.Insert(open);
		menu("仓库拣货");
		String picking = phone.show();
		assertTrue(picking.contains("XS20160320100000") && !picking.contains("20160321090000"));
		phone.back();
		menu("仓库验货");
		String inspection = phone.show();
		assertTrue(inspection.contains("20160321090000") && inspection.contains("开单人：张伟") && !inspection.contains("XS2016"));
	}

	/**
	 * Builds a local sale holding only a date, salesman, total and pick state next to the given
	 * LSN. uid and isSuccess are left unset.
	 */
	private static Tab_saleList sale(String lsn, String picked) {
		Tab_saleList s = new Tab_saleList();
		s.setSaleList_LSN(lsn);
		s.setSaleList_saleDate("2016-03-20 10:00:00");
		s.setSaleList_saleMan("张伟");
		s.setSaleList_totalMoney("88");
		s.setSaleList_pickState(picked);
		return s;
	}

	/**
	 * For an empty array the index is −1 and optJSONObject gives null. A null array throws a
	 * NullPointerException.
	 */
	private static JSONObject last(JSONArray a) {
		return a.optJSONObject(a.length() - 1);
	}

	/** The goods request the user sent from this device (not the seeded one), or null. */
	private static JSONObject requestOf(JSONObject store, String uid) {
		JSONArray sales = store.optJSONArray("sales");
		// The first sale of style "3" from this uid wins, and any LSN starting with "YH" is
		// skipped.
		for (int i = 0; i < sales.length(); i++) {
			JSONObject s = sales.optJSONObject(i);
			if (s.optString("saleList_saleStyle").equals("3") && s.optString("uid").equals(uid)
					&& !s.optString("saleList_LSN").startsWith("YH"))
				return s;
		}
		return null;
	}
}
