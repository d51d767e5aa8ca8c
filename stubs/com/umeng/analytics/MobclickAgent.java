// Stand-in for the Umeng analytics SDK's online parameters: empty, as from a server where
// nothing is set, until a test sets one.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MobclickAgent {
	private static final Map<String, String> params = new ConcurrentHashMap<String, String>();

	public static void setConfigParams(String key, String value) {
		params.put(key, value);
	}

	public static String getConfigParams(Context context, String key) {
		return params.getOrDefault(key, "");
	}
}
