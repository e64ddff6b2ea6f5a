/*
 * Builds an equal-width row of text tabs from a ViewPager's adapter and keeps the tab colours in
 * step with the pager. setupWithViewPager has to run first. It stores the pager and registers
 * listeners, so a new adapter rebuilds the tabs and a page change recolours them. A tab click goes
 * back to the pager, whose page listener then recolours the tabs.
 */
package com.rennelor.home.customview.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标签栏：one tab per page title of the ViewPager; tapping a tab shows its page and the current
 * tab is drawn in the accent colour.
 */
public class TabLayout extends LinearLayout {
    private static final int SELECTED = 0xfff68d53;
    private static final int NORMAL = 0xff666666;
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnAdapterChangeListener((changed, oldAdapter, newAdapter) -> populate(newAdapter));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        populate(pager.getAdapter());
    }

    private void populate(PagerAdapter adapter) {
        // Clears the old tabs so that an adapter swap leaves no stale ones.
        removeAllViews();
        // A null adapter gives zero tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // A width of 0 with weight 1 shares the row evenly; three tabs, for example, each take
            // a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Colours the tabs for the pager's current page right after the rebuild.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
    }
}
