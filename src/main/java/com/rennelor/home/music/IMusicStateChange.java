package com.rennelor.home.music;

/**
 * 音频播放状态回调
 */
public interface IMusicStateChange {
    //开始播放
    void musicStart(long duration);
    //暂停播放
    void musicPause();
    //播放停止
    void musicStop();
    //正在播放
    void musicProgress(long duration, long progress);
}
