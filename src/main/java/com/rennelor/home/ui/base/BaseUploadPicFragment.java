/*
 * Base fragment that lets a user shoot or pick up to maxImgCount pictures, keeps them in
 * selImageList and uploads them. startSelectPic opens a bottom dialog whose three listeners either
 * dismiss it or, after permissions, launch the picker. onActivityResult merges the returned images
 * and hands them to adapter or dealWithPic. upLoadImage compresses the pictures on a worker thread
 * and posts the batch to handler, which sends each one through upLoadPic; each reply adds a
 * ResourceInfo to the shared picNetPath, and once its size equals selImageList's, the list is
 * sorted and handed to uploadSuc. The OSS route through upload ends the same way, in
 * submitPicData.
 */
package com.rennelor.home.ui.base;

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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.api.RetrofitHelper;
import com.rennelor.home.api.oss.IOSSView;
import com.rennelor.home.api.oss.OSSUtil;
import com.rennelor.home.bean.ResourceInfo;
import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.utils.BitmapUtil;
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
 * 包含上传图片功能的基类
 */
public abstract class BaseUploadPicFragment<T extends BasePresenter> extends BaseFragment<T> implements IOSSView {

    /**
     * Request code for the picker; both AlbumPermissionListener and takePictures use it, so
     * onActivityResult treats shot and chosen images alike.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview screen opened by lookPictures; the list it returns replaces the
     * selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * When set, onActivityResult hands it the selection instead of calling dealWithPic.
     */
    public ImagePickerAdapter adapter;

    /**
     * 图片选择map集合
     **/
    protected ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Recreated by each startSelectPic call; the dialog listeners dismiss whichever instance is
     * current.
     */
    Dialog mChangeIconDialog;
    /**
     * Last list read from a picker or preview result in onActivityResult.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * 获取数据的网络路径
     **/
    protected ArrayList<ResourceInfo> picNetPath = new ArrayList<>();
    private String picUrls;
    /**
     * Created and shown by upLoadImage; the failure and completion paths dismiss it, so they need
     * upLoadImage to have run first.
     */
    protected ProgressDialog upDialog;
    /**
     * Upper bound on selImageList; the picker limit is this value minus the current count.
     */
    protected int maxImgCount = 9;
    /**
     * Reference time the handler checks against when the compressed batch arrives; a gap of more
     * than 10000 ms fails the whole batch.
     */
    public long currentUploadTime;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the fragment; upLoadImage's worker thread posts here to get back onto that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://压缩包图片
                    Bundle bundle = msg.getData();
                    ImageItems items = (ImageItems) bundle.getSerializable("data");
                    // Example: a batch arriving 12000 ms after currentUploadTime is reported as
                    // failed and none of it is uploaded; at 8000 ms each item with a path is sent.
                    if (System.currentTimeMillis() - currentUploadTime > 10000) {
                        showToast("上传失败，请您重新上传！");
                        upLoadOssFail();
                        upDialog.dismiss();
                    } else {
                        for (int j = 0; j < items.getItems().size(); j++) {
                            ImageItem item = items.getItems().get(j);
                            Log.e("----->", "onPostExecute: " + item.path + "_" + item.name + "_" + item.width + "_" + item.height + "_" + item.position);
                            // Items without a path are skipped, so they never add an entry to
                            // picNetPath.
                            if (item.path != null) {
                                //单个上传
                                upLoadPic(item);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 选择相册或者拍照
     */
    protected void startSelectPic(Context context) {
        List<String> mTexts = new ArrayList<>();
        mTexts.add("拍照");
        mTexts.add("相册");
        mChangeIconDialog = new Dialog(context, R.style.dialog);
        mChangeIconDialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_picture, null);
        mChangeIconDialog.setContentView(inflate);
        Window dialogWindow = mChangeIconDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The dialog sits at the bottom and spans the display width less 30 pixels, e.g. 1080
        // becomes 1050.
        dialogWindow.setLayout(getActivity().getWindowManager().getDefaultDisplay().getWidth() - 30, LinearLayout.LayoutParams.WRAP_CONTENT);
        mChangeIconDialog.show();
        TextView tv_cancle = inflate.findViewById(R.id.btn_cancel);
        TextView tv_take_photo = inflate.findViewById(R.id.tv_take_photo);
        TextView tv_phone_photo = inflate.findViewById(R.id.tv_phone_photo);
        // Each listener gets this fragment so it can dismiss mChangeIconDialog before acting.
        tv_cancle.setOnClickListener(new CancelClickListener(this));
        tv_take_photo.setOnClickListener(new TakePhotoClickListener(this, context));
        tv_phone_photo.setOnClickListener(new AlbumClickListener(this, context));
    }

    /**
     * 拍照
     */
    protected void takePictures() {
        // Same free-slot limit as the album path; the EXTRAS_TAKE_PICKERS flag is set on
        // ImageGridActivity, and the result returns under REQUEST_CODE_SELECT.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }


    /**
     * 查看图片
     */
    protected void lookPictures(ArrayList<ImageItem> images, int clickPosition) {
        // Passes the list and the clicked index; the list comes back to onActivityResult with
        // REQUEST_CODE_PREVIEW and RESULT_CODE_BACK.
        Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, clickPosition);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Sends one picture as a multipart form holding token, userId and the file to an upload base
     * URL that contains the company id. The request runs on the IO scheduler, its reply is
     * observed on the main thread, and bindToLife ties it to this fragment's lifecycle.
     */
    private void upLoadPic(ImageItem it) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(it.path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("token", PreferencesUtils.getInstance().getLocalToken());
        builder.addFormDataPart("userId", PreferencesUtils.getInstance().getLocalUserId());
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitHelper.getInstance("https://upload.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + "/").getService().uploadRepairPic(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLife())
                .subscribe(new DataSubscriber<BaseListCallModel<UploadRepairPicBean>>(this) {
                    @Override
                    protected void onDataNext(BaseListCallModel<UploadRepairPicBean> model) {
                        if (model.getData() != null) {
                            ResourceInfo resourceInfo = new ResourceInfo();
                            // Position is stored 1-based: item position 2 becomes 3.
                            resourceInfo.setPosition(it.position + 1);
                            // Only the first returned entry's id is read, so the reply's data list
                            // must not be empty.
                            resourceInfo.setPicId(model.getData().get(0).getId());
                            picNetPath.add(resourceInfo);
                            // The batch completes when each selected picture has a reply; e.g.
                            // with 3 selected, the third successful reply sorts, dismisses
                            // upDialog and calls uploadSuc. A reply with null data adds no entry,
                            // so that batch does not reach the count.
                            if (selImageList.size() == picNetPath.size()) {
                                // Collections.sort needs ResourceInfo to be Comparable; its
                                // ordering sets the order uploadSuc receives.
                                Collections.sort(picNetPath);//排序
                                Log.i("===>", "onUpLoadListener: " + picUrls);
                                upDialog.dismiss();
                                uploadSuc(picNetPath);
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

    //----------------------------------------------------------压缩包部分
    public void upLoadImage() {
        // The dialog cannot be cancelled, so it stays up until a completion or failure path
        // dismisses it.
        upDialog = new ProgressDialog(mContext);
        upDialog.setTitle("正在努力上传...");
        upDialog.setCancelable(false);
        upDialog.show();
        // The snapshot is taken on the calling thread, so the worker does not read selImageList
        // while it may change.
        final ImageItem[] arr = selImageList.toArray(new ImageItem[selImageList.size()]);
        // Cleared before the batch so the completion check counts replies from this batch only.
        picNetPath.clear();
        //压缩包处理图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ImageItem> images = new ArrayList<>();
                ImageItems items = new ImageItems();
                for (int i = 0; i < arr.length; i++) {
                    ImageItem imageItem;
                    if (arr[i].path != null) {
                        // Pictures with a path are compressed, with their index passed along;
                        // those without one are kept as they are.
                        imageItem = BitmapUtil.compressImage(mContext, arr[i].path, i);
                    } else {
                        imageItem = arr[i];
                    }
                    // Inserts at the item's own position, so each position must be no greater than
                    // the list's size at that moment, or add throws IndexOutOfBoundsException.
                    images.add(imageItem.position, imageItem);
                }
                items.setItems(images);
                Message message = Message.obtain();
                message.what = 0;
                Bundle bundle = new Bundle();
                // The batch travels as one Serializable in a Bundle and is read back in handler
                // under the same "data" key.
                bundle.putSerializable("data", items);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Subclass hook called on the timeout and upload-failure paths before upDialog is dismissed.
     */
    public abstract void upLoadOssFail();

    /**
     * 单个上传
     */
    public void upload(String objNext, String objName, int width, int height, int postion) {
        // getInstance runs before the static putObject call and its return value is not kept; this
        // fragment, which implements the IOSSView callbacks below, is the last argument.
        OSSUtil.getInstance();
        OSSUtil.putObject(mContext, objNext, objName, "app/common/yezhu/uploadingSave", postion, width, height, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code picks the branch: RESULT_CODE_ITEMS appends a picker selection and
        // RESULT_CODE_BACK replaces the selection with the preview's list; each also needs
        // non-null data and the matching request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//图片选择
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends, so repeated picks add up within the limit set before the picker was
                    // launched.
                    selImageList.addAll(images);
                    if (adapter != null) {
                        adapter.setImages(selImageList);
                    } else {
                        dealWithPic(selImageList);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//图片浏览返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Replaced rather than appended, because the preview returns the whole list.
                    selImageList.clear();
                    selImageList.addAll(images);
                    if (adapter != null) {
                        adapter.setImages(selImageList);
                    } else {
                        dealWithPic(selImageList);//处理图片
                    }
                }
            }
        }
    }

    /**
     * Wraps the list so it can go into a Bundle as one Serializable.
     */
    class ImageItems implements Serializable {
        private List<ImageItem> items;

        public List<ImageItem> getItems() {
            return items;
        }

        public void setItems(List<ImageItem> items) {
            this.items = items;
        }
    }

    @Override
    public void getOssPathNameFail() {
        // Also reached from upLoadPic's onError; it needs the upDialog that upLoadImage creates.
        showToast("上传失败，请您重新上传！");
        upLoadOssFail();
        upDialog.dismiss();
    }

    @Override
    public void getOssPathNameSuccess(String path) {

    }

    @Override
    public void getOssPathNameSuccess(String path, int postion, int width, int height) {
        // A null path adds no entry, so the batch cannot complete from this reply.
        if (path != null) {
            ResourceInfo resourceInfo = new ResourceInfo();
            // Position is stored 1-based, together with the picture's width and height.
            resourceInfo.setPosition(postion + 1);
            resourceInfo.setResourcepath(path);
            resourceInfo.setWidth(width);
            resourceInfo.setHeight(height);
            Log.i("===>", "onUpLoadListener:!!!! " + postion);
            picNetPath.add(resourceInfo);
            Log.i("===>", "onUpLoadListener: " + selImageList.size() + ":::" + picNetPath.size());
            // Same count check as upLoadPic, but this route finishes with submitPicData instead of
            // uploadSuc.
            if (selImageList.size() == picNetPath.size()) {
                Collections.sort(picNetPath);//排序
                Log.i("===>", "onUpLoadListener: " + picUrls);
                upDialog.dismiss();
                submitPicData();
            }
        }
    }

    /**
     * 处理返回图片结果
     */
    protected abstract void dealWithPic(ArrayList<ImageItem> selector);

    /**
     * 文件上传成功借口
     */
    protected abstract void uploadSuc(ArrayList<ResourceInfo> picPaths);

    /**
     * 处理提交数据
     */
    protected abstract void submitPicData();

}
