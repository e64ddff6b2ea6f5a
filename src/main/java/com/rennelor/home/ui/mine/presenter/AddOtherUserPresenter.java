/*
 * Submits customer details to the addCustomer API and reports the outcome to an AddOtherUserView.
 * addCustomer passes its arguments to the API service, applies the base scheduler transformer
 * through compose and subscribes a DataSubscriber. That subscriber calls addCustomerFail on error
 * and addCustomerSuc with the server message on data.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.AddOtherUserView;

public class AddOtherUserPresenter extends BasePresenter<AddOtherUserView> {
    public AddOtherUserPresenter(AddOtherUserView iBaseView) {
        super(iBaseView);
    }

    public void addCustomer(String customerId,String idcard,String memberType,String name,
                            String phoneNo,String pid,String sign) {
        String token = "";
        getApiService("https://property.example/").addCustomer(token,customerId,
                idcard,memberType,name,phoneNo,pid,sign)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.addCustomerFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // A null response produces no view callback, so the view hears neither
                        // success nor failure.
                        if (data!=null){
                            iBaseView.addCustomerSuc(data.getMsg());
                        }
                    }
                });
    }
}
