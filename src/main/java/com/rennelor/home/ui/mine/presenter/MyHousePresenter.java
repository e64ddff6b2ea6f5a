/*
 * Fetches two lists of houses, those already verified and those waiting for a check, and reports
 * each to an IMyHouseView. Both methods take no arguments, send only a token to their own
 * endpoint, apply the base scheduler transformer and subscribe a DataSubscriber with separate fail
 * and success callbacks. The two calls share no state here and can run in either order.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.MyVerifyHouseBean;
import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IMyHouseView;

public class MyHousePresenter extends BasePresenter<IMyHouseView> {
    public MyHousePresenter(IMyHouseView iBaseView) {
        super(iBaseView);
    }

    public void getMyVerifyHouse(){
        String token = "";
        getApiService("https://property.example/")
                .getMyVerifyHouse(token)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<MyVerifyHouseBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getVerifyHouseFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<MyVerifyHouseBean> data) {
                        // The verified list reaches the view only when it is non-null.
                        if (data.getData()!=null){
                            iBaseView.getVerifyHouseSuc(data.getData());
                        }
                    }
                });
    }

    public void getWaitCheckHouse(){
        String token = "";
        getApiService("https://property.example/")
                .getWaitCheckHouse(token)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<WaitCheckHouseBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWaitVerifyHouseFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<WaitCheckHouseBean> data) {
                        // The waiting list is passed on even when null, unlike in
                        // getMyVerifyHouse, so getWaitVerifyHouseSuc may receive null.
                        iBaseView.getWaitVerifyHouseSuc(data.getData());
                    }
                });
    }
}
