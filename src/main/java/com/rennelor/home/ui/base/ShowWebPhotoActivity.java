/*
 * Shows a set of bitmaps in a full-screen pager with a "current/total" counter. Content arrives
 * only through a sticky MsgEvent of type "img_src", handled on the main thread. The handler fills
 * images, installs NavigateAdapter, jumps to the requested page and sets the counter. After that,
 * onPageSelected keeps the counter in step with swipes. The adapter reads the same images array,
 * so the array has to be filled before the adapter is installed.
 */
package com.rennelor.home.ui.base;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.WebPhotoBean;
import com.lzy.imagepicker.view.ViewPagerFixed;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//显示页面的大图
public class ShowWebPhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPagerFixed mPager;
    TextView pageNumTv;
    /**
     * Null until the first "img_src" event arrives; both the counter text and NavigateAdapter read
     * its length.
     */
    private Bitmap[] images;

    @Override
    protected int initLayout() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so page 0 of 5 images shows "1/5".
        pageNumTv.setText((position + 1) + "/" + images.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Because it is sticky, the last such event is still delivered when subscription happens after
     * it was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEvent<WebPhotoBean> event) {
        if (event.getMsgType().equals("img_src")) {
            WebPhotoBean dataBean = event.getData();
            ArrayList<Bitmap> imgUrls = dataBean.getImgUrls();
            int position = dataBean.getPosition();
            images = new Bitmap[imgUrls.size()];
            // The array is presized to the list, so toArray fills it in place with the bitmaps in
            // list order.
            images = imgUrls.toArray(images);
            mPager.setAdapter(new NavigateAdapter(getSupportFragmentManager()));
            mPager.addOnPageChangeListener(this);
            mPager.setCurrentItem(position);
            // Sets the starting counter, for example position 2 with 4 images shows "3/4".
            pageNumTv.setText((position + 1) + "/" + images.length);
        }
    }

    class NavigateAdapter extends FragmentPagerAdapter {
        public NavigateAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Index i maps directly to the bitmap at images[i], so pages keep the order of the
            // event's list.
            return ShowWebImageFragment.getInstance(i, images[i]);
        }

        @Override
        public int getCount() {
            return images.length;
        }
    }
}
