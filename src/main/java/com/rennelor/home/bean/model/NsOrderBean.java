/*
 * Holds two strings, jsPayRequest and rcbMiniAppId. Their getters return an empty string in place
 * of null, but unlike BannerBean they return the text "null" unchanged.
 */
package com.rennelor.home.bean.model;

public class NsOrderBean {

    private String jsPayRequest;
    private String rcbMiniAppId;

    public String getJsPayRequest() {
        return jsPayRequest == null ? "" : jsPayRequest;
    }

    public void setJsPayRequest(String jsPayRequest) {
        this.jsPayRequest = jsPayRequest;
    }

    public String getRcbMiniAppId() {
        return rcbMiniAppId == null ? "" : rcbMiniAppId;
    }

    public void setRcbMiniAppId(String rcbMiniAppId) {
        this.rcbMiniAppId = rcbMiniAppId;
    }
}
