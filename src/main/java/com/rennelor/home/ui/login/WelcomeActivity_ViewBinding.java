/*
 * Looks up WelcomeActivity's pager and radio group in its window and clears them again in unbind;
 * a second unbind throws IllegalStateException.
 */
package com.rennelor.home.ui.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Searches the decor view, so the layout has to be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // Both lookups are required and throw if the id is missing or the view has another type.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.groupLinear = Utils.findRequiredViewAsType(source, R.id.group_linear, "field 'groupLinear'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.groupLinear = null;
    }
}
