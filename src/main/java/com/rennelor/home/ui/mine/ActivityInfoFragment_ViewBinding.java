/*
 * Connects the views of the fragment's layout to ActivityInfoFragment's fields. The constructor
 * looks up all eight views under source and throws if one is missing or of the wrong type, and
 * unbind nulls them again. Unlike the activity's binding, this one sets no click listeners, so
 * unbind has nothing else to remove.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class ActivityInfoFragment_ViewBinding implements Unbinder {
    private ActivityInfoFragment target;

    public ActivityInfoFragment_ViewBinding(ActivityInfoFragment target, View source) {
        this.target = target;

        // Each lookup searches only under source, so the ids must exist in the view passed in.
        target.activityStateTv = Utils.findRequiredViewAsType(source, R.id.activity_state_tv, "field 'activityStateTv'", TextView.class);
        target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
        target.activityAddressTv = Utils.findRequiredViewAsType(source, R.id.activity_address_tv, "field 'activityAddressTv'", TextView.class);
        target.aggregateTimeTv = Utils.findRequiredViewAsType(source, R.id.aggregate_time_tv, "field 'aggregateTimeTv'", TextView.class);
        target.aggregateAddressTv = Utils.findRequiredViewAsType(source, R.id.aggregate_address_tv, "field 'aggregateAddressTv'", TextView.class);
        target.signEndTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_end_time_tv, "field 'signEndTimeTv'", TextView.class);
        target.activityWebView = Utils.findRequiredViewAsType(source, R.id.activity_webView, "field 'activityWebView'", WebView.class);
        target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityInfoFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding no longer holds the fragment once
        // this returns.
        this.target = null;

        target.activityStateTv = null;
        target.activityTimeTv = null;
        target.activityAddressTv = null;
        target.aggregateTimeTv = null;
        target.aggregateAddressTv = null;
        target.signEndTimeTv = null;
        target.activityWebView = null;
        target.activityTitleTv = null;
    }
}
