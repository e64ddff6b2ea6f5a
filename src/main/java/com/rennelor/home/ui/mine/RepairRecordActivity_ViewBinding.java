/*
 * Binds RepairRecordActivity's header, tab layout and ViewPager views, and routes the back icon's
 * clicks to onViewClicked. The one-argument constructor looks the views up in the activity
 * window's decor view. unbind clears every bound field, detaches the click listener and throws
 * IllegalStateException on a second call.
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

public class RepairRecordActivity_ViewBinding implements Unbinder {
    private RepairRecordActivity target;

    /**
     * Kept so unbind can remove the click listener set on the back icon.
     */
    private View view2131230786;

    public RepairRecordActivity_ViewBinding(RepairRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairRecordActivity_ViewBinding(final RepairRecordActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is looked up once, then cast and stored, so the same view gets both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131230786 = view;
        // The anonymous listener captures target, so it keeps the activity reachable from the view
        // until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        target.repairTabLayout = Utils.findRequiredViewAsType(source, R.id.repair_tabLayout, "field 'repairTabLayout'", TabLayout.class);
        target.repairViewpager = Utils.findRequiredViewAsType(source, R.id.repair_viewpager, "field 'repairViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RepairRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.repairTabLayout = null;
        target.repairViewpager = null;

        // Setting the listener to null drops the view's path back to the activity.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
    }
}
