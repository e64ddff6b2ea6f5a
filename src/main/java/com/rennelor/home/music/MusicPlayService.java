/*
 * Plays one audio source at a time on a single MediaPlayer, for clients that bind to the service
 * and call MyBinder. playMusic either resumes the paused current path, or resets the player, sets
 * the new source and prepares it asynchronously. When preparation finishes, onPrepared takes
 * transient audio focus, starts playback, reports musicStart and begins a 200 ms progress timer.
 * Stopping, completion and a new track all go through releasePreviousResource, which cancels the
 * timer and sends musicStop to listeners. Losing focus pauses playback, except that a permanent
 * loss is ignored while the static radio flag is true.
 */
package com.rennelor.home.music;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.rennelor.home.MainApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bound-only service around one MediaPlayer. previousMusicStateChange belongs to the current track
 * and gets start, pause and progress. Every listener passed to playMusic since the last release
 * gets musicStop once when playback is released; the current one is kept for its track.
 */
public class MusicPlayService extends Service {

    private static final String TAG = "ContentValues";

    private MediaPlayer player      = null;
    private int         duration;
    /**
     * Last position read by the progress timer, in milliseconds. A value above 0 together with the
     * same path makes playMusic resume instead of reload, and stopMusic sets it back to 0.
     */
    private long        currentPosition;
    private String      currentPath;

    private IMusicStateChange previousMusicStateChange = null;
    private Timer            previousTimer             = null;
    private TimerTask        previousTimerTask         = null;

    /**
     * May hold one null entry, which is added when callPlayMusic is called without a listener.
     */
    public  ArrayList<IMusicStateChange> musicStateChanges = new ArrayList<>();
    public  static boolean                 radio            = false;
    private boolean                        mAudioFocus      = false;
    public static final int               UPDATE_MUSIC_SEEKBAR   = 100001;


    public AudioManager audioManager = (AudioManager) MainApp.getInstance().getSystemService(Service.AUDIO_SERVICE);

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    public class MyBinder extends Binder implements IMusicPlayService {

        @Override
        public void callPlayMusic(String musicPath) {
            // Plays with a null listener, so no listener receives start, pause or progress
            // callbacks for this track.
            this.callPlayMusic(musicPath, null);
        }

        @Override
        public void callPlayMusic(String musicPath, IMusicStateChange musicStateChange) {
            MusicPlayService.this.playMusic(musicPath, musicStateChange);
        }

        @Override
        public void callPauseMusic() {
            MusicPlayService.this.pauseMusic();
        }

        @Override
        public void callStopMusic() {
            MusicPlayService.this.stopMusic();
        }

        @Override
        public void callSeekToPosition(int position) {
            MusicPlayService.this.seekToPosition(position);
        }

        @Override
        public void setTime(int time){
            // Only stores the value in the duration field; playback reads the track length from
            // the player instead.
            MusicPlayService.this.setDuration(time);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Focus is requested here, once the source is ready, and not when playMusic is
                // called.
                requestAudioFocus();
                player.start();
                if (previousMusicStateChange != null) {
                    previousMusicStateChange.musicStart(player.getDuration());
                }
                progressChange(previousMusicStateChange);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a track ends on its own, the progress timer is cancelled, and every
                // non-null listener gets musicStop and is dropped from the list.
                releasePreviousResource(null);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and listeners are notified before the player is released, so no
        // new tick starts against a released player. The audio focus goes back first.
        audioManager.abandonAudioFocus(afChangeListener);
        mAudioFocus = false;
        releasePreviousResource(null);
        IoMediaUtil.releaseMediaPlayer(player);
        musicStateChanges.clear();
        musicStateChanges = null;
        super.onDestroy();
    }

    //播放音频前释放上一次的
    private void releasePreviousResource(IMusicStateChange currentMusicStateChange) {
        if (previousTimer != null) {
            previousTimer.cancel();
            previousTimerTask.cancel();
            previousTimer = null;
            previousTimerTask = null;
        }
        //当前的监听对象保留
        for (IMusicStateChange iMusicStateChange : musicStateChanges) {
            // Example: with listeners [A, B] and B as the new track's listener, A gets musicStop
            // and the list becomes [B]; with null as the argument, A and B both get musicStop and
            // only null entries remain.
            if (iMusicStateChange != null && iMusicStateChange != currentMusicStateChange) {
                iMusicStateChange.musicStop();
            }
        }
        // The stopped listeners are let go, so old screens are neither kept nor told again.
        musicStateChanges.retainAll(Collections.singletonList(currentMusicStateChange));

    }


    public void playMusic(String path, final IMusicStateChange musicStateChange) {
        // A listener is kept once, so it receives one musicStop per release.
        if (!musicStateChanges.contains(musicStateChange)) {
            musicStateChanges.add(musicStateChange);
        }
        try {
            // Example: paused at 5000 ms on a.mp3, playMusic("a.mp3", ...) resumes from 5000 ms;
            // any other path reloads the source, and so does a position still at 0, as after
            // stopMusic or before the first timer tick.
            if (currentPosition > 0 && path.equals(currentPath)) {
                //没有播放完或者当前的音频暂停了，直接继续播放
                requestAudioFocus();
                player.start();
                // The resume branch reports to the listener of the track already loaded, not to
                // the one just passed in.
                if (previousMusicStateChange != null) {
                    previousMusicStateChange.musicStart(player.getDuration());
                }
                progressChange(previousMusicStateChange);
            } else {
                //否则重新加载播放
                releasePreviousResource(musicStateChange);
                previousMusicStateChange = musicStateChange;
                player.reset();
                if (path.contains("android.resource://")) {
                    player.setDataSource(getApplicationContext(), Uri.parse(path));
                } else {
                    player.setDataSource(path);
                }
                currentPath = path;
                // Preparation runs asynchronously, and playback starts in the onPrepared listener
                // set in onCreate.
                player.prepareAsync();
            }
        } catch (Exception e) {
            Log.e("musicPlay", path);
            e.printStackTrace();
            // The source could not be set: the caller hears that nothing plays.
            if (musicStateChange != null) {
                musicStateChange.musicStop();
            }
        }
    }

    private void progressChange(final IMusicStateChange musicStateChange) {
        if (musicStateChange == null) {
            return;
        }
        // 继续播放时先停掉上一次的进度计时器
        if (previousTimer != null) {
            previousTimer.cancel();
            previousTimerTask.cancel();
        }
        // The length is read once, so every tick reports the same duration.
        final long duration = player.getDuration();
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer's own thread, so musicProgress is not called on the main
                // thread. While playback is paused, ticks send nothing and currentPosition keeps
                // its last value.
                if (player.isPlaying()) {
                    currentPosition = player.getCurrentPosition();
                    musicStateChange.musicProgress(duration, currentPosition);
                }
            }
        };
        previousTimer = timer;
        previousTimerTask = timerTask;
        timer.schedule(timerTask, 200, 200);
    }

    private void setDuration(int duration){
        this.duration = duration;
    }

    public void pauseMusic() {
        try {
            player.pause();
            // When the track has no listener, this line throws after the pause has already
            // happened, and the exception is caught below.
            previousMusicStateChange.musicPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMusic() {
        try {
            // The audio focus goes back, so other apps may play again.
            audioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
            player.stop();
            currentPosition = 0;
            // Every non-null listener gets musicStop, and a later playMusic with the same path
            // reloads the source because currentPosition is now 0.
            releasePreviousResource(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekToPosition(int position) {
        try {
            player.seekTo(position);
        } catch (Exception e) {
            Log.e("musicPlay", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * 请求焦点
     */
    public void requestAudioFocus() {
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + mAudioFocus);
        // A request is made only while the flag is false, so repeated starts make one request; the
        // flag turns true only on AUDIOFOCUS_REQUEST_GRANTED.
        if (!mAudioFocus) {
            int result = audioManager.requestAudioFocus(afChangeListener,
                    // 播放音频
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                //handle audio focus gain
                mAudioFocus = true;
            } else {
                Log.e(TAG, "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    /**
     * 放弃焦点
     */
    public void abandonAudioFocus() {
        Log.v(TAG, "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            audioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
            // Pausing also sends musicPause to the current track's listener.
            pauseMusic();//暂停播放
        }
    }
    /**
     * 焦点状态监听，目前只处理了部分情况，其它情况可酌情处理。
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN");
                    // Because the flag is set first, the requestAudioFocus call that follows
                    // returns without making a new request, and playback is not restarted here.
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS");
                    // radio is a static flag shared by every instance; while it is true, a
                    // permanent loss leaves both the focus flag and playback as they are.
                    if (!radio) {
                        abandonAudioFocus();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    // Transient losses, whether or not ducking is allowed, give focus back and
                    // pause playback.
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focusChange);
                    break;
            }
        }
    };

}
