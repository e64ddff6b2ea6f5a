/*
 * Supports filing a repair for an IReportRepairView: gainRepairOrder fetches a RepairOrderBean for
 * a house, and addNewRepair submits the filled-in request. Both calls go through getApiService at
 * a fixed base URL and applySchedulers. A DataSubscriber on the view forwards errors and results
 * to its fail and success methods. The two calls share nothing but the view, and nothing here
 * requires one before the other.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.RepairOrderBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IReportRepairView;

public class ReportRepairPresenter extends BasePresenter<IReportRepairView> {

    public ReportRepairPresenter(IReportRepairView iBaseView) {
        super(iBaseView);
    }


    public void gainRepairOrder(String houseId) {
        getApiService("https://property.example/").gainRepairOrder(houseId)
                .compose(this.<BaseCallModel<RepairOrderBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<RepairOrderBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getRepairOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<RepairOrderBean> data) {
                        // With no data in the response, neither getRepairOrderSuc nor
                        // getRepairOrderFail is called.
                        if (data.getData() != null)
                            iBaseView.getRepairOrderSuc(data.getData());
                    }
                });

    }


    /**
     * The eighteen Strings are passed positionally in exactly this order, so swapping two still
     * compiles.
     */
    public void addNewRepair(String bid, String content, String fuwuLocation, String location, String makePeople, String makePeopleId, String makeTime,
                             String reflectPeople, String orderTypeId, String reflectPeopleId, String reflectPhone, String requestSource, String xiangmuId, String uid, String fid, String propertyId, String yuyueTime, String orderImageId) {
        // The arguments reach the service in the same order as the parameters, with no checks on
        // empty or missing values.
        getApiService("https://property.example/").addNewRepair(bid, content, fuwuLocation, location, makePeople, makePeopleId, makeTime,
                reflectPeople, orderTypeId, reflectPeopleId, reflectPhone, requestSource, xiangmuId, uid, fid, propertyId, yuyueTime, orderImageId)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.addNewRepairFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // The response is not read; any answer that reaches onDataNext counts as
                        // success.
                        iBaseView.addNewRepairSuc();
                    }
                });
    }

}
