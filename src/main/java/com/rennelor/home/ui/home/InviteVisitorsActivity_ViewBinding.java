/*
 * Connects InviteVisitorsActivity's view fields to views in its layout and routes clicks on five
 * of them to onViewClicked. The constructor finds each view by id under the source view and fails
 * if a required one is missing or has the wrong type. It keeps the clickable views in fields so
 * unbind can later detach their listeners. unbind clears the activity's fields and those listeners
 * and may run only once.
 */
package com.rennelor.home.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class InviteVisitorsActivity_ViewBinding implements Unbinder {
    private InviteVisitorsActivity target;

    private View view7f080042;
    private View view7f0801bc;
    private View view7f08027c;
    private View view7f0800ad;
    private View view7f0801dd;

    public InviteVisitorsActivity_ViewBinding(InviteVisitorsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InviteVisitorsActivity_ViewBinding(final InviteVisitorsActivity target, View source) {
        this.target = target;

        View view;
        // The back, record, visit-time, effective-time and share views each get a
        // DebouncingOnClickListener that forwards to onViewClicked. Their clicks are therefore
        // filtered here and again by SingleClickAspect.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Kept so unbind can remove this view's listener.
        view7f080042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title and right icon have no click handler, so they are only found and cast.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'rightTxtTv' and method 'onViewClicked'");
        target.rightTxtTv = Utils.castView(view, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        view7f0801bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.houseNumTv = Utils.findRequiredViewAsType(source, R.id.house_num_tv, "field 'houseNumTv'", TextView.class);
        target.visitorPhoneEt = Utils.findRequiredViewAsType(source, R.id.visitor_phone_et, "field 'visitorPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.visitor_time_tv, "field 'visitorTimeTv' and method 'onViewClicked'");
        target.visitorTimeTv = Utils.castView(view, R.id.visitor_time_tv, "field 'visitorTimeTv'", TextView.class);
        view7f08027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.effective_time_tv, "field 'effectiveTimeTv' and method 'onViewClicked'");
        target.effectiveTimeTv = Utils.castView(view, R.id.effective_time_tv, "field 'effectiveTimeTv'", TextView.class);
        view7f0800ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
        target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
        view7f0801dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteVisitorsActivity target = this.target;
        // A second call throws. target is nulled before the fields are cleared, so the clearing
        // happens once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.houseNumTv = null;
        target.visitorPhoneEt = null;
        target.visitorTimeTv = null;
        target.effectiveTimeTv = null;
        target.shareTv = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        view7f080042.setOnClickListener(null);
        view7f080042 = null;
        view7f0801bc.setOnClickListener(null);
        view7f0801bc = null;
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
    }
}
