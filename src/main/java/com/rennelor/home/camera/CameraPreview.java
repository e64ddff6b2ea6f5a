/*
 * A surface view that registers itself as its own holder callback and ties the given camera's
 * preview to the surface's lifetime: creation attaches the camera and starts the preview, a change
 * restarts it, and destruction stops it. The camera comes from the caller, and this view never
 * opens or releases it. Every camera error is logged and swallowed, so a failed preview leaves the
 * surface blank instead of crashing.
 */
package com.rennelor.home.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览：shows the camera's preview on its surface while the surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private final Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display must be attached before startPreview, or the preview has nowhere to
            // draw.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "相机预览错误: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface can be missing here, and in that case there is nothing to attach the camera
        // to.
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // Stops the preview before attaching the surface again, because the surface's format
            // or size has just changed.
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "相机预览错误: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // Only stops the preview; releasing the camera is left to its owner, and the catch
            // covers a camera that has already been released.
            mCamera.stopPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "相机预览错误: " + e.getMessage());
        }
    }
}
