package com.norteren.kuaixiaolian.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.norteren.kuaixiaolian.app.MyApplication;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * The only HTTP path of the app. Every request goes to the server address of 登录设置
 * (MyApplication.getIP()) plus the last path segment of the URL the caller wrote (the X.ashx
 * name), whatever host that URL names.
 */
public class HttpTool {

	/**
	 * Each request gets its own HttpContext over the client's shared one: requests run at once (a sync sends
	 * every download together), and in one shared context a request could read another's released connection.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext shared,
				HttpUriRequest request, String contentType, ResponseHandlerInterface handler, Context context) {
			return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(shared), request, contentType,
					handler, context);
		}
	};

	private static String toServer(String url) {
		return MyApplication.getInstance().getIP()
				+ url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * Async POST; the handler answers on the caller's looper.
	 */
	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		client.post(toServer(url), params, handler);
	}

	/**
	 * As post; RequestParams holding files make it a multipart request.
	 */
	public static void postFile(String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		client.post(toServer(url), params, handler);
	}

	/**
	 * Blocking multipart/form-data POST, for worker threads: each non-null param is a text part,
	 * each file a part named fileField. Returns the body, or null on any failure.
	 */
	public static String post(String url, Map<String, String> params,
			Map<String, File> files, String fileField) {
		HttpURLConnection conn = null;
		try {
			String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
			conn = (HttpURLConnection) new URL(toServer(url)).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (entry.getKey() == null || entry.getValue() == null) {
						continue;
					}
					out.write(("--" + boundary + "\r\n"
							+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
							+ "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
							+ entry.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
				}
			}
			if (files != null) {
				for (File file : files.values()) {
					if (file == null) {
						continue;
					}
					out.write(("--" + boundary + "\r\n"
							+ "Content-Disposition: form-data; name=\"" + fileField
							+ "\"; filename=\"" + file.getName() + "\"\r\n"
							+ "Content-Type: application/octet-stream\r\n\r\n")
							.getBytes(StandardCharsets.UTF_8));
					InputStream in = new FileInputStream(file);
					try {
						byte[] buf = new byte[8192];
						int n;
						while ((n = in.read(buf)) != -1) {
							out.write(buf, 0, n);
						}
					} finally {
						in.close();
					}
					out.write("\r\n".getBytes(StandardCharsets.UTF_8));
				}
			}
			out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			out.close();
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					body.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
