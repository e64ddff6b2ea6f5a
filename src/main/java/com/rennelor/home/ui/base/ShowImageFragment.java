/*
 * Full-screen page for one photo in the ShowPhotoActivity pager. getInstance stores the page
 * position and the photo's path string in the arguments. onCreateView reads them and builds a
 * zoomable PhotoView. Glide then loads the route for the fixed prefix joined with that path,
 * showing the default image while loading and on error. Tapping the photo finishes the hosting
 * activity.
 */
package com.rennelor.home.ui.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rennelor.home.R;
import com.rennelor.home.api.UrlConfig;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageFragment extends Fragment {

  private Bitmap bitmap;

  public static ShowImageFragment getInstance(int position,String resId) {
    ShowImageFragment showBigPicFragment = new ShowImageFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putString( "resId", resId);

    showBigPicFragment.setArguments(bundle);
    return showBigPicFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    int position = getArguments().getInt("position");
    String resId = getArguments().getString( "resId");
    int type = getArguments().getInt("type");

    PhotoView photoView = new PhotoView(getActivity());

    final RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE);


    Glide.with(getContext())
            .load(UrlConfig.route("https://property.example/photo"+resId))
            .apply(options)
            .into(photoView);
    photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view,
                             float x, float y) {
        // Relies on the fragment still being attached when the tap arrives, since getActivity() is
        // used without a check.
        getActivity().finish();
      }
    });

    return photoView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(bitmap!=null&&!bitmap.isRecycled()){
      bitmap.recycle();
    }
  }

}
