/*
 * Next action after the album permission request. It closes the picture dialog, caps the gallery
 * selection at the free slots and opens the picker under REQUEST_CODE_SELECT, whose result
 * onActivityResult appends to the selection.
 */
package com.rennelor.home.ui.base;

import android.content.Intent;

import com.rennelor.home.utils.NewPermissionUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

class AlbumPermissionListener implements NewPermissionUtil.NextActionListener {
    final AlbumClickListener clickListener;

    AlbumPermissionListener(AlbumClickListener albumClickListener) {
        this.clickListener = albumClickListener;
    }

    @Override
    public void nextAction() {
        clickListener.fragment.mChangeIconDialog.dismiss();
        // Example: maxImgCount 9 with 4 already chosen lets 5 more be picked.
        ImagePicker.getInstance().setSelectLimit(clickListener.fragment.maxImgCount - clickListener.fragment.selImageList.size());
        Intent intent = new Intent(clickListener.fragment.mContext, ImageGridActivity.class);
        clickListener.fragment.startActivityForResult(intent, BaseUploadPicFragment.REQUEST_CODE_SELECT);
    }
}
