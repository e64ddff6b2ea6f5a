/*
 * Binds views in an IdentityVerifyActivity's window to that activity's fields and sends clicks on
 * the back and submit views to its onViewClicked. The constructor finds each required view under
 * the root, casts it to its widget type, and keeps the two clickable views so unbind can later
 * remove their debouncing listeners. unbind clears the activity's ten fields and both listeners
 * exactly once; a second call throws.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class IdentityVerifyActivity_ViewBinding implements Unbinder {
  private IdentityVerifyActivity target;

  private View backIvClickView;

  private View submitClickView;

  public IdentityVerifyActivity_ViewBinding(IdentityVerifyActivity target) {
    // The decor view is the lookup root, so all ten views must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityVerifyActivity_ViewBinding(final IdentityVerifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error naming the field, instead of leaving a null field for
    // initView to hit later.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.relativesRb = Utils.findRequiredViewAsType(source, R.id.relatives_rb, "field 'relativesRb'", RadioButton.class);
    target.tenantRb = Utils.findRequiredViewAsType(source, R.id.tenant_rb, "field 'tenantRb'", RadioButton.class);
    target.identityRg = Utils.findRequiredViewAsType(source, R.id.identity_rg, "field 'identityRg'", RadioGroup.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.userCardEt = Utils.findRequiredViewAsType(source, R.id.user_card_et, "field 'userCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitClickView = view;
    // A click on submit passes this debounce first and then SingleClickAspect, because the
    // activity's onViewClicked routes through that aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.relativesRb = null;
    target.tenantRb = null;
    target.identityRg = null;
    target.userNameEt = null;
    target.userCardEt = null;
    target.submitTv = null;

    // Removing the listeners releases the activity that the anonymous listeners captured.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
