/*
 * Connects InnerRepairRecordFragment to its layout: the constructor finds the recycler and refresh
 * views in the given root view and stores them in the fragment's package-private fields, and
 * unbind clears them again. findRequiredViewAsType fails when an id is missing or has another
 * type, so the layout must hold both views.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InnerRepairRecordFragment_ViewBinding implements Unbinder {
  private InnerRepairRecordFragment target;

  public InnerRepairRecordFragment_ViewBinding(InnerRepairRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InnerRepairRecordFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
