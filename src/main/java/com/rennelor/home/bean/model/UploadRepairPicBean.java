/*
 * Id and path of one uploaded repair picture; read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 报修图片
 */
public class UploadRepairPicBean {
    private String id;
    private String filePath;

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
