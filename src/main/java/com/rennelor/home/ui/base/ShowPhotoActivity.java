/*
 * Full-screen swipeable viewer for a list of photos. initView reads the imgs string list and the
 * start position from the launching intent. NavigateAdapter builds one ShowImageFragment per
 * entry, and onPageSelected keeps the counter in pageNumTv in step with the pager. initView needs
 * mPager and pageNumTv to be bound already.
 */
package com.rennelor.home.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rennelor.home.R;
import com.lzy.imagepicker.view.ViewPagerFixed;

import java.util.ArrayList;

public class ShowPhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ViewPagerFixed mPager;
    TextView pageNumTv;


    private String[] images;


    @Override
    protected int initLayout() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The launching intent must carry an imgs list, because the result is used without a null
        // check.
        ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        int position = getIntent().getIntExtra("position", 0);
        images = imgs.toArray(new String[imgs.size()]);
        NavigateAdapter mAdapter = new NavigateAdapter(getSupportFragmentManager());

        mPager.setAdapter(mAdapter);

        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(position);
        // Shows a 1-based counter; example: position 2 of 5 images reads 3/5.
        pageNumTv.setText(position + 1 + "/" + images.length);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        pageNumTv.setText(position + 1 + "/" + images.length);
    }


    class NavigateAdapter extends FragmentPagerAdapter {
        public NavigateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return ShowImageFragment.getInstance(position, images[position]);
        }

        @Override
        public int getCount() {
            return images.length;
        }
    }
}
