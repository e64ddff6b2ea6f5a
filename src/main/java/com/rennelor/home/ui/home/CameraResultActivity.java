/*
 * Previews one face image and uploads it through AddFacePresenter. The path comes from an
 * ImageItem extra if present, otherwise from a plain path extra. The submit button is disabled
 * while the upload runs: addFaceFail enables it again, and addFaceSuc sets the result code and
 * closes the screen.
 */
package com.rennelor.home.ui.home;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.rennelor.home.R;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.presenter.AddFacePresenter;
import com.rennelor.home.ui.home.view.IAddFaceView;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import java.io.File;

/**
 * 人脸确认：shows the photo taken ("facePath") or picked ("imageInfo"); 上传 uploads it as the face
 * of "customerId" and returns result 200, which closes the camera screen too.
 */
public class CameraResultActivity extends BaseActivity<AddFacePresenter> implements IAddFaceView {
    public static final int RESULT_UPLOADED = 200;
    private String facePath;
    private TextView submitTv;

    @Override
    protected AddFacePresenter attachPresenter() {
        return new AddFacePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_camera_result;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("人脸录入");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        ImageItem imageInfo = (ImageItem) getIntent().getSerializableExtra("imageInfo");
        // A picked image wins over a taken photo when both extras are present; with neither,
        // facePath stays null and no preview is loaded.
        facePath = imageInfo != null ? imageInfo.path : getIntent().getStringExtra("facePath");
        if (facePath != null) {
            ImageLoaderUtil.loadUriImage(mContext, Uri.fromFile(new File(facePath)), (ImageView) findViewById(R.id.face_iv));
        }
        submitTv = findViewById(R.id.submit_tv);
        submitTv.setOnClickListener(v -> {
            if (StringUtils.isEmpty(facePath)) {
                showToast("请重新选择照片");
                return;
            }
            // Disabled before the request so that repeated taps cannot start a second upload; only
            // addFaceFail enables it again.
            submitTv.setEnabled(false);
            mPresenter.uploadFace(getIntent().getStringExtra("customerId"), facePath,
                    PreferencesUtils.getInstance().getCurrentHouseId());
        });
    }

    @Override
    public void addFaceSuc(String message) {
        // Falls back to a fixed message when the server's message is empty.
        showToast(StringUtils.isNotEmpty(message) ? message : "录入成功");
        setResult(RESULT_UPLOADED);
        finish();
    }

    @Override
    public void addFaceFail() {
        submitTv.setEnabled(true);
    }
}
