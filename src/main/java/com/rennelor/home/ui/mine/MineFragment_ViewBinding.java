/*
 * Wires the views of MineFragment's layout into the fragment's fields and sends clicks on eight of
 * them to the fragment's single onViewClicked(View) handler. One of those eight, the privacy row,
 * is kept only for its listener. The constructor resolves every view from the source view at once,
 * so a missing or mistyped id fails at bind time rather than on first use. Each clickable view is
 * also held in a private field of this class so that unbind() can detach its listener later.
 * unbind() may be called at most once; afterwards the fragment's view fields are null.
 */
package com.rennelor.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MineFragment target;

  /**
   * Clickable views are kept one field per listener only so unbind() can remove those listeners;
   * nothing else in this class reads them.
   */
  private View view2131231331;

  private View view2131231015;

  private View view2131231017;

  private View view2131230911;

  private View view2131230758;

  private View view2131230841;

  private View view2131230834;

  private View view2131231087;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted description names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once, cast for the field, and reused for the listener, so the
    // description covers both uses.
    view = Utils.findRequiredView(source, R.id.user_info_ll, "field 'userInfoLl' and method 'onViewClicked'");
    target.userInfoLl = Utils.castView(view, R.id.user_info_ll, "field 'userInfoLl'", LinearLayout.class);
    view2131231331 = view;
    // Every listener forwards to the same onViewClicked, which must tell the rows apart by the
    // clicked view's id. The anonymous class captures target, so the fragment stays reachable
    // while the listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_house_rl, "field 'myHouseRl' and method 'onViewClicked'");
    target.myHouseRl = Utils.castView(view, R.id.my_house_rl, "field 'myHouseRl'", RelativeLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_rl, "field 'myOrderRl' and method 'onViewClicked'");
    target.myOrderRl = Utils.castView(view, R.id.my_order_rl, "field 'myOrderRl'", RelativeLayout.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_record_rl, "field 'fixRecordRl' and method 'onViewClicked'");
    target.fixRecordRl = Utils.castView(view, R.id.fix_record_rl, "field 'fixRecordRl'", RelativeLayout.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_record_rl, "field 'activityRecordRl' and method 'onViewClicked'");
    target.activityRecordRl = Utils.castView(view, R.id.activity_record_rl, "field 'activityRecordRl'", RelativeLayout.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_rl, "field 'cleanRl' and method 'onViewClicked'");
    target.cleanRl = Utils.castView(view, R.id.clean_rl, "field 'cleanRl'", RelativeLayout.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update_rl, "field 'checkUpdateRl' and method 'onViewClicked'");
    target.checkUpdateRl = Utils.castView(view, R.id.check_update_rl, "field 'checkUpdateRl'", RelativeLayout.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five display views get fields only and no click handling.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userHouseTv = Utils.findRequiredViewAsType(source, R.id.user_house_tv, "field 'userHouseTv'", TextView.class);
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The privacy row has no field on the fragment and is bound solely for its click listener, so
    // unbind() detaches it without clearing any fragment field.
    view = Utils.findRequiredView(source, R.id.privacy_agreement_rl, "method 'onViewClicked'");
    view2131231087 = view;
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
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment must not touch these fields until a new binding sets them.
    target.refreshLayout = null;
    target.userInfoLl = null;
    target.myHouseRl = null;
    target.myOrderRl = null;
    target.fixRecordRl = null;
    target.activityRecordRl = null;
    target.cleanRl = null;
    target.checkUpdateRl = null;
    target.headIv = null;
    target.userNameTv = null;
    target.userHouseTv = null;
    target.cacheSizeTv = null;
    target.versionTv = null;

    // Listeners are removed as well, since each one holds the fragment it captured at bind time.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
