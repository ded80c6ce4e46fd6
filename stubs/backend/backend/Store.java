package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend stand-in's in-memory store: one JSON object holding one array per kind, loaded from
 * the seed file (see seed.json), plus the lookups, stock moves and row builders the endpoints share.
 * Callers hold the Backend's lock. Rows use the keys of the app's answers, plus a few of the store's own:
 * users (login row, checker "true"), warehouses (supplier), stock {depot, prodLSN, count}, batches
 * {LSN, depot, prodLSN, code, count, inPrice, batchPrice, price, prodDate, shelfDate}, customers (owner:
 * the userId they are assigned to), stockCounts (lines), sales (saleList_* header, warehouse, uid, lines,
 * status of a goods request: requested, loaded, closed; collected).
 */
class Store {

	final JSONObject data;
	private int batchSeq;

	Store(String seedPath) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
		for (String kind : new String[] { "users", "warehouses", "prodCates", "customerCates", "products",
				"stock", "batches", "customers", "priceRecords", "transfers", "stockCounts", "notices", "sales",
				"costClaims", "orderingPayments", "collections", "terminalShows", "visits" })
			if (!data.has(kind))
				data.put(kind, new JSONArray());
	}

	JSONArray list(String kind) {
		return data.optJSONArray(kind);
	}

	/** The rows of a kind, as a Java list for for-each. */
	List<JSONObject> rows(String kind) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray a = list(kind);
		for (int i = 0; i < a.length(); i++)
			out.add(a.optJSONObject(i));
		return out;
	}

	/** The first row of a kind whose key equals value, or null. */
	JSONObject find(String kind, String key, String value) {
		for (JSONObject o : rows(kind))
			if (o.optString(key).equals(value))
				return o;
		return null;
	}

	// ---- numbers and dates ----

	static double d(String s) {
		try {
			double v = Double.parseDouble(s.trim());
			return Double.isInfinite(v) || Double.isNaN(v) ? 0 : v;
		} catch (Exception e) {
			return 0;
		}
	}

	static double d(JSONObject o, String key) {
		return d(o.optString(key));
	}

	static boolean isNum(String s) {
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** A plain decimal: rounded to 2 places, trailing zeros and ".0" dropped. */
	static String num(double v) {
		BigDecimal b = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
		return b.signum() == 0 ? "0" : b.toPlainString();
	}

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** A 14-digit yyyyMMddHHmmss date in the "yyyy-MM-dd HH:mm:ss" form; others as they are. */
	static String saleDate(String s) {
		if (!s.matches("\\d{14}"))
			return s;
		return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " " + s.substring(8, 10)
				+ ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
	}

	static String day(JSONObject sale) {
		String s = sale.optString("saleList_saleDate");
		return s.length() >= 10 ? s.substring(0, 10) : s;
	}

	/** The "list" array of a {"list":[..]} text sent by the app; empty if it is not one. */
	static JSONArray sentList(String text) {
		try {
			JSONArray a = new JSONObject(text).optJSONArray("list");
			return a == null ? new JSONArray() : a;
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	static JSONObject copy(JSONObject o) {
		try {
			return new JSONObject(o.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject put(JSONObject o, String key, Object value) {
		try {
			return o.put(key, value);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- users, warehouses, products ----

	JSONObject user(String userId) {
		return userId.equals("") ? null : find("users", "userId", userId);
	}

	/** The supplying depot: the warehouse's supplier, for an unknown one the main depot. */
	String supplier(String warehouse) {
		JSONObject w = find("warehouses", "WarehouseName", warehouse);
		if (w != null)
			return w.optString("supplier");
		for (JSONObject o : rows("warehouses"))
			if (o.optString("supplier").equals(o.optString("WarehouseName")))
				return o.optString("WarehouseName");
		return "";
	}

	JSONObject product(String lsn) {
		return find("products", "prod_LSN", lsn);
	}

	JSONObject productByName(String name) {
		return find("products", "prod_name", name);
	}

	static boolean batchManaged(JSONObject prod) {
		String f = prod.optString("prod_isUserBathManage");
		return f.equals("1") || f.equals("2");
	}

	String cateName(String id) {
		JSONObject c = find("prodCates", "productId", id);
		return c == null ? "" : c.optString("cate_value");
	}

	// ---- stock ----

	JSONObject stockRow(String depot, String lsn, boolean create) {
		for (JSONObject s : rows("stock"))
			if (s.optString("depot").equals(depot) && s.optString("prodLSN").equals(lsn))
				return s;
		if (!create)
			return null;
		JSONObject s = new JSONObject();
		put(s, "depot", depot);
		put(s, "prodLSN", lsn);
		put(s, "count", "0");
		list("stock").put(s);
		return s;
	}

	double stockCount(String depot, String lsn) {
		JSONObject s = stockRow(depot, lsn, false);
		return s == null ? 0 : d(s, "count");
	}

	/** The batches of a product in a depot, lowest code first (all depots when depot is null). */
	List<JSONObject> batches(String depot, String lsn) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject b : rows("batches"))
			if ((depot == null || b.optString("depot").equals(depot)) && b.optString("prodLSN").equals(lsn))
				out.add(b);
		out.sort(Comparator.comparing(b -> b.optString("code")));
		return out;
	}

	JSONObject batch(String depot, String lsn, String code) {
		for (JSONObject b : batches(depot, lsn))
			if (b.optString("code").equals(code))
				return b;
		return null;
	}

	private static void addTo(JSONObject o, double qty) {
		put(o, "count", num(Math.max(0, d(o, "count") + qty)));
	}

	/**
	 * Takes up to qty of a product out of a depot, never below 0; a batch-managed product from its
	 * lowest batch codes first. Returns the pieces taken: {batch or null, amount}.
	 */
	List<Object[]> take(String depot, JSONObject prod, double qty) {
		List<Object[]> out = new ArrayList<Object[]>();
		String lsn = prod.optString("prod_LSN");
		JSONObject row = stockRow(depot, lsn, false);
		qty = Math.min(qty, row == null ? 0 : d(row, "count"));
		if (qty <= 0)
			return out;
		if (batchManaged(prod))
			for (JSONObject b : batches(depot, lsn)) {
				double t = Math.min(qty, d(b, "count"));
				if (t <= 0)
					continue;
				addTo(b, -t);
				addTo(row, -t);
				qty -= t;
				out.add(new Object[] { b, t });
				if (qty <= 0)
					break;
			}
		if (qty > 0) {
			addTo(row, -qty);
			out.add(new Object[] { null, qty });
		}
		return out;
	}

	/**
	 * Adds qty of a product to a depot; a batch-managed product also to the batch with the code of
	 * from (else the depot's lowest code), created from from or the product's lowest batch elsewhere.
	 */
	void add(String depot, JSONObject prod, double qty, JSONObject from) {
		if (qty <= 0)
			return;
		String lsn = prod.optString("prod_LSN");
		addTo(stockRow(depot, lsn, true), qty);
		if (!batchManaged(prod))
			return;
		List<JSONObject> here = batches(depot, lsn);
		JSONObject b = from != null ? batch(depot, lsn, from.optString("code")) : here.isEmpty() ? null : here.get(0);
		if (b == null) {
			List<JSONObject> any = batches(null, lsn);
			JSONObject template = from != null ? from : any.isEmpty() ? null : any.get(0);
			if (template == null)
				return;
			b = copy(template);
			put(b, "depot", depot);
			put(b, "count", "0");
			put(b, "LSN", String.format("PC%04d", 100 + ++batchSeq));
			list("batches").put(b);
		}
		addTo(b, qty);
	}

	/** Moves up to qty from one depot to another, batch codes kept; returns the amount moved. */
	double move(String from, String to, JSONObject prod, double qty) {
		double moved = 0;
		for (Object[] piece : take(from, prod, qty)) {
			add(to, prod, (Double) piece[1], (JSONObject) piece[0]);
			moved += (Double) piece[1];
		}
		return moved;
	}

	/** Sets a product's stock in a depot to n (batches adjusted lowest code first). */
	void setCount(String depot, JSONObject prod, double n) {
		double delta = n - stockCount(depot, prod.optString("prod_LSN"));
		if (delta < 0)
			take(depot, prod, -delta);
		else
			add(depot, prod, delta, null);
	}

	// ---- rows served ----

	static final String[] CUSTOMER_KEYS = { "companyName", "contacts", "customType", "agencyName", "customerArea",
			"customerLevel", "priceSeting", "customerPrice", "customerIntegral", "customer_barCode", "telPhone",
			"phoneNum", "address", "searchShopNum", "competer", "supplyBrand", "customer_creditLine", "customer_email",
			"customer_faxNum", "customer_qqNum", "customer_wechatNum", "customer_address", "customer_provence",
			"customer_city", "customer_postcard", "customer_remarks", "chb_priceDogDetail", "latitude", "longitude" };

	static final String[] PROD_KEYS = { "prod_LSN", "prod_code", "prod_name", "prod_price", "prod_helpPrice",
			"prod_wholePrice", "prod_baseUnit", "prod_prodNum", "prod_helpUnit", "prod_prodCate", "prod_prodBrand",
			"prod_prodSpec", "prod_prodModel", "prod_prodColor", "prod_prodOrigin", "prod_baseMeasUnit",
			"prod_helpMeasUnit", "prod_baseMeasUnitIntegral", "prod_helpMeasUnitIntegral",
			"prod_wholeMeasUnitIntegral", "prod_wholeMeasUnit", "prod_helpMeasUnitRatio", "prod_wholeMeasUnitRatio",
			"prod_helpUnitCode", "prod_wholeUnitCode", "prod_prodDate", "prod_shelfDate", "prod_prodBatch",
			"prod_expiDate", "prod_isUse", "prod_isUserBathManage", "prod_changeMan", "prod_lastChangeDate",
			"prod_remarks", "mark_time", "prod_beatch" };

	/** A copy of o with only the given keys, "" for a missing one. */
	static JSONObject pick(JSONObject o, String... keys) {
		JSONObject r = new JSONObject();
		for (String k : keys)
			put(r, k, o.optString(k));
		return r;
	}

	/** A Tab_ProStock row: count of a product in a depot, unit as given. */
	JSONObject stockRowOut(String uid, String depot, JSONObject p, String unit, double count) {
		JSONObject r = new JSONObject();
		put(r, "uid", uid);
		put(r, "stock_prodId", p.optString("prod_LSN"));
		put(r, "stock_prodName", p.optString("prod_name"));
		put(r, "stock_prodNum", p.optString("prod_prodNum"));
		put(r, "stock_prodCode", p.optString("prod_code"));
		put(r, "stock_artNo", p.optString("prod_code"));
		put(r, "stock_prodCate", cateName(p.optString("prod_prodCate")));
		put(r, "stock_prodBrand", p.optString("prod_prodBrand"));
		put(r, "stock_prodColor", p.optString("prod_prodColor"));
		put(r, "stock_belongDepot", depot);
		put(r, "stock_prodBatch", p.optString("prod_prodBatch"));
		put(r, "stock_prodDate", p.optString("prod_prodDate"));
		put(r, "stock_shelfDate", p.optString("prod_shelfDate"));
		put(r, "stock_prodModel", p.optString("prod_prodModel"));
		put(r, "stock_prodUnit", unit);
		put(r, "stock_prodSpec", p.optString("prod_prodSpec"));
		put(r, "stock_prodCount", num(count));
		put(r, "mark_time", now("yyyy-MM-dd HH:mm:ss"));
		return r;
	}

	JSONObject batchRowOut(String uid, JSONObject b) {
		JSONObject p = product(b.optString("prodLSN"));
		if (p == null)
			p = new JSONObject();
		String[][] m = { { "LSN", b.optString("LSN") }, { "prodId", p.optString("prod_LSN") },
				{ "prodName", p.optString("prod_name") }, { "prodNum", p.optString("prod_prodNum") },
				{ "prodCode", p.optString("prod_code") }, { "artNo", p.optString("prod_code") },
				{ "prodCate", cateName(p.optString("prod_prodCate")) }, { "prodBrand", p.optString("prod_prodBrand") },
				{ "prodColor", p.optString("prod_prodColor") }, { "belongDepot", b.optString("depot") },
				{ "prodBatch", b.optString("code") }, { "inPrice", num(d(b, "inPrice")) },
				{ "prodDate", b.optString("prodDate") }, { "shelfDate", b.optString("shelfDate") },
				{ "prodModel", p.optString("prod_prodModel") }, { "prodUnit", p.optString("prod_baseUnit") },
				{ "prodSpec", p.optString("prod_prodSpec") }, { "prodCount", num(d(b, "count")) },
				{ "batchPrice", num(d(b, "batchPrice")) }, { "price", num(d(b, "price")) },
				{ "singlePrice", num(d(b, "batchPrice")) },
				{ "totalMoney", num(d(b, "count") * d(b, "batchPrice")) } };
		JSONObject r = new JSONObject();
		put(r, "uid", uid);
		put(r, "mark_time", now("yyyy-MM-dd HH:mm:ss"));
		for (String[] kv : m)
			put(r, "stockbatch_" + kv[0], kv[1]);
		return r;
	}

	/** A day row of the car-sale and visit-sale reports. */
	static JSONObject dayRow(JSONObject p, double sold, double left) {
		JSONObject r = new JSONObject();
		put(r, "Fd_GoodSn", p.optString("prod_code"));
		put(r, "Fd_GoodName", p.optString("prod_name"));
		put(r, "prodModle", p.optString("prod_prodModel"));
		put(r, "Fd_GoodUnit", p.optString("prod_baseUnit"));
		put(r, "salesNum", num(sold));
		put(r, "shengNum", num(left));
		put(r, "zongNum", num(sold + left));
		return r;
	}
}
