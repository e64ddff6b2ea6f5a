/*
 * Loads the details of one visitor invitation record by its id. It passes the data body to the
 * view, or calls getInviteVisitorsDetailFail when the request fails.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.VisitorsDetailBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.InviteVisitorsDetailView;

public class InviteVisitorsDetailPresenter extends BasePresenter<InviteVisitorsDetailView> {

    public InviteVisitorsDetailPresenter(InviteVisitorsDetailView iBaseView) {
        super(iBaseView);
    }

    public void getInviteVisitorsDetail(String recordId){
        getApiService("https://api.example/").getInviteVisitorsDetail(recordId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<VisitorsDetailBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getInviteVisitorsDetailFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<VisitorsDetailBean> visitorsRecordBeanBaseCallModel) {
                        // A reply with null data triggers neither callback, so the detail screen
                        // gets no answer for that case.
                        if(visitorsRecordBeanBaseCallModel.getData() != null) {
                            iBaseView.getInviteVisitorsDetailSuc(visitorsRecordBeanBaseCallModel.getData());
                        }
                    }
                });
    }

}
