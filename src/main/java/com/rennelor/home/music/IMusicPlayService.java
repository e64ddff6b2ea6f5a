/*
 * Playback commands a bound client sends to MusicPlayService: play, pause, stop, seek and set
 * time.
 */
package com.rennelor.home.music;

public interface IMusicPlayService {
    //播放
    void callPlayMusic(String musicPath);
    void callPlayMusic(String musicPath,IMusicStateChange iMusicStateChange);
    //暂停
    void callPauseMusic();
    //停止
    void callStopMusic();

    void callSeekToPosition(int position);

    void setTime(int time);
}
