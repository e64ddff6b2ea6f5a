/*
 * Fetches one activity's details for the detail screen. getActivityDetail sends the id through the
 * API service with the shared scheduler transformer, and the anonymous subscriber turns the reply
 * into either getActivityDetailSuc or getActivityDetailFail on the view.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.ActivityDetailBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IActivityDetailView;

public class ActivityDetailPresenter extends BasePresenter<IActivityDetailView> {
    public ActivityDetailPresenter(IActivityDetailView iBaseView) {
        super(iBaseView);
    }

    public void getActivityDetail(String activityId){
        getApiService("https://api.example/").getActivityDetail(activityId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<ActivityDetailBean>>(iBaseView){

                    @Override
                    protected void onDataNext(BaseCallModel<ActivityDetailBean> stringBaseCallModel) {
                        // A reply whose data is null calls neither view method, so the screen
                        // hears nothing back for that reply.
                        if(stringBaseCallModel.getData() != null){
                            iBaseView.getActivityDetailSuc(stringBaseCallModel.getData());
                        }
                    }

                    @Override
                    protected void onError() {
                        iBaseView.getActivityDetailFail();
                    }
                });
    }
}
