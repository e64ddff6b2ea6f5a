/*
 * One property with the applicants waiting for this user's review, read-only and filled by
 * deserialization.
 */
package com.rennelor.home.bean.model;

import java.util.List;

/**
 * 待我审核的房屋申请
 */
public class WaitCheckHouseBean {
    private String propertyName;
    /**
     * Null when the payload omits it, so callers must check it before iterating.
     */
    private List<UserListBean> userList;

    public String getPropertyName() {
        return propertyName;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    /** 一个申请人 */
    public static class UserListBean {
        private String id;
        private String name;
        private String mobile;
        private String idNumber;
        /**
         * Each applicant carries its own propertyId, so a review request can be built from the
         * applicant alone.
         */
        private String propertyId;
        /**
         * sign is a raw int whose values are not interpreted here.
         */
        private int sign;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public int getSign() {
            return sign;
        }
    }
}
