/*
 * A server-side payment order with an id and mini-app id; read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 系统支付单
 */
public class SystemOrderBean {
    private String id;
    private String miniAppId;
    /**
     * payType and payWay are raw ints; their codes are not defined here.
     */
    private int payType;
    private int payWay;

    public String getId() {
        return id;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayWay() {
        return payWay;
    }
}
