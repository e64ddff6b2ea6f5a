/*
 * Looks up VisitorsRecordActivity's views from the decor view or a given root and sets each field.
 * It attaches a debouncing listener to the back view that calls the no-argument onViewClicked.
 * unbind nulls the fields, removes that listener, and throws if called twice.
 */
package com.rennelor.home.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VisitorsRecordActivity_ViewBinding implements Unbinder {
    private VisitorsRecordActivity target;

    public VisitorsRecordActivity_ViewBinding(VisitorsRecordActivity target) {
        // The decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public VisitorsRecordActivity_ViewBinding(VisitorsRecordActivity target, View source) {
        this.target = target;

        // A missing back view throws, and the message names the field and the method.
        View view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Kept for unbind, which detaches the listener from this view.
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        // emptyView is shown in place of the list whenever the adapter is empty.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VisitorsRecordActivity target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.emptyView = null;

        // Removing the listener drops its reference to the activity.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
    }

    private View view2131230786;
}
