/*
 * Supplies the shared behaviour of the app's fragments: onCreateView inflates the layout from
 * attachLayout, binds views with ButterKnife, gets the presenter from attachPresenter, then runs
 * initViews and initData. The IBaseView callbacks here show throttled toasts or clear the stored
 * login data and send the user to LoginActivity. The list helpers feed paged responses into a
 * QuickRecyclerViewAdapter and a SmartRefreshLayout, using mPage to choose between replacing and
 * appending. onDestroy releases the toast, the loading dialog and the view bindings.
 */
package com.rennelor.home.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.Parms;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StatusBarUtils;
import com.rennelor.home.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseFragment<T> extends RxFragment implements IBaseView {
	/**
	 * Set only by setData, from the paging isLast flag of pages after the first.
	 */
	protected boolean noMoreData;
	protected int mRows = 15;
	/**
	 * 1-based page number; the list helpers treat any value above 1 as a load-more and append, and
	 * setListFail steps it back by one when a load-more fails.
	 */
	protected int mPage = 1;
	/**
	 * Time in milliseconds of the last toast that showToast actually showed; it is the basis of
	 * the 2-second throttle.
	 */
	private long toastTime;
	protected View mRootView;
	private Unbinder unbinder;
	public Context mContext;
	private Toast mToast;
	public T mPresenter;
	private ProgressDialog progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		mRootView = inflater.inflate(attachLayout(), container, false);
		unbinder = ButterKnife.bind(this, mRootView);
		// The presenter is created only once, so a view recreated for the same fragment instance
		// keeps its existing presenter.
		if (mPresenter == null) {
			mPresenter = attachPresenter();
		}
		// initViews runs after binding, so bound view fields are ready, and initData runs after
		// the presenter has been set.
		initViews();
		initData();
		return mRootView;
	}

	protected abstract int attachLayout();

	protected abstract void initViews();

	protected void initData() {
		// Repeats the null check so an overriding subclass that calls super still gets a
		// presenter.
		if (mPresenter == null) {
			mPresenter = attachPresenter();
		}
	}

	protected abstract T attachPresenter();

	@Override
	public void showNetError() {
		showToast("网络异常，稍后重试");
	}

	@Override
	public void setPwd() {

	}

	@Override
	public void goToReLogin() {
		// The app-wide reLoginFlag lets this run once even if several requests report an expired
		// session; it is set first and is not cleared here.
		if (!MainApp.getInstance().isReLoginFlag()) {
			MainApp.getInstance().setReLoginFlag(true);
			MainApp.getInstance().removeActivities();
			PreferencesUtils.getInstance().putLocalState(false);//把状态设置成默认值
			PreferencesUtils.getInstance().putLocalPsd("");//密码设置为空
			PreferencesUtils.getInstance().putLocalUserId("");
			PreferencesUtils.getInstance().putCurrentHouseId("");//房子id为空
			PreferencesUtils.getInstance().putCurrentHouseName("");//房子名称为空
			PreferencesUtils.getInstance().putLocalToken("");//token设置为空
			ActivityUtils.goToActivityFinish(mContext, LoginActivity.class);
		}
	}

	/**
	 * 别处登录
	 */
	@Override
	public void onLoginOut() {
		againLogin(R.string.login_out);
	}

	/**
	 * Shared by onLoginOut and loginFailure: clears the stored login data and shows a modal dialog
	 * whose text is the given string resource. The app-wide showLoginOutDialog flag lets only one
	 * such dialog show at a time.
	 */
	private void againLogin(int loginState) {
		if (!MainApp.getInstance().isShowLoginOutDialog()) {
			MainApp.getInstance().setShowLoginOutDialog(true);
			PreferencesUtils.getInstance().putLocalState(false);//把状态设置成默认值
			PreferencesUtils.getInstance().putLocalPsd("");//密码设置为空
			PreferencesUtils.getInstance().putLocalUserId("");
			PreferencesUtils.getInstance().putCurrentHouseId("");//房子id为空
			PreferencesUtils.getInstance().putCurrentHouseName("");//房子名称为空
			PreferencesUtils.getInstance().putLocalToken("");
			final Dialog mHint = DialogUtils.commonDialog(mContext, R.layout.dialog_login_out, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
			TextView loginOutDesTv = mHint.findViewById(R.id.login_out_des_tv);
			loginOutDesTv.setText(loginState);
			// Back presses and outside taps are disabled, so the sure button is the only way out,
			// and its cancel() reaches the OnCancelListener below.
			mHint.setCancelable(false);
			mHint.setCanceledOnTouchOutside(false);
			mHint.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Clearing the flag lets a later session loss show the dialog again.
					MainApp.getInstance().setShowLoginOutDialog(false);//取消的时候改成false
					MainApp.getInstance().removeActivities();
					ActivityUtils.goToActivity(mContext, LoginActivity.class);
				}
			});
			TextView sureTv = mHint.findViewById(R.id.sure_tv);
			sureTv.setOnClickListener((v) -> {
				mHint.cancel();
			});
			mHint.show();
		}
	}

	/**
	 * 登录失败
	 */
	@Override
	public void loginFailure() {
		againLogin(R.string.login_failure);
	}

	/**
	 * True only when there is an active network and it is Wi-Fi; false when there is no
	 * connectivity.
	 */
	private static boolean isWifi(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	@Override
	public void showNetToast(String message) {
		showToast(message);
	}

	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return this.bindToLifecycle();
	}

	protected void setStatusBar(int color) {
		// Both vendor helpers run, and if either reports success the colour is applied; on Android
		// 6.0 and later it is applied again with the light-status-bar flag, which gives dark
		// icons.
		boolean isMiuiComplete = StatusBarUtils.setMiuiStatusBarDarkMode(getActivity(), true);
		boolean isFlyMeComplete = StatusBarUtils.setFlymeStatusBarLightMode(getActivity().getWindow(), true);
		if (isFlyMeComplete || isMiuiComplete) {//已经设置完成
			StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(color));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(color));
			getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	public void showToast(String txt) {
		// A call within 2000 ms of the last shown toast is dropped; empty text neither shows a
		// toast nor resets the timer.
		if (System.currentTimeMillis() - toastTime > 2000L) {
			if (StringUtils.isNotEmpty(txt)) {
				ToastUtils.make().setBgResource(R.drawable.orange_bg_shape)
						.setTextColor(getResources().getColor(R.color.white))
						.setGravity(Gravity.CENTER, 0, 0)
						.setDurationIsLong(txt.length() > 10)
						.show(txt);
				toastTime = System.currentTimeMillis();
			}
		}
	}

	protected View getTouchView(int layoutId) {
		return LayoutInflater.from(getContext()).inflate(layoutId, null);
	}

	protected View getTouchView(int layoutId, ViewGroup root, boolean attachToRoot) {
		return LayoutInflater.from(getContext()).inflate(layoutId, root, attachToRoot);
	}

	protected void setData(SmartRefreshLayout refreshLayout, QuickRecyclerViewAdapter mAdapter,
			BaseListCallModel mBaseListCallModel) {
		// Without paging, load-more state is left as it was. On pages after the first, isLast
		// decides whether load-more stays on. On page 1 the adapter is told there is no more data
		// while load-more is enabled.
		if (mBaseListCallModel.getPaging() != null) {
			if (mBaseListCallModel.getPaging().getPageIndex() != 1) {
				noMoreData = mBaseListCallModel.getPaging().isLast();
				mAdapter.setNoMoreData(noMoreData);

				if (noMoreData) {
					refreshLayout.setEnableLoadmore(false);
				} else {
					refreshLayout.setEnableLoadmore(true);
				}
			} else {
				mAdapter.setNoMoreData(true);
				refreshLayout.setEnableLoadmore(true);
			}
		}

		// The local mPage, not the response's pageIndex, chooses between append and replace; null
		// data leaves the list untouched.
		if (mBaseListCallModel.getData() != null) {
			if (mPage > 1)
				mAdapter.addData(mBaseListCallModel.getData());
			else
				mAdapter.setData(mBaseListCallModel.getData());
		}
		// Both spinners are stopped with no delay, whichever gesture started the request.
		refreshLayout.finishRefresh(0);
		refreshLayout.finishLoadmore(0);
	}

	protected void setListData(SmartRefreshLayout refreshLayout, QuickRecyclerViewAdapter mAdapter,
			BaseListCallModel mBaseListCallModel) {
		Parms parms = mBaseListCallModel.getParms();
		if (parms != null) {
			// Load-more stays on while the current page is below the server's page count: mPage 2
			// of 3 keeps it enabled, and 3 of 3 disables it.
			if (mPage < parms.getPageCount()) {
				mAdapter.setNoMoreData(true);
				refreshLayout.setEnableLoadmore(true);
			} else {
				refreshLayout.setEnableLoadmore(false);
			}
		}

		if (mBaseListCallModel.getData() != null) {
			if (mPage > 1)
				mAdapter.addData(mBaseListCallModel.getData());
			else {
				// The list is cleared before the first page is set, so a refresh replaces every
				// earlier item.
				mAdapter.clearData();
				mAdapter.setData(mBaseListCallModel.getData());
			}
		} else {
			// Null data still triggers a redraw of the adapter's current list.
			mAdapter.notifyDataSetChanged();
		}
		refreshLayout.finishRefresh(0);
		refreshLayout.finishLoadmore(0);
	}

	/** The failure side of setListData: both spinners stop, and a failed load-more's page is asked for again next time. */
	protected void setListFail(SmartRefreshLayout refreshLayout) {
		refreshLayout.finishRefresh(0);
		refreshLayout.finishLoadmore(0);
		if (mPage > 1) {
			mPage--;
		}
	}

	public void showLoadingDialog() {
		// A dialog still showing is closed before its field is taken by the new one.
		hideLoadingDialog();
		progressBar = new ProgressDialog(mContext);
		progressBar.show();
	}

	public void hideLoadingDialog() {
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	protected void hintKeyboard() {
		// 强制隐藏键盘
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method is active and a focused view has a
		// window token, because hideSoftInputFromWindow needs that token.
		if (imm.isActive() && getActivity().getCurrentFocus() != null) {
			if (getActivity().getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (mToast != null) {
			mToast.cancel();
		}
		hideLoadingDialog();
		// Cleared so that the destroyed fragment no longer holds the activity.
		mContext = null;
		//不能少
		if (unbinder != null) {
			// Releases the views that ButterKnife bound in onCreateView.
			unbinder.unbind();
		}
		super.onDestroy();
	}
}
