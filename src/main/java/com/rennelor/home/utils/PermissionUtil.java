/*
 * Checks camera and microphone access by actually opening the devices rather than querying granted
 * permissions. TestPermission runs its checks in a fixed order: camera open, then on Android 6 and
 * later the camera's internal permission flag, then a stereo recording, stopping at the first
 * failure. getRecordState is a separate mono probe that returns one of three state codes. The
 * shared instance comes from a lazily loaded holder class.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 相机与录音权限检测工具类
 */

public class PermissionUtil {
    /**
     * The JVM loads this holder, and so creates the instance, only on the first getInstance call,
     * which also makes creation thread safe.
     */
    private static class PermissionUtilHolder {
        private static final PermissionUtil sInstance = new PermissionUtil();
    }

    private Context mContext;

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        return PermissionUtilHolder.sInstance;
    }

    public PermissionUtil with(Context context) {
        // Keeps the application context rather than the given one, and returns the shared instance
        // for chaining.
        mContext = context.getApplicationContext();
        return PermissionUtilHolder.sInstance;
    }

    public boolean TestPermission() {
        boolean isHas = false;
        // Any exception from the checks lands in the empty catch and leaves isHas false.
        try {
            if (!isCameraCanUse()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isHasCameraPermission()) {
                    return false;
                }
            }
            if (!isHasRecordPermission()) {
                return false;
            }
            isHas = true;
        } catch (Exception e) {
        }
        return isHas;
    }

    /*************** 一 : Camera 权限判断 ************/
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // Camera.open throws when the camera is in use or denied, and returns null when there
            // is no back camera, in which case getParameters throws; either way the result is
            // false. Copying the parameters back forces a real exchange with the device, and the
            // camera is released whenever it was opened.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    // 大于6.0api使用下面,小于6.0和大于4.4使用上面
    public static boolean isHasCameraPermission() {
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Class mClass = mCamera.getClass();
            // Reads the private mHasPermission field of the Camera object by reflection; if the
            // open, the field lookup or the cast fails, the exception is printed and the method
            // falls back to true.
            Field field = mClass.getDeclaredField("mHasPermission");
            field.setAccessible(true);
            return (Boolean) field.get(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCamera != null) {
                mCamera.release();
            }
        }
        return true;
    }

    /*************** 二 : 录音 权限判断 ***********/
    public static boolean isHasRecordPermission() {
        boolean isCanUse = true;
        // The recorder uses 44100 Hz stereo 16-bit PCM, with the minimum buffer size for that
        // format.
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mAudio = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            //开始录音
            mAudio.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        //判断是否获得了录音的权限
        if (mAudio.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            // stop is called only on the branch where recording actually started; both branches
            // release the recorder.
            isCanUse = true;
            mAudio.stop();
            mAudio.release();
        } else {
            isCanUse = false;
            mAudio.release();
        }
        return isCanUse;
    }

    /**
     * -2：没有录音权限
     * -1：录音机被占用
     * 1：录音成功
     */
    public static final int STATE_NO_PERMISSION = -2;
    public static final int STATE_RECORDING = -1;
    public static final int STATE_SUCCESS = 1;

    public static int getRecordState() {
        int minBuffer = 0;
        //自定义音频格式参数
        int sampleRate = 44100;
        int inChannels = AudioFormat.CHANNEL_IN_MONO;
        int inAudioFormats = AudioFormat.ENCODING_PCM_16BIT;

        minBuffer = AudioRecord.getMinBufferSize(sampleRate, inChannels, inAudioFormats);
        // The recorder buffer is one hundred times the minimum, while the read below takes a
        // single minimum-sized chunk, e.g. a minimum of 4096 gives a 409600-byte recorder buffer
        // and a 4096-element short array.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, inChannels, inAudioFormats, minBuffer * 100);

        short[] point = new short[minBuffer];
        int readSize = 0;
        try {
            audioRecord.startRecording();//检测是否可以进入初始状态
        } catch (Exception e) {
            audioRecord.release();
            Log.d("CheckAudioPermission", "无法进入录音初始状态");
            return STATE_NO_PERMISSION;
        }

        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            //检测是否在录音中
            audioRecord.stop();
            audioRecord.release();
            Log.d("CheckAudioPermission", "录音机被占用");
            return STATE_RECORDING;
        } else {
            //检测是否可以获取录音结果
            readSize = audioRecord.read(point, 0, point.length);
            // A read of zero, or a negative error code, also returns STATE_NO_PERMISSION.
            if (readSize <= 0) {
                audioRecord.stop();
                audioRecord.release();
                Log.d("CheckAudioPermission", "录音的结果为空");
                return STATE_NO_PERMISSION;
            } else {
                audioRecord.stop();
                audioRecord.release();
                return STATE_SUCCESS;
            }
        }
    }

}
