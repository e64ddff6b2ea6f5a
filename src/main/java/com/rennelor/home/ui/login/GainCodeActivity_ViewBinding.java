/*
 * Looks up GainCodeActivity's views by id, stores them in its package-visible fields and attaches
 * click listeners; unbind reverses both. The back, gain-code, login and agreement views each get a
 * DebouncingOnClickListener that forwards to onViewClicked, so a click passes both ButterKnife's
 * debounce and SingleClickAspect. A missing view or a wrong view type makes the Utils lookups
 * throw while the binding is being built.
 */
package com.rennelor.home.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class GainCodeActivity_ViewBinding implements Unbinder {
  private GainCodeActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View backIvView;

  private View gainCodeTvView;

  private View loginTvView;

  private View agreementTvView;

  @UiThread
  public GainCodeActivity_ViewBinding(GainCodeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainCodeActivity_ViewBinding(final GainCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gain_code_tv, "field 'gainCodeTv' and method 'onViewClicked'");
    target.gainCodeTv = Utils.castView(view, R.id.gain_code_tv, "field 'gainCodeTv'", TextView.class);
    gainCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementLl = Utils.findRequiredViewAsType(source, R.id.agreement_ll, "field 'agreementLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    agreementTvView = view;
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
    GainCodeActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.gainCodeTv = null;
    target.loginTv = null;
    target.agreementLl = null;
    target.agreementTv = null;

    // Listeners are detached through the kept references, because the target's fields are already
    // null.
    backIvView.setOnClickListener(null);
    backIvView = null;
    gainCodeTvView.setOnClickListener(null);
    gainCodeTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
  }
}
