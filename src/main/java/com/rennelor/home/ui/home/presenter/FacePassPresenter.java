/*
 * Loads the face-pass data for the house currently stored in local preferences. It gives the data
 * body to the view, or calls getFacePassDateFail when the request fails.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.UserFaceBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IFacePassView;
import com.rennelor.home.utils.PreferencesUtils;

public class FacePassPresenter extends BasePresenter<IFacePassView> {

    public FacePassPresenter(IFacePassView iBaseView) {
        super(iBaseView);
    }


    public void getFacePassData(){
        // The house id is read from preferences on each call, so a house switch stored there
        // changes what the next call loads.
        getApiService("https://api.example/").getFaceList(PreferencesUtils.getInstance().getCurrentHouseId())
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<UserFaceBean>>(iBaseView) {

                    @Override
                    protected void onError() {
                        iBaseView.getFacePassDateFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<UserFaceBean> userFaceBeanBaseCallModel) {
                        // Only the reply object is checked here, not its data, so
                        // getFacePassDataSuc may receive null.
                        if(userFaceBeanBaseCallModel!=null){
                            iBaseView.getFacePassDataSuc(userFaceBeanBaseCallModel.getData());
                        }
                    }
                });
    }
}
