/*
 * Assigns PartyFragment's recycler view and refresh layout from the given root view by id; each
 * lookup throws if the view is missing or has the wrong type. unbind sets both fields to null so
 * the fragment releases the views. A second unbind call throws IllegalStateException because the
 * target has already been cleared.
 */
package com.rennelor.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyFragment_ViewBinding implements Unbinder {
  private PartyFragment target;

  @UiThread
  public PartyFragment_ViewBinding(PartyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
