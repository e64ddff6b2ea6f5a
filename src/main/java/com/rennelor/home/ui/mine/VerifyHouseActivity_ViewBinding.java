/*
 * Binds VerifyHouseActivity's views by id and wires the back icon to onViewClicked, and unbind
 * undoes both. The one-argument constructor looks views up from the window's decor view, so it
 * must run after the activity's content is set. Every lookup is required, so a layout missing any
 * of these ids fails at construction.
 */
package com.rennelor.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class VerifyHouseActivity_ViewBinding implements Unbinder {
    private VerifyHouseActivity target;

    /**
     * Kept so that unbind can detach the click listener. The matching field on the target is
     * cleared separately.
     */
    private View backIvView;

    @UiThread
    public VerifyHouseActivity_ViewBinding(VerifyHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyHouseActivity_ViewBinding(final VerifyHouseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // DebouncingOnClickListener filters rapid repeat taps before doClick runs. The aspect
        // inside onViewClicked then applies its own handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifyHouseActivity target = this.target;
        // A second call to unbind throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.searchEt = null;
        target.searchRecyclerView = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
