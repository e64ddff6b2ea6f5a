/*
 * Read-only result of a login: the session token, the user, and the house currently selected.
 */
package com.rennelor.home.bean.model;

/**
 * 登录结果
 */
public class LoginUserBean {
    /**
     * Kept as a plain string field; this class neither checks nor expires it.
     */
    private String token;
    private String userId;
    private String userName;
    private String currHouseId;
    private String currHouseName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCurrHouseId() {
        return currHouseId;
    }

    public String getCurrHouseName() {
        return currHouseName;
    }
}
