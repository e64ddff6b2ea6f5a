/*
 * One of the user's houses with its applicant, read-only, filled by deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 我的房屋（已认证与审核中）
 */
public class MyVerifyHouseBean {
    private String houseId;
    private String houseName;
    private String name;
    private String phone;
    private String customerId;
    /**
     * sign and auditState are raw ints; their codes are not defined in this class.
     */
    private int sign;
    private int auditState;

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getSign() {
        return sign;
    }

    public int getAuditState() {
        return auditState;
    }
}
