/*
 * Wires the fragment's list and refresh views from an inflated layout, and unbind clears them. The
 * constructor finds each view by id in source and casts it, failing if either is absent or of
 * another type. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicRepairRecordFragment_ViewBinding implements Unbinder {
    private PublicRepairRecordFragment target;

    public PublicRepairRecordFragment_ViewBinding(PublicRepairRecordFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PublicRepairRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
    }
}
