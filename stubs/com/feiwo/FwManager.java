// Stand-in for the Feiwo ad SDK: logs a line under "Feiwo" where it would set up, show its
// offer wall or pop ad, or close.
package com.feiwo;

import android.content.Context;
import android.util.Log;

public class FwManager {
	private static final String TAG = "Feiwo";

	public static void init(Context context, String appKey) {
		Log.i(TAG, "init " + appKey);
	}

	public static void openWall(Context context) {
		Log.i(TAG, "offer wall");
	}

	public static void openTab(Context context) {
		Log.i(TAG, "pop ad");
	}

	public static void destroy(Context context) {
		Log.i(TAG, "close");
	}
}
