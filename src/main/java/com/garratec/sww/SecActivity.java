package com.garratec.sww;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Aishuibian.DianJinPlatform;
import com.Aishuibian.DianJinPlatform.OfferWallStyle;
import com.Aishuibian.DianJinPlatform.Oriention;
import com.Aishuibian.webservice.WebServiceListener;
import com.feiwo.FwManager;
import com.hello.morden.AppConnect;
import com.hello.morden.UpdatePointsNotifier;
import com.hello.tom.uti.JMPManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class SecActivity extends Activity implements UpdatePointsNotifier {
	static String qingqiu = null;
	static String shibai = null;
	static String result = "";
	Drawable background;
	Drawable btn1Background;
	Drawable btn2Background;
	Drawable dialogIcon;
	String wapsAppId;
	String jang;
	String pang;
	public String showAd;
	public int changetimes;
	public Boolean WhiteUser;
	ProgressDialog loadingDialog;
	ProgressDialog secondLoadingDialog;
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Handler dismissHandler;
	private volatile boolean destroyed;
	public Boolean b;
	public Boolean isShowAd;
	public String isWhiteUser;

	public Boolean w;
	private float wpCoin;
	private float djCoin;
	private Boolean isWps;
	private Boolean isDj;
	private SharedPreferences sharedPref;
	private int wpNeCoin = 60;
	private int djNeCoin = 65;
	private int forWpCoin = 125;
	private int forDjCoin = 125;
	public Boolean openWps = false;
	public Boolean openfw = false;
	public Boolean openDj = false;
	public Boolean fuck = false;
	public Boolean fuckwap = false;
	public Boolean djWp = false;
	public Boolean isFlash = false;
	public Boolean canInGame = false;
	public Boolean guoDj = false;
	public Boolean speCity = false;
	public Boolean canotInGame = false;
	public Boolean kg = false;
	public Boolean pc = false;
	public Boolean ooWp = false;
	private int trytimes;
	String resultcity = "";
	public int guoqi;
	String umengKey;
	String djAppKey;
	int djAppId;
	Calendar calendar;
	AlertDialog.Builder spareDialog;
	AlertDialog.Builder exitDialog;
	AlertDialog.Builder randomOfferDialog;
	Drawable spareDrawable;
	Drawable btn3Background;
	String str;

	JMPManager manager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		sharedPref = getSharedPreferences("dragon",
				Context.MODE_PRIVATE);
		FwManager.init(this, sharedPref.getString(
				"fwString",
				"YOUR_FEIWO_APP_KEY"));
		wapsAppId = sharedPref.getString("w3cString",
				"YOUR_WAPS_APP_ID");
		// 万普初始化
				AppConnect.getInstance(wapsAppId, "hiapk", this);
				AppConnect.getInstance(this).initPopAd(this);
	 isWhiteUser = sharedPref.getString("isWhiteUser", AppConnect
						.getInstance(this).getConfig("IS_WHITE_USER"));
				WhiteUser = sharedPref.getBoolean("WhiteUser", true);
				speCity = sharedPref.getBoolean("speCity", false);

				DianJinPlatform.hideDianJinFloatView(this);
				djAppId = sharedPref.getInt("jone", 36232);
				djAppKey = sharedPref.getString("jtwo","YOUR_DIANJIN_APP_KEY");
				// 点金初始化
				DianJinPlatform.initialize(this, djAppId, djAppKey);

		int btnWidth = 150;
		int btnHeight = 50;
		LinearLayout.LayoutParams btnParams;
		LinearLayout layout = new LinearLayout(this);

		LinearLayout leftLy = new LinearLayout(this);
		LinearLayout rightLy = new LinearLayout(this);
		btn1 = new Button(this);
		btn2 = new Button(this);
		btn3 = new Button(this);

		float scale = getResources().getDisplayMetrics().density;
		int btnWidthPx = (int) (btnWidth * scale + 0.5f);
		int btnHeightPx = (int) (btnHeight * scale + 0.5f);
		int layouPad = 10;
		int layouPadPx = (int) (layouPad * scale + 0.5f);

		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		leftLy.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1f));
		rightLy.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 2f));

		layout.setOrientation(LinearLayout.HORIZONTAL);
		leftLy.setOrientation(LinearLayout.VERTICAL);
		rightLy.setOrientation(LinearLayout.VERTICAL);
		leftLy.setGravity(Gravity.BOTTOM);
		layout.setPadding(layouPadPx, 0, 0, layouPadPx);
		btnParams = new LinearLayout.LayoutParams(btnWidthPx, btnHeightPx);
		btnParams.setMargins(0, layouPad, 0, 0);

		AssetManager am = this.getResources().getAssets();
		try {
			InputStream is = am.open("bj.jpg");
			InputStream isPy = am.open("ppd.xml");
			InputStream isJn = am.open("jni.xml");
			InputStream isEx = am.open("eid.xml");
			InputStream isIc = am.open("ie.xml");
			background = Drawable.createFromStream(is, null);
			btn1Background = Drawable.createFromStream(isPy, null);
			btn2Background = Drawable.createFromStream(isJn, null);
			btn3Background = Drawable.createFromStream(isEx, null);
			dialogIcon = Drawable.createFromStream(isIc, null);
			is.close();
			isPy.close();
			isJn.close();
			isEx.close();
			isIc.close();

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		layout.setBackgroundDrawable(background);
		btn1.setBackgroundDrawable(btn1Background);
		btn2.setBackgroundDrawable(btn2Background);
		btn3.setBackgroundDrawable(btn3Background);
		layout.addView(leftLy);
		layout.addView(rightLy);
		setContentView(layout);

		umengKey = sharedPref.getString("umS", "gfan");
		showAd = MobclickAgent.getConfigParams(this, umengKey);
		wpCoin = sharedPref.getFloat("wpCoin", 0f);
		isWps = sharedPref.getBoolean("isWps", false);
		djCoin = sharedPref.getFloat("djCoin", 0f);
		isDj = sharedPref.getBoolean("isDj", false);
		fuck = sharedPref.getBoolean("fuck", false);
		fuckwap = sharedPref.getBoolean("fuckwap", false);
		isShowAd = sharedPref.getBoolean("isShowAd", true);
		btn1.setOnClickListener(new Listener());
		pang = wapsAppId.substring(9, 10);
		jang = djAppKey.substring(9, 10);

		dismissHandler = new Handler() {
			public void handleMessage(Message msg) {
				loadingDialog.dismiss();

				super.handleMessage(msg);
			}
		};
		if (isShowAd == false && WhiteUser == false) {
			parseAdPlan();

		} else {
			loadingDialog = new ProgressDialog(SecActivity.this);
			loadingDialog.setTitle("请稍后");
			loadingDialog.setMessage("正在加载游戏......");
			loadingDialog.show();
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
			// 轮询在线参数，直到拿到广告配置或页面销毁
			new Thread() {
				public void run() {
					for (int i = 0; i < 299999990; i++) {
						if (destroyed) {
							return;
						}
						loadOnlineParams();
						if (isShowAd == true || WhiteUser == true) {

							try {
								sleep(1000);
							} catch (Exception e) {
								e.printStackTrace();

							}
						} else {

							parseAdPlan();
							Editor ed = sharedPref.edit();
							ed.putInt("trytimes", changetimes);
							ed.commit();
							break;
						}

					}
					dismissHandler.sendEmptyMessage(0);

				}
			}.start();
		}
		OnTouchListener touchListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.getBackground().setAlpha(100);

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.getBackground().setAlpha(255);
				}
				return false;
			}
		};
		btn1.setOnTouchListener(touchListener);
		btn2.setOnTouchListener(touchListener);
		btn3.setOnTouchListener(touchListener);
		spareDialog = new Builder(this);
		exitDialog = new Builder(this);
		randomOfferDialog = new Builder(this);

		resultcity = sharedPref
				.getString("resultcity", "\u706b\u661f");

		calendar = Calendar.getInstance();

		if (calendar.get(Calendar.YEAR) > 2016) {
			guoqi = 9;
			if (openWps == false && openDj == false && djWp == false
					&& canInGame == false && openfw == false
					&& canotInGame == false && ooWp == false) {
				guoDj = true;
			}

		} else {
			guoqi = 0;
		}

		if (speCity == true || isWhiteUser.equals("b")) {
			Editor ed = sharedPref.edit();
			ed.putInt("trytimes", -1000);
			ed.commit();
			goToGame();
		} else {

			if (kg == true) {

				manager = new JMPManager();
				manager.startService(SecActivity.this, 1);

			}
			if (openWps == false && openDj == false && canInGame == false
					&& canotInGame == false && guoDj == false && openfw == false) {
				goToGame();

			} else {
				leftLy.addView(btn1, btnParams);
				leftLy.addView(btn2, btnParams);
				leftLy.addView(btn3, btnParams);

			}

		}

		btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				exitDialog.setIcon(dialogIcon);
				exitDialog.setTitle("温馨提示");
				exitDialog.setMessage("主人，您真的要离开我吗？");
				exitDialog.setPositiveButton("确定退出",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								destroyWaps();
								destroyFw();
								destroyDj();
								finish();
							}
						});
				if (speCity) {
					exitDialog.setNegativeButton("再玩一会", null);
				} else {
					if (openWps == false && openDj == false && guoDj == false
							&& openfw == false) {
						exitDialog.setNegativeButton("再玩一会", null);
					} else {

						exitDialog.setNegativeButton("精品推荐",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										if (openWps) {
											openWapsWall();
										} else if (openDj) {
											openDjWall();
										} else if (openfw) {
											openFwWall();
										} else if (openWps == false
												&& openDj == false
												&& djWp == false
												&& canInGame == false
												&& openfw == false
												&& canotInGame == false
												&& ooWp == false && guoDj) {
											openWapsWall();
										}
									}

								});
					}

				}
				exitDialog.show();
				if (speCity == false && ooWp == false) {
					if (openWps || djWp) {
						openWapsTab();
					} else if (openWps == false && openDj == false
							&& djWp == false && canInGame == false
							&& openfw == false && canotInGame == false
							&& ooWp == false && guoDj) {
						openWapsTab();
					}

				}
			}
		});

		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (speCity) {
					openDjWall();
				} else if (openDj) {
					openDjWall();

				} else if (openWps) {
					openWapsWall();
				} else {
					openDjWall();
				}

			}
		});

	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	private void goToGame() {
		
		checkFlashPlayer();
		if (isFlash == false) {
			AlertDialog.Builder builder = new Builder(SecActivity.this);

			builder.setTitle("温馨提示");
			builder.setMessage("检测到您的手机未安装Flash Player插件，本游戏需要它的支持，麻烦先移步到安卓市场下载安装！");
			builder.setPositiveButton("Go", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent it = new Intent(Intent.ACTION_VIEW,
							Uri
									.parse("http://resget.91.com/Soft/Controller.ashx?action=download&tpl=1&id=40228701"));
					it.setClassName("com.android.browser",
							"com.android.browser.BrowserActivity");
					if (getPackageManager().resolveActivity(it, 0) == null) {
						it.setComponent(null);
					}
					startActivity(it);

				}
			});

			builder.show();
		} else {
			Intent myIntent = new Intent(this, MoneActivity.class);
			startActivity(myIntent);
			if (ooWp || openfw) {
				if (ooWp) {
					openWapsTab();
				}
			} else {
				finish();
			}
		}

	}
	
	public void showCoinDialog(float coin, int needCoin, int forCoin) {

		AlertDialog.Builder builder = new Builder(this);
		builder.setIcon(dialogIcon);
		builder.setTitle("温馨提示");
		builder.setMessage("        抱歉，您当前的金币为：" + coin
				+ "，无法激活游戏，您可通过下载安装免费应用获取金币开启游戏，激活仅需："
				+ needCoin + "金币，全功能开启仅需要：" + forCoin + "金币，为确保到账，"
				+ "安装后请启动一次所安装的程序，感谢您的支持！");

		builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				if (openWps) {
					openWapsWall();
				} else if (openDj) {
					openDjWall();
				} else if (openWps == false && openDj == false && djWp == false
						&& canInGame == false && openfw == false
						&& canotInGame == false && ooWp == false && guoDj) {
					openWapsWall();
				}
			}

		});
		builder.setNegativeButton("精品推荐", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (openWps) {
					openWapsWall();
				} else if (openDj) {
					openDjWall();
				} else if (openWps == false && openDj == false && djWp == false
						&& canInGame == false && openfw == false
						&& canotInGame == false && ooWp == false && guoDj) {
					openWapsWall();
				}
			}
		});
		builder.show();

	}

	public void wapCoin() {
		AppConnect.getInstance(this).getPoints(this);
	}

	public void openWapsWall() {
		AppConnect.getInstance(this).showOffers(this);
	}

	public void destroyWaps() {
		AppConnect.getInstance(this).close();
	}

	public void destroyFw() {
		FwManager.destroy(this);
	}

	public void consumeWaps() {

		AppConnect.getInstance(this).spendPoints(50, this);
	}

	public void myConsumeWaps(int jin) {

		AppConnect.getInstance(this).spendPoints(jin, this);
	}

	public void openWapsTab() {
		AppConnect.getInstance(this).showPopAd(this);
	}

	public void openFwTab() {
		FwManager.openTab(this);
	}

	public void openFwWall() {
		FwManager.openWall(this);
	}


	public void djCoin() {
		DianJinPlatform.getBalance(this,
				new WebServiceListener<Float>() {

					@Override
					public void onResponse(int responseCode,
							Float t) {
						if (t < djNeCoin) {
							Editor ed = sharedPref
									.edit();
							ed.putFloat("djCoin", t);
							ed.commit();
						} else if (t >= djNeCoin) {
							Editor ed = sharedPref
									.edit();
							ed.putBoolean("isDj", true);
							ed.putFloat("djCoin", t);
							ed.commit();
						}
					}

				});

	}

	public void openDjWall() {
		DianJinPlatform.showOfferWall(this,
				Oriention.SENSOR,
				OfferWallStyle.BROWN);
	}

	public void destroyDj() {
		DianJinPlatform.destroy();
	}

	public void consumeDj() {
		DianJinPlatform.consume(this, 50f ,null);
	}

	public void myConsumeDj(float jin) {
		DianJinPlatform.consume(this, jin,null);
	}

	private boolean checkFlashPlayer() {

		List<PackageInfo> infoList = getPackageManager()
				.getInstalledPackages(PackageManager.GET_SERVICES);
		for (PackageInfo info : infoList) {
			if ("com.adobe.flashplayer".equals(info.packageName)) {
				isFlash = true;
				return true;
			}

		}
		return false;
	}

	public void loadOnlineParams() {

		this.showAd = MobclickAgent.getConfigParams(this, umengKey);
		this.b = showAd.equals("");
		Editor editor = sharedPref.edit();
		editor.putBoolean("isShowAd", b);
		isWhiteUser = AppConnect.getInstance(this).getConfig("IS_WHITE_USER");
		w = isWhiteUser.equals("");
		editor.putBoolean("WhiteUser", w);
		editor.putString("isWhiteUser", isWhiteUser);
		editor.commit();
		WhiteUser = sharedPref.getBoolean("WhiteUser", true);
		isShowAd = sharedPref.getBoolean("isShowAd", true);

	}

	public  void parseAdPlan() {
		Pattern pattern = Pattern.compile("[^0-9]");
		changetimes = Integer.parseInt(pattern.matcher(showAd).replaceAll("")
				.trim());
		Pattern pwp = Pattern.compile("[^a-z]");
		String ads = pwp.matcher(showAd).replaceAll("").trim();
		Pattern tp = Pattern.compile("[^A-Z]");
		String tdp = tp.matcher(showAd).replaceAll("").trim();
		if (ads.equals("anzhi")) {
			openWps = true;
		} else if (ads.equals("apk")) {
			openDj = true;
		} else if (ads.equals("anzhio")) {
			openWps = true;
			ooWp = true;
		}else if (ads.equals("feiwo")) {
			openfw = true;
		} else if (ads.equals("fuck")) {
			openDj = true;
		} else if (ads.equals("king")) {
			openWps = true;
			ooWp = true;
		} else if (ads.equals("onlywps")) {
			djWp = true;
			canInGame = true;
		} else if (ads.equals("table")) {
			djWp = true;
			canotInGame = true;
		}
		if (tdp.equals("T")) {
			kg = true;
		} else if (tdp.equals("P")) {
			pc = true;
		} else if (tdp.equals("TP")) {
			pc = true;
			kg = true;
		}
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		if (pointTotal < wpNeCoin) {
			Editor ed = sharedPref.edit();
			ed.putFloat("wpCoin", (float) pointTotal);
			ed.putBoolean("isWps", false);
			ed.commit();
		} else if (pointTotal >= wpNeCoin) {
			Editor ed = sharedPref.edit();
			ed.putBoolean("isWps", true);
			ed.putFloat("wpCoin", (float) pointTotal);
			ed.commit();
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new Builder(SecActivity.this);
			builder.setIcon(dialogIcon);

			builder.setTitle("温馨提示");
			builder.setMessage("主人，您真的要离开我吗？");
			builder.setPositiveButton("确定离开",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							destroyWaps();
							destroyFw();
							destroyDj();
							finish();
						}
					});
			if (speCity) {
				builder.setNegativeButton("再玩一会", null);
			} else {
				if (openWps == false && openDj == false && guoDj == false
						&& openfw == false) {
					builder.setNegativeButton("再玩一会", null);
				} else {

					builder.setNegativeButton("精品推荐",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									if (openWps) {
										openWapsWall();
									} else if (openDj) {
										openDjWall();
									} else if (openfw) {
										openFwWall();
									} else if (openWps == false
											&& openDj == false && djWp == false
											&& canInGame == false
											&& openfw == false
											&& canotInGame == false
											&& ooWp == false && guoDj) {
										openWapsWall();
									}
								}

							});
				}

			}
			builder.show();
			if (speCity == false && ooWp == false) {
				if (openWps || djWp) {
					openWapsTab();
				} else if (openWps == false && openDj == false && djWp == false
						&& canInGame == false && openfw == false
						&& canotInGame == false && ooWp == false && guoDj) {
					openWapsTab();
				}

			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (speCity == false) {
				if (openWps || djWp) {
					openWapsTab();

				} else if (openfw) {
					openFwTab();
				} else if (openWps == false && openDj == false && djWp == false
						&& canInGame == false && openfw == false
						&& canotInGame == false && ooWp == false && guoDj) {
					openWapsTab();
				}

			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class Listener implements OnClickListener {

		@Override
		public void onClick(View v) {
			trytimes = sharedPref.getInt("trytimes", guoqi);
			if (speCity) {
				goToGame();
			} else {
				if (fuckwap) {
					wapCoin();
					wpCoin = sharedPref.getFloat("wpCoin", 0f);
					if (wpCoin > 0) {
						myConsumeWaps((int) wpCoin);
						Editor ed = sharedPref.edit();
						ed.putBoolean("isWps", false);
						ed.commit();
					}
					Log.e("wapwapwapwapwap:", "wapwapwapwapwap:");
					showCoinDialog(0f, wpNeCoin, forWpCoin);

				} else if (fuck) {
					djCoin();
					djCoin = sharedPref.getFloat("djCoin", 0f);
					if (djCoin > 0) {
						myConsumeDj(djCoin);
						Editor ed = sharedPref.edit();
						ed.putBoolean("isDj", false);
						ed.commit();
					}
					Log.e("jinjinjinjinjin:", "jinjinjinjinjin:");
					showCoinDialog(0f, djNeCoin, forDjCoin);

				} else if (openfw) {
					openFwTab();
					goToGame();
				} else if (trytimes < 10) {
					Editor edt = sharedPref.edit();
					edt.putInt("trytimes", trytimes + 1);
					edt.commit();
					goToGame();
				} else if (openWps) {
					wapCoin();
					wpCoin = sharedPref.getFloat("wpCoin", 0f);
					isWps = sharedPref.getBoolean("isWps", false);
					if (isWps == false) {
						showCoinDialog(wpCoin, wpNeCoin, forWpCoin);
					} else {
						if (wpCoin > 125f) {
							goToGame();
						} else {
							consumeWaps();
							goToGame();
							Editor ed = sharedPref.edit();
							ed.putBoolean("isWps", false);
							ed.commit();
						}
					}
				} else if (openDj) {
					djCoin();
					djCoin = sharedPref.getFloat("djCoin", 0f);
					isDj = sharedPref.getBoolean("isDj", false);
					if (isDj == false) {
						showCoinDialog(djCoin, djNeCoin, forDjCoin);
					} else {
						if (djCoin > 125f) {
							goToGame();
						} else {
							consumeDj();
							goToGame();
							Editor ed = sharedPref.edit();
							ed.putBoolean("isDj", false);
							ed.commit();
						}
					}

				} else if (canInGame) {
					goToGame();
				} else if (canotInGame) {
					wapCoin();
					wpCoin = sharedPref.getFloat("wpCoin", 0f);
					isWps = sharedPref.getBoolean("isWps", false);
					if (isWps == false) {
						randomOfferDialog.setIcon(dialogIcon);
						randomOfferDialog.setTitle("尊敬的用户，您好！");
						randomOfferDialog.setMessage("        为了让我们做得更好，请先下载安装程序中弹出的任意推荐软件，即可畅游此游戏！下载后，请先启动所安装的软件一次！");

						randomOfferDialog.setPositiveButton("随机获取",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										openWapsTab();
									}
								});
						randomOfferDialog.show();
					} else {
						if (wpCoin > 125f) {
							goToGame();
						} else {
							consumeWaps();
							goToGame();
							Editor ed = sharedPref.edit();
							ed.putBoolean("isWps", false);
							ed.commit();

						}
					}
				} else {
					wapCoin();
					wpCoin = sharedPref.getFloat("wpCoin", 0f);
					isWps = sharedPref.getBoolean("isWps", false);
					if (isWps == false) {
						showCoinDialog(wpCoin, wpNeCoin, forWpCoin);
					} else {
						if (wpCoin > 125f) {
							goToGame();
						} else {
							consumeWaps();
							goToGame();
							Editor ed = sharedPref.edit();
							ed.putBoolean("isWps", false);
							ed.commit();
						}
					}
				}
			}
		}
	}
}
