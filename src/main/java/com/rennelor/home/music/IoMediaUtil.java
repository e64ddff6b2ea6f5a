/*
 * Static helpers that close a stream or release a MediaPlayer, printing any exception instead of
 * throwing it, and that read a file's size through a stream.
 */
package com.rennelor.home.music;

import android.media.MediaPlayer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class IoMediaUtil {
    /**
     * 关闭IO
     **/
    public static void closeIo(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            try {
                // reset moves the player back to its idle state before release frees it.
                mediaPlayer.reset();
                /** 释放 MediaPlay 对象**/
                mediaPlayer.release();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static long getFileSize(File file) {
        FileInputStream received = null;
        long size = 0;
        if (file.exists()) {
            try {
                received = new FileInputStream(file);
                // The size is whatever available() reports on a freshly opened stream; it stays 0
                // when the file is missing or cannot be opened.
                size = received.available();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoMediaUtil.closeIo(received);
            }
        }
        return size;
    }
}
