/*
 * Binds VisitorsDetailActivity's view fields from its decor view or from a given root. It attaches
 * ButterKnife debouncing click listeners to the back and share views, and both listeners call
 * onViewClicked. unbind clears those fields and listeners and may be called only once.
 */
package com.rennelor.home.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class VisitorsDetailActivity_ViewBinding implements Unbinder {
    private VisitorsDetailActivity target;

    public VisitorsDetailActivity_ViewBinding(VisitorsDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public VisitorsDetailActivity_ViewBinding(VisitorsDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and the message names the field and the
        // method.
        View view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Kept so that unbind can detach the listener after the target field has been cleared.
        view2131230786 = view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked passes the tap to
        // its own single-click aspect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        target.houseNumTv = Utils.findRequiredViewAsType(source, R.id.house_num_tv, "field 'houseNumTv'", TextView.class);
        target.visitorPhoneTv = Utils.findRequiredViewAsType(source, R.id.visitor_phone_tv, "field 'visitorPhoneTv'", TextView.class);
        target.effectiveTimeTv = Utils.findRequiredViewAsType(source, R.id.effective_time_tv, "field 'effectiveTimeTv'", TextView.class);
        target.inviteNameTv = Utils.findRequiredViewAsType(source, R.id.invite_name_tv, "field 'inviteNameTv'", TextView.class);
        target.inviteTimeTv = Utils.findRequiredViewAsType(source, R.id.invite_time_tv, "field 'inviteTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
        target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VisitorsDetailActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.houseNumTv = null;
        target.visitorPhoneTv = null;
        target.effectiveTimeTv = null;
        target.inviteNameTv = null;
        target.inviteTimeTv = null;
        target.shareTv = null;

        // The listeners are removed so the views no longer point back at the activity.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
    }

    /**
     * These hold the back and share views between binding and unbind.
     */
    private View view2131230786;
    private View view2131231197;
}
