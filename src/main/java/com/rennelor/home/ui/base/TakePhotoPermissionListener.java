/*
 * Next action after the camera permission request: it dismisses the fragment's picture dialog,
 * then calls takePictures, which opens the picker with the free-slot limit.
 */
package com.rennelor.home.ui.base;

import com.rennelor.home.utils.NewPermissionUtil;

class TakePhotoPermissionListener implements NewPermissionUtil.NextActionListener {
    final TakePhotoClickListener clickListener;

    TakePhotoPermissionListener(TakePhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void nextAction() {
        clickListener.fragment.mChangeIconDialog.dismiss();
        clickListener.fragment.takePictures();
    }
}
