/*
 * Profile data of the user. name and currHouseName have setters, so the screen can update them
 * locally after an edit or a house switch, while headImg and loginAccount stay as loaded.
 */
package com.rennelor.home.bean.model;

/**
 * 用户信息
 */
public class UserInfoBean {
    private String headImg;
    private String name;
    private String loginAccount;
    private String currHouseName;

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getCurrHouseName() {
        return currHouseName;
    }

    public void setCurrHouseName(String currHouseName) {
        this.currHouseName = currHouseName;
    }
}
