/*
 * One play-list entry: id, display name and source URL, read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 播放列表中的一项
 */
public class PlayInfo {
    private String id;
    private String srcName;
    private String srcUrl;

    public String getId() {
        return id;
    }

    public String getSrcName() {
        return srcName;
    }

    public String getSrcUrl() {
        return srcUrl;
    }
}
