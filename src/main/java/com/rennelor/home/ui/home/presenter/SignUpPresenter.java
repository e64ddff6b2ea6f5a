/*
 * Loads the sign-up records for an activity and saves a new sign-up for an ISignUpView. Each call
 * goes through getApiService at a fixed base URL and applySchedulers. A DataSubscriber on the view
 * forwards request errors to the fail method and responses to the success method.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.ISignUpView;

public class SignUpPresenter extends BasePresenter<ISignUpView> {

    public SignUpPresenter(ISignUpView iBaseView) {
        super(iBaseView);
    }


    public void getSignUpInfo(String activityId, String propertyId) {
        getApiService("https://property.example/").getSignUpInfo(activityId, propertyId)
                .compose(this.<BaseListCallModel<SignUpInfoBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<SignUpInfoBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getSignUpInfoFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<SignUpInfoBean> data) {
                        // A response with no list calls neither getSignUpInfoSuc nor
                        // getSignUpInfoFail.
                        if (data.getData() != null)
                            iBaseView.getSignUpInfoSuc(data.getData());
                    }
                });

    }

    public void saveSignUpInfo(String propertyId, String activityId, String applyMember, String mobile, String card) {
        // Five Strings are passed in this order, with propertyId before activityId, the reverse of
        // getSignUpInfo; swapping them still compiles.
        getApiService("https://property.example/").saveSignUpInfo(propertyId, activityId, applyMember, mobile, card)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.saveSignInfoFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // The view receives only the response's message text.
                        iBaseView.saveSignInfoSuc(data.getMsg());
                    }
                });

    }
}
