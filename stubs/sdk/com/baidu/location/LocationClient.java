/*
 * Stand-in for the location client of the Baidu location SDK (com.baidu.location.LocationClient),
 * acting as the device's position source. start() and stop() set the started flag; each start
 * reports one fix with an address to the registered listeners on the main thread, unless the
 * client is stopped before then. The fix is a setting of this stand-in: the Java system
 * properties stub.location.lat, stub.location.lng and stub.location.addr, read at each start,
 * with the defaults below.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static final double DEFAULT_LAT = 39.9042;
	private static final double DEFAULT_LNG = 116.4074;
	private static final String DEFAULT_ADDR = "北京市东城区";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;
	private int starts;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		final int start = ++starts;
		final BDLocation location = new BDLocation(
				readDouble("stub.location.lat", DEFAULT_LAT),
				readDouble("stub.location.lng", DEFAULT_LNG),
				System.getProperty("stub.location.addr", DEFAULT_ADDR));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started || start != starts) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	private static double readDouble(String key, double def) {
		try {
			return Double.parseDouble(System.getProperty(key, String.valueOf(def)).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
