/*
 * Holds one activity record as plain fields, each with a getter that returns it exactly as stored
 * and a setter that overwrites it without checks. It carries the same activity fields as
 * ActivityDetailBean plus filePath and state, but not hidList or shareUrl. None of its getters map
 * null to an empty value, so any String left unset reads back as null.
 */
package com.rennelor.home.bean.model;

public class ActivityRecordBean {

    /**
     * This int and activityAttendType, activityNumber, isSend and sendChannel read 0 until set, so
     * an unset value cannot be told apart from an explicit 0.
     */
    private int active;
    private String activityAddress;
    private int activityAttendType;
    private String activityDetails;
    private String activityEndTime;
    private String activityJiheAddress;
    private int activityNumber;
    /**
     * Unlike ActivityDetailBean.getActivityStartTime, the getter for this field returns null when
     * unset. Code moved between the two beans must add its own null check.
     */
    private String activityStartTime;
    private String activityTitle;
    /**
     * activitybMEndTime and activitybMStartTime are unparsed strings; nothing here checks their
     * order or that both are present.
     */
    private String activitybMEndTime;
    private String activitybMStartTime;
    private String author;
    private String collectionTime;
    private String coverUrl;
    private String createPerson;
    private String createTime;
    /**
     * filePath exists in this bean but not in ActivityDetailBean; it is stored as plain text with
     * no format check.
     */
    private String filePath;
    private String id;
    private int isSend;
    private String pushPeopleId;
    private String pushPeopleName;
    private String pushTime;
    private String remark;
    private int sendChannel;
    /**
     * state is a String, not an int like isSend or sendChannel, so comparisons must use equals and
     * allow for null.
     */
    private String state;
    private String updatePerson;
    private String updateTime;

    /**
     * Returns 0 when setActive was never called.
     */
    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public int getActivityAttendType() {
        return activityAttendType;
    }

    public void setActivityAttendType(int activityAttendType) {
        this.activityAttendType = activityAttendType;
    }

    public String getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(String activityDetails) {
        this.activityDetails = activityDetails;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityJiheAddress() {
        return activityJiheAddress;
    }

    public void setActivityJiheAddress(String activityJiheAddress) {
        this.activityJiheAddress = activityJiheAddress;
    }

    public int getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(int activityNumber) {
        this.activityNumber = activityNumber;
    }

    /**
     * Returns null when unset; format or compare the result only after a null check.
     */
    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitybMEndTime() {
        return activitybMEndTime;
    }

    public void setActivitybMEndTime(String activitybMEndTime) {
        this.activitybMEndTime = activitybMEndTime;
    }

    public String getActivitybMStartTime() {
        return activitybMStartTime;
    }

    public void setActivitybMStartTime(String activitybMStartTime) {
        this.activitybMStartTime = activitybMStartTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns null until setFilePath is called.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public String getPushPeopleId() {
        return pushPeopleId;
    }

    public void setPushPeopleId(String pushPeopleId) {
        this.pushPeopleId = pushPeopleId;
    }

    public String getPushPeopleName() {
        return pushPeopleName;
    }

    public void setPushPeopleName(String pushPeopleName) {
        this.pushPeopleName = pushPeopleName;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSendChannel() {
        return sendChannel;
    }

    public void setSendChannel(int sendChannel) {
        this.sendChannel = sendChannel;
    }

    /**
     * Returns null when never set; calling equals on the result without a check throws
     * NullPointerException.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The setters store whatever they are given, including null or empty strings, and nothing is
     * trimmed.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
