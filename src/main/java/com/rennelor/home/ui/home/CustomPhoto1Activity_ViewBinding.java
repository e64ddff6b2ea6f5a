/*
 * Connects a CustomPhoto1Activity to its views. The constructor looks up each view by id, casts it
 * to its field type and stores it in the target. The preview and the three buttons share one
 * debouncing click listener that calls onViewClicked with the tapped view. unbind reverses this by
 * clearing the target's fields and removing the listeners, and it may run only once.
 */
package com.rennelor.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the camera screen's views by id and routes the preview and button clicks to
 * onViewClicked; unbind undoes both.
 */
public class CustomPhoto1Activity_ViewBinding implements Unbinder {
  private CustomPhoto1Activity target;

  /**
   * Kept here so that unbind can remove the listeners after the target's fields have been cleared.
   */
  private View viewPreview;
  private View viewBtnOkAca;
  private View viewBtnCancelAca;
  private View viewBtnPhotoAca;

  @UiThread
  public CustomPhoto1Activity_ViewBinding(CustomPhoto1Activity target) {
    // With no source given, the lookup runs over the window's decor view, so the content view has
    // to be set before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPhoto1Activity_ViewBinding(final CustomPhoto1Activity target, View source) {
    this.target = target;

    // One listener serves all four views; the debouncing base class filters rapid repeat clicks
    // before doClick runs.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    View view;
    // The required-view lookups throw if no view has the id or its type does not match, and the
    // description text goes into that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'onViewClicked'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", SurfaceView.class);
    viewPreview = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_ok_aca, "field 'btnOkAca' and method 'onViewClicked'");
    target.btnOkAca = Utils.castView(view, R.id.btn_ok_aca, "field 'btnOkAca'", ImageView.class);
    viewBtnOkAca = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_cancel_aca, "field 'btnCancelAca' and method 'onViewClicked'");
    target.btnCancelAca = Utils.castView(view, R.id.btn_cancel_aca, "field 'btnCancelAca'", ImageView.class);
    viewBtnCancelAca = view;
    view.setOnClickListener(click);
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.m_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_photo_aca, "field 'btnPhotoAca' and method 'onViewClicked'");
    target.btnPhotoAca = Utils.castView(view, R.id.btn_photo_aca, "field 'btnPhotoAca'", TextView.class);
    viewBtnPhotoAca = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPhoto1Activity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.preview = null;
    target.btnOkAca = null;
    target.btnCancelAca = null;
    target.mPreviewLayout = null;
    target.btnPhotoAca = null;

    // Removing the listeners stops later clicks from reaching onViewClicked once the fields are
    // null.
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewBtnOkAca.setOnClickListener(null);
    viewBtnOkAca = null;
    viewBtnCancelAca.setOnClickListener(null);
    viewBtnCancelAca = null;
    viewBtnPhotoAca.setOnClickListener(null);
    viewBtnPhotoAca = null;
  }
}
