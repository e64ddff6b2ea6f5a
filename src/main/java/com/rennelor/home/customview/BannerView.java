/*
 * Shows a swipeable row of images built from a list of paths. An inner adapter reads the shared
 * path list to create each page on demand. setPathList installs a fresh adapter and paints the
 * optional background view with a blurred copy of the first image. After that, every page
 * selection repaints the background for the new position. A tap on a page passes that page's
 * position to the listener set by setOnBannerPageClick, if there is one.
 */
package com.rennelor.home.customview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rennelor.home.utils.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 首页轮播图：pages through the images; the top background shows the current image blurred; a
 * tap on a page reports its position.
 */
public class BannerView extends FrameLayout {
    public interface OnBannerPageClick {
        void onBannerPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private ArrayList<String> pathList = new ArrayList<>();
    private ImageView topBg;
    private OnBannerPageClick onBannerPageClick;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once here, so every adapter that setPathList installs later still drives the
        // background updates without the listener being added again.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTopBg(position);
            }
        });
    }

    public void setOnBannerPageClick(OnBannerPageClick onBannerPageClick) {
        this.onBannerPageClick = onBannerPageClick;
    }

    public void setPathList(ArrayList<String> pathList, ImageView topBg) {
        // A null list becomes an empty one, so getCount and showTopBg can call size without a null
        // check; a non-null list is kept by reference.
        this.pathList = pathList == null ? new ArrayList<String>() : pathList;
        this.topBg = topBg;
        // A new adapter on each call makes the pager rebuild all pages from the new list.
        viewPager.setAdapter(new BannerAdapter());
        // Paints the first image's background right away rather than waiting for a page change.
        showTopBg(0);
    }

    private void showTopBg(int position) {
        // The bound check skips an empty list (position 0 with size 0) and any position past the
        // end; without a background view nothing is loaded.
        if (topBg != null && position < pathList.size()) {
            ImageLoaderUtil.loadImage(getContext(), pathList.get(position), topBg, ImageLoaderUtil.getBlurOption(25));
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is identified by its ImageView itself, because instantiateItem returns the
            // same view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.loadImage(getContext(), pathList.get(position), imageView);
            // position is captured per page, so a tap reports the index the page was built for;
            // the listener field is read at tap time, so a listener set later still takes effect.
            imageView.setOnClickListener(v -> {
                if (onBannerPageClick != null) {
                    onBannerPageClick.onBannerPageClick(v, position);
                }
            });
            // The page view has to be added to the container here; the pager only keeps the
            // returned object.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView from instantiateItem when the pager drops this page.
            container.removeView((View) object);
        }
    }
}
