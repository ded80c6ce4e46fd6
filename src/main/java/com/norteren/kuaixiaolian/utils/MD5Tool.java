package com.norteren.kuaixiaolian.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Tool {

	/**
	 * The 32-character lower-case hex MD5 of the UTF-8 bytes of s.
	 */
	public static String Md5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
