/*
 * Drives SecActivity under Robolectric and checks preferences, started intents, dialog text and
 * log lines under each SDK's tag. Each test seeds the online plan string, tries counter, ad flags,
 * coin totals and installed packages. It then builds the activity and clicks its buttons, presses
 * dialog buttons or sends keys. The SDK classes keep plan, whitelist flag, points and balance in
 * static fields that outlive a test, so setUp resets them every time. Helpers find buttons by
 * child position and idle the looper after each action.
 */
package com.garratec.sww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Aishuibian.DianJinPlatform;
import com.hello.morden.AppConnect;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecActivityTest {
	/**
	 * The activity's "dragon" preferences, used directly so tests can seed trytimes and flags and
	 * read back coin totals.
	 */
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dragon", 0);
		// Empty plan and whitelist flag, 0 points and 0 balance are the first-launch baseline;
		// without this reset one test's values would leak into the next.
		MobclickAgent.setConfigParams("gfan", "");
		AppConnect.setConfig("IS_WHITE_USER", "");
		AppConnect.setPoints(0);
		DianJinPlatform.setBalance(0);
	}

	/** A returning user whose plan is known: onCreate applies it at once. */
	private SecActivity launch(String plan, int tries, boolean flash) {
		// commit writes synchronously, so onCreate already reads the plan and these flags.
		MobclickAgent.setConfigParams("gfan", plan);
		prefs.edit().putBoolean("isShowAd", false).putBoolean("WhiteUser", false)
				.putInt("trytimes", tries).commit();
		// Flash Player presence decides whether the start button runs the game or offers the
		// download page.
		if (flash) {
			installPackage("com.adobe.flashplayer");
		}
		return Robolectric.buildActivity(SecActivity.class).setup().get();
	}

	/**
	 * A PackageInfo with only a name is enough for the shadow package manager to list the package.
	 */
	private void installPackage(String name) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * Fixed index path: content frame, its first child, then that child's first child, whose
	 * children are start (0), offer wall (1) and leave (2); a layout change breaks every test
	 * using it.
	 */
	private static ViewGroup buttons(SecActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private static void click(SecActivity activity, int button) {
		buttons(activity).getChildAt(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(int which) {
		// which is an AlertDialog.BUTTON_* constant; getButton gives null for a button the dialog
		// lacks, so the click would throw.
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	private static int logs(String tag, String message) {
		// Counts exact message matches under the tag, so 1 means the SDK call happened once in the
		// test.
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
	}

	private static String started(SecActivity activity) {
		// Each call consumes the next started intent: explicit ones yield the target class name,
		// implicit ones their data URI, and none yields null.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	@Test
	public void firstLaunchWaitsForTheOnlineParametersThenShowsTheButtons() throws Exception {
		// This first activity is built while the plan is still empty; backing out of its loading
		// dialog finishes it, and it is kept after destroy so the end of the test can check it
		// never applied a plan.
		ActivityController<SecActivity> left = Robolectric.buildActivity(SecActivity.class).setup();
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(left.get().isFinishing());
		left.destroy();

		SecActivity activity = Robolectric.buildActivity(SecActivity.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("请稍后", shadowOf(loading).getTitle());
		assertTrue(loading.isShowing());
		assertEquals(3, buttons(activity).getChildCount());

		// Setting the plan after creation mimics the online parameters arriving late; the loop
		// polls up to 50 times at 100 ms, about 5 s, idling the looper each round.
		MobclickAgent.setConfigParams("gfan", "anzhi3T");
		AppConnect.setConfig("IS_WHITE_USER", "a");
		for (int i = 0; i < 50 && loading.isShowing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(loading.isShowing());
		assertEquals(3, prefs.getInt("trytimes", 0));
		assertFalse(prefs.getBoolean("isShowAd", true));
		assertTrue(activity.openWps);
		// Waiting past a second gives any delayed work of the destroyed first activity time to
		// run; its openWps must stay false.
		Thread.sleep(1100);
		assertFalse(left.get().openWps);
	}

	@Test
	public void whitelistedUserGoesStraightToTheGame() throws Exception {
		// With Flash installed and whitelist value "b" rather than "a", building alone starts
		// MoneActivity and finishes.
		installPackage("com.adobe.flashplayer");
		AppConnect.setConfig("IS_WHITE_USER", "b");
		MobclickAgent.setConfigParams("gfan", "anzhi3");
		SecActivity activity = Robolectric.buildActivity(SecActivity.class).setup().get();
		assertEquals(MoneActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adPlanSetsItsFlags() {
		// The plan's number becomes changetimes (7, 12) and its letters set the flag fields; each
		// launch builds a fresh activity over the same preferences.
		SecActivity activity = launch("table7TP", 0, false);
		assertEquals(7, activity.changetimes);
		assertTrue(activity.djWp && activity.canotInGame && activity.kg && activity.pc);
		assertFalse(activity.openWps || activity.openDj || activity.canInGame);

		activity = launch("anzhio12P", 0, false);
		assertEquals(12, activity.changetimes);
		assertTrue(activity.openWps && activity.ooWp && activity.pc);
		assertFalse(activity.kg || activity.openDj);

		activity = launch("fuck5", 0, false);
		assertTrue(activity.openDj);
		assertTrue(launch("onlywps5", 0, false).canInGame);
		assertTrue(launch("feiwo5", 0, false).openfw);
	}

	@Test
	public void startCountsFreeTriesThenGatesOnCoins() {
		// Worked case: from 9 tries the click stores 10 and starts the game; from 10 the counter
		// stays, no game starts, and the dialog shows the 0.0 coins left by setUp's zero points.
		SecActivity activity = launch("anzhi3", 9, true);
		click(activity, 0);
		assertEquals(10, prefs.getInt("trytimes", 0));
		assertEquals(MoneActivity.class.getName(), started(activity));

		activity = launch("anzhi3", 10, true);
		click(activity, 0);
		assertEquals(10, prefs.getInt("trytimes", 0));
		assertNull(started(activity));
		assertTrue(message().contains("抱歉，您当前的金币为：0.0"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, logs("Waps", "offer wall"));
	}

	@Test
	public void unsetTriesLeaveOneFreeStartAfter2016() {
		// With the key absent, one click leaves 10 stored, the same result as starting from 9.
		prefs.edit().remove("trytimes").commit();
		MobclickAgent.setConfigParams("gfan", "anzhi3");
		prefs.edit().putBoolean("isShowAd", false).putBoolean("WhiteUser", false).commit();
		SecActivity activity = Robolectric.buildActivity(SecActivity.class).setup().get();
		click(activity, 0);
		assertEquals(10, prefs.getInt("trytimes", 0));
	}

	@Test
	public void enoughCoinsSpendFiftyAndFullPriceSpendsNone() {
		// Worked cases: 100 Waps points start the game and leave 50 in wpCoin, under the 60
		// threshold so isWps is false; DianJin 70 with apk3 leaves 20; 130 points start the game
		// and wpCoin stays 130.
		AppConnect.setPoints(100);
		SecActivity activity = launch("anzhi3", 10, true);
		click(activity, 0);
		assertEquals(MoneActivity.class.getName(), started(activity));
		assertEquals(50f, prefs.getFloat("wpCoin", 0f), 0f);
		assertFalse(prefs.getBoolean("isWps", true));

		DianJinPlatform.setBalance(70);
		activity = launch("apk3", 10, true);
		click(activity, 0);
		assertEquals(MoneActivity.class.getName(), started(activity));
		// getBalance calls back at once here, so the lambda's assertion runs before the test moves
		// on.
		DianJinPlatform.getBalance(activity, (code, left) -> assertEquals(20f, left, 0f));

		AppConnect.setPoints(130);
		activity = launch("anzhi3", 10, true);
		click(activity, 0);
		assertEquals(MoneActivity.class.getName(), started(activity));
		assertEquals(130f, prefs.getFloat("wpCoin", 0f), 0f);
	}

	@Test
	public void tablePlanAsksForARandomOffer() {
		// With table3 and tries used up, a greeting dialog appears; its positive button shows one
		// Waps pop ad and starts no game.
		SecActivity activity = launch("table3", 10, true);
		click(activity, 0);
		assertEquals("尊敬的用户，您好！", shadowOf(dialog()).getTitle());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, logs("Waps", "pop ad"));
		assertNull(started(activity));
	}

	@Test
	public void fuckPrefsSpendAllCoins() {
		AppConnect.setPoints(80);
		// With fuckwap set the click spends all 80 points, leaving 0 and the zero-coin dialog;
		// with fuck set instead, apk3's DianJin balance of 40 drops to 0; neither starts the game.
		prefs.edit().putBoolean("fuckwap", true).commit();
		SecActivity activity = launch("anzhi3", 0, true);
		click(activity, 0);
		assertEquals(0f, prefs.getFloat("wpCoin", -1f), 0f);
		assertTrue(message().contains("抱歉，您当前的金币为：0.0"));
		assertNull(started(activity));

		DianJinPlatform.setBalance(40);
		prefs.edit().putBoolean("fuckwap", false).putBoolean("fuck", true).commit();
		activity = launch("apk3", 0, true);
		click(activity, 0);
		DianJinPlatform.getBalance(activity, (code, left) -> assertEquals(0f, left, 0f));
		assertNull(started(activity));
	}

	@Test
	public void withoutFlashPlayerTheGoButtonOpensTheDownloadPage() {
		// A different Adobe package must not count as Flash Player.
		installPackage("com.adobe.air");
		SecActivity activity = launch("anzhi3", 0, false);
		click(activity, 0);
		assertTrue(message().contains("Flash Player"));
		// Positive opens an implicit VIEW intent to a page carrying id=40228701, and the activity
		// stays open.
		press(AlertDialog.BUTTON_POSITIVE);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().contains("id=40228701"));
		assertNull(browser.getComponent());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void withFlashPlayerTheGameStartsAndPopAdPlansStay() {
		SecActivity activity = launch("anzhi3", 0, true);
		click(activity, 0);
		assertEquals(MoneActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());

		activity = launch("anzhio3", 0, true);
		click(activity, 0);
		assertEquals(MoneActivity.class.getName(), started(activity));
		assertFalse(activity.isFinishing());
		assertEquals(1, logs("Waps", "pop ad"));
	}

	@Test
	public void gameScreenLoadsTheGame() {
		MoneActivity game = Robolectric.buildActivity(MoneActivity.class).setup().get();
		// The WebView is the content frame's only child, and its shadow records the last loaded
		// URL.
		WebView view = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/game.swf", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void offerWallButtonOpensThePlansWall() {
		// Button 1 opens the DianJin wall for apk3 and the Waps wall for anzhi3; each SDK logs
		// under its own tag, so the counts stay apart.
		click(launch("apk3", 0, true), 1);
		assertEquals(1, logs("DianJin", "offer wall"));
		click(launch("anzhi3", 0, true), 1);
		assertEquals(1, logs("Waps", "offer wall"));
	}

	@Test
	public void leaveDialogClosesTheSdksOrOpensTheWall() {
		SecActivity activity = launch("apk3", 0, true);
		click(activity, 2);
		assertEquals("主人，您真的要离开我吗？", message());
		assertEquals("精品推荐", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The second click builds a new leave dialog, whose positive button closes both SDKs and
		// finishes.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, logs("DianJin", "offer wall"));
		click(activity, 2);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, logs("Waps", "close"));
		assertEquals(1, logs("DianJin", "close"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyAsksToLeaveWithThePlansPopAd() {
		SecActivity activity = launch("anzhi3", 0, true);
		// onKeyDown is called directly rather than dispatched; for onlywps3 the negative button
		// reads 再玩一会 instead of 精品推荐.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("主人，您真的要离开我吗？", message());
		assertEquals(1, logs("Waps", "pop ad"));

		activity = launch("onlywps3", 0, true);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再玩一会", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
	}

	@Test
	public void menuKeyShowsThePlansPopAd() {
		SecActivity activity = launch("anzhi3", 0, true);
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// The count must still be 1 after apk3's menu press, so that plan adds no Waps pop ad.
		assertEquals(1, logs("Waps", "pop ad"));
		activity = launch("apk3", 0, true);
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(1, logs("Waps", "pop ad"));
	}

	@Test
	public void feiwoPlanReachesTheFeiwoSdk() {
		// feiwo3 sends init, the menu pop ad, the leave dialog's wall and the close to Feiwo's log
		// tag.
		SecActivity activity = launch("feiwo3", 0, true);
		assertEquals(1, logs("Feiwo", "init YOUR_FEIWO_APP_KEY"));
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(1, logs("Feiwo", "pop ad"));
		click(activity, 2);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, logs("Feiwo", "offer wall"));
		click(activity, 2);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, logs("Feiwo", "close"));
	}

	@Test
	public void coinsReachThePriceAtSixtyAndSixtyFive() {
		SecActivity activity = launch("anzhi3", 0, true);
		// getUpdatePoints and djCoin are called directly, as the SDK callbacks would; Waps tips
		// over between 59 and 60, DianJin between 64 and 65, and djCoin stores 64 even below its
		// threshold.
		activity.getUpdatePoints("points", 59);
		assertFalse(prefs.getBoolean("isWps", true));
		activity.getUpdatePoints("points", 60);
		assertTrue(prefs.getBoolean("isWps", false));
		assertEquals(60f, prefs.getFloat("wpCoin", 0f), 0f);

		DianJinPlatform.setBalance(64);
		activity.djCoin();
		assertFalse(prefs.getBoolean("isDj", false));
		assertEquals(64f, prefs.getFloat("djCoin", 0f), 0f);
		DianJinPlatform.setBalance(65);
		activity.djCoin();
		assertTrue(prefs.getBoolean("isDj", false));
	}

	@Test
	public void pushServiceStartsOnlyForTPlans() {
		launch("anzhi3T", 0, true);
		// Still 1 after anzhi3P: the T plan starts the push service and the P plan does not.
		assertEquals(1, logs("JMPManager", "push service started"));
		launch("anzhi3P", 0, true);
		assertEquals(1, logs("JMPManager", "push service started"));
	}
}
