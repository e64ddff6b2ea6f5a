/*
 * Finds each view of the change-password layout under the given root and stores it in the
 * activity's fields. It installs debouncing click listeners on the back, visibility and save
 * views, and each listener forwards to onViewClicked. The single-argument constructor uses the
 * window's decor view as the root. unbind undoes all of this once: it clears the fields and
 * listeners, and a second call throws.
 */
package com.rennelor.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ChangePwdActivity target;

  /**
   * Views that carry listeners are kept here so unbind can remove those listeners after the
   * activity's own fields are nulled.
   */
  private View backIvView;

  private View pwdVisibilityIvView;

  private View storeTvView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent, so
    // every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // then passes through the single-click aspect as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.olePwdEt = Utils.findRequiredViewAsType(source, R.id.ole_pwd_et, "field 'olePwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_visibility_iv, "field 'pwdVisibilityIv' and method 'onViewClicked'");
    target.pwdVisibilityIv = Utils.castView(view, R.id.pwd_visibility_iv, "field 'pwdVisibilityIv'", ImageView.class);
    pwdVisibilityIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_tv, "field 'storeTv' and method 'onViewClicked'");
    target.storeTv = Utils.castView(view, R.id.store_tv, "field 'storeTv'", TextView.class);
    storeTvView = view;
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the null check above.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.olePwdEt = null;
    target.newPwdEt = null;
    target.pwdVisibilityIv = null;
    target.storeTv = null;

    // Removing the listeners stops the activity from being reached through the views.
    backIvView.setOnClickListener(null);
    backIvView = null;
    pwdVisibilityIvView.setOnClickListener(null);
    pwdVisibilityIvView = null;
    storeTvView.setOnClickListener(null);
    storeTvView = null;
  }
}
