/*
 * Stands in for the app's server: the *.ashx HTTP/JSON endpoints the app posts to. A small HTTP
 * server on 127.0.0.1 with an in-memory store rebuilt from stubs/backend/seed.json at every start
 * (system property backend.seed overrides the path).
 *
 * Alone, from the project root:
 *   JAR=~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
 *   javac -cp $JAR -d /tmp/backend-classes stubs/backend/backend/*.java
 *   java -cp /tmp/backend-classes:$JAR backend.Backend 8080
 * It prints its base URL (http://127.0.0.1:8080/ashx/), the app's 登录设置 server address, and
 * serves until killed.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class Backend {

	private final HttpServer server;
	private final ExecutorService pool;
	private final Store store;
	private final Api api;

	private Backend(int port) throws Exception {
		store = new Store(System.getProperty("backend.seed", "stubs/backend/seed.json"));
		api = new Api(store);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newFixedThreadPool(4);
		server.setExecutor(pool);
		server.createContext("/", this::serve);
		server.start();
	}

	/** Loads the seed and starts serving on port (0 = any free port). */
	public static Backend start(int port) {
		try {
			return new Backend(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port() + "/ashx/";
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** The whole store as JSON, a deep copy. */
	public synchronized JSONObject snapshot() {
		return Store.copy(store.data);
	}

	public static void main(String[] args) {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(b.baseUrl());
	}

	/** A request's fields ("" when absent) and uploaded files ({field, name, size}). */
	static class Req {
		final Map<String, String> f = new LinkedHashMap<String, String>();
		final JSONArray files = new JSONArray();

		String get(String key) {
			String v = f.get(key);
			return v == null ? "" : v;
		}

		boolean has(String key) {
			return f.containsKey(key);
		}
	}

	private void serve(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			Req r = parse(x.getRequestHeaders().getFirst("Content-Type"), readAll(x.getRequestBody()));
			for (String k : new String[] { "customerName", "warehouse", "wareHouse" })
				if (r.has(k))
					r.f.put(k, decode(r.get(k)));
			JSONObject answer;
			synchronized (this) {
				answer = api.handle(path.substring(path.lastIndexOf('/') + 1), r);
			}
			if (answer == null) {
				x.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			x.sendResponseHeaders(200, body.length);
			try (OutputStream out = x.getResponseBody()) {
				out.write(body);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			x.sendResponseHeaders(500, -1);
		} finally {
			x.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) != -1;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	/** Parses a form-urlencoded or multipart/form-data body. */
	static Req parse(String type, byte[] body) {
		Req r = new Req();
		Matcher bm = type == null ? null : BOUNDARY.matcher(type);
		if (type == null || !type.toLowerCase().startsWith("multipart/") || !bm.find()) {
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (!pair.isEmpty())
					r.f.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
			return r;
		}
		byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
				break;
			int next = indexOf(body, delim, start);
			int head = indexOf(body, crlf2, start);
			if (next < 0 || head < 0 || head > next)
				break;
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			int from = head + 4, to = Math.max(from, next - 2);
			Matcher n = NAME.matcher(headers), fn = FILENAME.matcher(headers);
			if (n.find()) {
				if (fn.find()) {
					JSONObject file = new JSONObject();
					Store.put(file, "field", n.group(1));
					Store.put(file, "name", fn.group(1));
					r.files.put(Store.put(file, "size", String.valueOf(to - from)));
				} else
					r.f.put(n.group(1), new String(body, from, to - from, StandardCharsets.UTF_8));
			}
			pos = next;
		}
		return r;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++)
				if (a[i + j] != b[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
