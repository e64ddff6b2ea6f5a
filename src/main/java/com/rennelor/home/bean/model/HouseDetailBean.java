/*
 * One member of a house, read-only, filled by deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 房屋成员
 */
public class HouseDetailBean {
    private String id;
    private String name;
    private String phoneNo;
    private String idCard;
    private String filePath;
    /**
     * memberType and sign are raw ints; this class attaches no meaning to their values.
     */
    private int memberType;
    private int sign;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getSign() {
        return sign;
    }
}
