/*
 * Pairs a type string with a list of BuildBean and orders instances by type. A null type is
 * treated as empty, so it sorts before any non-empty type.
 */
package com.rennelor.home.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证住址内的类型
 */
public class VerifyBuildBean implements Comparable<VerifyBuildBean> {


    public VerifyBuildBean(String type, List<BuildBean> list) {
        this.type = type;
        this.list = list;
    }

    private String type;
    private List<BuildBean> list;

    public String getType() {


        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<BuildBean> getList() {
        // When the field is null, a new empty list is returned but not stored, so additions to it
        // are lost.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BuildBean> list) {
        this.list = list;
    }


    @Override
    public int compareTo(VerifyBuildBean verifyBuildBean) {
        // String.compareTo orders by character code, so "A" comes before "B" and "B" before "a". A
        // null argument throws NullPointerException.
        return this.getType().compareTo(verifyBuildBean.getType());
    }

}
