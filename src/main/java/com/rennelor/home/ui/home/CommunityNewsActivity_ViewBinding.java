/*
 * Binds CommunityNewsActivity's header, list and refresh views from a source view and routes
 * back_iv's click to onViewClicked through a debouncing listener. unbind clears the fields and
 * that listener. The one-argument constructor uses the window's decor view, so the content view
 * must already be set. Every lookup is required, so a missing id throws during construction.
 * unbind may be called once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityNewsActivity_ViewBinding implements Unbinder {
  private CommunityNewsActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view7f080042;

  public CommunityNewsActivity_ViewBinding(CommunityNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityNewsActivity_ViewBinding(final CommunityNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityNewsActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.recyclerView = null;
    target.refreshView = null;

    // Detaching the listener stops clicks from calling onViewClicked on an activity whose fields
    // are now null.
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
  }
}
