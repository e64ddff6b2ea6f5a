/*
 * Sends a password change to the server and, on success, stores the new password locally and
 * passes the server's message to the view. When type is "1" the request goes through a service
 * built for an explicit base URL; any other type uses the default service. Both branches use the
 * same callbacks.
 */
package com.rennelor.home.ui.login.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.login.view.ISetPwdView;
import com.rennelor.home.utils.PreferencesUtils;

public class SetPwdPresenter extends BasePresenter<ISetPwdView> {

    public SetPwdPresenter(ISetPwdView view) {
        super(view);
    }

    /**
     * 设置新密码
     */
    public void setNewPresenter(String oldPassword, String phone, final String newPwd, String type, String propertyName) {
        // type is compared by calling equals on it, so it must not be null.
        if (type.equals("1")) {
            getApiService("https://api.example/").setNewPwd(oldPassword, newPwd, phone, type, propertyName)
                    .compose(applySchedulers())
                    .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                        @Override
                        protected void onError() {
                            iBaseView.setPwdFail();
                        }

                        @Override
                        protected void onDataNext(BaseCallModel data) {
                            // The stored password is replaced only after a success callback, so a
                            // failed change keeps the old local value.
                            PreferencesUtils.getInstance().putLocalPsd(newPwd);
                            iBaseView.setPwdSuc(data.getMsg());
                        }
                    });
        } else {
            getApiService().setNewPwd(oldPassword, newPwd, phone, type, propertyName)
                    .compose(applySchedulers())
                    .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                        @Override
                        protected void onError() {
                            iBaseView.setPwdFail();
                        }

                        @Override
                        protected void onDataNext(BaseCallModel data) {
                            PreferencesUtils.getInstance().putLocalPsd(newPwd);
                            iBaseView.setPwdSuc(data.getMsg());
                        }
                    });
        }
    }
}
