/*
 * A fragment whose whole view is a PhotoView showing a bitmap handed in through getInstance; a tap
 * on the photo finishes the hosting activity.
 */
package com.rennelor.home.ui.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows one zoomable image taken from a web page. A tap closes the viewer.
 */
public class ShowWebImageFragment extends Fragment {

  private Bitmap bitmap;

  public static ShowWebImageFragment getInstance(int position, Bitmap bitmap) {
    ShowWebImageFragment fragment = new ShowWebImageFragment();
    Bundle bundle = new Bundle();
    // The position goes into the arguments, but the bitmap is held only in a field, so a fragment
    // rebuilt by the system has a null bitmap and shows an empty view.
    bundle.putInt("position", position);
    fragment.setArguments(bundle);
    fragment.bitmap = bitmap;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PhotoView photoView = new PhotoView(getActivity());
    if (bitmap != null) {
      photoView.setImageBitmap(bitmap);
    }
    photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        getActivity().finish();
      }
    });
    return photoView;
  }
}
