package com.norteren.kuaixiaolian.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON and date helpers. Every method is static and none throws: bad input gives "" or null as
 * documented on each method.
 */
public class CommonTool {

	private static final String NOW_PATTERN = "yyyyMMddHHmmss";

	private static final String[] DATE_PATTERNS = { NOW_PATTERN,
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

	private static final Random random = new Random();

	/**
	 * Never null: "" when o is null, the key is absent or the value is JSON null. Arrays and
	 * objects come back as their JSON text, booleans and numbers as text.
	 */
	public static String getJsonString(JSONObject o, String key) {
		if (o == null || key == null) {
			return "";
		}
		Object value = o.opt(key);
		if (value == null || value == JSONObject.NULL) {
			return "";
		}
		return String.valueOf(value);
	}

	/**
	 * null for null, "" or text that is not a JSON object.
	 */
	public static JSONObject parseFromJson(String s) {
		if (s == null || s.equals("")) {
			return null;
		}
		try {
			return new JSONObject(s);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * null when o is null or the key is absent or holds no array. A string value holding the text
	 * of an array is parsed.
	 */
	public static JSONArray getJsonArry(JSONObject o, String key) {
		if (o == null || key == null) {
			return null;
		}
		Object value = o.opt(key);
		if (value instanceof JSONArray) {
			return (JSONArray) value;
		}
		if (value instanceof String) {
			try {
				return new JSONArray((String) value);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Now as digits only, "yyyyMMddHHmmss" (used as document number and as time stamp).
	 */
	public static String getNowDate() {
		return new SimpleDateFormat(NOW_PATTERN).format(new Date());
	}

	/**
	 * d formatted with pattern; "" when d is null or the pattern is bad.
	 */
	public static String getStringDate(Date d, String pattern) {
		if (d == null) {
			return "";
		}
		try {
			return new SimpleDateFormat(pattern).format(d);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Parses date as "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" and formats it with
	 * pattern. Text that none of them reads whole comes back as it is ("" for null).
	 */
	public static String getStringDate(String date, String pattern) {
		if (date == null) {
			return "";
		}
		String text = date.trim();
		for (String from : DATE_PATTERNS) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(from);
				sdf.setLenient(false);
				ParsePosition pos = new ParsePosition(0);
				Date d = sdf.parse(text, pos);
				if (d != null && pos.getIndex() == text.length()) {
					return new SimpleDateFormat(pattern).format(d);
				}
			} catch (Exception e) {
				return date;
			}
		}
		return date;
	}

	/**
	 * A random six-digit token.
	 */
	public static String getRandom() {
		return String.valueOf(100000 + random.nextInt(900000));
	}
}
