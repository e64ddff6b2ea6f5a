/*
 * Loads the signed-up activity records with one API call that takes no arguments. The call runs
 * through applySchedulers, and its result goes back to the view. On success the view gets the
 * whole list model, not an unwrapped list, and on error the view's fail callback is called.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.ActivityRecordBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IActivityRecordView;

/**
 * 我的活动：the activities the user signed up for.
 */
public class ActivityRecordPresenter extends BasePresenter<IActivityRecordView> {

    public ActivityRecordPresenter(IActivityRecordView iBaseView) {
        super(iBaseView);
    }

    /**
     * Each call starts a new request, and no request or result is cached.
     */
    public void getActivityRecord() {
        getApiService("https://property.example/").getActivityRecord()
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<ActivityRecordBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getActivityRecordFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<ActivityRecordBean> model) {
                        iBaseView.getActivityRecordSuc(model);
                    }
                });
    }
}
