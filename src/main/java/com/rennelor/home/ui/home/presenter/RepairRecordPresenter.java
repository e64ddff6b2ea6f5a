/*
 * Loads repair history for an IRepairRecordView with one request through getApiService and
 * applySchedulers. The subscriber passes the list to getRepairRecordSuc, or calls
 * getRepairRecordFail on a request error.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.RepairRecordBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IRepairRecordView;

public class RepairRecordPresenter extends BasePresenter<IRepairRecordView> {

    public RepairRecordPresenter(IRepairRecordView iBaseView) {
        super(iBaseView);
    }


    /**
     * Both values go to the service unchanged. The history comes in a single list with no paging.
     */
    public void getRepairRecord(String fuwuLocation, String pid) {
        getApiService("https://property.example/").getRepairRecord(fuwuLocation, pid)
                .compose(this.<BaseListCallModel<RepairRecordBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<RepairRecordBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        // Only request errors arrive here; an answer without data is handled in
                        // onDataNext.
                        iBaseView.getRepairRecordFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<RepairRecordBean> data) {
                        // A response with no list reaches neither view method, so a caller waiting
                        // on one of them gets no signal.
                        if (data.getData() != null)
                            iBaseView.getRepairRecordSuc(data.getData());
                    }
                });

    }
}
