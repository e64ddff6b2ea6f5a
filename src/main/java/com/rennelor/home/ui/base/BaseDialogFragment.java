/*
 * Base dialog fragment. onCreateView inflates the subclass layout, binds views, creates the
 * presenter and runs initViews and then initData. onActivityCreated then gives the dialog window
 * full width, centres it, clears its background, sets an animation and blocks dismissal by outside
 * touch. Every key press is consumed, and back only hides the dialog. The logout, network-error
 * and relogin callbacks do nothing here, and network toasts go through a two-second rate limiter.
 */
package com.rennelor.home.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rennelor.home.R;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public abstract class BaseDialogFragment<T> extends RxDialogFragment implements IBaseView {

    /**
     * Kept per fragment, unlike the activity's own toast timer, so each dialog rate-limits its
     * toasts separately.
     */
    private long toastTime;
    protected Context mContext;
    protected View mRootView;
    protected T mPresenter;
    private Dialog dialog;
    protected int mRows = 15;
    protected int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(attachLayout(), container, false);
        ButterKnife.bind(this, mRootView);
        // The presenter exists before initViews and initData so that both can use it.
        mPresenter = attachPresenter();
        initViews();
        initData();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //返回键只隐藏弹窗，其他按键均被拦截
        dialog = getDialog();
        // hide() keeps the dialog and fragment alive rather than dismissing them. Returning true
        // for every key stops the dialog from acting on any key itself.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    BaseDialogFragment.this.dialog.hide();
                }
                return true;
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, with height following the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.AnimActionSheetDialogStyle);  // 添加动画
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 判断当前的网络状态是否是WIFI
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    public void showNetToast(String msg) {
        showToast(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    protected void showToast(String message) {
        // At most one toast every two seconds from this fragment, shown through the application
        // context.
        if (System.currentTimeMillis() - toastTime > 2000) {
            Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            toastTime = System.currentTimeMillis();
        }
    }

    protected View getTouchView(int resId) {
        return LayoutInflater.from(getContext()).inflate(resId, null);
    }

    /**
     * Inflates against root with the given attach flag, so the XML layout params apply whenever
     * root is not null.
     */
    protected View getTouchView(int resId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(getContext()).inflate(resId, root, attachToRoot);
    }

    protected abstract int attachLayout();

    protected abstract T attachPresenter();

    protected void initData() {

    }

    protected abstract void initViews();

    @Override
    public void onLoginOut() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void goToReLogin() {

    }
}
