/*
 * Binds the home screen's layout to the fields of a HomeFragment and sends taps on its clickable
 * rows and icons back to that fragment. The constructor looks up every view in the given root by
 * id and stores it on the fragment. For each clickable view it also keeps the view in a field of
 * this class and attaches a debounced listener that calls the fragment's onViewClicked. unbind may
 * run once after construction: it clears the fragment's view fields, removes each listener it
 * attached and marks the binding as released.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.rennelor.home.customview.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it back to null, so null
   * means the binding has already been released.
   */
  private HomeFragment target;

  /**
   * Each view field below holds one view that got a click listener. It is kept only so unbind can
   * remove that listener later.
   */
  private View view2131230890;

  private View view2131230920;

  private View view2131230921;

  private View view2131230930;

  private View view2131230938;

  private View view2131230942;

  private View view2131230943;

  private View view2131230946;

  private View view2131230951;

  private View view2131230893;

  /**
   * Expects source to be the inflated root that holds every id used below. Lookups run in order,
   * so if a required view is missing the constructor fails partway, and the fields assigned before
   * it stay set on the fragment.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs the plain View both for the
    // fragment field and for the listener.
    View view;
    // The required lookup fails when the id is absent or the view has another type, and the quoted
    // field description is what that failure names.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.redDotIv = Utils.findRequiredViewAsType(source, R.id.red_dot_iv, "field 'redDotIv'", ImageView.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", BannerView.class);
    target.textSwitch = Utils.findRequiredViewAsType(source, R.id.textSwitch, "field 'textSwitch'", TextSwitcher.class);
    // Clickable views are fetched as a plain View and then cast for the fragment field, so the
    // same instance can also be kept here for unbind.
    view = Utils.findRequiredView(source, R.id.more_activity_tv, "field 'moreActivityTv' and method 'onViewClicked'");
    target.moreActivityTv = Utils.castView(view, R.id.more_activity_tv, "field 'moreActivityTv'", TextView.class);
    view2131230930 = view;
    // The listener captures the final target parameter, so this view keeps the fragment reachable
    // until unbind removes the listener. The debouncing base class passes a click on to doClick
    // only when it is not suppressing rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked and passes the clicked view itself, so
        // the fragment has to tell the rows and icons apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recyclerView, "field 'activityRecyclerView'", RecyclerView.class);
    target.moreHouseIv = Utils.findRequiredViewAsType(source, R.id.more_house_iv, "field 'moreHouseIv'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more_notice_iv, "field 'moreNoticeTv' and method 'onViewClicked'");
    target.moreNoticeTv = Utils.castView(view, R.id.more_notice_iv, "field 'moreNoticeTv'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_house_ll, "field 'moreHouseLL' and method 'onViewClicked'");
    target.moreHouseLL = Utils.castView(view, R.id.more_house_ll, "field 'moreHouseLL'", LinearLayout.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noNoticeTv = Utils.findRequiredViewAsType(source, R.id.no_notice_tv, "field 'noNoticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.property_pay_ll, "field 'propertyPayLl' and method 'onViewClicked'");
    target.propertyPayLl = Utils.castView(view, R.id.property_pay_ll, "field 'propertyPayLl'", LinearLayout.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_repair_ll, "field 'reportRepairLl' and method 'onViewClicked'");
    target.reportRepairLl = Utils.castView(view, R.id.report_repair_ll, "field 'reportRepairLl'", LinearLayout.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_tel_ll, "field 'commonTelLl' and method 'onViewClicked'");
    target.commonTelLl = Utils.castView(view, R.id.common_tel_ll, "field 'commonTelLl'", LinearLayout.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_login_ll, "field 'faceLoginLl' and method 'onViewClicked'");
    target.faceLoginLl = Utils.castView(view, R.id.face_login_ll, "field 'faceLoginLl'", LinearLayout.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_open_ll, "field 'phoneOpenLl' and method 'onViewClicked'");
    target.phoneOpenLl = Utils.castView(view, R.id.phone_open_ll, "field 'phoneOpenLl'", LinearLayout.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_visitor_ll, "field 'inviteVisitorLl' and method 'onViewClicked'");
    target.inviteVisitorLl = Utils.castView(view, R.id.invite_visitor_ll, "field 'inviteVisitorLl'", LinearLayout.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_news_tv, "field 'moreNewsTv' and method 'onViewClicked'");
    target.moreNewsTv = Utils.castView(view, R.id.more_news_tv, "field 'moreNewsTv'", TextView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. This view has no click handler, so no view is kept for it here.
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'newsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling target before anything else makes a second unbind call throw
    // IllegalStateException instead of clearing the fields again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected while the
    // fragment object itself may outlive it.
    target.titleLl = null;
    target.topBgIv = null;
    target.homeTv = null;
    target.msgIv = null;
    target.redDotIv = null;
    target.homeBannerView = null;
    target.textSwitch = null;
    target.moreActivityTv = null;
    target.activityRecyclerView = null;
    target.moreHouseIv = null;
    target.refreshView = null;
    target.moreNoticeTv = null;
    target.moreHouseLL = null;
    target.noNoticeTv = null;
    target.propertyPayLl = null;
    target.reportRepairLl = null;
    target.commonTelLl = null;
    target.faceLoginLl = null;
    target.phoneOpenLl = null;
    target.inviteVisitorLl = null;
    target.moreNewsTv = null;
    target.newsRecyclerView = null;

    // Removing each listener breaks the link from the view back to the fragment captured in the
    // constructor. These fields are never null here, because the constructor assigns all of them
    // before it can return.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
  }
}
