/*
 * Backs the visitor record list. getInviteVisitorsRecord loads one page of records for a house,
 * and deleteInviteVisitorsRecord removes one record and reports which list row it belonged to. The
 * page reply is passed whole to the view, and the delete result carries the server's message.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.VisitorsRecordBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.InviteVisitorsRecordView;

public class InviteVisitorsRecordPresenter extends BasePresenter<InviteVisitorsRecordView> {

    public InviteVisitorsRecordPresenter(InviteVisitorsRecordView iBaseView) {
        super(iBaseView);
    }

    public void getInviteVisitorsRecord(int pageNum,int pageSize,String houseId){
        getApiService("https://api.example/").getVisitorsRecord(pageNum,pageSize,houseId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<VisitorsRecordBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getInviteVisitorsRecordFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<VisitorsRecordBean> visitorsRecordBeanBaseListCallModel) {
                        // With null data neither callback runs, so the list keeps its current
                        // rows.
                        if(visitorsRecordBeanBaseListCallModel.getData() != null) {
                            iBaseView.getInviteVisitorsRecordSuc(visitorsRecordBeanBaseListCallModel);
                        }
                    }
                });
    }

    //删除
    public void deleteInviteVisitorsRecord(String id, final int menuPosition){
        getApiService("https://api.example/").deleteVisitorRecord(id)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.deleteFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        // menuPosition is never sent to the server. It is captured from the call
                        // and echoed back with the message so the view knows which row the result
                        // is for: deleting the record in row 3 calls deleteSuc(3, msg).
                        iBaseView.deleteSuc(menuPosition,baseCallModel.getMsg());
                    }
                });
    }

}
