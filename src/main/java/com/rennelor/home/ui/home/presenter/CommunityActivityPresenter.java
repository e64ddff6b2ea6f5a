/*
 * Requests one page of a community's activities and passes the whole list model to the view, not
 * just its data list, so the view gets every field of the reply.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.ICommunityActivityView;

public class CommunityActivityPresenter extends BasePresenter<ICommunityActivityView> {

    public CommunityActivityPresenter(ICommunityActivityView iBaseView) {
        super(iBaseView);
    }

    public void getActivityList(int page, int pageSize, String communityId){
        // Page number and size are sent as strings: page 2 with size 10 goes out as "2" and "10".
        getApiService("https://api.example/").getActivityList(page + "", pageSize + "",communityId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<ActivityBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getActivityListFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<ActivityBean> stringBaseListCallModel) {
                        // A null data list calls neither view method.
                        if(stringBaseListCallModel.getData() != null){
                            iBaseView.getActivityListScu(stringBaseListCallModel);
                        }
                    }
                });
    }
}
