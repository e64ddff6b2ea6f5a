/*
 * Binds MyHouseActivity's header, list, refresh layout and waiting-house banner to its fields, and
 * sends clicks on the back icon, right header text and banner to onViewClicked, where the
 * aspect-wrapped dispatch happens. The clickable views are also stored here so unbind() can remove
 * their listeners. unbind() may run only once.
 */
package com.rennelor.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHouseActivity_ViewBinding implements Unbinder {
  private MyHouseActivity target;

  private View view2131230786;

  private View view2131231164;

  private View view2131230940;

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    // Searches the whole window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an id is missing, so a layout
    // lacking any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230786 = view;
    // Clicks reach onViewClicked, then SingleClickAspect, before the switch in onViewClickedBody
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'rightTxtTv' and method 'onViewClicked'");
    target.rightTxtTv = Utils.castView(view, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // pop is bound to a field but gets no listener.
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.house_msg_rl, "field 'houseMsgRl' and method 'onViewClicked'");
    target.houseMsgRl = Utils.castView(view, R.id.house_msg_rl, "field 'houseMsgRl'", RelativeLayout.class);
    view2131230940 = view;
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
    MyHouseActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.pop = null;
    target.houseMsgRl = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
  }
}
