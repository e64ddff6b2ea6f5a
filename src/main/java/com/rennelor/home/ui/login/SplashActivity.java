/*
 * Launch screen that chooses between automatic login and the login screen. initView takes
 * activityId and tenantId from a launch URI. If the saved state is marked as logged in and the
 * network is up, it asks the presenter to log in; otherwise it posts message 0 with a two-second
 * delay. loginSuccess opens MainActivity, while loginFail posts the same delayed message, whose
 * handler opens LoginActivity. In both cases the two ids go along in a bundle when activityId is
 * set, and this screen is finished.
 */
package com.rennelor.home.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.bean.model.PropertyCompanyBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.presenter.LoginPresenter;
import com.rennelor.home.ui.login.view.ILoginView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.AppStatusManager;
import com.rennelor.home.utils.LogUtil;
import com.rennelor.home.utils.NetUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import java.util.List;

/**
 * 首页启动页
 *
 */
public class SplashActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    private static final String TAG = "SplashActivity";
    private String activityId;
    private String tenantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the status is in place during the base class's setup.
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LoginPresenter attachPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String testMSG = intent.getStringExtra("msg");
        Uri uri = intent.getData();
        //内容跳转
        if (uri != null) {
            // Each value is null when its parameter is absent; only activityId decides later
            // whether a bundle is forwarded.
            activityId = uri.getQueryParameter("activityId");
            tenantId = uri.getQueryParameter("tenantId");
        }
        if (StringUtils.isNotEmpty(testMSG)) {
            LogUtil.d(testMSG);
        }
        // The account is read in every case but is used only in the saved-login branch.
        boolean isLocalLogin = PreferencesUtils.getInstance().getLocalState();
        String account = PreferencesUtils.getInstance().getLocalAccount();
        if (isLocalLogin) {
            final String psd = PreferencesUtils.getInstance().getLocalPsd();
            String companyId = PreferencesUtils.getInstance().getLocalCompanyId();
            String companyName = PreferencesUtils.getInstance().getLocalCompanyName();
            if (NetUtil.isNetworkAvailable(mContext)) {
                mPresenter.loginAccount(account, psd, companyId, companyName);
            }else {
                // When offline with a saved login, the error is shown and the screen falls back to
                // the login screen after two seconds, with no retry.
                showNetError();
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);

        }
    }

    @Override
    public void loginSuccess() {
        //请求资源
        MainApp.getInstance().init();
        // Resources are initialised and the re-login flag is cleared before MainActivity opens.
        MainApp.getInstance().setReLoginFlag(false);
        if (StringUtils.isNotEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            bundle.putString("tenantId", tenantId);
            // tenantId is put into the bundle even when it is null, as long as activityId is set.
            ActivityUtils.goToActivityWithBundleFinish(mContext, MainActivity.class, bundle, true);
        } else {
            ActivityUtils.goToActivityFinish(mContext, MainActivity.class);
        }
    }

    @Override
    public void loginFail() {
        handler.sendEmptyMessageDelayed(0, 2000);
    }


    /**
     * A Handler built without a Looper uses the current thread's Looper, here the one running the
     * activity's construction.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (StringUtils.isNotEmpty(activityId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("activityId", activityId);
                        bundle.putString("tenantId", tenantId);
                        ActivityUtils.goToActivityWithBundleFinish(mContext, LoginActivity.class, bundle, true);
                    } else {
                        ActivityUtils.goToActivityFinish(mContext, LoginActivity.class);
                    }

                    break;
                default:
                    // Other message codes are only logged.
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending message 0, so a delayed jump to LoginActivity cannot fire after this
        // screen is destroyed.
        handler.removeMessages(0);
        handler = null;
        super.onDestroy();
    }

    //实现LoginView接口方法
    //获取所有物业公司结果
    @Override
    public void getPropertyCompanySuc(List<PropertyCompanyBean> list, String msg) {
    }

    /**
     * This screen does not use the property company callbacks of ILoginView, and both are empty.
     */
    @Override
    public void getPropertyCompanyFail() {

    }
}
