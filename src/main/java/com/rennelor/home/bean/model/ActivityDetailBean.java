/*
 * Holds one activity's details as plain fields, each read and written through a matching getter
 * and setter with no checks or conversions. Times are kept as strings exactly as set. Numeric
 * codes are ints that read 0 until set. Only the getters for hidList, shareUrl and
 * activityStartTime replace null with an empty default, so every other String getter can return
 * null.
 */
package com.rennelor.home.bean.model;

import java.util.ArrayList;

public class ActivityDetailBean {
    /**
     * This int and activityAttendType, activityNumber, isSend and sendChannel start at 0, so a
     * bean that was never filled reads the same as one set to 0.
     */
    private int active;
    private String activityAddress;
    private int activityAttendType;
    private String activityDetails;
    /**
     * Kept as an unparsed string, and its getter passes null through, unlike getActivityStartTime.
     * Code that compares the two times must check this one for null itself.
     */
    private String activityEndTime;
    private String activityJiheAddress;
    private int activityNumber;
    private String activityStartTime;
    private String activityTitle;
    /**
     * activitybMEndTime and activitybMStartTime are plain strings too; nothing here checks that
     * either is set or that one comes before the other.
     */
    private String activitybMEndTime;
    private String activitybMStartTime;
    private String author;
    private String collectionTime;
    private String coverUrl;
    private String createPerson;
    private String createTime;
    private String id;
    private int isSend;
    private String pushPeopleId;
    private String pushPeopleName;
    private String pushTime;
    private String remark;
    private int sendChannel;
    private String updatePerson;
    private String updateTime;

    /**
     * Stays null until setHidList is called; read it through getHidList rather than the field to
     * avoid a null.
     */
    private ArrayList<String> hidList;

    private String shareUrl;


    /**
     * Returns the stored list itself, so changes to it change this bean. When the field is null, a
     * new empty ArrayList is returned but not stored, so elements added to it are lost and the
     * next call returns another empty list.
     */
    public ArrayList<String> getHidList() {


        return hidList == null ? new ArrayList<>() : hidList;

    }

    /**
     * Stores the given reference as is; passing null brings back the empty-list behaviour of
     * getHidList.
     */
    public void setHidList(ArrayList<String> hidList) {
        this.hidList = hidList;
    }


    /**
     * Maps only null to an empty string; any other value, including whitespace or the text "null",
     * is returned unchanged.
     */
    public String getShareUrl() {

        return shareUrl == null ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    /**
     * Same null-to-empty rule as getShareUrl; it is the only time getter in this class that
     * applies it.
     */
    public String getActivityStartTime() {

        return activityStartTime == null ? "" : activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public int getActive() {
        return this.active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    /**
     * From here on the getters return fields directly, so any String field never set comes back as
     * null.
     */
    public String getActivityAddress() {
        return this.activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public int getActivityAttendType() {
        return this.activityAttendType;
    }

    public void setActivityAttendType(int activityAttendType) {
        this.activityAttendType = activityAttendType;
    }

    public String getActivityDetails() {
        return this.activityDetails;
    }

    public void setActivityDetails(String activityDetails) {
        this.activityDetails = activityDetails;
    }

    public String getActivityEndTime() {
        return this.activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityJiheAddress() {
        return this.activityJiheAddress;
    }

    public void setActivityJiheAddress(String activityJiheAddress) {
        this.activityJiheAddress = activityJiheAddress;
    }

    public int getActivityNumber() {
        return this.activityNumber;
    }

    public void setActivityNumber(int activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getActivityTitle() {
        return this.activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitybMEndTime() {
        return this.activitybMEndTime;
    }

    public void setActivitybMEndTime(String activitybMEndTime) {
        this.activitybMEndTime = activitybMEndTime;
    }

    public String getActivitybMStartTime() {
        return this.activitybMStartTime;
    }

    public void setActivitybMStartTime(String activitybMStartTime) {
        this.activitybMStartTime = activitybMStartTime;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCollectionTime() {
        return this.collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreatePerson() {
        return this.createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * id is returned as stored and may be null; no null-to-empty mapping happens here, unlike
     * BannerBean.getId.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsSend() {
        return this.isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public String getPushPeopleId() {
        return this.pushPeopleId;
    }

    public void setPushPeopleId(String pushPeopleId) {
        this.pushPeopleId = pushPeopleId;
    }

    public String getPushPeopleName() {
        return this.pushPeopleName;
    }

    public void setPushPeopleName(String pushPeopleName) {
        this.pushPeopleName = pushPeopleName;
    }

    public String getPushTime() {
        return this.pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSendChannel() {
        return this.sendChannel;
    }

    public void setSendChannel(int sendChannel) {
        this.sendChannel = sendChannel;
    }

    public String getUpdatePerson() {
        return this.updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
