/*
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given. Every lookup is required, so a layout missing any of the six ids
 * fails at bind time instead of on first use. unbind may run only once, after binding.
 */
package com.rennelor.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds this activity's views by id and routes back_iv clicks to onViewClicked; unbind undoes
 * both.
 */
public class PhoneOpenDoorActivity_ViewBinding implements Unbinder {
  private PhoneOpenDoorActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View viewBackIv;

  @UiThread
  public PhoneOpenDoorActivity_ViewBinding(PhoneOpenDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneOpenDoorActivity_ViewBinding(final PhoneOpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing back_iv says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  @CallSuper
  public void unbind() {
    PhoneOpenDoorActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.recyclerView = null;
    target.refreshView = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
