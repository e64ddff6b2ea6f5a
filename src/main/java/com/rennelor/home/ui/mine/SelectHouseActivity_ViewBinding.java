/*
 * Binds SelectHouseActivity's header views, four lists and a building-name label from the layout,
 * and sends back-icon clicks to the activity's onViewClicked. Views are found by id and cast, and
 * construction fails on a missing or mistyped view. unbind reverses every assignment and detaches
 * the listener. It may be called only once, because the second call throws IllegalStateException.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class SelectHouseActivity_ViewBinding implements Unbinder {
    private SelectHouseActivity target;

    /**
     * Holds the back icon so unbind can clear its listener after target is nulled.
     */
    private View view2131230786;

    public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
        // Uses the window's decor view as the search root, so it only finds the views once the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectHouseActivity_ViewBinding(final SelectHouseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131230786 = view;
        // The listener captures target, which keeps the activity reachable from the view until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        // The building, unit, floor and house lists are separate views, and a layout lacking any
        // of them makes construction throw.
        target.buildRecyclerView = Utils.findRequiredViewAsType(source, R.id.build_recyclerView, "field 'buildRecyclerView'", RecyclerView.class);
        target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unit_recyclerView, "field 'unitRecyclerView'", RecyclerView.class);
        target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floor_recyclerView, "field 'floorRecyclerView'", RecyclerView.class);
        target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_recyclerView, "field 'houseRecyclerView'", RecyclerView.class);
        target.buildNameTv = Utils.findRequiredViewAsType(source, R.id.build_name_tv, "field 'buildNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.buildRecyclerView = null;
        target.unitRecyclerView = null;
        target.floorRecyclerView = null;
        target.houseRecyclerView = null;
        target.buildNameTv = null;

        // Reached only on the first unbind, because a second call throws at the null check before
        // this field, then null, would be used.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
    }
}
