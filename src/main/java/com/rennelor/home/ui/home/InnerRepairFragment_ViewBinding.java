/*
 * Binds the repair form's description field, picture list, submit button and time label onto an
 * InnerRepairFragment. Taps on the time label call its onViewClicked through a debounced listener.
 * unbind clears those fields and that listener, and may run only once.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class InnerRepairFragment_ViewBinding implements Unbinder {
  private InnerRepairFragment target;

  private View view2131230963;

  public InnerRepairFragment_ViewBinding(final InnerRepairFragment target, View source) {
    this.target = target;

    View view;
    target.reportDesTv = Utils.findRequiredViewAsType(source, R.id.report_des_tv, "field 'reportDesTv'", EditText.class);
    target.pciRecyclerView = Utils.findRequiredViewAsType(source, R.id.pci_recyclerView, "field 'pciRecyclerView'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    // Only the time label gets a listener here. The submit button's click handling is set up by
    // the fragment itself in initViews.
    view = Utils.findRequiredView(source, R.id.repair_time_tv, "field 'repairTimeTv' and method 'onViewClicked'");
    target.repairTimeTv = Utils.castView(view, R.id.repair_time_tv, "field 'repairTimeTv'", TextView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InnerRepairFragment target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of touching a fragment
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportDesTv = null;
    target.pciRecyclerView = null;
    target.submitTv = null;
    target.repairTimeTv = null;

    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
