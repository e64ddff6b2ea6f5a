/*
 * Generic event message made of a string type tag, usually one of the constants below, and an
 * optional payload of type T. The one-argument constructor leaves data null, so receivers of a
 * tag-only event get null from getData. Both fields stay mutable through their setters.
 */
package com.rennelor.home.bean;

public class MsgEvent<T> {

    public static final String REFRESH_MAIN = "refresh_main";

    public static final String SWITCH_HOUSE = "switch_house"; //切换房屋

    public static final String IDENTITY_VERIFY = "identity_verify";  //身份验证完成

    public final static String PAY_ORDER_NUM = "pay_order";//支付宝、微信支付回调

    public final static String PAY_RESULT = "pay_result";  //支付结果

    public final static String CMB_PAY_RESULT = "cmb_pay_result"; //招商银行app支付回调

    public final static String IMG_SRC = "img_src"; //图片路径
    
    public final static String NOTICE_MSG = "notice_msg"; //系统消息

    public final static String READ_MSG = "read_msg"; //未阅读数量

    public final static String PROTECT_EYES = "protect_eyes"; //护眼模式

    /**
     * Not limited to the constants; any string, including null, can be stored here.
     */
    private String msgType;
    private T data;

    public MsgEvent(String msgType) {
        this.msgType = msgType;
    }

    public MsgEvent(String msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
