/*
 * Loads user information for a property company and update information for a version name,
 * reporting both to an IMIineView. Each method makes one API call through the base scheduler
 * transformer and a DataSubscriber. It calls the matching Fail callback on error and the Suc
 * callback with the response's data.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IMIineView;

public class MinePresenter extends BasePresenter<IMIineView> {
    public MinePresenter(IMIineView iBaseView) {
        super(iBaseView);
    }

    public void getUserInfo(String propertyCompany){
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
                        // The view receives the payload, not the wrapper, and only when the
                        // payload is non-null; a response with no data triggers neither callback.
                        if (data.getData()!=null){
                            iBaseView.getUserInfoSuc(data.getData());
                        }
                    }
                });
    }

    /**
     * Sends the version name to updateApp. On success the view receives the string payload.
     */
    public void getUpdateInfo(String versionName){
        getApiService("https://property.example/")
                .updateApp(versionName)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<String>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getUpdateInfoFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<String> data) {
                        // Same rule as getUserInfo: a response without a payload leaves the view
                        // with no callback.
                        if (data.getData()!=null){
                            iBaseView.getUpdateInfoSuc(data.getData());
                        }
                    }
                });

    }

}
