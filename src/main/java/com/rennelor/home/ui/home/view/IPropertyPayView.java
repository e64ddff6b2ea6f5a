/*
 * Callbacks for property payments: loading the bills as PropertyPayBean items and the available
 * pay ways as strings, then creating orders for several pay channels and checking their payment
 * state. Order results arrive in different shapes per channel, from raw strings to OrderBean,
 * NsOrderBean and ZsOrderBean objects.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.PropertyPayBean;
import com.rennelor.home.bean.ZsOrderBean;
import com.rennelor.home.bean.model.NsOrderBean;
import com.rennelor.home.bean.model.OrderBean;
import com.rennelor.home.bean.model.SystemOrderBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IPropertyPayView extends IBaseView {

    void getPropertyPaySuc(List<PropertyPayBean> propertyPayBeans);

    void getPropertyPayFail();

    void getPayWaySuc(List<String> payWays);

    void getPayWayFail();

    void getWXOrderSuc(OrderBean orderBean, String orderKey);

    void getAliOrderSuc(String data);

    void getWxOrderFail();

    void getALiOrderFail();

    void getALiPayStateSuc();

    void getALiPayStateFail();

    /**
     * getCmbStateFail and getCmbPayStateSuc match IWxPayView's methods by name and signature, so
     * one screen can implement both interfaces.
     */
    void getCmbStateFail();

    void getCmbPayStateSuc();

    void getNsWXOrderSuc(NsOrderBean orderKey,String data);

    void getNsAliOrderSuc(String data);

    void getZsWXOrderSuc(ZsOrderBean data);

    void getZsAliOrderSuc(String data);

    // 创建系统订单成功
    void createSystemOrderSuc(SystemOrderBean systemOrderBean, String amount);

    // 创建系统订单失败
    void createSystemOrderFail();
}
