/*
 * Mutable via setters, so a company entry can be built or changed on the client as well as filled
 * by deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 账号所属的物业公司：userId is the company id, userName its name.
 */
public class PropertyCompanyBean {
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
