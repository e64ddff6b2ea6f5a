/*
 * Callbacks GainCodePresenter uses to report its three requests. Each request has one success
 * method and one failure method here.
 */
package com.rennelor.home.ui.login.view;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.bean.model.LoginUserBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IGainCodeView extends IBaseView {

    /**
     * 获取验证码成功
     */
    void gainCodeSuc(String msg);
    /**
     * 获取验证码失败
     */
    void gainCodeFail();
    /**
     * 注册成功
     */
    void registerSuc(BaseCallModel<LoginUserBean> userBean, String userAccount);
    /**
     * 注册失败
     */
    void registerFail();
    /**
     * 验证成功
     */
    void verifySuc(String phone, String msg);
    /**
     * 验证失败
     */
    void verifyFail();
}
