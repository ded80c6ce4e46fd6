package com.norteren.kuaixiaolian;

import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/** Each test starts the backend stand-in on a free port and the app at its launcher, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Backend backend;
	protected Phone phone;

	@Before
	public void startApp() throws Exception {
		// The app's database helper is a static singleton: drop the previous test's, so each test starts on an empty database.
		DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).closeDB();
		backend = Backend.start(0);
		phone = new Phone(backend.baseUrl());
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Logs in; a user who is not an admin then picks the role behind the button roleButton (iv_carSale, iv_sale, btn_mgr). */
	protected Phone login(String user, String password, String roleButton) {
		phone.type("ed_userName", user).type("ed_userPwd", password).tap("login_btn");
		if (roleButton != null) {
			phone.tap(roleButton);
		}
		return phone;
	}

	protected Phone admin() {
		return login("admin", "admin123", null);
	}

	/** Taps the main menu's item with that label. */
	protected Phone menu(String label) {
		return phone.row("gridview02", label);
	}

	/**
	 * 同步数据: ticks the given items (a label, or a row number: 客户资料 is both an upload, row 9, and a download, row
	 * 20) and runs the sync; back on the menu after.
	 */
	protected Phone sync(String... labels) {
		menu("同步数据");
		for (String label : labels) {
			phone.row("synData_list", label);
		}
		return phone.tap("datasyn_btn");
	}

	protected String screen() {
		return phone.top().getClass().getSimpleName();
	}

	/** The stand-in's stored row of that kind whose key holds value, or null. */
	protected JSONObject stored(String kind, String key, String value) {
		JSONArray rows = backend.snapshot().optJSONArray(kind);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.optJSONObject(i).optString(key).equals(value)) {
				return rows.optJSONObject(i);
			}
		}
		return null;
	}

	/** The stock count of a product in a warehouse in a snapshot of the stand-in's store, or null. */
	protected static String stock(JSONObject store, String depot, String lsn) {
		JSONArray rows = store.optJSONArray("stock");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject r = rows.optJSONObject(i);
			if (r.optString("depot").equals(depot) && r.optString("prodLSN").equals(lsn)) {
				return r.optString("count");
			}
		}
		return null;
	}

	/** Every receipt the printer stand-in has printed. */
	protected static String receipts() throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipts.txt");
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/** The number of rows of a list on the screen. */
	protected int rows(String list) {
		ListView v = (ListView) phone.find(list);
		return v.getAdapter() == null ? 0 : v.getAdapter().getCount();
	}
}
