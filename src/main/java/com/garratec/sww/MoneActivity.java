/*
 * Shows the bundled game.swf asset in a WebView that fills the whole activity.
 */
package com.garratec.sww;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MoneActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView game = new WebView(this);
		setContentView(game);
		game.loadUrl("file:///android_asset/game.swf");
	}
}
