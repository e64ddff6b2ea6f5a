/*
 * Sends the three phone-based requests used on these screens: sending a verification code,
 * registering an account, and checking a code for a password reset. Each method builds an API
 * call, composes it with the presenter's applySchedulers, and subscribes a DataSubscriber bound to
 * the view. The outcome of each request reaches IGainCodeView through that request's own success
 * or failure callback.
 */
package com.rennelor.home.ui.login.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.LoginUserBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.login.view.IGainCodeView;

public class GainCodePresenter extends BasePresenter<IGainCodeView> {

    public GainCodePresenter(IGainCodeView view) {
        super(view);
    }

    /**
     * 获取验证码
     */
    public void gainCode(final String phone, String smsType) {
        // smsType goes to the server unchanged. On success the view gets only the server's message
        // text, not any data.
        getApiService().gainVerifyCode(phone, smsType)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.gainCodeFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        iBaseView.gainCodeSuc(data.getMsg());
                    }
                });
    }

    /**
     * 注册
     */
    public void registerAccount(final String phone, String propertyName, String verifyCode) {
        getApiService().registerAccount(phone, propertyName, verifyCode)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<LoginUserBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.registerFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<LoginUserBean> data) {
                        // The phone handed back is the method's own argument, captured as final;
                        // it is not read from the response.
                        iBaseView.registerSuc(data, phone);
                    }
                });
    }
    /**
     * 忘记密码验证
     */
    public void forgetPwdVerify(final String phone, String verifyCode) {
        getApiService().forgetPwdVerify(phone, verifyCode)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.verifyFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // The phone passed to verifySuc is the argument, not a value from the
                        // response.
                        iBaseView.verifySuc(phone,data.getMsg());
                    }
                });
    }
}
