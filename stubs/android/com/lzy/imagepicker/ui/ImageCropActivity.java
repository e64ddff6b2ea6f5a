/*
 * Stand-in for the lzy ImagePicker (not served by the registry): crops the first selected image
 * to its centre square, scaled to the picker's output size, saves it as a JPEG in the app's cache
 * and returns it as RESULT_CODE_ITEMS / EXTRA_RESULT_ITEMS (确定); 取消 returns nothing.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageCropActivity extends Activity {
    private ImageItem source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.getSelectedImages().isEmpty()) {
            finish();
            return;
        }
        source = picker.getSelectedImages().get(0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(BitmapFactory.decodeFile(source.path));
        root.addView(iv, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(24, 24, 24, 24);
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        TextView ok = new TextView(this);
        ok.setText("确定");
        ok.setPadding(24, 24, 24, 24);
        ok.setOnClickListener(v -> crop());
        bar.addView(ok);
        root.addView(bar);
        setContentView(root);
    }

    /**
     * Unlike the library's cropper, where the user moves the image under a crop frame, this stub
     * always takes the centre square and scales it to at most getOutPutX per side; for example, a
     * 1200×800 image is cut from x 200 to an 800 square and kept at 800.
     */
    private void crop() {
        Bitmap bitmap = BitmapFactory.decodeFile(source.path);
        if (bitmap == null) {
            Toast.makeText(this, "图片无法读取", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        int out = Math.min(side, ImagePicker.getInstance().getOutPutX());
        Bitmap scaled = Bitmap.createScaledBitmap(square, out, out, true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.width = out;
        item.height = out;
        item.size = file.length();
        item.mimeType = "image/jpeg";
        item.addTime = System.currentTimeMillis();
        // The selection is replaced by the cropped image alone, so later readers of
        // getSelectedImages see only it.
        ImagePicker.getInstance().clearSelectedImages();
        ImagePicker.getInstance().addSelectedImageItem(0, item, true);
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
