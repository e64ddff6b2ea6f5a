/*
 * Binds the payment screen's views into PropertyPayActivity's fields and routes clicks on five of
 * them to the activity's onViewClicked. The constructor looks up each id under the source view,
 * casts it to the declared widget type and stores it on the target. The views that take clicks are
 * also kept in this binding's own fields. unbind reverses this exactly once: it clears the
 * target's fields, then removes each stored click listener. Binding happens inside the
 * constructor, so the activity's layout must already contain every id.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class PropertyPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PropertyPayActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners. The widget fields
   * on the target are cleared separately.
   */
  private View backIvView;
  private View goPayTvView;
  private View lookRecordTvView;
  private View backHomeTvView;
  private View backTvView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content hierarchy.
   */
  public PropertyPayActivity_ViewBinding(PropertyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyPayActivity_ViewBinding(final PropertyPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message names the field and method
    // given here when the id is absent. castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Butterknife's debouncing listener drops a click that arrives right after another one, before
    // it re-enables. Otherwise it forwards the clicked view to onViewClicked, which receives all
    // five buttons and tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step. A missing id or a wrong
    // widget type fails here, during construction.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.totalSelectCb = Utils.findRequiredViewAsType(source, R.id.total_select_tv, "field 'totalSelectCb'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'totalPayTv'", TextView.class);
    // The other four clickable views follow the back_iv pattern: bind the field, remember the
    // view, then attach a listener that calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.go_pay_tv, "field 'goPayTv' and method 'onViewClicked'");
    target.goPayTv = Utils.castView(view, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    goPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.back_home_tv, "field 'backHomeTv' and method 'onViewClicked'");
    target.backHomeTv = Utils.castView(view, R.id.back_home_tv, "field 'backHomeTv'", TextView.class);
    backHomeTvView = view;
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
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    target.payResultLl = Utils.findRequiredViewAsType(source, R.id.pay_result_ll, "field 'payResultLl'", LinearLayout.class);
    target.paySucLl = Utils.findRequiredViewAsType(source, R.id.pay_suc_ll, "field 'paySucLl'", LinearLayout.class);
    target.goPayLl = Utils.findRequiredViewAsType(source, R.id.go_pay_ll, "field 'goPayLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PropertyPayActivity target = this.target;
    // A second call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later line throws, the binding stays
    // marked as unbound.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.recycler = null;
    target.totalSelectCb = null;
    target.totalPayTv = null;
    target.goPayTv = null;
    target.payStateIv = null;
    target.payStateTv = null;
    target.lookRecordTv = null;
    target.backHomeTv = null;
    target.backTv = null;
    target.payLl = null;
    target.payResultLl = null;
    target.paySucLl = null;
    target.goPayLl = null;

    // The anonymous listeners capture the activity. Removing them stops the views from referencing
    // it, and the stored views are then dropped as well.
    backIvView.setOnClickListener(null);
    backIvView = null;
    goPayTvView.setOnClickListener(null);
    goPayTvView = null;
    lookRecordTvView.setOnClickListener(null);
    lookRecordTvView = null;
    backHomeTvView.setOnClickListener(null);
    backHomeTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
