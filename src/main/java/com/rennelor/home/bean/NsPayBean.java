/*
 * Holds one payment order's id, amount, subject and tenant id, all set through the constructor.
 * Each getter returns an empty string in place of null.
 */
package com.rennelor.home.bean;

public class NsPayBean {

    private String orderId;
    /**
     * Kept as the string passed in; nothing here parses or checks the amount.
     */
    private String payMoney;
    private String subject;

    private String tenantId;   //租接码

    public NsPayBean(String orderId, String payMoney, String subject, String tenantId) {
        this.orderId = orderId;
        this.payMoney = payMoney;
        this.subject = subject;
        this.tenantId = tenantId;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMoney() {
        return payMoney == null ? "" : payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
