/*
 * Sends three user-account requests for an IPersonView: a name change, a logout and a
 * user-information load. Each method makes one API call, applies the base scheduler transformer
 * and subscribes a DataSubscriber whose onError calls that method's Fail callback and whose
 * onDataNext calls its Suc callback. The three calls share no state in this class, so they can be
 * made in any order.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IPersonView;

public class PersonInfoPresenter extends BasePresenter<IPersonView> {
    public PersonInfoPresenter(IPersonView iBaseView) {
        super(iBaseView);
    }

    /**
     * Sends the new name together with the phone number, and on success the view receives the
     * server's message text.
     */
    public void changeUserName(String name, String phone) {
        getApiService("https://property.example/")
                .changeUserName(name, phone)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.changeUserNameFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        iBaseView.changeUserNameSuc(data.getMsg());
                    }
                });
    }

    /**
     * Only a token is sent, and loginOutSuc receives the server's message; nothing else is done
     * here on logout.
     */
    public void loginOut() {
        String token = "";
        getApiService("https://property.example/")
                .loginOut(token)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.loginOutFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        iBaseView.loginOutSuc(data.getMsg());
                    }
                });

    }

    public void getUserInfo(String propertyCompany) {
        getApiService("https://property.example/")
                .getUserInfo(propertyCompany)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<UserInfoBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getUserInfoFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<UserInfoBean> data) {
                        // Same null rule as MinePresenter.getUserInfo: a response without data
                        // gives no callback.
                        if (data.getData() != null) {
                            iBaseView.getUserInfoSuc(data.getData());
                        }
                    }
                });
    }
}
