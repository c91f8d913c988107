/*
 * Base for the app's screens. onCreate runs initBase, which sets up the context, preferences,
 * text-size and day/night helpers and loads the saved login. It then calls the subclass hooks in a
 * fixed order: initContentView, view binding, initData, initOperate, initListener. Last, it
 * registers the activity with AppManager. It also adds slide animations to starting and finishing,
 * centred toasts, a 500 ms filter on quick repeated touches, a double back press that exits, and
 * saving and loading of the login as JSON in SharedPreferences under LOGINDATA.
 */
package com.selmenix.rrcollege.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selmenix.rrcollege.AppManager;
import com.selmenix.rrcollege.entity.Login;
import com.selmenix.rrcollege.utils.AnimationUtil;
import com.selmenix.rrcollege.utils.DayAndNightUtil;
import com.selmenix.rrcollege.utils.JSONHelper;
import com.selmenix.rrcollege.utils.TextSizeUtil;

public abstract class BaseActivity extends AppCompatActivity {

	public Context mContext;
	/**
	 * activity跳转动画，默认为true，false为无跳转动画
	 */
	public boolean animation = true;
	/**
	 * 默认不全屏，FULL为全屏
	 */
	public ScreenType screenType = ScreenType.NOFULL;

	public AppManager appManager;

	public TextSizeUtil utils;

	public DayAndNightUtil dayAndNightUtil;

	public enum ScreenType {
		FULL, NOFULL
	}

	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public Login login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBase();
	}

	public void initBase() {
		// context
		mContext = this.getApplicationContext();

		preferences = getSharedPreferences("RENRENSP", Context.MODE_PRIVATE);
		editor = preferences.edit();
		utils = TextSizeUtil.getIntence(mContext);
		dayAndNightUtil = DayAndNightUtil.getIntence(mContext);
		// Login is loaded before any hook runs, so subclasses can read login inside initData.
		isLogin();
		initContentView();
		// Binding has to come after initContentView, since the views are looked up in the layout
		// just set; initData and the later hooks rely on the bound fields.
		ButterKnife.bind(this);
		// screenType is checked only here, so a subclass wanting full screen has to set FULL
		// before this point, for example in a field initializer or in initContentView.
		if (screenType.equals(ScreenType.FULL)) {
			setStatusBar();
		}
		initData();
		initOperate();
		initListener();

		if (appManager == null) {
			appManager = AppManager.getAppManager();
		}
		// Every created activity is added here, which is what lets finishAllActivity on a double
		// back press close them all.
		appManager.addActivity(this);
	}

	protected abstract void initContentView();

	protected abstract void initData();

	protected abstract void initOperate();

	protected abstract void initListener();

	// 启动activity在右侧开启
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (animation) {
			AnimationUtil.setAnimationOfRight(this);
		}
	}

	// 启动activity在右侧开启,带返回参数
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if (animation) {
			AnimationUtil.setAnimationOfRight(this);
		}
	}

	// 关闭activity在左侧开启
	@Override
	public void finish() {
		super.finish();
		if (animation) {
			AnimationUtil.setAnimationOfLeft(this);
		}
	}

	// 显示Toast
	public void alert(int resId) {
		Toast toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void alert(String resId) {
		Toast toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// 按钮双击点击事件判断
	private static long lastClickTime;

	public boolean dispatchTouchEvent(MotionEvent ev) {
		// DOWN事件且为快速双击时，拦截并返回true
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Only ACTION_DOWN is checked; returning true consumes the down event, so no view
			// receives the rest of that gesture.
			if (isFastDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * lastClickTime is static, so the window is shared across all activities, and a rejected touch
	 * does not move it. Example: touches at 1000, 1300 and 1600 ms give accept, reject (300 <
	 * 500), accept (600 since 1000). A gap of exactly 0 is accepted.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	// 按返回键返回的事件处理
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// A press more than 2000 ms after the last one closes only this screen and stamps
			// exitTime. A second press within 2000 ms finishes every activity AppManager holds.
			// exitTime is per instance and starts at 0, so the first press on any screen just
			// finishes it.
			if ((System.currentTimeMillis() - exitTime) > 2000) { // System.currentTimeMillis()无论何时调用，肯定大于2000
				finish();
				exitTime = System.currentTimeMillis();
			} else {
				appManager.finishAllActivity();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 设置状态栏和手机底部导航栏透明
	private void setStatusBar() {
		// The window flags and bar colours need API 21 or higher; on older versions the bars are
		// left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			// The layout is drawn under the status bar and the navigation bar, and both bars are
			// made transparent.
			int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(option);
			getWindow().setNavigationBarColor(Color.TRANSPARENT);
			getWindow().setStatusBarColor(Color.TRANSPARENT);

		}
	}

	public void saveLogin(Login loginData) {
		// commit writes synchronously, so an isLogin call right after this reads the new JSON from
		// the same key.
		preferences.edit().putString("LOGINDATA", JSONHelper.toJSONString(loginData)).commit();
	}

	/**
	 * 根据保存的登录数据判断是否已登录
	 */
	public boolean isLogin() {
		// Any exception while parsing sets login to null, so the method returns false. login is
		// reassigned on every call, so each call reflects the latest saved data.
		String memberJson = preferences.getString("LOGINDATA", "");
		try {
			this.login = JSONHelper.fromJSONObject(memberJson, Login.class);
		} catch (Exception e) {
			this.login = null;
		}
		return login != null;
	}

}
