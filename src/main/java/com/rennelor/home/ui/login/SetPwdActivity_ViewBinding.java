/*
 * Binds SetPwdActivity's fields to views in its layout and sends taps on the visibility icon, save
 * button, agreement link and back icon to onViewClicked. Each listener is a
 * DebouncingOnClickListener, so this debounce applies before the aspect inside onViewClicked.
 * unbind clears the fields and removes the listeners, and it may run only once.
 */
package com.rennelor.home.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private SetPwdActivity target;

    /**
     * Kept only so unbind can remove the listeners; the back icon has no field in the activity and
     * is held here alone.
     */
    private View pwdVisibilityIvView;
    private View storeTvView;
    private View agreementTvView;
    private View backIvView;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // The layout must already be set on the window, because every lookup below is required.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field if the id is missing or
        // the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
        // Lookup and cast are separate steps because the same view is both stored in a field and
        // used as a click source.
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
        // The back icon is only a click source, so nothing is cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // A second call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.pwdEt = null;
        target.pwdVisibilityIv = null;
        target.storeTv = null;
        target.agreementLl = null;
        target.agreementTv = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        pwdVisibilityIvView.setOnClickListener(null);
        pwdVisibilityIvView = null;
        storeTvView.setOnClickListener(null);
        storeTvView = null;
        agreementTvView.setOnClickListener(null);
        agreementTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
