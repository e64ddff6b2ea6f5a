/*
 * Stand-in for the lzy ImagePicker (not served by the registry): the shared picker settings and
 * the current selection, read by ImageGridActivity, ImagePreviewDelActivity and ImageCropActivity.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private int outPutX = 800;
    private ImageLoader imageLoader;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public boolean isCrop() { return crop; }
    public int getOutPutX() { return outPutX; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public ArrayList<ImageItem> getSelectedImages() { return selectedImages; }
    public int getSelectImageCount() { return selectedImages.size(); }
    public boolean isSelect(ImageItem item) { return selectedImages.contains(item); }
    public void clearSelectedImages() { selectedImages.clear(); }

    /**
     * Unlike the library, which appends without checking and notifies its selection listeners,
     * this stub skips an item already selected (same path, by ImageItem.equals), has no listeners
     * and ignores position.
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (!selectedImages.contains(item)) selectedImages.add(item);
        } else {
            selectedImages.remove(item);
        }
    }
}
