/*
 * Binds the views of the pay result layout to WXPayEntryActivity's fields and sends clicks on its
 * three buttons to onViewClicked. The constructor must run after the layout is set, because it
 * looks up each view by id. It throws if a view is missing or has the wrong type. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.rennelor.home.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View lookRecordTvView;

  private View backHomeTvView;

  private View backTvView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // This form searches the window's decor view, so it covers the whole activity view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is missing or the view has another type.
    target.payStateIv = Utils.findRequiredViewAsType(source, R.id.pay_state_iv, "field 'payStateIv'", ImageView.class);
    target.payStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'payStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_record_tv, "field 'lookRecordTv' and method 'onViewClicked'");
    target.lookRecordTv = Utils.castView(view, R.id.look_record_tv, "field 'lookRecordTv'", TextView.class);
    // The raw view is kept so that unbind can later remove its click listener.
    lookRecordTvView = view;
    // DebouncingOnClickListener ignores further clicks until this one has been handled on the main
    // thread; SingleClickAspect in the activity filters clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_tv, "field 'backHomeTv' and method 'onViewClicked'");
    target.backHomeTv = Utils.castView(view, R.id.back_home_tv, "field 'backHomeTv'", TextView.class);
    backHomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paySucLl = Utils.findRequiredViewAsType(source, R.id.pay_suc_ll, "field 'paySucLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payResultLl = Utils.findRequiredViewAsType(source, R.id.pay_result_ll, "field 'payResultLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payStateIv = null;
    target.payStateTv = null;
    target.lookRecordTv = null;
    target.backHomeTv = null;
    target.paySucLl = null;
    target.backTv = null;
    target.payResultLl = null;

    // Removing the listeners drops the anonymous classes' references to the activity, along with
    // the stored views.
    lookRecordTvView.setOnClickListener(null);
    lookRecordTvView = null;
    backHomeTvView.setOnClickListener(null);
    backHomeTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
