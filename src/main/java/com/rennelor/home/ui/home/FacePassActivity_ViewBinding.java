/*
 * Connects FacePassActivity's view fields to views in its layout and routes clicks on the back and
 * set-photo buttons to onViewClicked. The constructor looks up each view by id and throws if one
 * is missing. unbind clears every field and both listeners, and may run only once.
 */
package com.rennelor.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.rennelor.home.customview.MLImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacePassActivity_ViewBinding implements Unbinder {
  private FacePassActivity target;

  private View backIvClickView;

  private View setUserImgClickView;

  @UiThread
  public FacePassActivity_ViewBinding(FacePassActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacePassActivity_ViewBinding(final FacePassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Kept so unbind can remove this listener later.
    backIvClickView = view;
    // Debounced listener; onViewClicked then also passes the click through SingleClickAspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.myHeadImgIv = Utils.findRequiredViewAsType(source, R.id.my_head_img_iv, "field 'myHeadImgIv'", MLImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_user_img_tv, "field 'setUserImgTv' and method 'onViewClicked'");
    target.setUserImgTv = Utils.castView(view, R.id.set_user_img_tv, "field 'setUserImgTv'", TextView.class);
    setUserImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePassActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.myHeadImgIv = null;
    target.userNameTv = null;
    target.userTypeTv = null;
    target.setUserImgTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;

    setUserImgClickView.setOnClickListener(null);
    setUserImgClickView = null;
  }
}
