/*
 * Fetches one order's details, sends a reminder about an order and cancels an order for an
 * IOrderDetailView. Each method sends a request through getApiService at a fixed base URL and
 * composes it with applySchedulers from the base class. It then subscribes a DataSubscriber tied
 * to the view, whose onError and onDataNext overrides forward to the view's matching fail and
 * success methods.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.OrderDetailBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IOrderDetailView;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    public OrderDetailPresenter(IOrderDetailView iBaseView) {
        super(iBaseView);
    }


    public void getOrderDetail(String orderId, String orderType) {
        // The third argument is a fixed value, so callers choose only the order id and type.
        getApiService("https://property.example/").getOrderDetail(orderId, orderType, "proprietor")
                .compose(this.<BaseCallModel<OrderDetailBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<OrderDetailBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getOrderDetailFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OrderDetailBean> data) {
                        // With no data in the response, the view hears nothing: neither
                        // getOrderDetailSuc nor getOrderDetailFail is called.
                        if (data.getData() != null)
                            iBaseView.getOrderDetailSuc(data.getData());
                    }
                });

    }


    public void remindOrder(String orderId, String userName) {
        getApiService("https://property.example/").remindOrder(orderId, userName)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.remindOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // The view receives only the message text from the response; its data part
                        // is not read.
                        iBaseView.remindOrderSuc(data.getMsg());
                    }
                });

    }


    /**
     * All five values are Strings passed in this order, so swapping two of them still compiles.
     * Nothing here checks the time or the result text.
     */
    public void cancelOrder(String orderId, String operationPeople, String operationPeopleId, String operationTime, String processingResults) {
        getApiService("https://property.example/").cancelOrder(orderId, operationPeople, operationPeopleId, operationTime, processingResults)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.cancelOrderFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // As with the reminder, success hands the view the response message and
                        // nothing else.
                        iBaseView.cancelOrderSuc(data.getMsg());
                    }
                });

    }
}
