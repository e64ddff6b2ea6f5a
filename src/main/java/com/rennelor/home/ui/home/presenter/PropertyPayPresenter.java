/*
 * Handles payment for an IPropertyPayView. It loads a house's fee list and the available pay ways,
 * creates a system order, creates ALi and Wx orders in three variants each, and checks payment
 * state with three services. Every method sends one request through getApiService at a fixed base
 * URL, composes it with the base class's applySchedulers and subscribes a DataSubscriber tied to
 * the view, whose overrides call the view's matching fail or success method. The methods keep no
 * state of their own; values a callback needs, such as orderId or payMoney, are captured from the
 * method's arguments.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.PropertyPayBean;
import com.rennelor.home.bean.ZsOrderBean;
import com.rennelor.home.bean.model.NsOrderBean;
import com.rennelor.home.bean.model.OrderBean;
import com.rennelor.home.bean.model.OrderPayResult;
import com.rennelor.home.bean.model.SystemOrderBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IPropertyPayView;

public class PropertyPayPresenter extends BasePresenter<IPropertyPayView> {

    public PropertyPayPresenter(IPropertyPayView iBaseView) {
        super(iBaseView);
    }


    public void getPropertyPay(String houseId) {
        // The house id is sent unchanged and the answer is a list of PropertyPayBean.
        getApiService("https://property.example/").getHouseCoast(houseId)
                .compose(this.<BaseListCallModel<PropertyPayBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<PropertyPayBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getPropertyPayFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<PropertyPayBean> data) {
                        // A response with no fee list calls neither view method.
                        if (data.getData() != null)
                            iBaseView.getPropertyPaySuc(data.getData());
                    }
                });

    }


    public void getALiOrder(String orderId, String paySum, String remark) {
        // The three ALi variants differ only in endpoint and success method. All of them report
        // request errors through getALiOrderFail, so that callback alone does not tell the view
        // which variant failed.
        getApiService("https://property.example/").createALiOrder(orderId, paySum, remark)
                .compose(this.<BaseCallModel<String>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<String>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getALiOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<String> data) {
                        // The data is a String handed to the view as is; with no data neither
                        // callback runs.
                        if (data.getData() != null)
                            iBaseView.getAliOrderSuc(data.getData());
                    }
                });

    }

    public void getZsALiOrder(String orderId, String paySum, String remark) {
        getApiService("https://property.example/").createZsALiOrder(orderId, paySum, remark)
                .compose(this.<BaseCallModel<String>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<String>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getALiOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<String> data) {
                        // Same shape as getALiOrder, but success goes to getZsAliOrderSuc.
                        if (data.getData() != null)
                            iBaseView.getZsAliOrderSuc(data.getData());
                    }
                });

    }

    public void getNsALiOrder(String id, String price, String type) {
        // Here the arguments are an id, a price and a type rather than an order id, sum and
        // remark, yet they are passed in the same positions.
        getApiService("https://property.example/").createNsALiOrder(id, price, type)
                .compose(this.<BaseCallModel<String>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<String>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getALiOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<String> data) {
                        if (data.getData() != null)
                            iBaseView.getNsAliOrderSuc(data.getData());
                    }
                });

    }


    /**
     * orderNo is sent unchanged and the call is made once with no retry, so checking again means
     * calling this method again.
     */
    public void getALiPayState(String orderNo) {
        getApiService("https://property.example/").getALiOrderState(orderNo)
                .compose(this.<BaseCallModel<OrderPayResult>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderPayResult>>(iBaseView) {
                    @Override
                    protected void onError() {
                        // A request error and a non-success answer both call getALiPayStateFail,
                        // so the view sees a single failure path.
                        iBaseView.getALiPayStateFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderPayResult> data) {
                        // Success needs data present and a flag exactly equal to "success",
                        // compared case-sensitively. Missing data or any other flag value goes to
                        // getALiPayStateFail, so unlike most methods here a missing payload is
                        // reported rather than ignored.
                        if (data.getData() != null && data.getData().getPay_success_flag().equals("success")) {
                            iBaseView.getALiPayStateSuc();
                        } else {
                            iBaseView.getALiPayStateFail();
                        }

                    }
                });

    }

    // A request error is only reported to the view when showDialog is set
    public void getCmbPayState(String tranSeqId, boolean showDialog) {
        getApiService("https://property.example/").getCmbOrderState(tranSeqId)
                .compose(this.<BaseCallModel<OrderPayResult>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderPayResult>>(iBaseView) {
                    @Override
                    protected void onError() {
                        // showDialog is a parameter read from inside the anonymous subscriber,
                        // which Java allows because it is never reassigned.
                        if (showDialog)
                            iBaseView.getCmbStateFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderPayResult> data) {
                        // Same test as getALiPayState. A non-success answer reaches
                        // getCmbStateFail whatever showDialog is; only request errors are held
                        // back.
                        if (data.getData() != null && data.getData().getPay_success_flag().equals("success")) {
                            iBaseView.getCmbPayStateSuc();
                        } else {
                            iBaseView.getCmbStateFail();
                        }

                    }
                });

    }

    // A request error is only reported to the view when showDialog is set
    public void getRcbPayState(String tranSeqId, boolean showDialog) {
        // Only the endpoint differs from getCmbPayState. Results go to the same getCmbPayStateSuc
        // and getCmbStateFail methods, so the view handles both checks alike.
        getApiService("https://property.example/").getRcbOrderState(tranSeqId)
                .compose(this.<BaseCallModel<OrderPayResult>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderPayResult>>(iBaseView) {
                    @Override
                    protected void onError() {

                        if (showDialog)
                            iBaseView.getCmbStateFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderPayResult> data) {

                        // Example: a response whose flag is "fail" calls getCmbStateFail even when
                        // showDialog is false.
                        if (data.getData() != null && data.getData().getPay_success_flag().equals("success")) {
                            iBaseView.getCmbPayStateSuc();
                        } else {
                            iBaseView.getCmbStateFail();
                        }

                    }
                });

    }

    public void getWXxOrder(String orderId, String paySum, String remark) {
        // The three Wx variants share getWxOrderFail for request errors.
        getApiService("https://property.example/").createWxOrder(orderId, paySum, remark)
                .compose(this.<BaseCallModel<OrderBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWxOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderBean> data) {
                        // orderId is captured from the argument and passed back with the
                        // OrderBean, so the view receives the id it asked with.
                        if (data.getData() != null)
                            iBaseView.getWXOrderSuc(data.getData(), orderId);
                    }
                });

    }

    /**
     * Unlike the other two, this variant passes no id back on success.
     */
    public void getZsWXxOrder(String orderId, String paySum, String remark) {
        getApiService("https://property.example/").createZsWxOrder(orderId, paySum, remark)
                .compose(this.<BaseCallModel<ZsOrderBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<ZsOrderBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWxOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<ZsOrderBean> data) {
                        // Only the ZsOrderBean is passed on; the orderId argument is not captured.
                        if (data.getData() != null)
                            iBaseView.getZsWXOrderSuc(data.getData());
                    }
                });

    }

    public void getNsWXxOrder(String orderId, String price, String type) {
        // The first argument is passed back with the NsOrderBean on success, as getWXxOrder does.
        getApiService("https://property.example/").createNsWxOrder(orderId, price, type)
                .compose(this.<BaseCallModel<NsOrderBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<NsOrderBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWxOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<NsOrderBean> data) {
                        if (data.getData() != null)
                            iBaseView.getNsWXOrderSuc(data.getData(), orderId);
                    }
                });

    }

    public void createSystemOrder(String bId, String feeIds, String hId, String merchantPayScene, String payMoneys, String payMoney, String payType,
                                  String payUse, String payWay, String propertyIds, String khName) {
        // Eleven Strings are forwarded positionally in this order; swapping two of them still
        // compiles.
        getApiService("https://property.example/").createSystemOrder(bId, feeIds, hId, merchantPayScene, payMoneys, payMoney, payType, payUse, payWay, propertyIds, khName)
                .compose(this.<BaseCallModel<SystemOrderBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<SystemOrderBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        // A request error reaches createSystemOrderFail; a response without data
                        // calls neither method.
                        iBaseView.createSystemOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<SystemOrderBean> data) {
                        // payMoney, captured from the arguments, is handed to the view with the
                        // created order; payMoneys is not.
                        if (data.getData() != null)
                            iBaseView.createSystemOrderSuc(data.getData(), payMoney);
                    }
                });
    }

    public void getPayWay() {
        // The pay ways come back as a list of Strings; a response with no list calls neither view
        // method.
        getApiService("https://property.example/").getPayWay()
                .compose(this.<BaseListCallModel<String>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<String>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getPayWayFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<String> data) {
                        if (data.getData() != null)
                            iBaseView.getPayWaySuc(data.getData());
                    }
                });

    }


}
