/*
 * Carries only the id returned for a newly created visitor invitation.
 */
package com.rennelor.home.bean.model;

/**
 * 邀请访客的结果
 */
public class InviteVisitorsBean {
    private String id;

    public String getId() {
        return id;
    }
}
