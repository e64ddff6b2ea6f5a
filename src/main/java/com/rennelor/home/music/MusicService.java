/*
 * Plays a list of PlayInfo tracks with a single MediaPlayer inside a bound service, which clients
 * reach through MyBinder.getService. Playback commands come either from bound clients calling
 * play, pause, stop, next, previous or selectMusic, or from notification buttons whose broadcasts
 * the receiver registered in onCreate routes to those same methods. play() builds the notification
 * on first use and requests audio focus. It then resumes, prepares asynchronously or pauses,
 * depending on the static playState. onPrepared starts playback and queues a once-a-second loop on
 * a single-thread executor, which posts ticks to a main-thread Handler. Every state change is
 * reported to the listeners registered by tag.
 */
package com.rennelor.home.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.PlayInfo;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 音频播放服务类
 */
public class MusicService extends Service implements AudioFocusManager.OnAudioFocusChangeListener {

    private static final String TAG = "MusicService";

    public MusicService() {
    }

    private AudioFocusManager audioFocusManager;
    /**
     * One player is reused for every track: play() resets it before each new data source, and it
     * is released only in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 当前的播放位置
     */
    private int playPosition = 0;

    //-------------------------------------播放状态定义-------------------------
    public static int STOP_STATE = 1;//播放停止状态
    public static int PLAYING_STATE = 2;//播放中状态
    public static int PAUSE_STATE = 3;//暂停状态

    /**
     * 当前的播放状态
     */
    private static int playState = STOP_STATE;

    /**
     * Tracks in play order, indexed by playPosition. setPlayList replaces this instance rather
     * than filling it, and onDestroy sets it to null.
     */
    private ArrayList<PlayInfo> playList = new ArrayList<>();

    /**
     * True from prepareAsync until onPrepared or onError; play() uses it with musicPath to skip a
     * second prepare of a track that is still preparing.
     */
    private boolean isPrepare;

    /**
     * Returns the "position/duration" text last written by the progress handler, or "00:00" after
     * stop().
     */
    public String getCurrentPlayTime() {
        return currentPlayTime;
    }

    private String currentPlayTime = "00:00";

    /**
     * Whole percentage from the last progress tick; stop() resets it to 0.
     */
    public int getCurrentPlayProgress() {
        return currentPlayProgress;
    }


    private int currentPlayProgress = 0;

    /**
     * Returns null for an empty list; for a non-empty list, playPosition must be a valid index.
     */
    public PlayInfo getCurrentPlayInfoBean() {
        if (playList.size()>0){
            return playList.get(playPosition);
        }else {
            return null;
        }
    }

    /**
     * Static, so the state is shared by every instance of the service until onDestroy resets it.
     */
    public static int getPlayState() {
        return playState;
    }


    public ArrayList<PlayInfo> getPlayList() {
        return playList;
    }


    public int getTotalPlayNum() {
        return playList.size();
    }

    /**
     * Only moves the index; nothing is stopped or prepared, so the next play() acts on the new
     * track according to playState.
     */
    public void setCurrentPosition(int currentPosition) {
        this.playPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return playPosition;
    }

    /**
     * Empties the list in place; listeners are not told and playState is unchanged.
     */
    public void clearPlayInfo() {
        playList.clear();
    }

    /**
     * The argument must be an ArrayList because of the cast. It must also hold an element at the
     * current playPosition whenever a listener is registered, since each listener gets that track;
     * playPosition is not reset.
     */
    public <T extends PlayInfo> void setPlayList(List<T> playList) {
        this.playList = (ArrayList<PlayInfo>) playList;
        for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
            OnServiceStateListener onServiceStateListener = entry.getValue();
            onServiceStateListener.onChangePlayInfo(playList.get(playPosition));
        }
    }

    //播放监听接口
    private HashMap<String, OnServiceStateListener> serviceStateListeners = new HashMap<>();

    /**
     * Registering with an existing tag replaces that listener, so each tag holds at most one.
     */
    public void setOnServiceStateChangedListener(String tag, OnServiceStateListener onServiceStateListener) {
        serviceStateListeners.put(tag, onServiceStateListener);
    }

    public void removeServiceStateChangedListener(String tag) {
        serviceStateListeners.remove(tag);
    }

    /**
     * onProgressChanged arrives through myHandler about once a second while playing;
     * onChangePlayInfo fires from setPlayList and from each play() with a non-empty list;
     * addPlayNum fires once per completed prepare.
     */
    public interface OnServiceStateListener {
        //播放状态改变监听接口
        void onMediaPlaying();

        void onMediaPause();

        void onMediaStop();

        /**
         * mPos and mDuration are milliseconds from MediaPlayer, progress is mPos*100/mDuration,
         * and timeStr is both times formatted and joined by "/".
         */
        void onProgressChanged(int progress, int mPos, int mDuration, String timeStr);

        void onChangePlayInfo(PlayInfo playInfoBean);

        void addPlayNum(String id, String title);
    }

    private MyBinder mBinder = new MyBinder();//使用Binder作为服务返回给Activity的通信者

    /**
     * Returned from onBind so a bound client in the same process can call the service's methods
     * directly.
     */
    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private String musicPath = "";

    @Override
    public void onCreate() {
        // Sets up focus handling, the player with its callbacks, and the receiver for notification
        // buttons; the notification itself is built later, on the first play().
        super.onCreate();
        Log.w(TAG, "in onCreate");
        //初始化音频焦点管理器
        audioFocusManager = new AudioFocusManager(this.getApplicationContext());
        audioFocusManager.setOnAudioFocusChangeListener(this);
        //初始化音乐播放服务
        mediaPlayer = new MediaPlayer();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PRV);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_CLOSE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Prev is ignored at the first track and next at the last, so notification buttons
                // never move playPosition out of range.
                switch (action) {
                    case ACTION_PRV:
                        if (playPosition != 0) {
                            previous();
                        }
                        break;
                    case ACTION_NEXT:
                        if (playPosition != playList.size() - 1) {
                            next();
                        }
                        break;
                    case ACTION_PLAY:
                        play();
                        break;
                    case ACTION_PAUSE:
                        pause();
                        break;
                    case ACTION_CLOSE:
                        // Stops playback, removes the channel on O and above and cancels the
                        // notification; clearing the field makes the next play() build and post a
                        // fresh one.
                        stop();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // 禁用通知消息，需要传入消息渠道 channelId
                            notificationManager.deleteNotificationChannel(PUSH_CHANNEL_ID);
                        }
                        notificationManager.cancel(111);
                        notification = null;
                        break;
                }
            }
        };
        registerReceiver(receiver, filter);

        // Keeps the CPU running during playback with the screen off; this needs the WAKE_LOCK
        // permission.
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Reached after prepareAsync in play(): starts playback, reports the play to
                // listeners, clears isPrepare and starts the progress loop.
                mp.start();
                addPlayNum(playList.get(playPosition));
                playState = PLAYING_STATE;
                isPrepare = false;
                updateDescTv();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // A track that ends during playback advances to the next one. After the last track
                // the index wraps to 0 without restarting, so the service stays stopped.
                if (playState == PLAYING_STATE) {
                    stop();
                    if (playPosition + 1 < playList.size()) {
                        next();
                    } else {
                        playPosition = 0;
                    }
                } else {
                    stop();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A failed prepare ends here, so the next play() may prepare the track again.
                isPrepare = false;
                // Returning false makes MediaPlayer also call the completion listener.
                return false;
            }
        });

    }

    /**
     * Assigned only in initNotification, so it stays null until the first play().
     */
    private NotificationManager notificationManager;
    // 设置消息渠道的 id
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    // 设置消息渠道的名字
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 1;
    private Notification notification;

    private void initNotification() {
        // Builds the ongoing control notification from notification_control and wires each button
        // to a broadcast handled by the receiver from onCreate. On O and above a
        // minimum-importance channel is created; below O, sound, vibration and lights are switched
        // off on the builder.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), PUSH_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 如果是 android 8.0 以上的系统，初始化入口要发生改变
            NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            // 初始化channel
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            channel.setSound(null, null);
        } else {
            builder.setVibrate(null);
            builder.setVibrate(new long[]{0});
            builder.setSound(null);
            builder.setLights(0, 0, 0);
            builder.setDefaults(0);
        }
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_control);

        //跳转到播放界面
        Intent openIntent = new Intent(this, MainActivity.class);
        // Each PendingIntent gets its own request code and uses FLAG_UPDATE_CURRENT, so rebuilding
        // reuses the existing one instead of adding another.
        PendingIntent openPendingIntent = PendingIntent.getActivity(this, 5, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.notice, openPendingIntent);
        //关闭播放通知栏
        Intent closeIntent = new Intent();
        closeIntent.setAction(ACTION_CLOSE);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, 4, closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_close, closePendingIntent);
        //上一曲
        Intent prevIntent = new Intent();
        prevIntent.setAction(ACTION_PRV);
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(this, 1, prevIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_prev, prevPendingIntent);
        //播放或暂停
        if (mediaPlayer.isPlaying()) {
            Intent pauseIntent = new Intent();
            pauseIntent.setAction(ACTION_PAUSE);
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 2, pauseIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.widget_play, pausePendingIntent);
        }
        if (!mediaPlayer.isPlaying()) {
            Intent playIntent = new Intent();
            playIntent.setAction(ACTION_PLAY);
            PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 6, playIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.widget_play, playPendingIntent);
        }
        //下一曲
        Intent nextIntent = new Intent();
        nextIntent.setAction(ACTION_NEXT);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 3, nextIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.widget_next, nextPendingIntent);

        builder.setSmallIcon(R.mipmap.app_launch);
        builder.setAutoCancel(false);
        notification = builder.build();
        builder.setVibrate(new long[]{0L, 0L});

        // The same RemoteViews serves as both collapsed and expanded layout, and FLAG_NO_CLEAR
        // keeps the notification from being removed by clear-all.
        notification.contentView = mRemoteViews;
        notification.bigContentView = mRemoteViews;
        notification.flags = Notification.FLAG_NO_CLEAR;
        notification.icon = R.mipmap.app_launch;
    }

    /**
     * Writes the current track name into the expanded view and reposts it under id 111. Nothing is
     * posted when notification is null or the list is empty. Callers pass 1 from play, 2 from
     * pause and 3 from stop.
     */
    public void updateNotification(int state) {
        // 更新 notification 实际上就是把原来的 Notification 重新设置一遍再发出去
        if (state == 1 && notification.bigContentView != null) {
            notification.bigContentView.setImageViewResource(R.id.widget_play,R.mipmap.app_launch);
        } else if (notification != null && notification.bigContentView != null) {
            notification.bigContentView.setImageViewResource(R.id.widget_play,R.mipmap.app_launch);
        }
        
        if (notification != null && playList.size()>0) {
            notification.bigContentView.setTextViewText(R.id.play_resource_tv, getCurrentPlayInfoBean().getSrcName());

            notificationManager.notify(111, notification);
        }
    }

    /**
     * 选择音乐
     *
     * @param position 位置
     */
    public void selectMusic(int position) {
        if (mediaPlayer != null) {
            // Choosing the current index goes through play(), which acts according to playState:
            // at position 2 while playing, selectMusic(2) pauses. Another index stops first, so
            // play() prepares the new track from STOP_STATE.
            if (playPosition == position) {
                play();
            } else {
                stop();
                playPosition = position;
                play();
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // On a duckable loss the volume drops to 10%, and the gain that follows restores it.
            // Transient and full losses pause instead.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.setVolume(0.1f, 0.1f);
                }
                break;
            // Gain only restores full volume; playback paused by an earlier loss is not resumed
            // here.
            case AudioManager.AUDIOFOCUS_GAIN:
                mediaPlayer.setVolume(1f, 1f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer.isPlaying()) {
                    pause();
                }
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w(TAG, "in onStartCommand");
        Log.w(TAG, "MusicService:" + this);

        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not inspected.
        return START_STICKY;
    }

    /**
     * 播放或暂停音频
     */
    public void play() {
        // The notification is built and posted before the focus and list checks, so it appears
        // even when nothing can play.
        if (notification==null){
            initNotification();

            notificationManager.notify(111, notification);
        }
        updateNotification(1);
        // Without granted focus, play() returns and playState stays as it was.
        int result = audioFocusManager.requestFocus();
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) { // 没有获得焦点
            return;
        }
        if (playList.size() == 0) {
            return;
        }
        for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
            OnServiceStateListener onServiceStateListener = entry.getValue();
            onServiceStateListener.onChangePlayInfo(playList.get(playPosition));
        }

        // From here playState decides: PAUSE_STATE resumes, STOP_STATE prepares the track at
        // playPosition, and PLAYING_STATE pauses, which makes play() a play/pause toggle.
        if (playState == PAUSE_STATE) {
            mediaPlayer.start();
            playState = PLAYING_STATE;
            updateDescTv();
        } else if (playState == STOP_STATE) {
            // Skips a second prepare while the same URL is still preparing, for example after a
            // double tap before onPrepared.
            if (musicPath.equals(playList.get(playPosition).getSrcUrl()) && isPrepare) {
                return;
            }
            try {
                // reset() returns the player to its idle state, which setDataSource requires after
                // an earlier track.
                mediaPlayer.reset();
                musicPath = playList.get(playPosition).getSrcUrl();
                if (musicPath.contains("android.resource://")) {
                    mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(musicPath));
                } else {
                    mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(musicPath));
                }
                // Preparation finishes in onPrepared or onError, and playState stays STOP_STATE
                // until onPrepared. An exception here is only printed and leaves isPrepare
                // unchanged.
                mediaPlayer.prepareAsync();
                isPrepare = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mediaPlayer.isPlaying() && playState == PLAYING_STATE) {
            pause();
        }
    }

    /**
     * Passes the track id and name to each listener; onPrepared calls it once per completed
     * prepare.
     */
    private void addPlayNum(PlayInfo playInfoBean) {
        for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
            OnServiceStateListener onServiceStateListener = entry.getValue();
            onServiceStateListener.addPlayNum(playInfoBean.getId(), playInfoBean.getSrcName());
        }
    }

    /**
     * 点击滚动条到指定位置开始播放
     *
     * @param progress 播放进度百分比
     */
    public void seekToPosition(int progress) {
        try {
            // progress is a percentage of the duration: 25 on a 200000 ms track seeks to
            // 200000*25/100 = 50000 ms.
            mediaPlayer.seekTo(mediaPlayer.getDuration() * progress / 100);
        } catch (Exception e) {
            Log.e("musicPlay", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 暂停音频
     */
    public void pause() {
        // PAUSE_STATE is set unconditionally, so the next play() calls start() instead of
        // preparing.
        playState = PAUSE_STATE;
        Log.w(TAG, "暂停");
        mediaPlayer.pause();
        updateNotification(2);
        for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
            OnServiceStateListener onServiceStateListener = entry.getValue();
            onServiceStateListener.onMediaPause();
        }
    }

    /**
     * 停止音频
     */
    public void stop() {
        // Clears the progress fields, gives up focus and marks STOP_STATE, so the next play()
        // resets and prepares the track again from its start.
        if (mediaPlayer != null) {
            updateNotification(3);
            currentPlayTime = "00:00";
            currentPlayProgress = 0;
            audioFocusManager.releaseAudioFocus();
            playState = STOP_STATE;
            mediaPlayer.stop();
            for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
                OnServiceStateListener onServiceStateListener = entry.getValue();
                onServiceStateListener.onMediaStop();
            }
            Log.w(TAG, "停止");
        }
    }

    //播放上一首
    public void previous() {
        // The index is not range-checked here. The notification receiver guards the first track,
        // but direct callers must do so themselves; play() then prepares the new track from
        // STOP_STATE.
        stop();
        playPosition--;
        playState = STOP_STATE;
        play();
        Log.w(TAG, "播放上一首");
    }

    public void next() {
        // As with previous(), the caller must make sure a next track exists; the completion
        // listener and the receiver both check before calling.
        stop();
        playPosition++;
        playState = STOP_STATE;
        play();
        Log.w(TAG, "播放下一首");
    }

    /**
     * Created on the service's main thread, so ticks from the progress loop run there. At 30000 ms
     * of 120000 ms, progress is 30000*100/120000 = 25.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // A zero duration is skipped, which keeps the percentage from dividing by zero.
                if (mediaPlayer != null && mediaPlayer.getDuration() != 0) {
                    for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
                        OnServiceStateListener onServiceStateListener = entry.getValue();
                        onServiceStateListener.onProgressChanged(mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), ConvertUtil.convertSecond2TimeFormat(mediaPlayer.getCurrentPosition()) + "/" + ConvertUtil.convertSecond2TimeFormat(mediaPlayer.getDuration()));
                    }
                    currentPlayTime = ConvertUtil.convertSecond2TimeFormat(mediaPlayer.getCurrentPosition()) + "/" + ConvertUtil.convertSecond2TimeFormat(mediaPlayer.getDuration());
                    currentPlayProgress = mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration();
                    Log.w("播放进度", mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration() + "%");
                }
            }
        }
    };

    /**
     * Single-thread executor for the progress loop; created on demand and shut down in onDestroy.
     */
    private ExecutorService executorService;

    /**
     * 更新播放界面的进度条
     */
    private void updateDescTv() {
        // Called from onPrepared and on resume: tells listeners playback started, then queues a
        // loop that sends message 100 each second while the player reports playing. With one
        // worker thread, a loop queued while another still runs waits for the first to end.
        for (Map.Entry<String, OnServiceStateListener> entry : serviceStateListeners.entrySet()) {
            OnServiceStateListener onServiceStateListener = entry.getValue();
            onServiceStateListener.onMediaPlaying();
        }
        Thread run = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A shut-down executor is replaced so the loop can start again.
        if (executorService == null || executorService.isShutdown()) {
            //初始化
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(run);
    }

    //-------------------------------------广播消息内容定义-------------------------
    private static final String ACTION_PRV = "ACTION_PRV";
    private static final String ACTION_PAUSE = "ACTION_PAUSE";
    private static final String ACTION_PLAY = "ACTION_PLAY";
    private static final String ACTION_NEXT = "ACTION_NEXT";
    private static final String ACTION_CLOSE = "ACTION_CLOSE";

    private BroadcastReceiver receiver;

    @Override
    public void onDestroy() {
        // The receiver is unregistered first so no notification broadcast reaches the released
        // player. Setting mediaPlayer to null ends the progress loop at its next check and makes
        // stop() do nothing. playState is static, so it is reset here.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        audioFocusManager.releaseAudioFocus();
        if (executorService != null) {
            executorService.shutdown();
        }
        mediaPlayer.release();
        playList = null;
        mediaPlayer = null;
        playState = STOP_STATE;
        cancelNotification();
        Log.w(TAG, "in onDestroy");
    }

    /**
     * Clearing the field makes the next play() rebuild the notification. Before any play() there
     * is no manager, and only the field is cleared.
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // 禁用通知消息，需要传入消息渠道 channelId
                notificationManager.deleteNotificationChannel(PUSH_CHANNEL_ID);
            }

            notificationManager.cancel(111);
        }
        
        notification = null;
        
    }
}
