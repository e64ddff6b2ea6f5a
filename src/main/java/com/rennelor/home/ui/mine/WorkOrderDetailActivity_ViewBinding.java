/*
 * Binds the views of a work-order detail screen into WorkOrderDetailActivity fields and wires up
 * their clicks, using ButterKnife's runtime helpers, and undoes both on request. The constructor
 * looks up every view by resource id under a root view and casts each one to its declared widget
 * type. It also keeps nine clickable views in this object so their listeners can be detached
 * later. Clicks pass through DebouncingOnClickListener and end in the activity's onViewClicked
 * methods. unbind may be called at most once after construction; it nulls the activity's fields,
 * removes the nine listeners and drops this object's references.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected and rejected.
   */
  private WorkOrderDetailActivity target;

  /**
   * This View field and the ones after it hold the clickable views apart from the activity's
   * fields, so unbind can still reach them to remove their listeners after the activity's fields
   * have been nulled.
   */
  private View backIvView;

  private View repairUserInfoLlView;

  private View costNumRlView;

  private View cancelWorkTvView;

  private View contactPropertyTvView;

  private View reminderTvView;

  private View dealingCancelWorkTvView;

  private View dealingContactPropertyTvView;

  private View completeContactPropertyTvView;

  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException naming the field
   * from the description string when the id is missing under source, and castView throws when the
   * view is not of the given class. A layout that drops or retypes any of these ids therefore
   * fails here at bind time rather than later through a null field.
   */
  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in error messages, so each must name the field and
    // method being bound for a failure to point at the right view.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // been re-enabled, so a rapid double tap on back runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back calls the no-argument onViewClicked, unlike the other eight clickable views, which
        // pass the clicked view.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.workOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_order_recyclerView, "field 'workOrderRecyclerView'", RecyclerView.class);
    target.repairUserIv = Utils.findRequiredViewAsType(source, R.id.repair_user_iv, "field 'repairUserIv'", ImageView.class);
    target.repairUserNameTv = Utils.findRequiredViewAsType(source, R.id.repair_user_name_tv, "field 'repairUserNameTv'", TextView.class);
    target.repairUserTypeTv = Utils.findRequiredViewAsType(source, R.id.repair_user_type_tv, "field 'repairUserTypeTv'", TextView.class);
    target.repairUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.repair_user_phone_tv, "field 'repairUserPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_user_info_ll, "field 'repairUserInfoLl' and method 'onViewClicked'");
    target.repairUserInfoLl = Utils.castView(view, R.id.repair_user_info_ll, "field 'repairUserInfoLl'", LinearLayout.class);
    repairUserInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one activity handler serve all eight remaining clickable
        // views, which it can tell apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost_num_rl, "field 'costNumRl' and method 'onViewClicked'");
    target.costNumRl = Utils.castView(view, R.id.cost_num_rl, "field 'costNumRl'", RelativeLayout.class);
    costNumRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.costNumTv = Utils.findRequiredViewAsType(source, R.id.cost_num_tv, "field 'costNumTv'", TextView.class);
    target.workOrderStateTv = Utils.findRequiredViewAsType(source, R.id.work_order_state_tv, "field 'workOrderStateTv'", TextView.class);
    target.workOrderNumTv = Utils.findRequiredViewAsType(source, R.id.work_order_num_tv, "field 'workOrderNumTv'", TextView.class);
    target.workOrderAddressTv = Utils.findRequiredViewAsType(source, R.id.work_order_address_tv, "field 'workOrderAddressTv'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.submitTimeTv = Utils.findRequiredViewAsType(source, R.id.submit_time_tv, "field 'submitTimeTv'", TextView.class);
    target.workAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'workAddressTv'", TextView.class);
    target.appointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.appointment_time_tv, "field 'appointmentTimeTv'", TextView.class);
    target.repairContentTv = Utils.findRequiredViewAsType(source, R.id.repair_content_tv, "field 'repairContentTv'", TextView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'picRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_work_tv, "field 'cancelWorkTv' and method 'onViewClicked'");
    target.cancelWorkTv = Utils.castView(view, R.id.cancel_work_tv, "field 'cancelWorkTv'", TextView.class);
    cancelWorkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_property_tv, "field 'contactPropertyTv' and method 'onViewClicked'");
    target.contactPropertyTv = Utils.castView(view, R.id.contact_property_tv, "field 'contactPropertyTv'", TextView.class);
    contactPropertyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv' and method 'onViewClicked'");
    target.reminderTv = Utils.castView(view, R.id.reminder_tv, "field 'reminderTv'", TextView.class);
    reminderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitDealLl = Utils.findRequiredViewAsType(source, R.id.wait_deal_ll, "field 'waitDealLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dealing_cancel_work_tv, "field 'dealingCancelWorkTv' and method 'onViewClicked'");
    target.dealingCancelWorkTv = Utils.castView(view, R.id.dealing_cancel_work_tv, "field 'dealingCancelWorkTv'", TextView.class);
    dealingCancelWorkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealing_contact_property_tv, "field 'dealingContactPropertyTv' and method 'onViewClicked'");
    target.dealingContactPropertyTv = Utils.castView(view, R.id.dealing_contact_property_tv, "field 'dealingContactPropertyTv'", TextView.class);
    dealingContactPropertyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dealingLl = Utils.findRequiredViewAsType(source, R.id.dealing_ll, "field 'dealingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complete_contact_property_tv, "field 'completeContactPropertyTv' and method 'onViewClicked'");
    target.completeContactPropertyTv = Utils.castView(view, R.id.complete_contact_property_tv, "field 'completeContactPropertyTv'", TextView.class);
    completeContactPropertyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appointmentTimeLl = Utils.findRequiredViewAsType(source, R.id.appointment_time_ll, "field 'appointmentTimeLl'", LinearLayout.class);
    // The two line views are bound as plain View through findRequiredView with no cast, so a view
    // of any type with these ids is accepted.
    target.timeLineView = Utils.findRequiredView(source, R.id.appointment_time_line_view, "field 'timeLineView'");
    target.picLl = Utils.findRequiredViewAsType(source, R.id.pics_ll, "field 'picLl'", LinearLayout.class);
    target.picLineView = Utils.findRequiredView(source, R.id.pic_line_view, "field 'picLineView'");
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields after this binding is marked cleared.
    WorkOrderDetailActivity target = this.target;
    // A second unbind fails here rather than running into the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the views can no longer be reached through the
    // activity after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.workOrderRecyclerView = null;
    target.repairUserIv = null;
    target.repairUserNameTv = null;
    target.repairUserTypeTv = null;
    target.repairUserPhoneTv = null;
    target.repairUserInfoLl = null;
    target.costNumRl = null;
    target.costNumTv = null;
    target.workOrderStateTv = null;
    target.workOrderNumTv = null;
    target.workOrderAddressTv = null;
    target.customerNameTv = null;
    target.submitTimeTv = null;
    target.workAddressTv = null;
    target.appointmentTimeTv = null;
    target.repairContentTv = null;
    target.picRecyclerView = null;
    target.cancelWorkTv = null;
    target.contactPropertyTv = null;
    target.reminderTv = null;
    target.waitDealLl = null;
    target.dealingCancelWorkTv = null;
    target.dealingContactPropertyTv = null;
    target.dealingLl = null;
    target.completeContactPropertyTv = null;
    target.appointmentTimeLl = null;
    target.timeLineView = null;
    target.picLl = null;
    target.picLineView = null;

    // Listeners are removed through this object's saved views because the activity's fields were
    // nulled above. Each anonymous listener captures the activity, so detaching it also stops a
    // late click from reaching it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    repairUserInfoLlView.setOnClickListener(null);
    repairUserInfoLlView = null;
    costNumRlView.setOnClickListener(null);
    costNumRlView = null;
    cancelWorkTvView.setOnClickListener(null);
    cancelWorkTvView = null;
    contactPropertyTvView.setOnClickListener(null);
    contactPropertyTvView = null;
    reminderTvView.setOnClickListener(null);
    reminderTvView = null;
    dealingCancelWorkTvView.setOnClickListener(null);
    dealingCancelWorkTvView = null;
    dealingContactPropertyTvView.setOnClickListener(null);
    dealingContactPropertyTvView = null;
    completeContactPropertyTvView.setOnClickListener(null);
    completeContactPropertyTvView = null;
  }
}
