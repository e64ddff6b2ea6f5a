/*
 * Tests the two background players with Robolectric's shadow media player, audio manager and
 * notification manager instead of real audio. Player is a small BaseMediaActivity that records
 * each callback in heard, so the content and order of what the service reports can be asserted.
 * track registers a cache file's URI with ShadowMediaPlayer so the player can open it, and the
 * notification helpers inflate the notification posted under id 111 to read its title and click
 * its buttons. The first two tests use MusicService with a play list; the last drives
 * MusicPlayService through the IMusicPlayService binder with an IMusicStateChange listener.
 */
package com.rennelor.home;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennelor.home.bean.model.PlayInfo;
import com.rennelor.home.music.BaseMediaActivity;
import com.rennelor.home.music.IMusicPlayService;
import com.rennelor.home.music.IMusicStateChange;
import com.rennelor.home.music.MusicPlayService;
import com.rennelor.home.music.MusicService;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.bean.AppStatus;
import com.rennelor.home.utils.AppStatusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background players: MusicService under a media screen, and MusicPlayService. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /** A media screen as the app builds them on BaseMediaActivity; it notes what the service reports. */
    public static class Player extends BaseMediaActivity<BasePresenter> {
        /**
         * Every callback appends here in arrival order; tests read the last entry or search the
         * whole list.
         */
        final List<String> heard = new ArrayList<>();
        /**
         * Stays -1 until the first progress report arrives.
         */
        int lastProgress = -1;

        @Override protected void bindServiceSuccess() { heard.add("bound"); }
        /**
         * Borrows an existing layout, since the screen only listens and initView adds nothing.
         */
        @Override protected int initLayout() { return R.layout.notification_control; }
        @Override protected BasePresenter attachPresenter() { return null; }
        @Override protected void initView() { }
        @Override public void onMediaPlaying() { heard.add("playing"); }
        @Override public void onMediaPause() { heard.add("pause"); }
        @Override public void onMediaStop() { heard.add("stop"); }
        @Override public void onProgressChanged(int progress, int mPos, int mDuration, String timeStr) { lastProgress = progress; }
        @Override public void onChangePlayInfo(PlayInfo playInfoBean) { heard.add("info " + playInfoBean.getSrcName()); }
        @Override public void addPlayNum(String id, String title) { heard.add("count " + id); }
    }

    private final Application context = RuntimeEnvironment.getApplication();
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // Set before any screen is launched, as no App.start runs in these tests.
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        // Closes the screens the tests launched with App.launch.
        App.closeScreens();
    }

    /** A local audio file of 30 s that the player can open (-1: its preparing never ends by itself). */
    private String track(String name, int preparationDelay) throws Exception {
        // The file is left empty; ShadowMediaPlayer answers from the registered MediaInfo rather
        // than from its bytes.
        File file = new File(context.getCacheDir(), name);
        // createNewFile returns false when the file is already there, hence the second check.
        assertTrue(file.createNewFile() || file.exists());
        String path = Uri.fromFile(file).toString();
        // The entry is keyed by the same URI string that is returned, so the player's data source
        // matches it; 30000 is the duration in ms and preparationDelay the delay in ms, 0
        // preparing at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(path)),
                new ShadowMediaPlayer.MediaInfo(30000, preparationDelay));
        return path;
    }

    /** The notification as the system shows it. */
    private View shownNotification() {
        // 111 is the id the service posts under; a missing notification fails here before any view
        // is built.
        Notification n = shadowOf(notifications).getNotification(111);
        assertNotNull(n);
        // contentView is a RemoteViews, and apply inflates it into a real view tree whose texts
        // can be read and buttons clicked.
        return n.contentView.apply(context, new FrameLayout(context));
    }

    private String shownTitle() {
        return ((TextView) shownNotification().findViewById(R.id.play_resource_tv)).getText().toString();
    }

    private void press(int button) {
        // Idling the main looper after the click lets what the click posts run before the caller
        // asserts.
        shownNotification().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void playListPlaysPausesMovesAndAnswersItsNotification() throws Exception {
        // The service is created by hand and its binder registered for bindService, so the host
        // binds to this same instance.
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class).create();
        MusicService service = controller.get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, MusicService.class), service.onBind(null));
        // Launching the host must make it both start and bind MusicService, as checked just below.
        Player host = App.launch(Player.class, new Intent(context, Player.class));
        shadowOf(getMainLooper()).idle();
        // the host started the service as well as binding it
        assertEquals(MusicService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        assertTrue(host.isServiceBind);
        assertTrue(host.heard.contains("bound"));

        // Two tracks go in as JSON and Gson turns them into PlayInfo; setPlayList reports the
        // first as current.
        String json = "[{\"id\":\"a1\",\"srcName\":\"Morning\",\"srcUrl\":\"" + track("morning.mp3", 0)
                + "\"},{\"id\":\"a2\",\"srcName\":\"Evening\",\"srcUrl\":\"" + track("evening.mp3", 0) + "\"}]";
        ArrayList<PlayInfo> list = new Gson().fromJson(json, new TypeToken<ArrayList<PlayInfo>>() { }.getType());
        host.mService.setPlayList(list);
        assertEquals("info Morning", host.heard.get(host.heard.size() - 1));

        // With delay 0 preparation completes on the looper idle, after which the play of a1 is
        // counted and playing reported.
        host.mService.play();
        shadowOf(getMainLooper()).idle();
        assertEquals(MusicService.PLAYING_STATE, MusicService.getPlayState());
        assertTrue(host.heard.contains("count a1"));
        assertTrue(host.heard.contains("playing"));
        assertEquals("Morning", shownTitle());

        // the ticker reports progress once a second
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Real time is added with Thread.sleep on top of the looper's 3 s before idling again, and
        // progress must have reached at least 10.
        Thread.sleep(1200);
        shadowOf(getMainLooper()).idle();
        assertTrue(host.lastProgress >= 10);

        host.mService.pause();
        assertEquals(MusicService.PAUSE_STATE, MusicService.getPlayState());
        assertEquals("pause", host.heard.get(host.heard.size() - 1));

        // next from pause moves to index 1 and plays it, and the notification title follows.
        host.mService.next();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, host.mService.getCurrentPosition());
        assertEquals(MusicService.PLAYING_STATE, MusicService.getPlayState());
        assertEquals("Evening", shownTitle());

        // the notification's previous button goes back to the first track
        press(R.id.widget_prev);
        assertEquals(0, host.mService.getCurrentPosition());
        assertEquals("Morning", shownTitle());

        // another app ducking lowers the volume, and the volume comes back with the focus
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The listener from the service's last AudioFocusRequest is taken so focus changes can be
        // delivered by hand.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest
                .getOnAudioFocusChangeListener();
        // mediaPlayer is private, so reflection gets the instance whose volume the shadow records.
        ShadowMediaPlayer shownPlayer = shadowOf((MediaPlayer) ReflectionHelpers.getField(host.mService, "mediaPlayer"));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking sets the left volume to 0.1 and regaining focus brings it back to 1, each within
        // 0.001.
        assertEquals(0.1f, shownPlayer.getLeftVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shownPlayer.getLeftVolume(), 0.001f);

        // another app taking the audio focus pauses playback
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(MusicService.PAUSE_STATE, MusicService.getPlayState());

        // closing from the notification stops and removes it with its channel
        press(R.id.widget_close);
        assertEquals(MusicService.STOP_STATE, MusicService.getPlayState());
        assertNull(shadowOf(notifications).getNotification(111));
        // The channel with id PUSH_NOTIFY_ID must be gone as well as the notification.
        assertNull(notifications.getNotificationChannel("PUSH_NOTIFY_ID"));
        controller.destroy();
    }

    @Test
    public void aTrackThatFailedToPrepareIsPreparedAgainOnPlay() throws Exception {
        // A service on its own, bound to no screen; delay -1 keeps preparation pending until the
        // listener is invoked by hand.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        String json = "[{\"id\":\"a3\",\"srcName\":\"Rain\",\"srcUrl\":\"" + track("rain.mp3", -1) + "\"}]";
        service.setPlayList(new Gson().<ArrayList<PlayInfo>>fromJson(json, new TypeToken<ArrayList<PlayInfo>>() { }.getType()));
        service.play();
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(service, "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.PREPARING, player.getState());
        // the source cannot be read after all
        player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(MusicService.STOP_STATE, MusicService.getPlayState());
        // Playing again restarts preparation on the same player, and invoking the prepared
        // listener then starts playback.
        service.play();
        assertEquals(ShadowMediaPlayer.State.PREPARING, player.getState());
        player.invokePreparedListener();
        assertEquals(MusicService.PLAYING_STATE, MusicService.getPlayState());
    }

    @Test
    public void singleSourcePlaysAndStopsThroughItsInterface() throws Exception {
        // The file is never created; the shadow entry is keyed by the plain path and lasts 5000
        // ms.
        String path = new File(context.getCacheDir(), "doorbell.mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ServiceController<MusicPlayService> controller = Robolectric.buildService(MusicPlayService.class).create();
        // The binder from onBind is cast straight to IMusicPlayService, so calls run in the same
        // process.
        IMusicPlayService player = (IMusicPlayService) controller.get().onBind(new Intent(context, MusicPlayService.class));
        List<String> heard = new ArrayList<>();
        // Each callback but progress appends to heard, which records start with its duration,
        // pause and stop in order.
        IMusicStateChange screen = new IMusicStateChange() {
            @Override public void musicStart(long duration) { heard.add("start " + duration); }
            @Override public void musicPause() { heard.add("pause"); }
            @Override public void musicStop() { heard.add("stop"); }
            @Override public void musicProgress(long duration, long progress) { }
        };
        player.callPlayMusic(path, screen);
        shadowOf(getMainLooper()).idle();
        // Starting reports the registered duration of 5000 ms.
        assertEquals("[start 5000]", heard.toString());
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This service requests focus with a plain listener, read through the listener field.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        player.callPauseMusic();
        player.callStopMusic();
        assertEquals("[start 5000, pause, stop]", heard.toString());
        // stopping gives the audio focus back
        assertSame(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());

        // played again, then another app takes the focus for a while: playback pauses
        player.callPlayMusic(path, screen);
        // Idled so the start is reported before the transient focus loss arrives.
        shadowOf(getMainLooper()).idle();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals("[start 5000, pause, stop, start 5000, pause]", heard.toString());
        // the same screen plays on and stops: it hears the stop once
        player.callPlayMusic(path, screen);
        // Playing again with the same screen reports start, and the stop that follows is heard
        // once.
        shadowOf(getMainLooper()).idle();
        player.callStopMusic();
        assertEquals("[start 5000, pause, stop, start 5000, pause, start 5000, stop]", heard.toString());
        // another caller plays and stops: the screen that stopped is no longer told
        player.callPlayMusic(path);
        shadowOf(getMainLooper()).idle();
        player.callStopMusic();
        // The list is unchanged: the last play had no listener, and the screen from before gets no
        // stop.
        assertEquals("[start 5000, pause, stop, start 5000, pause, start 5000, stop]", heard.toString());
        controller.destroy();
    }
}
