// Stand-in for the DianJin offer-wall SDK: it keeps the balance on this device and logs a
// line under "DianJin" where the SDK would show something. The balance starts at 0; only a
// test sets it.
package com.Aishuibian;

import android.content.Context;
import android.util.Log;

import com.Aishuibian.webservice.WebServiceListener;

public class DianJinPlatform {
	public enum Oriention { SENSOR }

	public enum OfferWallStyle { BROWN }

	private static final String TAG = "DianJin";
	private static float balance;

	public static void setBalance(float total) {
		balance = total;
	}

	public static void initialize(Context context, int appId, String appKey) {
	}

	public static void hideDianJinFloatView(Context context) {
		Log.i(TAG, "float view hidden");
	}

	public static void getBalance(Context context, WebServiceListener<Float> listener) {
		listener.onResponse(0, balance);
	}

	public static void showOfferWall(Context context, Oriention oriention, OfferWallStyle style) {
		Log.i(TAG, "offer wall");
	}

	public static void consume(Context context, float amount, WebServiceListener<Float> listener) {
		if (amount <= balance) {
			balance -= amount;
		}
		if (listener != null) {
			listener.onResponse(0, balance);
		}
	}

	public static void destroy() {
		Log.i(TAG, "close");
	}
}
