/*
 * Binds ActivityNoticeActivity's five view fields from their layout ids and wires the back icon's
 * click to onViewClicked. unbind reverses both and may run only once.
 */
package com.rennelor.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class ActivityNoticeActivity_ViewBinding implements Unbinder {
  private ActivityNoticeActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's fields are nulled.
   */
  private View backView;

  @UiThread
  public ActivityNoticeActivity_ViewBinding(ActivityNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNoticeActivity_ViewBinding(final ActivityNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field and for the listener, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, in
    // addition to the SingleClickAspect check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so the anonymous listener can capture it.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.agreementContentTv = Utils.findRequiredViewAsType(source, R.id.agreement_content_tv, "field 'agreementContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.agreementContentTv = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds on to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
