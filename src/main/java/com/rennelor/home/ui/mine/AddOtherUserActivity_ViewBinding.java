/*
 * Binds the views of an AddOtherUserActivity layout to that activity's fields and sends taps on
 * the back icon and the submit text to its onViewClicked. The constructor looks up each view under
 * a source view, and Utils throws if a required id is missing or has the wrong type. The two
 * clickable views are kept so that unbind can detach their listeners. unbind may run only once: it
 * clears the target's fields and both listeners, and a second call throws IllegalStateException.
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

public class AddOtherUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here means the bindings have already
   * been cleared.
   */
  private AddOtherUserActivity target;

  private View backIvView;

  private View submitTvView;

  public AddOtherUserActivity_ViewBinding(AddOtherUserActivity target) {
    // When only an activity is given, lookups start from the window's decor view, so each id is
    // searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AddOtherUserActivity_ViewBinding(final AddOtherUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Both clickable views share onViewClicked, which receives the tapped view and so has to tell
    // the two apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddOtherUserActivity target = this.target;
    // A second unbind finds target null and throws here, before it can touch the fields that were
    // already nulled.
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
    target.etPhone = null;
    target.submitTv = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
