/*
 * Tests the customer list and form, the product list with its category filter, price lookup and
 * price tracking, all as the manager user. Each test first downloads only the sync rows it needs.
 * Checks cover the screen texts, toasts, the local customer table and the rows the backend stores.
 * rows reads list rows through the adapter, so rows off screen count too.
 */
package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norteren.kuaixiaolian.AppTest;
import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

/** Customers, products, price lookup and price tracking. */
public class CustomerJobsTest extends AppTest {

	/** zhangwei on the manager menu, with the given sync rows downloaded (17 产品分类, 19 产品资料, 20 客户资料). */
	private void start(String... rows) {
		// btn_mgr is the manager role button picked after login.
		login("zhangwei", "123456", "btn_mgr");
		sync(rows);
	}

	/** The rows of a list, shown or not, as the screen draws them. */
	private String rows(int id) {
		// Every row view is built fresh from the adapter instead of read from the list's children,
		// so rows not laid out are included. Each row ends in a newline, and an empty list gives
		// "".
		ListView list = (ListView) phone.top().findViewById(id);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			sb.append(rowText(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return sb.toString();
	}

	private static String rowText(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			// Each visible non-empty text is followed by one space, so a row reads like "A B " and
			// the expected strings keep a trailing space before the newline.
			return ((TextView) v).getText().length() == 0 ? "" : ((TextView) v).getText() + " ";
		}
		StringBuilder sb = new StringBuilder();
		// The instanceof test in the loop condition makes any other non-text view contribute "".
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(rowText(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	private void fillCustomer(String company) {
		// Fills every field the form checks except the company name, which the caller passes.
		phone.type("ed_companyName", company).type("ed_contacts", "孙丽").type("ed_customType", "21")
				.type("ed_customerArea", "拱墅区").type("ed_telPhone", "0571-88001122").type("ed_phoneNum", "13812345678")
				.type("ed_address", "杭州市拱墅区莫干山路100号").type("ed_customer_email", "sunli@example.com")
				.type("ed_customer_postcard", "310011");
	}

	@Test
	public void newCustomerWithLocationIsSentStoredListedAndServedBack() {
		start("20");
		menu("客户资料");
		assertTrue(rows(R.id.list_customer).contains("名称:杭州西湖便利店 类型:21 地区:杭州市西湖区文三路88号 电话:13757100011"));
		phone.row("list_customer", "杭州西湖便利店");
		assertEquals("13906510011", phone.text("ed_telPhone"));
		assertEquals("13757100011", phone.text("ed_phoneNum"));
		// An existing customer opens without a visible save button; show() lists only visible
		// views.
		assertFalse(phone.show().contains("btn_save"));
		phone.back().tap("tv_right");
		System.setProperty("stub.location.lat", "30.3182");
		System.setProperty("stub.location.lng", "120.1423");
		// The location properties are set only around the tap; clearing them in finally keeps them
		// from other tests.
		try {
			phone.tap("getLocation");
		} finally {
			System.clearProperty("stub.location.lat");
			System.clearProperty("stub.location.lng");
		}
		assertEquals("30.3182", phone.text("txt_latitude"));
		fillCustomer("拱墅新华便利店");
		phone.type("ed_agencyName", "拱墅经销处").type("ed_customer_remarks", "周一送货");
		phone.tap("ckb_priceDog").tap("btn_save");
		assertEquals("保存成功", phone.lastToast());
		assertEquals("CustomerListActivity", screen());
		assertTrue(rows(R.id.list_customer).contains("名称:拱墅新华便利店 类型:21 地区:杭州市拱墅区莫干山路100号 电话:13812345678"));
		JSONObject c = stored("customers", "companyName", "拱墅新华便利店");
		assertEquals("1", c.optString("owner"));
		assertEquals("0571-88001122", c.optString("telPhone"));
		assertEquals("13812345678", c.optString("phoneNum"));
		assertEquals("30.3182", c.optString("latitude"));
		assertEquals("120.1423", c.optString("longitude"));
		// Ticking ckb_priceDog is what makes the stored flag "true".
		assertEquals("true", c.optString("chb_priceDogDetail"));
		assertEquals("拱墅经销处", c.optString("agencyName"));
		assertEquals("周一送货", c.optString("customer_remarks"));
		assertEquals("拱墅经销处", new CustomerDao(phone.top()).QueryByName("拱墅新华便利店").getCustomer_agencyName());
		assertEquals("true", new CustomerDao(phone.top()).QueryByName("拱墅新华便利店").getIsSuccess());

		phone.back();
		// A fresh download followed by reopening the customer proves the server gives back the
		// phone numbers and postcode it stored.
		sync("20");
		menu("客户资料").row("list_customer", "拱墅新华便利店");
		assertEquals("0571-88001122", phone.text("ed_telPhone"));
		assertEquals("13812345678", phone.text("ed_phoneNum"));
		assertEquals("310011", phone.text("ed_customer_postcard"));
	}

	@Test
	public void customerFormChecksItsFieldsAndTheServerRefusesANamelessOne() {
		start("20");
		menu("客户资料").tap("tv_right");
		// Each save with the next field still empty must give that field's toast; the field is
		// then filled, so the array must follow the form's order of checks.
		String[][] steps = { { "ed_customType", "21", "请确认客户分类是否填写" },
				{ "ed_customerArea", "拱墅区", "请确认客户区域是否填写" },
				{ "ed_telPhone", "0571-88001122", "请确认固定电话是否填写" },
				{ "ed_phoneNum", "13812345678", "请确认手机号码是否填写" },
				{ "ed_address", "莫干山路100号", "请确认联系地址是否填写" },
				{ "ed_customer_email", "a@b.cn", "请确认邮箱是否填写" },
				{ "ed_customer_postcard", "310011", "请确认邮政编码是否填写" } };
		for (String[] step : steps) {
			phone.tap("btn_save");
			assertEquals(step[2], phone.lastToast());
			phone.type(step[0], step[1]);
		}
		// None of the refused saves reached the server, which still holds the 3 customers that
		// were downloaded.
		assertEquals(3, backend.snapshot().optJSONArray("customers").length());
		phone.tap("btn_save");
		// With every checked field filled but no name, the server refuses the save; the form stays
		// open and both the server and the local table keep 3 rows.
		assertEquals("客户名称不能为空", phone.lastToast());
		assertEquals("CustomerMessageActivity", screen());
		assertEquals(3, backend.snapshot().optJSONArray("customers").length());
		assertEquals(3, new CustomerDao(phone.top()).Query("1").size());
	}

	@Test
	public void productListFiltersByTheCategoryTreeAndOpensTheDetail() {
		start("17", "19");
		menu("产品资料");
		assertEquals(4, ((ListView) phone.find("list")).getCount());
		// Each level of the category tree narrows the list, here from 4 products to the 2 juices.
		phone.tap("ll_quyu").row("lv1", "食品饮料").row("lv2", "饮料").row("lv3", "果汁");
		String shown = rows(R.id.list);
		assertTrue(shown.contains("清泉橙汁1L") && shown.contains("果园坊苹果汁500ml"));
		assertEquals(2, ((ListView) phone.find("list")).getCount());
		phone.row("list", "果园坊苹果汁500ml");
		assertEquals("ProductDetailActivity", screen());
		assertEquals("果园坊苹果汁500ml", phone.text("product_name"));
		assertEquals("112", phone.text("product_cate"));
		assertEquals("4.5", phone.text("product_sale_price"));
		assertEquals("箱", phone.text("product_aux_unit"));
	}

	@Test
	public void priceLookupSuggestsAndSearchesTheExactName() {
		start("19");
		menu("价格管理").type("ed_productName", "清泉");
		assertEquals(2, ((ListView) phone.find("list_productName")).getCount());
		phone.tap("btn_pric_search");
		// A partial name suggests matches but searches for nothing, so the result list stays empty
		// until an exact name is picked.
		assertEquals("", rows(R.id.list_price_manger));
		phone.type("ed_productName", "橙").row("list_productName", "清泉橙汁1L");
		assertEquals("清泉橙汁1L", phone.text("ed_productName"));
		phone.tap("btn_pric_search");
		// The regex demands exactly one row line.
		assertTrue(rows(R.id.list_price_manger).matches("产品名称:清泉橙汁1L [^\n]*\n"));
		// "0" is taken as a position, so this opens the first result.
		phone.row("list_price_manger", "0");
		assertEquals("清泉橙汁1L", phone.text("product_name"));
		assertEquals("8.5", phone.text("product_sale_price"));
	}

	@Test
	public void priceTrackingAddsARecordAndSearchesLocallyAndRemotely() {
		start("19", "20");
		menu("价格跟踪");
		assertEquals("", rows(R.id.lv_saleReceipt));
		phone.tap("tv_right").type("txt_company_name", "滨江").row("list_companyName", "滨江惠民超市");
		phone.type("txt_prod_name", "苏打").row("list_productName", "果园坊苏打饼干400g");
		assertEquals("121", phone.text("txt_prod_sort"));
		assertEquals("浙江果园坊食品有限公司", phone.text("txt_product_area"));
		phone.type("txt_history_price", "13.5").tap("btn_submit");
		// The unit is still unset, so submitting is refused.
		assertEquals("请确认填写内容是否完整", phone.lastToast());
		phone.tap("txt_unit").row("list_unit", "袋").tap("btn_submit");
		assertEquals("PriceDogActivity", screen());
		assertEquals("滨江惠民超市 浙江果园坊食品有限公司 果园坊苏打饼干400g 400g \n", rows(R.id.lv_saleReceipt));

		phone.tap("rb_search_remote").type("ed_companyName", "滨江").row("list_companyName", "滨江惠民超市");
		phone.tap("btn_search");
		assertEquals("暂无远程记录", phone.lastToast());
		phone.type("ed_companyName", "西湖").row("list_companyName", "杭州西湖便利店").tap("btn_search");
		phone.tap("rb_search_local").tap("btn_search");
		String found = rows(R.id.lv_saleReceipt);
		// After the local search for the second customer, 3 rows are listed.
		assertEquals(3, found.split("\n").length);
		assertTrue(found.contains("杭州西湖便利店 浙江杭州 农夫山泉550ml 550ml"));
	}
}
