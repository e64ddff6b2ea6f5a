package com.rennelor.home.ui.base;

import com.rennelor.home.api.ApiService;
import com.rennelor.home.api.RetrofitHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MVP 的 Presenter 基类：持有视图，提供接口与线程切换。
 */
public class BasePresenter<V extends IBaseView> {
    protected V iBaseView;

    public BasePresenter(V iBaseView) {
        this.iBaseView = iBaseView;
    }

    /** The service on the default base address. */
    public ApiService getApiService() {
        return RetrofitHelper.getInstance().getService();
    }

    public ApiService getApiService(String baseUrl) {
        return RetrofitHelper.getInstance(baseUrl).getService();
    }

    /** Requests run on the io scheduler, replies come on the main thread, until the view ends. */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(iBaseView.<T>bindToLife());
    }
}
