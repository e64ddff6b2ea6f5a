/*
 * Fetches the payment records for one house for an IPayRecordView. The request goes through
 * getApiService and applySchedulers, and the subscriber sends the record list to getPayRecordSuc
 * or calls getPayRecordFail on error.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.PayRecordBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IPayRecordView;

public class PayRecordPresenter extends BasePresenter<IPayRecordView> {

    public PayRecordPresenter(IPayRecordView iBaseView) {
        super(iBaseView);
    }


    public void getPayRecord(String houseId) {
        getApiService("https://property.example/").getPayRecord(houseId)
                .compose(this.<BaseListCallModel<PayRecordBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<PayRecordBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getPayRecordFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<PayRecordBean> data) {
                        // Only the list itself is passed on, not the wrapper; a response with no
                        // list calls neither view method.
                        if (data.getData() != null)
                            iBaseView.getPayRecordSuc(data.getData());
                    }
                });

    }
}
