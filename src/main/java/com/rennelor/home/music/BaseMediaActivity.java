/*
 * Base for screens that control music through MusicService. onCreate starts the service and binds
 * to it; when the connection comes up, the screen stores the service, registers itself as the
 * service's state listener under its concrete class's simple name, and calls bindServiceSuccess.
 * The play, pause, stop and list methods forward straight to mService, so they may run only after
 * the connection has come up. Logout and relogin stop playback through the service when it is
 * bound, and onDestroy removes the listener and unbinds.
 */
package com.rennelor.home.music;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.rennelor.home.bean.model.PlayInfo;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;

import java.util.List;

public abstract class BaseMediaActivity<T extends BasePresenter> extends BaseActivity<T> implements MusicService.OnServiceStateListener {
    private static final String TAG                  = "BaseMediaActivity";
    public static       int           PLAYING_STATE = 2;
    public static       int           PAUSE_STATE   = 3;
    public static       int           STOP_STATE    = 1;
    protected Intent                 serviceIntent;
    public    MusicService           mService;
    protected MusicServiceConnection MusicServiceConnection;

    public boolean isServiceBind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        serviceIntent = new Intent(this, MusicService.class);
        // The service is bound before the base class's onCreate runs.
        initMedia();
        super.onCreate(savedInstanceState);
    }

    protected void initMedia() {
        // Because the service is started as well as bound, it keeps running after this screen
        // unbinds.
        startService(serviceIntent);
        MusicServiceConnection = new MusicServiceConnection();
        bindService(serviceIntent, MusicServiceConnection, BIND_AUTO_CREATE);
    }


    protected void setPlayList(List<PlayInfo> resources) {
        // mService is null until onServiceConnected runs, so this method and the ones below throw
        // if called before bindServiceSuccess.
        mService.setPlayList(resources);
    }


    protected void playCurrentMusic() {
        mService.play();
    }

    protected void playPreMusic() {
        mService.previous();
    }

    protected void playNextMusic() {
        mService.next();
    }

    protected void pauseMusic() {
        mService.pause();
    }

    protected void stopMusic() {
        mService.stop();
    }

    @Override
    public void onLoginOut() {
        if (isServiceBind) {
            mService.stop();
            mService.clearPlayInfo();
            mService.cancelNotification();
        }
        super.onLoginOut();
    }

    @Override
    public void goToReLogin() {
        if (isServiceBind) {
            mService.stop();
        }
        super.goToReLogin();
    }

    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.w(TAG, "绑定Service");
            MusicService.MyBinder myBinder = (MusicService.MyBinder) service;
            mService = myBinder.getService();
            // The key is the concrete class's simple name, so all instances of one screen class
            // share a single entry.
            mService.setOnServiceStateChangedListener(BaseMediaActivity.this.getClass().getSimpleName(), BaseMediaActivity.this);
            bindServiceSuccess();
            // The flag is set after bindServiceSuccess, so it still reads false inside that
            // callback.
            isServiceBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mService and isServiceBind are left as they were.
            Log.w(TAG, "解除绑定");
        }
    }

    protected abstract void bindServiceSuccess();

    @Override
    protected abstract int initLayout();

    @Override
    protected abstract void initView();


    @Override
    protected void onDestroy() {
        // A non-null mService means the connection came up, so there is a listener to remove.
        // The binding made in initMedia is undone even when the connection never came up.
        if (mService != null) {
            isServiceBind = false;
            mService.removeServiceStateChangedListener(this.getClass().getSimpleName());
        }
        unbindService(MusicServiceConnection);
        super.onDestroy();
    }

}
