/*
 * Guide screen that shows one page for each image id in resId through a ViewPager, with a matching
 * radio button in groupLinear as a page indicator. initView adds one button per entry, and
 * onPageSelected checks the button at the same index, so pages and buttons must keep the same
 * order and count. No presenter is attached.
 */
package com.rennelor.home.ui.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rennelor.home.R;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;

/**
 * 首页引导页
 *
 */
public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager pager;
    RadioGroup groupLinear;
    /**
     * With one entry there is one page and one indicator button; each id added here adds one of
     * each.
     */
    private int[] resId = {
            R.mipmap.icon_guide_one
    };

    @Override
    protected void initView() {
        pager.setAdapter(new NavigateAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(this);
        for (int i = 0; i < resId.length; i++) {
            RadioButton radio = getRadioButton();
            groupLinear.addView(radio);
        }
    }

    public RadioButton getRadioButton() {
        // The button is inflated without a parent, so its layout params are set explicitly next.
        RadioButton radio = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_item, null);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        radio.setLayoutParams(layoutParams);
        return radio;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The child index is the page position, which works because the group holds only the
        // buttons added in initView.
        RadioButton radioButton = (RadioButton) groupLinear.getChildAt(position);
        radioButton.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    class NavigateAdapter extends FragmentPagerAdapter {
        public NavigateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its own position and the whole array.
            return ImageFragment.getInstance(position, resId);
        }

        @Override
        public int getCount() {
            // The page count comes from the same array that sets the number of indicator buttons.
            return resId.length;
        }
    }


}
