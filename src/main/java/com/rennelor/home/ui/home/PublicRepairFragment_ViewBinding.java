/*
 * Looks up the public repair form's description field, picture grid and submit view under the
 * given root and stores them on PublicRepairFragment. unbind clears them once and throws if called
 * again.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class PublicRepairFragment_ViewBinding implements Unbinder {
  private PublicRepairFragment target;

  public PublicRepairFragment_ViewBinding(PublicRepairFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so the fragment's layout must contain
    // all three ids.
    target.reportDesTv = Utils.findRequiredViewAsType(source, R.id.report_des_tv, "field 'reportDesTv'", EditText.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicRepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportDesTv = null;
    target.picRecyclerView = null;
    target.submitTv = null;
  }
}
