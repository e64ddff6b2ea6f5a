/*
 * Read-only record of a community activity, filled by deserialization, in which every field is a
 * string.
 */
package com.rennelor.home.bean.model;

/**
 * 社区活动
 */
public class ActivityBean {
    private String id;
    private String title;
    private String filePath;
    private String state;
    /**
     * The sign-up deadline is kept as text, so any date comparison has to parse it first.
     */
    private String bmEndTime;
    private String activityAddress;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getState() {
        return state;
    }

    public String getBmEndTime() {
        return bmEndTime;
    }

    public String getActivityAddress() {
        return activityAddress;
    }
}
