/*
 * Holds a payment order from the server: the local order id, the merchant id, the bank-side order
 * id and mini-app id, and two encrypted strings. It has no setters or constructor, so only
 * deserialization fills it.
 */
package com.rennelor.home.bean;

/**
 * 招行支付单
 */
public class ZsOrderBean {
    private String orderId;
    private String merId;
    private String cmbOrderId;
    private String cmbMiniAppId;
    /**
     * Both encrypted values are kept exactly as received; this class never decodes them.
     */
    private String encryptedCmbOrderId;
    private String encryptedTradeInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getMerId() {
        return merId;
    }

    public String getCmbOrderId() {
        return cmbOrderId;
    }

    public String getCmbMiniAppId() {
        return cmbMiniAppId;
    }

    public String getEncryptedCmbOrderId() {
        return encryptedCmbOrderId;
    }

    public String getEncryptedTradeInfo() {
        return encryptedTradeInfo;
    }
}
