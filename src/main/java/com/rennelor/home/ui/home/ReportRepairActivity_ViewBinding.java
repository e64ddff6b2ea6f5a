/*
 * Binds the repair report screen's views into ReportRepairActivity and sends clicks on back_iv,
 * look_record_tv and back_tv to its onViewClicked; these are the three ids onViewClickedBody
 * handles. Each id is looked up under the source view and cast to the field's widget type during
 * construction, so the layout must already be set. unbind can run only once: it clears the
 * activity's fields, then detaches the three click listeners kept in this binding.
 */
package com.rennelor.home.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.rennelor.home.customview.tablayout.TabLayout;

public class ReportRepairActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the binding as already cleared.
   */
  private ReportRepairActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View backIvView;
  private View lookRecordTvView;
  private View backTvView;

  public ReportRepairActivity_ViewBinding(ReportRepairActivity target) {
    // Searches the activity's window decor view, so any id in the content hierarchy is found.
    this(target, target.getWindow().getDecorView());
  }

  public ReportRepairActivity_ViewBinding(final ReportRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this text if back_iv is missing, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives right after another one, then calls
    // onViewClicked, which applies SingleClickAspect's own check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    // The found view must be an instance of the app's own TabLayout class, or castView fails.
    target.reportTabLayout = Utils.findRequiredViewAsType(source, R.id.report_tabLayout, "field 'reportTabLayout'", TabLayout.class);
    target.reportViewpager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'reportViewpager'", ViewPager.class);
    target.reportRepairLl = Utils.findRequiredViewAsType(source, R.id.report_repair_ll, "field 'reportRepairLl'", LinearLayout.class);
    target.payStateIv = Utils.findRequiredViewAsType(source, R.id.pay_state_iv, "field 'payStateIv'", ImageView.class);
    target.payStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'payStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_record_tv, "field 'lookRecordTv' and method 'onViewClicked'");
    target.lookRecordTv = Utils.castView(view, R.id.look_record_tv, "field 'lookRecordTv'", TextView.class);
    lookRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reportResultLl = Utils.findRequiredViewAsType(source, R.id.report_result_ll, "field 'reportResultLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportRepairActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.reportTabLayout = null;
    target.reportViewpager = null;
    target.reportRepairLl = null;
    target.payStateIv = null;
    target.payStateTv = null;
    target.lookRecordTv = null;
    target.backTv = null;
    target.reportResultLl = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    lookRecordTvView.setOnClickListener(null);
    lookRecordTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
