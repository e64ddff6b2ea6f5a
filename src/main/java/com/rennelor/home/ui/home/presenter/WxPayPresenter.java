/*
 * Asks the server for an order's payment state through one of three order-state endpoints on the
 * same base address and reports the outcome to an IWxPayView. Each public method builds its
 * request with getApiService, applies applySchedulers, and subscribes a DataSubscriber bound to
 * iBaseView, the view held by BasePresenter. A response counts as paid only when its data is
 * present and its pay_success_flag equals "success"; every other response goes to a failure
 * callback. The methods share no state beyond the view, so they can be called in any order.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.OrderPayResult;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IWxPayView;

public class WxPayPresenter extends BasePresenter<IWxPayView> {

    public WxPayPresenter(IWxPayView iWxPayView) {
        super(iWxPayView);
    }

    /**
     * Reports getWxPayStateSuc or getWxPayStateFail for the order; unlike the other two queries, a
     * request error always reaches the failure callback.
     */
    public void getWxPayState(String orderKey) {
        getApiService("https://property.example/")
                .getWxOrderState(orderKey)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderPayResult>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWxPayStateFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderPayResult> response) {
                        // Missing data is treated as unpaid, and the flag comparison is
                        // case-sensitive, so a flag of "SUCCESS" or "paid" also ends in
                        // getWxPayStateFail.
                        if (response.getData() != null) {
                            if (response.getData().getPay_success_flag().equals("success")) {
                                iBaseView.getWxPayStateSuc();
                            } else {
                                iBaseView.getWxPayStateFail();
                            }
                        } else {
                            iBaseView.getWxPayStateFail();
                        }

                    }
                });
    }

    /**
     * Same decision as getWxPayState, made against the getCmbOrderState endpoint and reported
     * through getCmbPayStateSuc and getCmbStateFail.
     */
    public void getCmbPayState(String orderKey, boolean noTip) {
        getApiService("https://property.example/")
                .getCmbOrderState(orderKey)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderPayResult>>(iBaseView) {
                    @Override
                    protected void onError() {
                        // A request error reports getCmbStateFail only when noTip is true; with
                        // false the error produces no view callback here.
                        if (noTip) {
                            iBaseView.getCmbStateFail();
                        }
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderPayResult> response) {
                        if (response.getData() != null) {
                            if (response.getData().getPay_success_flag().equals("success")) {
                                iBaseView.getCmbPayStateSuc();
                            } else {
                                iBaseView.getCmbStateFail();
                            }
                        } else {
                            iBaseView.getCmbStateFail();
                        }

                    }
                });
    }



    /**
     * Queries getRcbOrderState but reports through the same Cmb callbacks as getCmbPayState, so
     * the view receives identical calls for either endpoint.
     */
    public void getRcbPayState(String orderKey, boolean noTip) {
        getApiService("https://property.example/")
                .getRcbOrderState(orderKey)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderPayResult>>(iBaseView) {
                    @Override
                    protected void onError() {
                        if (noTip) {
                            iBaseView.getCmbStateFail();
                        }
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderPayResult> response) {
                        if (response.getData() != null) {
                            if (response.getData().getPay_success_flag().equals("success")) {
                                iBaseView.getCmbPayStateSuc();
                            } else {
                                iBaseView.getCmbStateFail();
                            }
                        } else {
                            iBaseView.getCmbStateFail();
                        }

                    }
                });
    }
}
