/*
 * Connects LoginActivity to its layout: the constructor looks up each required view by id, stores
 * it in the activity's package-private fields, and gives the three buttons click listeners that
 * forward to onViewClicked. unbind reverses this, clearing the fields and listeners, and throws if
 * called a second time.
 */
package com.rennelor.home.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginTvView;

  private View phoneLoginTvView;

  private View forgetPwdTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails, naming the quoted field in the message, when the id is absent from the layout or the
    // view is of another type.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // ButterKnife's debouncing listener; all three buttons call the same target method, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_tv, "field 'phoneLoginTv' and method 'onViewClicked'");
    target.phoneLoginTv = Utils.castView(view, R.id.phone_login_tv, "field 'phoneLoginTv'", TextView.class);
    phoneLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target marks the binding as cleared, so a second unbind throws at the check.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.pwdEt = null;
    target.loginTv = null;
    target.phoneLoginTv = null;
    target.forgetPwdTv = null;
    target.loginLl = null;

    // The button views are kept in this class so their listeners can still be removed after the
    // activity fields are nulled.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    phoneLoginTvView.setOnClickListener(null);
    phoneLoginTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
  }
}
