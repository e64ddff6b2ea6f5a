/*
 * Requests and gives back media audio focus for the app, and passes each focus change on to one
 * optional screen-side listener. On Android O and later it builds one AudioAttributes and one
 * AudioFocusRequest the first time either is needed and keeps them, so requestFocus and
 * releaseAudioFocus act on the same request object. Earlier versions use the stream-based calls,
 * with this object as the system listener. Focus changes arrive in onAudioFocusChange and are
 * passed on only after setOnAudioFocusChangeListener has been called.
 */
package com.rennelor.home.music;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusManager implements  AudioManager.OnAudioFocusChangeListener{
    private AudioManager mAudioManager;

    private AudioAttributes mAudioAttributes;
    /**
     * Built on the first request or release and reused afterwards, because abandoning focus on O
     * and later takes the request object that was used to gain it.
     */
    private AudioFocusRequest mFocusRequest;


    public AudioFocusManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
    //请求获取焦点
    public int requestFocus() {
        int request;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if (null == mFocusRequest)
            {
                if (null == mAudioAttributes)
                {
                    mAudioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)//音频的用途
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)//音频的内容类型
                            .build();
                }
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)//设置音频焦点的类型
                        .setAudioAttributes(mAudioAttributes)//设置音频焦点管理策略所关注的音频属性
                        .setWillPauseWhenDucked(true)//表示在短暂失去焦点时，音频焦点的焦主不会降低音量，而是暂停音频焦点，ducked的释义不降低音量，仅针对焦点类型为AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                        .setOnAudioFocusChangeListener(this)//设置管理音频焦点的监听器（实现OnAudioFocusChangeListener）
                        .build();
            }

            mFocusRequest.acceptsDelayedFocusGain();
            // Returns the AudioManager result code, such as AUDIOFOCUS_REQUEST_GRANTED or
            // AUDIOFOCUS_REQUEST_FAILED, and hands it back to the caller unchanged.
            request = mAudioManager.requestAudioFocus(mFocusRequest);
        }
        else
        {
            // Before O the focus is tied to this listener object, and releaseAudioFocus passes the
            // same object again to abandon it.
            request = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        return request;
    }
    /**
     * Null until setOnAudioFocusChangeListener is called, so any focus change that arrives before
     * then is dropped.
     */
    private OnAudioFocusChangeListener mAudioFocusChangeListener;

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (null != mAudioFocusChangeListener)
        {
            //界面上的监听器
            mAudioFocusChangeListener.onAudioFocusChange(focusChange);
        }
    }

    /**
     * 释放焦点
     */
    public void releaseAudioFocus()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // If focus was never requested, the same request is built here so that there is always
            // an object to abandon.
            if (null == mFocusRequest)
            {
                if (null == mAudioAttributes)
                {
                    mAudioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)//音频的用途
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)//音频的内容类型
                            .build();
                }
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)//设置音频焦点的类型
                        .setAudioAttributes(mAudioAttributes)//设置音频焦点管理策略所关注的音频属性
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            mAudioManager.abandonAudioFocusRequest(mFocusRequest);
        }
        else
        {
            mAudioManager.abandonAudioFocus(this);
        }
    }


    /**
     * （界面上的）监听器绑定
     */
    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener l)
    {
        mAudioFocusChangeListener = l;
    }


}
