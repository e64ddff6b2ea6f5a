/*
 * Binds ShowPhotoActivity's pager and page counter from the given view, by default the window's
 * decor view. Binding fails with the quoted field description if either id is missing or has the
 * wrong type. unbind clears both fields and may run only once.
 */
package com.rennelor.home.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.lzy.imagepicker.view.ViewPagerFixed;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
    private ShowPhotoActivity target;

    public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'mPager'", ViewPagerFixed.class);
        target.pageNumTv = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowPhotoActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.pageNumTv = null;
    }
}
