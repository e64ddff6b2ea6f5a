/*
 * Finds HouseDetailActivity's views by id within a root view and stores them in the activity's
 * fields. The back, operate and delete views get DebouncingOnClickListeners that all call
 * onViewClicked, which then branches on the view id. unbind undoes this once: it clears the fields
 * and listeners and refuses a second call.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class HouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private HouseDetailActivity target;

    /**
     * Kept here because unbind clears the activity's fields before it removes these views'
     * listeners.
     */
    private View backIvView;
    private View tvOperateView;
    private View tvDeleteView;

    public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method in the error raised when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // Forwards to onViewClicked; tvOperate and tvDelete get the same listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        tvOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HouseDetailActivity target = this.target;
        // A second unbind fails here instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.houseNameTv = null;
        target.recyclerView = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvOperate = null;
        target.tvDelete = null;
        target.emptyView = null;

        // Removing the listeners drops their references to the activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }

}
