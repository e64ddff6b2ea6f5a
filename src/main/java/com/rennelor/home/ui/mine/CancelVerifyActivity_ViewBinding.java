/*
 * Binds the back icon, title, right icon, right text and cancel text of a CancelVerifyActivity to
 * its fields. Taps on the back icon and on the cancel text go to its onViewClicked. Utils throws
 * in the constructor if any required view is missing or has the wrong type. unbind clears the
 * fields and both click listeners, and throws IllegalStateException if it is called again.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class CancelVerifyActivity_ViewBinding implements Unbinder {
  private CancelVerifyActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View backIvView;

  private View cancelVerifyTvView;

  public CancelVerifyActivity_ViewBinding(CancelVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelVerifyActivity_ViewBinding(final CancelVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The listener calls onViewClicked, which also routes through SingleClickAspect, so each tap
    // passes both this debouncing listener and the aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_verify_tv, "field 'cancelVerifyTv' and method 'onViewClicked'");
    target.cancelVerifyTv = Utils.castView(view, R.id.cancel_verify_tv, "field 'cancelVerifyTv'", TextView.class);
    cancelVerifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CancelVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.cancelVerifyTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelVerifyTvView.setOnClickListener(null);
    cancelVerifyTvView = null;
  }
}
