/*
 * Declares the view callbacks, and bindToLife, whose RxLifecycle transformer upLoadPic composes
 * into its request.
 */
package com.rennelor.home.ui.base;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 用于MVP视图的基类
 */
public interface IBaseView {

    void setPwd();

    void goToReLogin();

    void loginFailure();

    void showNetToast(String s);

    void onLoginOut();

    void showNetError();

    <T> LifecycleTransformer<T> bindToLife();


}
