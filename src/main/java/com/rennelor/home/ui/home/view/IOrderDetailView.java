/*
 * Callbacks for one order: loading its OrderDetailBean, reminding and cancelling it, where the
 * reminder and cancel successes carry a message string.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.OrderDetailBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IOrderDetailView extends IBaseView {

    void getOrderDetailSuc(OrderDetailBean orderDetailBean);

    void getOrderDetailFail();

    void remindOrderSuc(String msg);

    void remindOrderFail();

    void cancelOrderSuc(String msg);

    void cancelOrderFail();
}
