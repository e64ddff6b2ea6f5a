/*
 * One message, read-only, filled by deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 消息
 */
public class MsgBean {
    private String id;
    private String title;
    private String content;
    private String createTime;
    /**
     * readState is a raw int whose values are not interpreted here.
     */
    private int readState;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadState() {
        return readState;
    }
}
