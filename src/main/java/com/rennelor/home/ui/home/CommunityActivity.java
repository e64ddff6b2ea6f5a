/*
 * Shows a paged list of activities for the current house, with pull-to-refresh and load-more. A
 * refresh resets mPage to 1 and a load-more advances it; both then call getActivityData, which
 * asks the presenter for that page with mRows rows. The base-class helpers setListData and
 * setListFail apply the reply to the adapter and the refresh view. Each row shows the title,
 * state, address, a trimmed sign-up end time and an image. Tapping a row opens the detail screen
 * with the activity's id.
 */
package com.rennelor.home.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.CommunityActivityPresenter;
import com.rennelor.home.ui.home.view.ICommunityActivityView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 生活圈：paged list of the current house's community activities; a row opens its detail.
 */
public class CommunityActivity extends BaseActivity<CommunityActivityPresenter> implements ICommunityActivityView {
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    private QuickRecyclerViewAdapter<ActivityBean> activityAdapter;

    @Override
    protected CommunityActivityPresenter attachPresenter() {
        return new CommunityActivityPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        titleTv.setText("生活圈");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPage and mRows come from the base class; the page is advanced before the
                // request, so the request asks for the next page.
                mPage++;
                getActivityData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page before reloading.
                mPage = 1;
                getActivityData();
            }
        });
        activityAdapter = new QuickRecyclerViewAdapter<ActivityBean>(mContext, R.layout.item_activity) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<ActivityBean> list) {
                final ActivityBean bean = list.get(position);
                ((TextView) holder.getView(R.id.activity_name_tv)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.activity_state_tv)).setText(bean.getState());
                ((TextView) holder.getView(R.id.activity_address_tv)).setText(bean.getActivityAddress());
                String end = bean.getBmEndTime();
                ((TextView) holder.getView(R.id.activity_time_tv)).setText(end != null && end.length() >= 16 ? end.substring(0, 16) : end);
                ImageLoaderUtil.loadImage(mContext, bean.getFilePath(), (ImageView) holder.getView(R.id.activity_img_iv));
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the id under the key "activityId", the same key
                    // MainActivity uses when it opens that screen.
                    bundle.putString("activityId", bean.getId());
                    ActivityUtils.goToActivityWithBundle(mContext, HomeActivityDetailActivity.class, bundle);
                });
            }
        };
        recyclerView.setAdapter(activityAdapter);
    }

    @Override
    protected void initData() {
        getActivityData();
    }

    private void getActivityData() {
        mPresenter.getActivityList(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void getActivityListScu(BaseListCallModel<ActivityBean> activityBeans) {
        // The empty notice is set on every reply, so an empty page has it ready.
        activityAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无活动", true);
        setListData(refreshView, activityAdapter, activityBeans);
    }

    @Override
    public void getActivityListFail() {
        activityAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无活动", true);
        // On failure only the refresh view is told to stop; the adapter keeps its current rows.
        setListFail(refreshView);
    }
}
