/*
 * One notice, news item or party item, read-only and filled by deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 通知、社区资讯与党建
 */
public class NoticeBean {
    /**
     * id and messageId are separate fields, so code that marks an item read must use the id its
     * call expects.
     */
    private String id;
    private String messageId;
    private String title;
    private String coverImgFilePath;
    private String noticeDetails;
    /**
     * noticeType is a string, not an int like readState, so comparisons must use string equality.
     */
    private String noticeType;
    private String createTime;
    private String luokuan;
    /**
     * shareUrl is kept as received, with no checking.
     */
    private String shareUrl;
    private int readState;

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImgFilePath() {
        return coverImgFilePath;
    }

    public String getNoticeDetails() {
        return noticeDetails;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLuokuan() {
        return luokuan;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getReadState() {
        return readState;
    }
}
