/*
 * The face records of the user and of the members the user manages, held in two lists of the same
 * FaceBean shape; read-only.
 */
package com.rennelor.home.bean.model;

import java.util.List;

/**
 * 人脸：本人与所管理成员
 */
public class UserFaceBean {
    /**
     * Either list is null rather than empty when the payload omits it.
     */
    private List<FaceBean> mine;
    private List<FaceBean> member;

    public List<FaceBean> getMine() {
        return mine;
    }

    public List<FaceBean> getMember() {
        return member;
    }

    /** 一个人的人脸 */
    public static class FaceBean {
        private String id;
        private String name;
        private String filePath;
        /**
         * memberType is a raw int, not interpreted here.
         */
        private int memberType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getMemberType() {
            return memberType;
        }
    }
}
