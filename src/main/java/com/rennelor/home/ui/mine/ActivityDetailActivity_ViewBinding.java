/*
 * Connects the views of activity_activity_detail to ActivityDetailActivity's fields and sends
 * back-button clicks to onViewClicked. The constructor looks up every view and throws if one is
 * missing or of the wrong type. unbind clears the fields and the listener and may be called only
 * once.
 */
package com.rennelor.home.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.rennelor.home.customview.tablayout.TabLayout;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
    private ActivityDetailActivity target;

    private View backIvView;

    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // The back view is kept so unbind can remove its click listener.
        backIvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked is reached;
        // that method then also goes through SingleClickAspect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        target.activityTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_tabLayout, "field 'activityTabLayout'", TabLayout.class);
        target.activityViewpager = Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'activityViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityDetailActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because target was cleared by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.activityTabLayout = null;
        target.activityViewpager = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
