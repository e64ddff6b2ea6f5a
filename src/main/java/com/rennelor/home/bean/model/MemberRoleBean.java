/*
 * Pairs a member id with its member type as a raw int; read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 房屋已有的成员身份
 */
public class MemberRoleBean {
    private String id;
    private int memberType;

    public String getId() {
        return id;
    }

    public int getMemberType() {
        return memberType;
    }
}
