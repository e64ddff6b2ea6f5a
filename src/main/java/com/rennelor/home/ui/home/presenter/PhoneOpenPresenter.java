/*
 * Lists the doors for a property and sends an open request for one of them, for an IPhoneOpenView.
 * Both calls go through getApiService and applySchedulers. They report back through a
 * DataSubscriber's onError and onDataNext to the view's fail and success methods.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.OpenDoorBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IPhoneOpenView;

public class PhoneOpenPresenter extends BasePresenter<IPhoneOpenView> {

    public PhoneOpenPresenter(IPhoneOpenView iBaseView) {
        super(iBaseView);
    }


    public void getPhoneOpenData(String propertyId) {
        getApiService("https://property.example/").getPhoneDoors(propertyId)
                .compose(this.<BaseListCallModel<OpenDoorBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<OpenDoorBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getPhoneOpenFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<OpenDoorBean> data) {
                        // Without data in the response, neither getPhoneOpenSuc nor
                        // getPhoneOpenFail runs.
                        if (data.getData() != null)
                            iBaseView.getPhoneOpenSuc(data.getData());
                    }
                });

    }

    public void openDoor(String indexCode, String propertyId) {
        // Both arguments are Strings passed in this order, so swapping them still compiles.
        getApiService("https://property.example/").openDoor(indexCode, propertyId)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.openDoorFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // Success gives the view the server message only.
                        iBaseView.openDoorSuc(data.getMsg());
                    }
                });

    }


}
