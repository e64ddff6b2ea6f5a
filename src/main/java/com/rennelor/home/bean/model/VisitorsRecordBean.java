/*
 * One row in the visitor history: id, phone and time; read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 访客记录
 */
public class VisitorsRecordBean {
    private String id;
    private String visitorPhone;
    private String visitorTime;

    public String getId() {
        return id;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public String getVisitorTime() {
        return visitorTime;
    }
}
