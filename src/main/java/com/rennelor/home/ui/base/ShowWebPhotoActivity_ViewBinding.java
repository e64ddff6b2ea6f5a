/*
 * Connects ShowWebPhotoActivity's pager and counter fields to the views with ids photo_pager and
 * page_num; unbind clears them again.
 */
package com.rennelor.home.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.lzy.imagepicker.view.ViewPagerFixed;

public class ShowWebPhotoActivity_ViewBinding implements Unbinder {
  private ShowWebPhotoActivity target;

  @UiThread
  public ShowWebPhotoActivity_ViewBinding(ShowWebPhotoActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebPhotoActivity_ViewBinding(ShowWebPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'mPager'", ViewPagerFixed.class);
    target.pageNumTv = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebPhotoActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.pageNumTv = null;
  }
}
