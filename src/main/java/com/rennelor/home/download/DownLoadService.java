/*
 * Downloads a file in the background when started with a "url" extra. The address goes through
 * UrlConfig.route, and the body is streamed to "update.apk" in the app-specific external files
 * directory. A broadcast carrying the file's absolute path follows on success. Each start runs on
 * its own thread and stops the service by its own start id, so an earlier start finishing does not
 * stop a later one.
 */
package com.rennelor.home.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.rennelor.home.api.UrlConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本：downloads the APK at the extra "url" into the app's external files, then broadcasts
 * action "com.rennelor.home" with its path as "downloadFile", and stops.
 */
public class DownLoadService extends Service {
    private static final String TAG = "DownLoadService";

    @Override
    public IBinder onBind(Intent intent) {
        // A started-only service; binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // Without an address the start is finished at once, and START_NOT_STICKY keeps the system
        // from restarting the service with a null intent.
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            File apk = new File(getExternalFilesDir(null), "update.apk");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(UrlConfig.route(url)).build()).execute()) {
                // A non-success status or an absent body becomes an IOException, so it takes the
                // same logging path as a network error and no broadcast is sent.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                Intent done = new Intent("com.rennelor.home");
                done.putExtra("downloadFile", apk.getAbsolutePath());
                sendBroadcast(done);
            } catch (IOException e) {
                Log.e(TAG, "下载失败: " + e.getMessage());
            }
            // Runs after both success and failure, so every start is finished.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }
}
