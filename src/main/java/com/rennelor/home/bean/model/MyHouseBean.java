/*
 * Id and name of one verified property; read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 已认证的房屋
 */
public class MyHouseBean {
    private String propertyId;
    private String propertyName;

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
