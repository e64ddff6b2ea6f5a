/*
 * Stand-in for the lzy ImagePicker (not served by the registry): lists the device's images from
 * MediaStore, newest first, with a camera tile first when EXTRAS_TAKE_PICKERS is set. A tap selects
 * up to the picker's limit (single mode: the tap picks it, and crops when the picker crops);
 * 完成 returns the selection as RESULT_CODE_ITEMS / EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private ImagePicker picker;
    private boolean showCamera;
    private File takeFile;
    private TextView doneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        picker.clearSelectedImages();
        showCamera = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneTv = new TextView(this);
        doneTv.setPadding(24, 24, 24, 24);
        doneTv.setGravity(Gravity.END);
        doneTv.setBackgroundColor(0xff333333);
        doneTv.setTextColor(Color.WHITE);
        doneTv.setOnClickListener(v -> finishWithSelection());
        root.addView(doneTv);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onTileClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        updateDone();
    }

    private void loadImages() {
        String[] cols = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) return;
        try {
            while (c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = c.getString(0);
                item.path = c.getString(1);
                item.size = c.getLong(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.mimeType = c.getString(5);
                item.addTime = c.getLong(6);
                if (item.path != null && new File(item.path).exists()) images.add(item);
            }
        } finally {
            c.close();
        }
    }

    private void onTileClick(int position) {
        if (showCamera && position == 0) {
            takePicture();
            return;
        }
        ImageItem item = images.get(showCamera ? position - 1 : position);
        if (!picker.isMultiMode()) {
            picker.clearSelectedImages();
            picker.addSelectedImageItem(0, item, true);
            if (picker.isCrop()) {
                startActivityForResult(new Intent(this, ImageCropActivity.class), ImagePicker.REQUEST_CODE_CROP);
            } else {
                finishWithSelection();
            }
            return;
        }
        if (picker.isSelect(item)) {
            picker.addSelectedImageItem(position, item, false);
        } else if (picker.getSelectImageCount() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            picker.addSelectedImageItem(position, item, true);
        }
        updateDone();
    }

    private void takePicture() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        takeFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeFile));
        startActivityForResult(intent, ImagePicker.REQUEST_CODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.REQUEST_CODE_TAKE && resultCode == RESULT_OK && takeFile != null && takeFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = takeFile.getAbsolutePath();
            item.name = takeFile.getName();
            item.size = takeFile.length();
            item.addTime = System.currentTimeMillis();
            if (!picker.isMultiMode()) picker.clearSelectedImages();
            picker.addSelectedImageItem(0, item, true);
            if (!picker.isMultiMode() && picker.isCrop()) {
                startActivityForResult(new Intent(this, ImageCropActivity.class), ImagePicker.REQUEST_CODE_CROP);
            } else {
                finishWithSelection();
            }
        } else if (requestCode == ImagePicker.REQUEST_CODE_CROP && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        }
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(picker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void updateDone() {
        doneTv.setText("完成(" + picker.getSelectImageCount() + "/" + picker.getSelectLimit() + ")");
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : 200;
            if (showCamera && position == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xff555555);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new GridView.LayoutParams(side, side));
                return camera;
            }
            ImageItem item = images.get(showCamera ? position - 1 : position);
            ImageView iv = new ImageView(ImageGridActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new GridView.LayoutParams(side, side));
            iv.setBackgroundColor(picker.isSelect(item) ? 0xfff68d53 : 0xffdddddd);
            iv.setPadding(6, 6, 6, 6);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, side, side);
            }
            return iv;
        }
    }
}
