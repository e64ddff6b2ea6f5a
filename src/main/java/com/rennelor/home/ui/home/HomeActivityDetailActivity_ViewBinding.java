/*
 * Connects HomeActivityDetailActivity's view fields to the views in its layout and sends clicks on
 * back, share and sign-up to onViewClicked. The one-argument constructor binds against the
 * window's decor view, so it only works after the activity's content view is set. Each field is
 * looked up by id, and a missing view or a wrong type fails when binding. unbind nulls the fields,
 * detaches the three click listeners and may run only once.
 */
package com.rennelor.home.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class HomeActivityDetailActivity_ViewBinding implements Unbinder {
    private HomeActivityDetailActivity target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View backIvView;
    private View rightIconView;
    private View singUpTvView;

    public HomeActivityDetailActivity_ViewBinding(HomeActivityDetailActivity homeActivityDetailActivity) {
        this(homeActivityDetailActivity, homeActivityDetailActivity.getWindow().getDecorView());
    }

    public HomeActivityDetailActivity_ViewBinding(final HomeActivityDetailActivity homeActivityDetailActivity, View view) {
        this.target = homeActivityDetailActivity;
        // The description string goes into the error message if the view is missing or has the
        // wrong type.
        View backIvView = Utils.findRequiredView(view, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        homeActivityDetailActivity.backIv = Utils.castView(backIvView, R.id.back_iv, "field 'backIv'", ImageView.class);
        this.backIvView = backIvView;
        // DebouncingOnClickListener filters out repeated clicks before doClick, on top of the
        // @SingleClick handling on onViewClicked.
        backIvView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                homeActivityDetailActivity.onViewClicked(view);
            }
        });
        homeActivityDetailActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        View rightIconView = Utils.findRequiredView(view, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        homeActivityDetailActivity.rightIcon = Utils.castView(rightIconView, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        this.rightIconView = rightIconView;
        rightIconView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                homeActivityDetailActivity.onViewClicked(view);
            }
        });
        homeActivityDetailActivity.rightTxtTv = Utils.findRequiredViewAsType(view, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        homeActivityDetailActivity.activityStateTv = Utils.findRequiredViewAsType(view, R.id.activity_state_tv, "field 'activityStateTv'", TextView.class);
        homeActivityDetailActivity.activityTimeTv = Utils.findRequiredViewAsType(view, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
        homeActivityDetailActivity.activityAddressTv = Utils.findRequiredViewAsType(view, R.id.activity_address_tv, "field 'activityAddressTv'", TextView.class);
        // The field signEndTimeTv is bound to the id sing_up_time_tv, even though their names
        // differ.
        homeActivityDetailActivity.signEndTimeTv = Utils.findRequiredViewAsType(view, R.id.sing_up_time_tv, "field 'signEndTimeTv'", TextView.class);
        homeActivityDetailActivity.aggregateTimeTv = Utils.findRequiredViewAsType(view, R.id.aggregate_time_tv, "field 'aggregateTimeTv'", TextView.class);
        homeActivityDetailActivity.aggregateAddressTv = Utils.findRequiredViewAsType(view, R.id.aggregate_address_tv, "field 'aggregateAddressTv'", TextView.class);
        homeActivityDetailActivity.activityWebView = Utils.findRequiredViewAsType(view, R.id.activity_webView, "field 'activityWebView'", WebView.class);
        View singUpTvView = Utils.findRequiredView(view, R.id.sing_up_tv, "field 'singUpTv' and method 'onViewClicked'");
        homeActivityDetailActivity.singUpTv = Utils.castView(singUpTvView, R.id.sing_up_tv, "field 'singUpTv'", TextView.class);
        this.singUpTvView = singUpTvView;
        singUpTvView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                homeActivityDetailActivity.onViewClicked(view);
            }
        });
        homeActivityDetailActivity.activityTitleTv = Utils.findRequiredViewAsType(view, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeActivityDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After this, the activity's view fields are null, so any activity code that reads
            // them after unbind gets null.
            this.target = null;
            target.backIv = null;
            target.titleTv = null;
            target.rightIcon = null;
            target.rightTxtTv = null;
            target.activityStateTv = null;
            target.activityTimeTv = null;
            target.activityAddressTv = null;
            target.signEndTimeTv = null;
            target.aggregateTimeTv = null;
            target.aggregateAddressTv = null;
            target.activityWebView = null;
            target.singUpTv = null;
            target.activityTitleTv = null;
            // Each listener is removed before its view reference is dropped, so those views stop
            // calling into the activity.
            this.backIvView.setOnClickListener(null);
            this.backIvView = null;
            this.rightIconView.setOnClickListener(null);
            this.rightIconView = null;
            this.singUpTvView.setOnClickListener(null);
            this.singUpTvView = null;
        }
    }
}
