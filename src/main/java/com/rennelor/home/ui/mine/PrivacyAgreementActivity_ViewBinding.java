/*
 * Looks up the agreement screen's views by id into the activity's fields and gives only the back
 * icon a debouncing listener. That listener calls the no-argument onViewClicked and drops the
 * clicked view. unbind nulls the fields, detaches the listener, and throws if the binding was
 * already cleared.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  private PrivacyAgreementActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131230786;

  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
    // Uses the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    // The content view is bound as required, so the layout must contain it even though this class
    // writes nothing to it.
    target.agreementContentTv = Utils.findRequiredViewAsType(source, R.id.agreement_content_tv, "field 'agreementContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.agreementContentTv = null;

    // Detaching the listener drops its reference to the activity.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
