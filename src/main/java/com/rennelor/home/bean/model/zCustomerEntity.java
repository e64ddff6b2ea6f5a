/*
 * Write-only body object: it has no getters, so its fields are reached only through
 * reflection-based serialization.
 */
package com.rennelor.home.bean.model;

/**
 * 租户审核时随请求发送的住户信息（JSON body）。
 */
public class zCustomerEntity {
    private String idNumber;
    private String type;
    private String name;
    private String mobile;

    /**
     * All four parameters are strings, so swapped arguments compile without error.
     */
    public zCustomerEntity(String idNumber, String type, String name, String mobile) {
        this.idNumber = idNumber;
        this.type = type;
        this.name = name;
        this.mobile = mobile;
    }
}
