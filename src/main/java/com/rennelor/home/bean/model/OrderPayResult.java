/*
 * Holds the fields of a payment result, all as strings with a plain getter and setter each.
 * Amounts and times arrive unparsed, and any unset field reads back as null.
 */
package com.rennelor.home.bean.model;

public class OrderPayResult {


    private String tradeState;
    /**
     * The amount is text, so it must be converted before arithmetic, and parsing fails on null or
     * empty text.
     */
    private String txnAmt;
    private String payType;
    private String merId;
    private String currencyCode;
    private String cmbOrderId;
    /**
     * The underscore carries into the accessor names getPay_success_flag and setPay_success_flag.
     * The flag is text, so test it with equals and allow for null.
     */
    private String pay_success_flag;
    /**
     * txnTime is stored exactly as received; no parsing or time zone handling happens here.
     */
    private String txnTime;
    private String openId;
    /**
     * Stored separately from txnAmt; nothing in this class derives one from the other or checks
     * that they agree.
     */
    private String dscAmt;
    private String orderId;

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCmbOrderId() {
        return cmbOrderId;
    }

    public void setCmbOrderId(String cmbOrderId) {
        this.cmbOrderId = cmbOrderId;
    }

    public String getPay_success_flag() {
        return pay_success_flag;
    }

    public void setPay_success_flag(String pay_success_flag) {
        this.pay_success_flag = pay_success_flag;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getDscAmt() {
        return dscAmt;
    }

    public void setDscAmt(String dscAmt) {
        this.dscAmt = dscAmt;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
