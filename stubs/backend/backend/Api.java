package backend;

import static backend.Store.d;
import static backend.Store.day;
import static backend.Store.num;
import static backend.Store.pick;
import static backend.Store.put;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The endpoints of the backend stand-in, one method each, on the Store. */
class Api {

	private final Store s;

	Api(Store s) {
		this.s = s;
	}

	/** Endpoints that refuse a uid matching no user. */
	private static final List<String> CALLER = Arrays.asList("DownLoadDatas.ashx", "UpLoadDatas.ashx",
			"SaleReceipt.ashx", "ApplyProduct.ashx", "StockInvertoryInfo.ashx", "IntegralConvert.ashx",
			"fangxiaoReportSaler.ashx", "NoticeMessage.ashx");

	/** The answer of an endpoint, or null for an unknown name. */
	JSONObject handle(String name, Backend.Req r) {
		JSONObject caller = s.user(r.get("uid"));
		if (caller == null && CALLER.contains(name))
			return fail("请重新登录");
		switch (name) {
		case "login.ashx": return login(r);
		case "DownLoadDatas.ashx": return download(r, caller);
		case "UpLoadDatas.ashx": return upload(r, caller);
		case "SaleReceipt.ashx": return saleReceipt(r, caller);
		case "getStockNum.ashx": return stockNum(r, false);
		case "getGoodNum.ashx": return stockNum(r, true);
		case "deleteStockNum.ashx": return ok("");
		case "ApplyProduct.ashx": return applyProduct(r, caller);
		case "CarInitialStock.ashx": return carInitialStock(r);
		case "CarInitialStockOk.ashx": return carInitialStockOk(r);
		case "CarSurplusStockOk.ashx": return carSurplusStockOk(r);
		case "CheckAcceptInfo.ashx": return checkAccept(r);
		case "getusers.ashx": return users();
		case "StockInvertoryInfo.ashx": return stockCount(r, caller);
		case "OrderingProduct.ashx": return ordering(r);
		case "IntegralConvert.ashx": return integralConvert(r, caller);
		case "CostWriteOff.ashx": return costWriteOff(r);
		case "CustomerMessage.ashx": return customerMessage(r, caller);
		case "Back_registion.ashx": return backRegistion(r);
		case "TerminalShow.ashx": return terminalShow(r);
		case "getTime.ashx": return getTime(r);
		case "CompanyNameList.ashx": return companyNameList(r);
		case "NoticeMessage.ashx": return put(ok(""), "listStr", notices(caller));
		case "SearchType.ashx": return searchType(r, caller);
		case "CarReport.ashx": return carReport(r);
		case "fangxiaoReportSaler.ashx": return visitGoods(r, caller);
		case "fangxiaoReport.ashx": return visitShops(r);
		case "Report_ten_list.ashx": return topTen(r);
		case "Report_Sale_Saler.ashx": return bySaleMan(r);
		case "Report_Sale_Customer.ashx": return byCustomer(r);
		case "businessList.ashx": return stockRanking();
		default: return null;
		}
	}

	static JSONObject ok(String msg) {
		return put(put(new JSONObject(), "isSuccess", "true"), "Msg", msg);
	}

	static JSONObject fail(String msg) {
		return put(put(new JSONObject(), "isSuccess", "false"), "Msg", msg);
	}

	// ---- session and download ----

	private JSONObject login(Backend.Req r) {
		for (JSONObject u : s.rows("users"))
			if (!r.get("Username").equals("") && u.optString("Username").equals(r.get("Username"))
					&& u.optString("userPwd").equals(r.get("userPwd"))) {
				JSONObject a = ok("");
				for (String k : new String[] { "userId", "userType", "Tname", "userCompany", "wharehouse" })
					put(a, k, u.optString(k));
				put(a, "lowMoney", num(d(u, "lowMoney")));
				return put(a, "highMoney", num(d(u, "highMoney")));
			}
		return fail("用户名或密码错误");
	}

	private JSONObject download(Backend.Req r, JSONObject caller) {
		String key = r.get("listStr"), uid = caller.optString("userId"), wh = caller.optString("wharehouse");
		JSONArray rows = new JSONArray();
		switch (key) {
		case "Tab_ProStock":
			for (JSONObject st : s.rows("stock")) {
				JSONObject p = s.product(st.optString("prodLSN"));
				if (st.optString("depot").equals(wh) && p != null)
					rows.put(s.stockRowOut(uid, wh, p, p.optString("prod_baseUnit"), d(st, "count")));
			}
			break;
		case "Tab_stockBatchStr":
			for (JSONObject b : s.rows("batches"))
				if (b.optString("depot").equals(wh))
					rows.put(s.batchRowOut(uid, b));
			break;
		case "Tab_stockInventoryStr":
			for (JSONObject c : s.rows("stockCounts"))
				rows.put(pick(c, "stockInventory_LSN", "stockInventory_man", "stockInventory_date",
						"stockInventory_count", "stockInventory_depot", "stockInventory_isCheck",
						"stockInventory_checkMan"));
			break;
		case "Tab_stockInventoryInfoStr":
			for (JSONObject c : s.rows("stockCounts"))
				for (JSONObject l : each(c.optJSONArray("lines")))
					rows.put(l);
			break;
		case "Tab_transferStr":
			for (JSONObject t : s.rows("transfers"))
				rows.put(put(Store.copy(t), "uid", uid));
			break;
		case "Tab_transferInfoStr":
			for (JSONObject t : s.rows("transfers"))
				for (JSONObject l : each(t.optJSONArray("transferliststr")))
					rows.put(l);
			break;
		case "Tab_noticeStr":
			rows = notices(caller);
			break;
		case "Tab_prodStr":
			for (JSONObject p : s.rows("products"))
				rows.put(pick(p, Store.PROD_KEYS));
			break;
		case "Tab_customerStr":
			for (JSONObject c : s.rows("customers"))
				rows.put(pick(c, Store.CUSTOMER_KEYS));
			break;
		case "Tab_warehouseStr":
			for (JSONObject w : s.rows("warehouses"))
				rows.put(pick(w, "WarehouseName", "warehouse_tel", "warehouse_mangers"));
			break;
		case "Tab_prodCateStr":
			for (JSONObject c : s.rows("prodCates"))
				rows.put(pick(c, "cate_value", "parentId", "productId"));
			break;
		case "Tab_customerCateStr":
			for (JSONObject c : s.rows("customerCates"))
				rows.put(pick(c, "cate_value", "parentId", "customerId"));
			break;
		case "Tab_prodBrandStr":
			for (JSONObject p : s.rows("products")) {
				JSONObject b = new JSONObject();
				put(b, "prodLSN", p.optString("prod_prodCate"));
				put(b, "prodCateLSN", p.optString("prod_prodCate"));
				put(b, "prodName", p.optString("prod_name"));
				put(b, "prodBrand", p.optString("prod_prodBrand"));
				rows.put(put(b, "prodCompany", p.optString("prod_prodOrigin")));
			}
			break;
		default:
			return fail("未知数据表");
		}
		return put(put(ok(""), "tabName", key), "listStr", rows);
	}

	private JSONArray notices(JSONObject caller) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject n : s.rows("notices"))
			if (n.optString("notice_receman").equals("全体")
					|| n.optString("notice_receman").equals(caller.optString("Tname")))
				list.add(put(pick(n, "uid", "uname", "notice_title", "notice_context", "notice_time",
						"notice_statue", "notice_receman", "mark_time"), "uid", caller.optString("userId")));
		list.sort((a, b) -> b.optString("notice_time").compareTo(a.optString("notice_time")));
		return new JSONArray(list);
	}

	private static List<JSONObject> each(JSONArray a) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; a != null && i < a.length(); i++)
			out.add(a.optJSONObject(i));
		return out;
	}

	// ---- sales ----

	/**
	 * Upserts the sale of r (header as sent, lines if any). A document first stored with lines gets
	 * its style's effects: stock out ("0", "1", "4"), in ("2"), a goods request ("3"), points ("4").
	 * Returns the refusal Msg, or null.
	 */
	private String storeSale(Backend.Req r, JSONObject caller, String style) {
		String wh = r.get("wareHouse");
		if (wh.equals("") || style.equals("3") || style.equals("4"))
			wh = caller.optString("wharehouse");
		JSONObject sale = s.find("sales", "saleList_LSN", r.get("saleList_LSN"));
		JSONArray lines = Store.sentList(r.get("prodListStr"));
		boolean first = lines.length() > 0 && (sale == null || each(sale.optJSONArray("lines")).isEmpty());
		JSONObject customer = null;
		double points = 0;
		if (first && style.equals("4")) {
			customer = s.find("customers", "companyName", r.get("saleList_companyName"));
			if (customer == null)
				return "无此客户";
			for (JSONObject l : each(lines))
				points += d(l, "prod_integral") * d(l, "prod_num");
			if (d(customer, "customerIntegral") < points)
				return "积分不足";
		}
		if (sale == null) {
			sale = new JSONObject();
			s.list("sales").put(sale);
		}
		for (Map.Entry<String, String> e : r.f.entrySet())
			if (e.getKey().startsWith("saleList_") || e.getKey().equals("mark_time"))
				put(sale, e.getKey(), e.getValue());
		put(sale, "saleList_LSN", r.get("saleList_LSN"));
		put(sale, "saleList_saleStyle", style);
		put(sale, "saleList_saleDate", Store.saleDate(sale.optString("saleList_saleDate")));
		put(sale, "warehouse", wh);
		put(sale, "uid", caller.optString("userId"));
		if (lines.length() > 0)
			put(sale, "lines", lines);
		if (!first)
			return null;
		if (style.equals("3"))
			put(sale, "status", "requested");
		if (style.equals("4"))
			put(customer, "customerIntegral", num(d(customer, "customerIntegral") - points));
		for (JSONObject l : each(lines)) {
			JSONObject p = s.productByName(l.optString("prod_name"));
			if (p == null)
				continue;
			if (style.equals("0") || style.equals("1") || style.equals("4"))
				s.take(wh, p, d(l, "prod_num"));
			else if (style.equals("2"))
				s.add(wh, p, d(l, "prod_num"), null);
		}
		return null;
	}

	private static double money(JSONObject sale) {
		double m = 0;
		for (JSONObject l : each(sale.optJSONArray("lines")))
			m += d(l, "prod_price") * d(l, "prod_num");
		return m;
	}

	private static double quantity(JSONObject sale) {
		double q = 0;
		for (JSONObject l : each(sale.optJSONArray("lines")))
			q += d(l, "prod_num");
		return q;
	}

	private JSONObject upload(Backend.Req r, JSONObject caller) {
		String refusal = storeSale(r, caller, r.get("saleList_saleStyle"));
		return refusal != null ? fail(refusal) : ok("上传成功");
	}

	private JSONObject saleReceipt(Backend.Req r, JSONObject caller) {
		String refusal = storeSale(r, caller, r.get("saleList_saleStyle"));
		if (refusal != null)
			return fail(refusal);
		JSONObject sale = s.find("sales", "saleList_LSN", r.get("saleList_LSN"));
		if (r.get("saleList_totalMoney").equals(""))
			put(sale, "saleList_totalMoney", num(money(sale)));
		return ok("提交成功");
	}

	private JSONObject applyProduct(Backend.Req r, JSONObject caller) {
		storeSale(r, caller, "3");
		return ok("申请已提交");
	}

	private JSONObject integralConvert(Backend.Req r, JSONObject caller) {
		String refusal = storeSale(r, caller, "4");
		return refusal != null ? fail(refusal) : ok("兑换成功");
	}

	private JSONObject checkAccept(Backend.Req r) {
		JSONObject c = new JSONObject();
		for (String k : new String[] { "saleList_LSN", "saleList_saleStyle", "saleList_nowRece",
				"saleList_arrearsMoney", "uid" })
			if (r.has(k))
				put(c, k, r.get(k));
		s.list("collections").put(put(c, "time", Store.now("yyyy-MM-dd HH:mm:ss")));
		JSONObject sale = s.find("sales", "saleList_LSN", r.get("saleList_LSN"));
		if (sale != null) {
			double total = sale.optString("saleList_totalMoney").equals("") ? money(sale)
					: d(sale, "saleList_totalMoney");
			put(sale, "saleList_nowRece", r.get("saleList_nowRece"));
			put(sale, "saleList_arrearsMoney", r.get("saleList_arrearsMoney").equals("")
					? num(total - d(r.get("saleList_nowRece"))) : r.get("saleList_arrearsMoney"));
			put(sale, "collected", "true");
		}
		return ok("收款成功");
	}

	private JSONObject users() {
		JSONArray rows = new JSONArray();
		for (JSONObject u : s.rows("users"))
			if (u.optString("checker").equals("true"))
				rows.put(put(put(new JSONObject(), "username", u.optString("Tname")), "uid", u.optString("userId")));
		return put(ok(""), "listStr", rows);
	}

	// ---- stock ----

	private JSONObject stockNum(Backend.Req r, boolean depotOfCar) {
		JSONObject p = s.product(r.get("productId"));
		if (p == null)
			return fail("无此商品");
		String wh = depotOfCar ? s.supplier(r.get("warehouse")) : r.get("warehouse");
		String lsn = p.optString("prod_LSN"), code = r.get("productBatchId");
		JSONObject b = code.equals("") ? null : s.batch(wh, lsn, code);
		JSONObject a = ok("");
		put(a, "stockNum", num(b != null ? d(b, "count") : s.stockCount(wh, lsn)));
		return put(a, "stockPrice", num(b != null ? d(b, "batchPrice") : d(p, "prod_price")));
	}

	/** The goods requests of a car depot with one of the given statuses. */
	private List<JSONObject> requests(String wh, String... status) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject sale : s.rows("sales"))
			if (sale.optString("saleList_saleStyle").equals("3") && sale.optString("warehouse").equals(wh)
					&& Arrays.asList(status).contains(sale.optString("status")))
				out.add(sale);
		return out;
	}

	private JSONObject carInitialStock(Backend.Req r) {
		String wh = r.get("wareHouse");
		Map<String, Object[]> sum = new LinkedHashMap<String, Object[]>();
		for (JSONObject sale : requests(wh, "requested", "loaded"))
			for (JSONObject l : each(sale.optJSONArray("lines"))) {
				String name = l.optString("prod_name"), unit = l.optString("prod_unit");
				Object[] g = sum.computeIfAbsent(name + "\n" + unit, k -> new Object[] { name, unit, 0.0 });
				g[2] = (Double) g[2] + d(l, "prod_num");
			}
		JSONArray rows = new JSONArray();
		for (Object[] g : sum.values()) {
			JSONObject p = s.productByName((String) g[0]);
			rows.put(s.stockRowOut(r.get("uid"), wh, p != null ? p : put(new JSONObject(), "prod_name", g[0]),
					(String) g[1], (Double) g[2]));
		}
		return put(ok(""), "listStr", rows);
	}

	private JSONObject carInitialStockOk(Backend.Req r) {
		String wh = r.get("wareHouse"), depot = s.supplier(wh);
		List<JSONObject> open = requests(wh, "requested");
		if (open.isEmpty())
			return fail("没有待确认的要货");
		for (JSONObject sale : open) {
			for (JSONObject l : each(sale.optJSONArray("lines"))) {
				JSONObject p = s.productByName(l.optString("prod_name"));
				if (p != null && !depot.equals(wh))
					s.move(depot, wh, p, d(l, "prod_num"));
			}
			put(sale, "status", "loaded");
		}
		return ok("要货已确认");
	}

	private JSONObject carSurplusStockOk(Backend.Req r) {
		String wh = r.get("wareHouse"), depot = s.supplier(wh);
		boolean moved = false;
		if (!depot.equals(wh))
			for (JSONObject st : s.rows("stock")) {
				JSONObject p = s.product(st.optString("prodLSN"));
				if (st.optString("depot").equals(wh) && p != null && s.move(wh, depot, p, d(st, "count")) > 0)
					moved = true;
			}
		List<JSONObject> open = requests(wh, "requested", "loaded");
		for (JSONObject sale : open)
			put(sale, "status", "closed");
		return moved || !open.isEmpty() ? ok("交货已确认") : fail("没有可交回的货物");
	}

	private JSONObject stockCount(Backend.Req r, JSONObject caller) {
		String lsn = r.get("saleList_LSN"), wh = caller.optString("wharehouse");
		JSONArray lines = new JSONArray();
		double count = 0;
		for (JSONObject l : each(Store.sentList(r.get("InventoryInfoStr")))) {
			JSONObject line = pick(l, "stockInvertoryInfo_LSN", "stockInvertoryInfo_prod",
					"stockInvertoryInfo_prodCount", "stockInvertoryInfo_checkMan", "stockInvertoryInfo_state");
			lines.put(put(line, "stockInvertoryInfo_LSN", lsn));
			String n = l.optString("stockInvertoryInfo_prodCount");
			JSONObject p = s.productByName(l.optString("stockInvertoryInfo_prod"));
			if (Store.isNum(n)) {
				count += d(n);
				if (p != null)
					s.setCount(wh, p, d(n));
			}
		}
		JSONObject c = s.find("stockCounts", "stockInventory_LSN", lsn);
		if (c == null)
			s.list("stockCounts").put(c = new JSONObject());
		put(c, "stockInventory_LSN", lsn);
		put(c, "stockInventory_man", caller.optString("Tname"));
		put(c, "stockInventory_date", Store.now("yyyyMMddHHmmss"));
		put(c, "stockInventory_count", num(count));
		put(c, "stockInventory_depot", wh);
		put(c, "stockInventory_isCheck", "true");
		put(c, "stockInventory_checkMan", r.get("stockInvertoryInfo_checkMan"));
		put(c, "lines", lines);
		return ok("上传成功");
	}

	// ---- other records ----

	/** Upserts a record of kind by key, with the fields of r among names that were sent. */
	private JSONObject upsert(String kind, String key, Backend.Req r, String... names) {
		JSONObject o = s.find(kind, key, r.get(key));
		if (o == null)
			s.list(kind).put(o = new JSONObject());
		for (String k : names)
			if (r.has(k))
				put(o, k, r.get(k));
		return put(o, key, r.get(key));
	}

	private JSONObject ordering(Backend.Req r) {
		upsert("orderingPayments", "orderingLSN", r, "prodBrand", "saleMan", "receive_time", "moneyType",
				"preferentialnum", "receivablesnum", "raceMan", "uid");
		return ok("收款成功");
	}

	private JSONObject costWriteOff(Backend.Req r) {
		JSONObject c = upsert("costClaims", "costLSN", r, "applyTime", "costContent", "costNum", "costMoney",
				"checkMan", "uid");
		put(c, "lines", Store.sentList(r.get("costWriteOffDetailStr")));
		return ok("提交成功");
	}

	private JSONObject customerMessage(Backend.Req r, JSONObject caller) {
		String name = r.get("companyName");
		if (name.equals(""))
			return fail("客户名称不能为空");
		JSONObject c = s.find("customers", "companyName", name);
		if (c == null) {
			s.list("customers").put(c = pick(new JSONObject(), Store.CUSTOMER_KEYS));
			put(c, "owner", caller != null ? caller.optString("userId") : r.get("uid"));
		}
		for (String k : Store.CUSTOMER_KEYS) {
			String from = k.equals("customer_barCode") ? "customerBarcode" : k;
			if (r.has(from))
				put(c, k, r.get(from));
		}
		put(c, "customerPrice", num(d(c, "customerPrice")));
		put(c, "customerIntegral", num(d(c, "customerIntegral")));
		if (c.optString("customer_address").equals(""))
			put(c, "customer_address", c.optString("address"));
		if (c.optString("chb_priceDogDetail").equals(""))
			put(c, "chb_priceDogDetail", "false");
		return ok("保存成功");
	}

	private static final String[] TS_KEYS = { "ts_companyName", "ts_saleMan", "ts_saleTime", "ts_saleMoney",
			"ts_saleAddress", "ts_remarks", "ts_endTime" };

	private JSONObject backRegistion(Backend.Req r) {
		boolean show = false;
		for (String k : r.f.keySet())
			show |= k.startsWith("ts_");
		if (show) {
			JSONObject t = pick(new JSONObject(), "uid");
			for (String k : TS_KEYS)
				if (r.has(k))
					put(t, k, r.get(k));
			s.list("terminalShows").put(put(t, "files", r.files));
		} else {
			JSONObject v = new JSONObject();
			for (String k : new String[] { "companyName", "onTime", "backTime", "remarks", "photoTit", "uid" })
				put(v, k, r.get(k));
			put(v, "latitude", r.get("lat"));
			put(v, "longitude", r.get("lng"));
			s.list("visits").put(put(v, "photos", r.files));
		}
		return ok("提交成功");
	}

	private JSONObject terminalShow(Backend.Req r) {
		JSONObject t = new JSONObject();
		for (String k : TS_KEYS)
			put(t, k, r.get(k));
		s.list("terminalShows").put(put(t, "uid", r.get("uid")));
		return ok("提交成功");
	}

	// ---- customers, notices, prices ----

	private JSONArray customersOf(String userId) {
		JSONArray rows = new JSONArray();
		for (JSONObject c : s.rows("customers"))
			if (!userId.equals("") && c.optString("owner").equals(userId))
				rows.put(pick(c, Store.CUSTOMER_KEYS));
		return rows;
	}

	private JSONObject getTime(Backend.Req r) {
		return put(put(ok(""), "getTime", Store.now("yyyy-MM-dd HH:mm:ss")), "companyStr",
				customersOf(r.get("userId")));
	}

	private JSONObject companyNameList(Backend.Req r) {
		JSONObject u = r.get("userName").equals("") ? null : s.find("users", "Tname", r.get("userName"));
		JSONArray rows = customersOf(u == null ? "" : u.optString("userId"));
		return rows.length() == 0 ? fail("暂无行程规划") : put(ok(""), "listStr", rows);
	}

	private JSONObject searchType(Backend.Req r, JSONObject caller) {
		String company = r.get("companyName").trim();
		JSONArray rows = new JSONArray();
		for (JSONObject p : s.rows("priceRecords"))
			if (p.optString("priceDog_companyName").equals(company))
				rows.put(put(pick(p, "priceDog_companyName", "priceDog_prodName", "priceDog_prodUnit",
						"priceDog_prodBarCode", "priceDog_historyPrice", "priceDog_prodShortCode",
						"priceDog_prodBrand", "priceDog_prodFormat", "priceDog_prodtype", "priceDog_prodSort",
						"priceDog_prodPlace"), "uid", caller != null ? caller.optString("userId") : r.get("uid")));
		if (rows.length() == 0)
			return fail("暂无远程记录");
		return put(ok(""), "priceDogStr", put(new JSONObject(), "priceDogStr", rows));
	}

	// ---- reports ----

	/** The stored sales of the given style ("" for "0" and "1"), dated from begin to end. */
	private List<JSONObject> sales(String style, String begin, String end) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject sale : s.rows("sales")) {
			String st = sale.optString("saleList_saleStyle"), day = day(sale);
			if ((style.equals("") ? st.equals("0") || st.equals("1") : st.equals(style))
					&& (begin.equals("") || day.compareTo(begin) >= 0) && (end.equals("") || day.compareTo(end) <= 0))
				out.add(sale);
		}
		return out;
	}

	private JSONObject dayRows(Map<String, Double> sold, String wh) {
		JSONArray rows = new JSONArray();
		for (JSONObject p : s.rows("products")) {
			Double n = sold.get(p.optString("prod_LSN"));
			if (n != null)
				rows.put(Store.dayRow(p, n, s.stockCount(wh, p.optString("prod_LSN"))));
		}
		return put(ok(""), "listStr", rows);
	}

	private void addSold(Map<String, Double> sold, JSONObject sale) {
		for (JSONObject l : each(sale.optJSONArray("lines"))) {
			JSONObject p = s.productByName(l.optString("prod_name"));
			if (p != null)
				sold.merge(p.optString("prod_LSN"), d(l, "prod_num"), Double::sum);
		}
	}

	private JSONObject carReport(Backend.Req r) {
		String date = r.get("datetime"), wh = r.get("wareHouse");
		Map<String, Double> sold = new LinkedHashMap<String, Double>();
		for (JSONObject st : s.rows("stock"))
			if (st.optString("depot").equals(wh))
				sold.put(st.optString("prodLSN"), 0.0);
		for (JSONObject sale : sales("1", date, date))
			if (sale.optString("warehouse").equals(wh))
				addSold(sold, sale);
		return dayRows(sold, wh);
	}

	private JSONObject visitGoods(Backend.Req r, JSONObject caller) {
		String date = r.get("datetime");
		Map<String, Double> sold = new LinkedHashMap<String, Double>();
		for (JSONObject sale : sales("0", date, date))
			if (sale.optString("uid").equals(caller.optString("userId")))
				addSold(sold, sale);
		return dayRows(sold, r.get("wareHouse"));
	}

	/** A ranking row being summed. */
	private static class Rank {
		String id, name, unit = "";
		double num, money;
	}

	private static Rank rank(Map<String, Rank> m, String id, String name) {
		Rank k = m.computeIfAbsent(id + "\n" + name, x -> new Rank());
		k.id = id;
		k.name = name;
		return k;
	}

	/** The ranking rows, by Jiner (or saleNum) descending, at most max. */
	private static JSONObject ranking(Map<String, Rank> m, boolean byNum, int max) {
		List<Rank> list = new ArrayList<Rank>(m.values());
		list.sort((a, b) -> Double.compare(byNum ? b.num : b.money, byNum ? a.num : a.money));
		JSONArray rows = new JSONArray();
		for (Rank k : list.subList(0, Math.min(max, list.size()))) {
			JSONObject o = new JSONObject();
			put(o, "goodsId", k.id);
			put(o, "strName", k.name);
			put(o, "saleNum", num(k.num));
			put(o, "goodsUnit", k.unit);
			rows.put(put(o, "Jiner", num(k.money)));
		}
		return put(ok(""), "listStr", rows);
	}

	private JSONObject visitShops(Backend.Req r) {
		Map<String, Rank> m = new LinkedHashMap<String, Rank>();
		for (JSONObject sale : sales("0", r.get("datetime"), r.get("datetime")))
			if (sale.optString("warehouse").equals(r.get("wareHouse"))) {
				String c = sale.optString("saleList_companyName");
				Rank k = rank(m, c, c);
				k.num += quantity(sale);
				k.money += money(sale);
			}
		return ranking(m, false, Integer.MAX_VALUE);
	}

	private JSONObject topTen(Backend.Req r) {
		String type = r.get("typestr");
		if (!Arrays.asList("Fd_GoodBrand", "Fd_GoodCategory", "Fd_GoodName").contains(type))
			return fail("统计类型错误");
		Map<String, Rank> m = new LinkedHashMap<String, Rank>();
		for (JSONObject sale : sales("", r.get("begindatetime"), r.get("enddatetime")))
			for (JSONObject l : each(sale.optJSONArray("lines"))) {
				JSONObject p = s.productByName(l.optString("prod_name"));
				if (p == null)
					continue;
				Rank k;
				if (type.equals("Fd_GoodBrand"))
					k = rank(m, p.optString("prod_prodBrand"), p.optString("prod_prodBrand"));
				else if (type.equals("Fd_GoodCategory"))
					k = rank(m, p.optString("prod_prodCate"), s.cateName(p.optString("prod_prodCate")));
				else {
					k = rank(m, p.optString("prod_LSN"), p.optString("prod_name"));
					k.unit = p.optString("prod_baseUnit");
				}
				k.num += d(l, "prod_num");
				k.money += d(l, "prod_price") * d(l, "prod_num");
			}
		return ranking(m, false, 10);
	}

	private JSONObject bySaleMan(Backend.Req r) {
		Map<String, Rank> m = new LinkedHashMap<String, Rank>();
		for (JSONObject sale : sales("", r.get("begindatetime"), r.get("enddatetime"))) {
			String man = sale.optString("saleList_saleMan");
			JSONObject u = man.equals("") ? null : s.find("users", "Tname", man);
			Rank k = rank(m, u == null ? "" : u.optString("userId"), man);
			k.num += quantity(sale);
			k.money += money(sale);
		}
		return ranking(m, false, Integer.MAX_VALUE);
	}

	private JSONObject byCustomer(Backend.Req r) {
		Map<String, Rank> m = new LinkedHashMap<String, Rank>();
		for (JSONObject sale : sales("", r.get("begindatetime"), r.get("enddatetime"))) {
			String c = sale.optString("saleList_companyName");
			Rank k = rank(m, c, c);
			k.num += quantity(sale);
			k.money += money(sale);
		}
		return ranking(m, false, Integer.MAX_VALUE);
	}

	private JSONObject stockRanking() {
		Map<String, Rank> m = new LinkedHashMap<String, Rank>();
		for (JSONObject p : s.rows("products")) {
			double n = 0;
			for (JSONObject st : s.rows("stock"))
				if (st.optString("prodLSN").equals(p.optString("prod_LSN")))
					n += d(st, "count");
			if (n <= 0)
				continue;
			Rank k = rank(m, p.optString("prod_LSN"), p.optString("prod_name"));
			k.unit = p.optString("prod_baseUnit");
			k.num = n;
			k.money = n * d(p, "prod_price");
		}
		return ranking(m, true, Integer.MAX_VALUE);
	}
}
