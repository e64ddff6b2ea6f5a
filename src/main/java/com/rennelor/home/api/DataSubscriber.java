/*
 * Base rx Subscriber that turns responses and failures into view actions. onNext passes a
 * CallModel to onDataNext when its code is 200 or its state is true, and otherwise maps codes 419,
 * 401/420/422/503, 301 and 40001 to IBaseView login, logout, password or re-login callbacks.
 * onError maps network exceptions and HTTP statuses the same way. Subclasses supply onDataNext and
 * the no-argument onError.
 */
package com.rennelor.home.api;

import android.text.TextUtils;

import com.rennelor.home.ui.base.IBaseView;
import com.rennelor.home.utils.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class DataSubscriber<T extends CallModel> extends Subscriber<T> {
    private IBaseView mIBaseView;
    /**
     * While true, the loginFailure, onLoginOut and goToReLogin calls are skipped. For code 419 in
     * onNext, the toast is skipped as well.
     */
    private boolean mIsShowLoginOut;


    public DataSubscriber(IBaseView iBaseView) {
        this.mIBaseView = iBaseView;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            mIBaseView.showNetError();
        } else if (e instanceof SocketTimeoutException) {
            mIBaseView.showNetError();
        } else {
            boolean isHttpException = e instanceof HttpException;
            if (isHttpException) {
                if (isHttpException) {
                    // This is the HTTP status. For example, 404 shows a network error and 401 logs
                    // out, while a status such as 500 reaches no view callback, only onError().
                    int code = ((HttpException) e).response().code();
                    if (code == 404) {//找不到目标页面
                        mIBaseView.showNetError();
                    } else if (code == 419) {//登录失败
                        if (!mIsShowLoginOut) {
                            mIBaseView.loginFailure();
                        }
                    } else if (code == 422 || code == 503 || code == 401 || code == 420) {//登出
                        if (!mIsShowLoginOut) {
                            mIBaseView.onLoginOut();
                        }
                    }
                }
            } else {
                String message = e.getMessage();
                if (message != null) {
                    LogUtil.e(message);
                }
            }
        }
        // Runs on every error path after any view callback, so subclasses can always reset their
        // own state.
        onError();
    }

    @Override
    public void onNext(T t) {
        // Either test is enough; for example, code 0 with state true still counts as success.
        if (t.getCode() == 200 || t.isState()) {
            onDataNext(t);
        } else {
            if (t.getCode() == 419) {
                if (!mIsShowLoginOut) {
                    mIBaseView.showNetToast(t.getMsg());
                    mIBaseView.loginFailure();
                }
            } else if (t.getCode() == 503 || t.getCode() == 422 || t.getCode() == 401 || t.getCode() == 420) {//登出
                mIBaseView.showNetToast(t.getMsg());
                if (!mIsShowLoginOut) {
                    mIBaseView.onLoginOut();
                }
            } else if (t.getCode() == 301) {
                mIBaseView.showNetToast(t.getMsg());
                mIBaseView.setPwd();
            } else if (t.getCode() == 40001) {
                mIBaseView.showNetToast(t.getMsg());
                if (!mIsShowLoginOut) {
                    mIBaseView.goToReLogin();
                }
            } else {
                try {
                    // Fallback: non-empty String data counts as success. Null or empty data, a t
                    // that is not a BaseCallModel, or non-String data (the cast throws) all show
                    // the toast and call onError().
                    if (!TextUtils.isEmpty((String) ((BaseCallModel) t).getData())) {
                        onDataNext(t);
                    } else {
                        mIBaseView.showNetToast(t.getMsg());
                        onError();
                    }
                } catch (Exception e) {
                    mIBaseView.showNetToast(t.getMsg());
                    onError();
                }
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    protected abstract void onDataNext(T t);

    protected abstract void onError();
}
