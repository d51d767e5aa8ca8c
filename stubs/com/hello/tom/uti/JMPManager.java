// Stand-in for the push-ad service: logs a line under "JMPManager" where it would start.
package com.hello.tom.uti;

import android.content.Context;
import android.util.Log;

public class JMPManager {
	public void startService(Context context, int mode) {
		Log.i("JMPManager", "push service started");
	}
}
