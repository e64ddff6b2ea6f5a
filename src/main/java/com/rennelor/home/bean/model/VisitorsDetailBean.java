/*
 * Detail of one visitor invitation, read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 访客详情
 */
public class VisitorsDetailBean {
    private String customerName;
    private String roomName;
    private String visitorPhone;
    /**
     * The visit time, expiry time and status are all strings, so ordering or checking expiry
     * requires parsing them.
     */
    private String visitorTime;
    private String invalidTime;
    private String visitorStatus;

    public String getCustomerName() {
        return customerName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public String getVisitorTime() {
        return visitorTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getVisitorStatus() {
        return visitorStatus;
    }
}
