/*
 * Shows a live preview from one camera, switches between camera ids 1 and 0, and captures a face
 * photo. onResume opens the camera at cameraId and adds a CameraPreview to mPreviewLayout, and
 * onPause releases both. takePhoto autofocuses and, on success, takes a picture; mPictureCallback
 * saves it as the only ImagePicker selection and, when cropping is on, starts ImageCropActivity.
 * The crop result starts CameraResultActivity with the face path, camera id, customer id and
 * preview size, and a RESULT_UPLOADED result closes this screen. Clicks go through
 * SingleClickAspect into handleViewClicked.
 */
package com.rennelor.home.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ScreenUtils;
import com.rennelor.home.R;
import com.rennelor.home.camera.AspectRatio;
import com.rennelor.home.camera.CameraPreview;
import com.rennelor.home.camera.Size;
import com.rennelor.home.camera.SizeMap;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.utils.ActivityUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SortedSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CustomPhoto1Activity extends BaseActivity {
    private static final String TAG = "CustomPhotoActivity";
    /**
     * Static description of onViewClicked(View), set once by the static initializer and used to
     * build each click's JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedPart;
    TextView titleTv;
    SurfaceView preview;
    ImageView btnOkAca;
    ImageView btnCancelAca;
    FrameLayout mPreviewLayout;
    TextView btnPhotoAca;

    private SurfaceHolder mHolder;
    private String customerId;
    /**
     * setStartPreview fills mPreviewSizes with each supported preview size, shorter side as width;
     * mPictureSizes is only cleared there.
     */
    private final SizeMap mPreviewSizes = new SizeMap();
    private final SizeMap mPictureSizes = new SizeMap();
    private AspectRatio mAspectRatio;
    private Camera mCamera;
    private CameraPreview mPreview;
    /**
     * Passed to Camera.open. It starts at 1, and the btn_ok_aca click flips it between 1 and 0.
     * The crop and result screens also receive it.
     */
    private int cameraId = 1;
    /**
     * Receives the JPEG bytes from takePicture and turns them into the single selected image.
     */
    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            String sdCardPath = getCacheDir().getPath();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String name = "face";
            // Every shot overwrites the same face.jpg in the app's own cache folder, which other
            // apps cannot read. The same path and name go into the ImageItem.
            String fileName = sdCardPath + "/" + name + ".jpg";
            File pictureFile = new File(fileName);
            try {
                try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                    fos.write(data);
                }
                final ImageItem item = new ImageItem();
                item.path = fileName;
                item.name = name;
                // The selection is cleared first so the new shot is the only item, at index 0.
                ImagePicker.getInstance().clearSelectedImages();
                ImagePicker.getInstance().addSelectedImageItem(0, item, true);
                //裁剪
                if (ImagePicker.getInstance().isCrop()) {
                    // The crop result comes back to onActivityResult under REQUEST_CODE_CROP.
                    Intent intent = new Intent(mContext, ImageCropActivity.class);
                    intent.putExtra("cameraId", cameraId);
                    startActivityForResult(intent, ImagePicker.REQUEST_CODE_CROP);
                }

            } catch (IOException e) {
                // If the write fails, the exception comes before the selection is touched, so no
                // selection changes and no crop screen starts.
                e.printStackTrace();
            }
        }
    };

    static {
        // Runs at class load so onViewClickedPart exists before the first click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CustomPhoto1Activity.java", CustomPhoto1Activity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.CustomPhoto1Activity",
                        "android.view.View", "view", "", "void"), 226);
    }

    @Override
    protected BasePresenter attachPresenter() {
        // There is no presenter; this screen drives the camera itself.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_coustom_photo;
    }

    @Override
    protected void initView() {
        titleTv.setText("录入");
        // customerId comes from the launching intent and is only passed on to
        // CameraResultActivity.
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open throws a RuntimeException if the camera cannot be opened. Each resume adds
        // a CameraPreview to the layout in place of the one releaseCamera removed.
        mCamera = Camera.open(cameraId);
        mPreview = new CameraPreview(this, mCamera);
        mPreviewLayout.addView(mPreview);
    }

    @Override
    protected void onPause() {
        // Released here, so the next onResume can open the camera again.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    static final void handleViewClicked(CustomPhoto1Activity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_ok_aca:
                // The open camera and its preview are released before the id flips, because only
                // one camera is held at a time.
                activity.releaseCamera();
                // Example: cameraId 1 becomes 0 and the next open uses camera 0; pressing again
                // goes back to 1.
                if (activity.cameraId == 1) {
                    activity.cameraId = 0;
                } else activity.cameraId = 1;
                // releaseCamera leaves mCamera null, so this branch opens the other camera and
                // adds a new preview for it.
                if (activity.mCamera == null) {
                    activity.mCamera = Camera.open(activity.cameraId);
                    activity.mPreview = new CameraPreview(activity, activity.mCamera);
                    activity.mPreviewLayout.addView(activity.mPreview);
                }
                break;
            case R.id.btn_cancel_aca:
                activity.finish();
                break;
            case R.id.btn_photo_aca:
                activity.takePhoto();
                break;
            case R.id.preview:
                // Tapping the preview asks for a focus pass without a callback, so nothing follows
                // it.
                activity.mCamera.autoFocus(null);
                break;
        }
    }

    // Routes the click through SingleClickAspect before running handleViewClicked
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order (activity, view, join point) must match the indexes
            // CustomPhoto1ActivityClickClosure.run reads.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new CustomPhoto1ActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    public void takePhoto() {
        // The picture is taken only when autofocus reports success; if focus fails nothing happens
        // and the user has to press again.
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    // PictureCallback 是相机拍照完成后的回调，在回调方法中处理图片
                    mCamera.takePicture(null, null, mPictureCallback);
                }

            }
        });
    }

    /**
     * Returns null instead of throwing when the camera at cameraId cannot be opened.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            //1是前置 0是后置
            c = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Rotates the display 90 degrees and refills mPreviewSizes. It then sizes picture, preview and
     * SurfaceView to the screen through setCameraParams, and only after that attaches the holder
     * and starts the preview. Any failure in the inner block is logged with its message, and the
     * preview then does not start.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        try {
            camera.setDisplayOrientation(90);
            try {
                mAspectRatio = getDeviceAspectRatio(this);
                Camera.Parameters parameters = mCamera.getParameters();
                mPreviewSizes.clear();
                for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                    // Sizes are stored portrait-style: a 1920x1080 preview size is added as width
                    // 1080, height 1920.
                    int width = Math.min(size.width, size.height);
                    int height = Math.max(size.width, size.height);
                    mPreviewSizes.add(new Size(width, height));
                }
                mPictureSizes.clear();
                DisplayMetrics metrics = new DisplayMetrics();
                metrics = getResources().getDisplayMetrics();
                int cwidth = metrics.widthPixels;
                int cheight = metrics.heightPixels;
                setCameraParams(mCamera, cwidth, cheight);
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception e) {
                Log.e("CameraPreview", "相机预览错误: " + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放摄像头资源
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();// 停掉原来摄像头的预览
            mCamera.release();// 释放资源
            mCamera = null;// 取消原来摄像头
        }
        // Its preview goes with it; the next camera gets a new one.
        mPreviewLayout.removeView(mPreview);
    }

    /**
     * 获取设备长宽比
     */
    private AspectRatio getDeviceAspectRatio(Activity context) {
        // The decor view reports 0x0 before the window is laid out. Example: 2160x1080 gives
        // AspectRatio.of(1080, 2160).
        int width = context.getWindow().getDecorView().getWidth();
        int height = context.getWindow().getDecorView().getHeight();
        return AspectRatio.of(Math.min(width, height), Math.max(width, height));
    }

    /**
     * 获取第一个不小于屏幕的尺寸，没有则返回最后一个
     */
    private Size chooseOptimalSize(SortedSet<Size> choices) {
        // Walks choices in the set's sorted order and returns the first that is at least the
        // screen's width and height. Example: with a 1080x1920 screen and choices 720x1280 and
        // 1080x1920, it returns 1080x1920. If none is large enough it returns the last one, and
        // for null or empty choices it returns the screen size.
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        Size defaultSize = new Size(width, height);

        if (choices == null || choices.isEmpty()) {
            return defaultSize;
        }

        Size lastSize = defaultSize;
        for (Size size : choices) {
            lastSize = size;
            if (width <= size.getWidth() && height <= size.getHeight()) {
                return size;
            }
        }
        return lastSize;
    }


    /**
     * 设置预览全屏化
     */
    private void setCameraParams(Camera mCamera, int width, int height) {
        // Picks a picture size, and then a preview size, whose width/height matches the screen's
        // height/width, then sizes the SurfaceView to the chosen picture ratio. All parameter
        // changes are applied in one setParameters call at the end.
        Log.i(TAG, "setCameraParams  width=" + width + "  height=" + height);
        Camera.Parameters parameters = mCamera.getParameters();
        // 获取摄像头支持的PictureSize列表
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        /**从列表中选取合适的分辨率*/
        float screenRatio = (float) height / (float) width;
        Camera.Size picSize = getProperSize(pictureSizeList, screenRatio);
        if (null == picSize) {
            Log.i(TAG, "null == picSize");
            // Falls back to the camera's current picture size when neither the screen ratio nor
            // 4:3 is found.
            picSize = parameters.getPictureSize();
        }
        Log.i(TAG, "picSize.width=" + picSize.width + "  picSize.height=" + picSize.height);
        // 根据选出的PictureSize重新设置SurfaceView大小

        float w = picSize.width;
        float h = picSize.height;
        parameters.setPictureSize(picSize.width, picSize.height);

        // The SurfaceView keeps the screen height and takes its width from the picture ratio.
        // Example: height 1920 with a 4000x3000 picture gives 1920 * 0.75 = 1440 wide and 1920
        // high.
        preview.setLayoutParams(new RelativeLayout.LayoutParams((int) ((float) height * (h / w)), height));

        // 获取摄像头支持的PreviewSize列表
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        Camera.Size preSize = getProperSize(previewSizeList, screenRatio);
        // With no matching preview size, the camera keeps its current preview size.
        if (null != preSize) {
            Log.i(TAG, "preSize.width=" + preSize.width + "  preSize.height=" + preSize.height);
            parameters.setPreviewSize(preSize.width, preSize.height);
        }
        parameters.setJpegQuality(100);

        // 设置连续对焦
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // 设置照片先关方向和预览画面方向
        parameters.set("orientation", "portrait");
        // Autofocus is cancelled before the focus mode change is applied.
        mCamera.cancelAutoFocus();
        mCamera.setDisplayOrientation(90);
        mCamera.setParameters(parameters);
    }

    /**
     * 从列表中选取合适的分辨率
     * 没有与屏幕比例一致的则取 w:h = 4:3
     */
    private Camera.Size getProperSize(List<Camera.Size> pictureSizeList, float screenRatio) {
        // The first pass wants width/height exactly equal, as a float, to screenRatio. The second
        // pass wants exactly 4/3 (for example 1600x1200). If neither matches, it returns null and
        // callers fall back.
        Log.i(TAG, "screenRatio=" + screenRatio);
        Camera.Size result = null;
        for (Camera.Size size : pictureSizeList) {
            float currentRatio = ((float) size.width) / size.height;
            float at = currentRatio - screenRatio;
            if (0 == at) {
                result = size;
                break;
            }
        }
        if (null == result) {
            //再循环一遍判断是否有 width:wheight=4:3
            for (Camera.Size size : pictureSizeList) {
                float currentRatio = ((float) size.width) / size.height;
                if (currentRatio == (float) 4 / 3) {
                    result = size;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base activity also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_UPLOADED result from any child screen closes this one too. It is checked before
        // the request code.
        if (resultCode == CameraResultActivity.RESULT_UPLOADED) {
            finish();
        } else if (requestCode == ImagePicker.REQUEST_CODE_CROP) {
            // A null result intent is ignored and this screen stays open.
            if (data != null) {
                //裁剪结果,返回图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Intent intent = new Intent(this, CameraResultActivity.class);
                intent.putExtra("facePath", images.get(0).path);
                intent.putExtra("cameraId", cameraId);
                intent.putExtra("customerId", customerId);
                // The SurfaceView size chosen in setCameraParams is sent along so the result
                // screen can match the preview.
                intent.putExtra("previewWidth", preview.getLayoutParams().width);
                intent.putExtra("previewHeight", preview.getLayoutParams().height);
                startActivityForResult(intent, ActivityUtils.REQUEST_CODE);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
