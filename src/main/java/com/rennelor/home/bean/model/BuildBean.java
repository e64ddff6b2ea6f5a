package com.rennelor.home.bean.model;

/**
 * 小区、楼栋、单元、楼层或房间。sign tells the level (house, building, unit, floor, room); szm is the first letter of the name's pinyin.
 */
public class BuildBean {
    private String id;
    private String name;
    private String sign;
    private String pId;
    private String customerName;
    private String szm;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }

    public String getPId() {
        return pId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSzm() {
        return szm;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }
}
