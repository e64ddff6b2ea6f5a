/*
 * Sends three requests for the main screen: an app update check by version code, a fetch of
 * verified houses and a message read mark. Only getUpdateInfo passes its result on, giving the
 * view the reply's data string or calling getUpdateInfoFail. The other two subscribe with handlers
 * that do nothing, so the view is not told how they end.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IMainView;

public class MainPresenter extends BasePresenter<IMainView> {
    public MainPresenter(IMainView iBaseView) {
        super(iBaseView);
    }

    public void getUpdateInfo(String versionCode){
        getApiService("https://api.example/").updateApp(versionCode)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<String>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getUpdateInfoFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<String> stringBaseCallModel) {
                        // A reply with null data calls neither callback, so the view hears nothing
                        // for that reply.
                        if(stringBaseCallModel.getData()!=null)
                            iBaseView.getUpdateInfoSuc(stringBaseCallModel.getData());
                    }
                });
    }

    public void getHaveVerifyHouse(){
        // This request uses the no-argument getApiService(), unlike the other calls in this class,
        // which pass a base address.
        getApiService().haveVerifyHouse()
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel>(iBaseView) {
                    @Override
                    protected void onError() {

                    }

                    @Override
                    protected void onDataNext(BaseListCallModel baseListCallModel) {

                    }
                });

    }

    public void readMsg(String id){
        getApiService("https://api.example/").readMsg(id)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {

                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {

                    }
                });
    }
}
