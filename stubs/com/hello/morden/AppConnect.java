// Stand-in for the Waps offer-wall SDK (AppConnect): it keeps the points and the online
// config on this device, and logs a line under "Waps" where the SDK would show something.
// Points start at 0 and the config is empty; only a test sets them.
package com.hello.morden;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppConnect {
	private static final String TAG = "Waps";
	private static final AppConnect INSTANCE = new AppConnect();
	private static final Map<String, String> config = new ConcurrentHashMap<String, String>();
	private static int points;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return INSTANCE;
	}

	public static AppConnect getInstance(Context context) {
		return INSTANCE;
	}

	public static void setConfig(String key, String value) {
		config.put(key, value);
	}

	public static void setPoints(int total) {
		points = total;
	}

	public void initPopAd(Context context) {
	}

	public String getConfig(String key) {
		return config.getOrDefault(key, "");
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("points", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("not enough points");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints("points", points);
	}

	public void showOffers(Context context) {
		Log.i(TAG, "offer wall");
	}

	public void showPopAd(Context context) {
		Log.i(TAG, "pop ad");
	}

	public void close() {
		Log.i(TAG, "close");
	}
}
