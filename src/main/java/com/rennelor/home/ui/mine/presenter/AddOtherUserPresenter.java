package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.AddOtherUserView;

/**
 * Adds a member to a house. Results reach the view only through addCustomerSuc or addCustomerFail.
 */
public class AddOtherUserPresenter extends BasePresenter<AddOtherUserView> {
    public AddOtherUserPresenter(AddOtherUserView iBaseView) {
        super(iBaseView);
    }

    /**
     * Arguments are forwarded in this exact order. On success the view receives the server's
     * message text.
     */
    public void addCustomer(String houseId,String name,String phoneCode,String idCard,
                            String sex,String birthday,String relationStr) {
        String token = "";
        getApiService("https://property.example/").addCustomer(token,houseId,
                name,phoneCode,idCard,sex,birthday,relationStr)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.addCustomerFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // A null response triggers neither callback.
                        if (data!=null){
                            iBaseView.addCustomerSuc(data.getMsg());
                        }
                    }
                });
    }
}
