/*
 * Pairs an order id with a payment way; both getters return an empty string in place of null.
 */
package com.rennelor.home.bean;

public class PayInfoEvent {

    private String orderId;

    private String payWay;

    public PayInfoEvent(String orderId, String payWay) {
        this.orderId = orderId;
        this.payWay = payWay;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayWay() {
        return payWay == null ? "" : payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
