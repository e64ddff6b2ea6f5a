/*
 * Lets the user pick up to maxImgCount pictures (9 by default), compresses them and uploads them,
 * leaving display and submission to subclasses. startSelectPic opens a bottom dialog whose camera
 * and album choices launch the image picker once NewPermissionUtil calls back. onActivityResult
 * then appends picked images to selImageList, or replaces them after a preview, and hands the list
 * to the adapter or to dealWithPic. upLoadImage compresses a snapshot of selImageList on a worker
 * thread and posts it to handler, which sends each file as a multipart request. Each reply adds a
 * ResourceInfo to picNetPath, and once it holds as many entries as selImageList the list is sorted
 * and uploadSuc runs. The OSS route through upload and getOssPathNameSuccess fills the same list
 * and ends in submitPicData, while errors and the 10-second timeout end in upLoadOssFail.
 */
package com.rennelor.home.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.api.RetrofitHelper;
import com.rennelor.home.api.oss.IOSSView;
import com.rennelor.home.api.oss.OSSUtil;
import com.rennelor.home.bean.ResourceInfo;
import com.rennelor.home.utils.BitmapUtil;
import com.rennelor.home.utils.NewPermissionUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * T is the presenter type handed to BaseActivity, and implementing IOSSView lets this activity
 * receive the OSS upload callbacks below.
 */
public abstract class BaseUploadPicActivity<T extends BasePresenter> extends BaseActivity<T> implements IOSSView {
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    protected ImagePickerAdapter adapter;
    protected ProgressDialog upDialog;
    /**
     * Upper bound for the whole selection: each picker launch allows maxImgCount minus the images
     * already held, so with 3 selected the picker allows 9 - 3 = 6 more.
     */
    protected int maxImgCount = 9;               //允许选择图片最大数
    //选择相片
    Dialog mChangeIconDialog;
    /**
     * Accumulates picks across picker results until startSelectPic or a timed-out upload clears
     * it; its size is the number of replies an upload batch waits for.
     */
    protected ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Start time of the upload batch, read by the 10-second check in handler; this class never
     * assigns it, so a subclass has to store System.currentTimeMillis() before upLoadImage, as the
     * default 0 puts every batch past the limit.
     */
    protected long currentUploadTime;
    private String picUrls;
    private ArrayList<ImageItem> images = null;

    /**
     * Collects one ResourceInfo per finished upload, in completion order until it is sorted;
     * upLoadImage clears it before each batch.
     */
    protected ArrayList<ResourceInfo> picNetPath = new ArrayList<>();

    /**
     * Receives the current selection after a pick or a preview when no adapter is set.
     */
    protected abstract void dealWithPic(ArrayList<ImageItem> images);


    /**
     * Called once the OSS route has a result for every selected image, after picNetPath is sorted.
     */
    protected abstract void submitPicData();

    /**
     * Called once the multipart route has a server path for every selected image, after picNetPath
     * is sorted.
     */
    protected abstract void uploadSuc();

    /**
     * Receives the compressed batch from upLoadImage's worker thread; being created in a field
     * initializer, it runs on the thread that builds the activity, so the uploads and dialog calls
     * it makes happen there.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ImageItems bundle = (ImageItems) msg.getData().getSerializable("data");
                // Example: a batch started at 1,000,000 ms and handled at 1,012,000 ms gives
                // 12,000 > 10,000, so it is dropped and the selection cleared, and the user has to
                // pick again.
                if (System.currentTimeMillis() - currentUploadTime > 10000) {
                    showToast("上传失败，请您重新上传！");
                    upLoadOssFail();
                    selImageList.clear();
                    upDialog.dismiss();
                } else {
                    for (int i = 0; i < bundle.getItems().size(); i++) {
                        ImageItem item = bundle.getItems().get(i);
                        Log.e("----->", "onPostExecute: " + item.path + "_" + item.name + "_" + item.width + "_" + item.height + "_" + item.position);
                        // Items without a path are neither uploaded nor counted into picNetPath.
                        if (item.path != null) {
                            // Each call starts its own request, so the replies may come back in
                            // any order.
                            upLoadPic(item);//通过压缩的图片上传到服务器
                        }
                    }
                }
            }
        }
    };

    /**
     * Sends one image as a multipart form carrying the stored token, user id and the file, to a
     * base URL built from the stored company id.
     */
    private void upLoadPic(ImageItem it) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        //发送图片
        File file = new File(it.path);

        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
        );
        //传token
        String token = PreferencesUtils.getInstance().getLocalToken();
        builder.addFormDataPart("token", token);
        String userId = PreferencesUtils.getInstance().getLocalUserId();
        builder.addFormDataPart("userId", userId);
        builder.addFormDataPart("uploadingFile",file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();

        // The request runs on the io scheduler and delivers its result on the main thread.
        RetrofitHelper.getInstance("https://upload.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + "/")
                .getService()
                .uploadPic(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLife())
                .subscribe(new DataSubscriber<BaseCallModel>(this) {
                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        if(data.getData()!=null){
                            ResourceInfo info=new ResourceInfo();
                            // Positions are stored one-based: the image at index 0 is recorded as
                            // position 1.
                            info.setPosition(it.position+1);
                            // The server's answer is where the picture now lives.
                            info.setResourcepath(String.valueOf(data.getData()));
                            picNetPath.add(info);
                            // The batch is done only when every selected image has a path; sorting
                            // then puts picNetPath into ResourceInfo's own order, since replies
                            // arrive unordered.
                            if (selImageList.size() == picNetPath.size()) {
                                Collections.sort(picNetPath);
                                Log.i("===>", "onUpLoadListener: " + picUrls);
                                upDialog.dismiss();
                                uploadSuc();
                            }
                        }
                    }
                    @Override
                    protected void onError() {
                        // A failed upload ends the batch as a failed OSS upload does.
                        getOssPathNameFail();
                    }
                });
    }

    /**
     * Clears the previous selection before offering the camera and album choices, so each call
     * starts a new batch.
     */
    protected void startSelectPic(Context context) {
        selImageList.clear();
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        mChangeIconDialog = new Dialog(context, R.style.dialog);
        mChangeIconDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_picture, null);
        mChangeIconDialog.setContentView(view);
        mChangeIconDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The dialog spans the display width minus 30 pixels and sits at the bottom of the screen.
        mChangeIconDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay()
                .getWidth() - 30, LinearLayout.LayoutParams.WRAP_CONTENT);
        mChangeIconDialog.show();
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvPhonePhoto = view.findViewById(R.id.tv_phone_photo);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChangeIconDialog.dismiss();
            }
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes and the camera opens only inside nextAction, so nothing
                // happens until NewPermissionUtil calls it.
                NewPermissionUtil.getPermission(BaseUploadPicActivity.this, context, new NewPermissionUtil.NextActionListener() {
                    @Override
                    public void nextAction() {
                        mChangeIconDialog.dismiss();
                        takePictures();
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            }
        });
        tvPhonePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPermissionUtil.getPermission(BaseUploadPicActivity.this, context, new NewPermissionUtil.NextActionListener() {
                    @Override
                    public void nextAction() {
                        mChangeIconDialog.dismiss();
                        // Same remaining-count limit as takePictures; the result comes back
                        // through onActivityResult under REQUEST_CODE_SELECT.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(BaseUploadPicActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            }
        });
    }

    /**
     * Opens the same picker grid with the TAKE extra and the remaining-count limit; results return
     * under REQUEST_CODE_SELECT.
     */
    protected void takePictures() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Opens the preview, which allows deleting, at position; on return with RESULT_CODE_BACK,
     * onActivityResult replaces the selection with whatever is left.
     */
    protected void lookPictures(ArrayList<ImageItem> images, int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * 上传队列
     *
     */
    @SuppressLint("StaticFieldLeak")
    protected void upLoadImage() {
        // upDialog is only created here, so the completion and failure paths that dismiss it
        // depend on this method having run first.
        upDialog = new ProgressDialog(mContext);
        upDialog.setTitle("正在努力上传...");
        upDialog.setCancelable(false);
        upDialog.show();

        // The worker iterates this array rather than selImageList, and picNetPath is reset so the
        // completion count starts from zero.
        ImageItem[] arr = selImageList.toArray(new ImageItem[selImageList.size()]);
        picNetPath.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ImageItem> list = new ArrayList<>();
                ImageItems imageItems = new ImageItems();
                for (int i = 0; i < arr.length; i++) {
                    ImageItem item;
                    if (arr[i].path != null) {
                        // Compression receives the array index i.
                        item = BitmapUtil.compressImage(mContext, arr[i].path, i);
                    } else {
                        item = arr[i];
                    }
                    // add inserts at item.position, so each position must lie between 0 and the
                    // number of items already added; positions 0, 1, 2 in array order rebuild the
                    // list in order, while a position past the end throws
                    // IndexOutOfBoundsException.
                    list.add(item.position, item);
                }
                imageItems.setItems(list);
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                // The list travels inside ImageItems as one Serializable entry under the key data,
                // which handleMessage reads back.
                bundle.putSerializable("data", imageItems);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * OSS route: uploads the file under picUuid to a fixed folder, passing type, width and height
     * along, with this activity as the IOSSView listener.
     */
    public void upload(String filepath, String picUuid, int type, int width, int height) {
        OSSUtil.getInstance().putObject(mContext, filepath, picUuid, "app/common/yezhu/uploadingSave", type, width, height, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selection results append to selImageList, so picks from several launches add up until
        // startSelectPic clears them.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
//数据正确
            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    if (adapter != null) {
                        adapter.setImages(selImageList);
                    } else {
                        dealWithPic(selImageList);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
//预览取消
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                //点击了预览中的删除
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                // Preview returns the remaining list, which replaces the whole selection.
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    if (adapter != null) {
                        adapter.setImages(selImageList);
                    } else {
                        dealWithPic(selImageList);
                    }
                }
            }
        }
    }

    @Override
    public void getOssPathNameSuccess(String uuid) {

    }

    @Override
    public void getOssPathNameSuccess(String filePath, int type, int picHeight, int picWidth) {
        if (filePath != null) {
            ResourceInfo info = new ResourceInfo();
            info.setPosition(type + 1);
            info.setResourcepath(filePath);
            info.setWidth(picHeight);
            info.setHeight(picWidth);
            Log.i("===>", "onUpLoadListener:!!!! "+type);
            picNetPath.add(info);
            Log.i("===>", "onUpLoadListener: "+selImageList.size()+":::"+picNetPath.size());
            if (selImageList.size() == picNetPath.size()) {
                Collections.sort(picNetPath);
                Log.i("===>", "onUpLoadListener: " + picUrls);
                upDialog.dismiss();
                submitPicData();
            }
        }
    }

    @Override
    public void getOssPathNameFail() {
        showToast("上传失败，请您重新上传！");
        upLoadOssFail();
        upDialog.dismiss();
    }

    /**
     * Subclass hook for a failed batch, called from the timeout in handler and from
     * getOssPathNameFail.
     */
    public abstract void upLoadOssFail();

    /**
     * Wraps the compressed list so it fits into the Bundle as a single Serializable.
     */
    class ImageItems implements Serializable {
        private List<ImageItem> images;

        public List<ImageItem> getItems() {
            return images;
        }

        public void setItems(List<ImageItem> images) {
            this.images = images;
        }
    }
}
