/*
 * Name and number of one common phone entry, read-only, with values only from deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 常用电话
 */
public class CommonPhoneBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
