/*
 * Base screen for the app's activities. On create it either wipes the stored login data and
 * restarts from the splash screen when the app status reads -1, or it sets the orientation and
 * status bar, inflates the subclass layout, binds views, joins the app-wide activity list and
 * EventBus, and then calls attachPresenter, initView and initData in that order. The
 * presenter-facing callbacks (network error, logout, login failure, relogin) are answered here
 * with toasts, a blocking dialog or a jump to the login screen. The list helpers merge a page of
 * results into a refresh layout and adapter through the shared mPage counter, and onDestroy undoes
 * the bindings and registrations.
 */
package com.rennelor.home.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.Parms;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SplashActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.AppStatusManager;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.LogUtil;
import com.rennelor.home.utils.NetUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StatusBarUtils;
import com.rennelor.home.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * @描述：BaseActivity
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements IBaseView {

	public Context mContext;
	protected Unbinder unBinder;
	protected boolean noMoreData;
	/**
	 * clickGapTime is static, so this window is shared by every screen: an accepted click in one
	 * activity also blocks clickGapFilter in another for the next second.
	 */
	public static final int CLICK_GAP_RESPONSE = 1000; // 点击间隔时间1000毫秒
	/** 记录上一次点击事件的触发时间，时间单位为毫秒 */
	private static long clickGapTime = 0;
	/**
	 * One-based page index of the list. Values above 1 make setData and setListData append rather
	 * than replace, and setListFail steps it back after a failed load-more.
	 */
	protected int mPage = 1;
	public T mPresenter;
	protected int mRows = 10;
	/**
	 * Read in onCreate, so a subclass must set it before super.onCreate runs. When true, content
	 * draws under a transparent status bar; when false, a white status bar is applied instead.
	 */
	protected boolean fitsSystemWindows = false;
	protected View floatView;
	protected ViewGroup viewGroup;
	/**
	 * Holds the colour resource id, not a colour value. The eye-protection colour is never stored,
	 * so getStatusBarColor keeps reporting the regular colour while that colour is showing.
	 */
	protected int statusBarColor;

	public BaseActivity() {
		// Set in the constructor so that helpers using mContext work even before onCreate runs.
		mContext = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 应用被系统回收后重建时，清空登录信息并回到启动页
		if (AppStatusManager.getInstance().getAppStatus() == -1) {
			if (!MainApp.getInstance().isReLoginFlag()) {
				MainApp.getInstance().setReLoginFlag(true);
				MainApp.getInstance().removeActivities();
				PreferencesUtils.getInstance().putLocalUserId("");
				PreferencesUtils.getInstance().putCurrentHouseId("");
				PreferencesUtils.getInstance().putCurrentHouseName("");
				PreferencesUtils.getInstance().putLocalToken("");
				ActivityUtils.goToActivityFinish(mContext, SplashActivity.class);
			}
		} else {
			// Android 8.0 throws when a translucent or floating activity requests a fixed
			// orientation. Such screens have their manifest orientation cleared by reflection
			// instead, and every other screen is locked to portrait.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
				boolean result = fixOrientation();
				LogUtil.i("onCreate fixOrientation when Oreo, result = " + result);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			if (fitsSystemWindows && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// 内容延伸到状态栏下方
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
			// ButterKnife needs the content view to be set first, so initLayout must return a
			// valid layout id.
			setContentView(initLayout());
			unBinder = ButterKnife.bind(this);
			viewGroup = (ViewGroup) getWindow().getDecorView();
			if (!fitsSystemWindows) {
				viewGroup.removeView(floatView);
				setStatusBar(R.color.white);
			}
			// Adds the screen to the app-wide list that removeActivities clears on logout;
			// onDestroy removes it again.
			MainApp.getInstance().putActivity(this);
			// The presenter is created before initView and initData so that both can use it.
			mPresenter = attachPresenter();
			floatView = getTouchView(R.layout.base_protect_eyes_layout);
			// The isRegistered check avoids EventBus's error on registering twice. Registering at
			// all depends on messageEvent, which gives every subclass a subscriber method.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
			initView();
			initData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Does nothing unless some view holds focus and has a window token.
	 */
	public void hintKeyboard() {
		// 拿到InputMethodManager
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 如果window上view获取焦点 && view不为空
		if (imm.isActive() && getCurrentFocus() != null) {
			// 拿到view的token 不为空
			if (getCurrentFocus().getWindowToken() != null) {
				// 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/** 在某个特定的页面，控制调用API的频率 */
	protected boolean clickGapFilter() {
		// Example: the first call passes because clickGapTime starts at 0. A call 400 ms later
		// returns false and leaves the timestamp alone, so the next call to pass is one at 1000 ms
		// or later.
		long currentTime = System.currentTimeMillis();
		if ((currentTime - clickGapTime) < CLICK_GAP_RESPONSE) {
			return false;
		}
		clickGapTime = currentTime;
		return true;
	}

	/**
	 * Paints the colour when the MIUI or Flyme dark-icon mode reports success. On API 23+ it
	 * paints it again and sets light-status-bar mode, which replaces other system UI flags,
	 * including the fullscreen layout flags.
	 */
	protected void setStatusBar(int color) {
		if (color != R.color.protect_eyes_color) {
			statusBarColor = color;
		}
		boolean isOK = StatusBarUtils.setMiuiStatusBarDarkMode(this, true);
		if (StatusBarUtils.setFlymeStatusBarLightMode(getWindow(), true) || isOK) {
			StatusBarCompat.setStatusBarColor(this, getResources().getColor(color));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			StatusBarCompat.setStatusBarColor(this, getResources().getColor(color));
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	protected int getStatusBarColor() {
		return statusBarColor;
	}

	/**
	 * Inflated with no parent, so the root layout params in the XML are not applied.
	 */
	protected View getTouchView(int resId) {
		return LayoutInflater.from(mContext).inflate(resId, null);
	}

	@Override
	public void showNetError() {
		// Two centred messages, chosen by whether a network connection is currently available.
		if (NetUtil.isNetworkAvailable(mContext)) {
			ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("\u7f51\u7edc\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
		} else {
			ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
					.show("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u8fde\u63a5");
		}
	}

	@Override
	public void setPwd() {

	}

	@Override
	public void onLoginOut() {
		againLogin(R.string.login_out);
	}

	/**
	 * The showLoginOutDialog flag keeps several screens that get the same callback from stacking
	 * dialogs. Stored credentials are cleared at once, before the user confirms.
	 */
	private void againLogin(int strRid) {
		if (!MainApp.getInstance().isShowLoginOutDialog()) {
			MainApp.getInstance().setShowLoginOutDialog(true);
			PreferencesUtils.getInstance().putLocalState(false);
			PreferencesUtils.getInstance().putLocalPsd("");
			PreferencesUtils.getInstance().putLocalUserId("");
			PreferencesUtils.getInstance().putCurrentHouseId("");
			PreferencesUtils.getInstance().putCurrentHouseName("");
			PreferencesUtils.getInstance().putLocalToken("");
			final Dialog loginOutDialog = DialogUtils.commonDialog(mContext, R.layout.dialog_login_out, Gravity.CENTER,
					-1);
			TextView loginOutDesTv = loginOutDialog.findViewById(R.id.login_out_des_tv);
			loginOutDesTv.setText(strRid);
			loginOutDialog.setCancelable(false); // 不可通过返回键取消弹窗
			loginOutDialog.setCanceledOnTouchOutside(false);// 不可点击弹窗以外部分取消弹窗
			// Back and outside touches are disabled, so the confirm button's cancel() is the only
			// way to reach this listener. It resets the flag, clears all activities and opens
			// login.
			loginOutDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					MainApp.getInstance().setShowLoginOutDialog(false);
					MainApp.getInstance().removeActivities();
					ActivityUtils.goToActivity(mContext, LoginActivity.class);
				}
			});
			TextView sure_tv = loginOutDialog.findViewById(R.id.sure_tv);// 确定
			sure_tv.setOnClickListener(v -> loginOutDialog.cancel());
			loginOutDialog.show();
		}
	}

	@Override
	public void loginFailure() {
		againLogin(R.string.login_failure);
	}

	@Override
	public void goToReLogin() {
		// Does the same reset as the recreated-app path in onCreate, plus login state and
		// password, and goes straight to login with no dialog. This class never clears reLoginFlag
		// once it is set.
		if (!MainApp.getInstance().isReLoginFlag()) {
			MainApp.getInstance().setReLoginFlag(true);
			MainApp.getInstance().removeActivities();
			PreferencesUtils.getInstance().putLocalState(false);
			PreferencesUtils.getInstance().putLocalPsd("");
			PreferencesUtils.getInstance().putLocalUserId("");
			PreferencesUtils.getInstance().putCurrentHouseId("");
			PreferencesUtils.getInstance().putCurrentHouseName("");
			PreferencesUtils.getInstance().putLocalToken("");
			ActivityUtils.goToActivityFinish(mContext, LoginActivity.class);
		}
	}

	@Override
	public void showNetToast(String msg) {
		// Null or empty messages are dropped before the rate-limited toast.
		if (StringUtils.isNotEmpty(msg)) {
			showToast(msg);
		}
	}

	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return bindToLifecycle();
	}

	/**
	 * Gives the same transparent, draw-under status bar as onCreate's fitsSystemWindows path, for
	 * screens that switch later.
	 */
	public void setNoStateTitle() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			// 内容延伸到状态栏下方
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	/**
	 * Uses the server's paging. On page index 1 load-more is enabled; on later pages it is turned
	 * off once isLast is true. Example: mPage 2, pageIndex 2, isLast true means the rows are
	 * appended and load-more turns off. Null data only refreshes the adapter, and both spinners
	 * stop whichever one was running.
	 */
	protected void setData(SmartRefreshLayout rl, QuickRecyclerViewAdapter adapter, BaseListCallModel model) {
		if (model.getPaging() != null) {
			if (model.getPaging().getPageIndex() != 1) {
				noMoreData = model.getPaging().isLast();
				adapter.setNoMoreData(noMoreData);
				if (noMoreData) {
					rl.setEnableLoadmore(false);
				} else {
					rl.setEnableLoadmore(true);
				}
			} else {
				adapter.setNoMoreData(true);
				rl.setEnableLoadmore(true);
			}
		}
		if (model.getData() != null) {
			if (mPage > 1) {
				adapter.addData(model.getData());
			} else {
				adapter.setData(model.getData());
			}
		} else {
			adapter.notifyDataSetChanged();
		}
		rl.finishRefresh(0);
		rl.finishLoadmore(0);
	}

	/**
	 * Decides load-more from the total page count. With mPage 2 and pageCount 3 it stays on; with
	 * mPage 3 it turns off. A null Parms leaves the load-more state as it was.
	 */
	protected void setListData(SmartRefreshLayout rl, QuickRecyclerViewAdapter adapter, BaseListCallModel model) {
		Parms parms = model.getParms();
		if (parms != null) {
			if (mPage < parms.getPageCount()) {
				adapter.setNoMoreData(true);
				rl.setEnableLoadmore(true);
			} else {
				rl.setEnableLoadmore(false);
			}
		}
		if (model.getData() != null) {
			if (mPage > 1) {
				adapter.addData(model.getData());
			} else {
				adapter.setData(model.getData());
			}
		} else {
			adapter.notifyDataSetChanged();
		}
		rl.finishRefresh(0);
		rl.finishLoadmore(0);
	}

	/** The failure side of setListData: both spinners stop, and a failed load-more's page is asked for again next time. */
	protected void setListFail(SmartRefreshLayout rl) {
		rl.finishRefresh(0);
		rl.finishLoadmore(0);
		// Page 1 is never decremented, so a failed refresh stays on page 1.
		if (mPage > 1) {
			mPage--;
		}
	}

	// 上次显示吐司的时间
	protected long toastTime;

	public void showToast(String message) {
		// Example: a toast at t=0 blocks others until more than 2000 ms have passed. A message
		// longer than 10 characters uses the long duration.
		if (System.currentTimeMillis() - toastTime > 2000 && StringUtils.isNotEmpty(message)) {
			ToastUtils.make().setBgResource(R.drawable.orange_bg_shape)
					.setTextColor(getResources().getColor(R.color.white)).setGravity(Gravity.CENTER, 0, 0)
					.setDurationIsLong(message.length() > 10).show(message);
			toastTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onDestroy() {
		// The null and registration checks matter because the recreated-app branch of onCreate
		// bound and registered nothing.
		super.onDestroy();
		if (unBinder != null) {
			unBinder.unbind();
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		MainApp.getInstance().removeActivity(this);
		mPresenter = null;
	}

	protected abstract int initLayout();

	protected abstract T attachPresenter();

	protected abstract void initView();

	/**
	 * Optional hook that runs after initView.
	 */
	protected void initData() {
	}

	/**
	 * An empty default so that every subclass has a subscriber method. Overrides receive MsgEvent
	 * on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void messageEvent(MsgEvent msg) {
	}

	/**
	 * Every call is ignored on 8.0 for translucent or floating screens, including the portrait
	 * request in onCreate.
	 */
	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
			LogUtil.i("avoid calling setRequestedOrientation when Oreo.");
			return;
		}
		super.setRequestedOrientation(requestedOrientation);
	}

	/**
	 * Reads the window style attributes through the hidden styleable array and calls the hidden
	 * ActivityInfo.isTranslucentOrFloating. Any reflection failure is logged and leaves the result
	 * false, so callers treat the screen as opaque.
	 */
	private boolean isTranslucentOrFloating() {
		boolean isTranslucentOrFloating = false;
		try {
			int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
			final TypedArray ta = obtainStyledAttributes(styleableRes);
			Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
			m.setAccessible(true);
			isTranslucentOrFloating = (boolean) m.invoke(null, ta);
			ta.recycle();
			m.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTranslucentOrFloating;
	}

	/**
	 * Sets the private mActivityInfo orientation to unspecified so the framework stops enforcing
	 * the manifest orientation. Returns false if the field cannot be reached.
	 */
	private boolean fixOrientation() {
		try {
			Field field = Activity.class.getDeclaredField("mActivityInfo");
			field.setAccessible(true);
			ActivityInfo o = (ActivityInfo) field.get(this);
			o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			field.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
