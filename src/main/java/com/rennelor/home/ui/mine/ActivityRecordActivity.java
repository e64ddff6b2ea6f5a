/*
 * Lists the user's activity records. initData asks the presenter once, pull-to-refresh asks again,
 * and the presenter answers through getActivityRecordSuc or getActivityRecordFail. On success the
 * list model goes to setListData with the refresh view and the adapter. On failure the refresh
 * spinner is only stopped. Each row binds its title, state, address, start time and image, and a
 * tap opens ActivityDetailActivity with the row's id and attend type.
 */
package com.rennelor.home.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.ActivityRecordBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.mine.presenter.ActivityRecordPresenter;
import com.rennelor.home.ui.mine.view.IActivityRecordView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 活动记录：the activities the user signed up for; a row opens its detail with the sign-ups.
 */
public class ActivityRecordActivity extends BaseActivity<ActivityRecordPresenter> implements IActivityRecordView {
    private SmartRefreshLayout refreshView;
    private QuickRecyclerViewAdapter<ActivityRecordBean> recordAdapter;

    @Override
    protected ActivityRecordPresenter attachPresenter() {
        return new ActivityRecordPresenter(this);
    }

    @Override
    protected int initLayout() {
        // Uses the activity_community_news layout, which supplies the title_tv, back_iv,
        // refresh_view and recycler_view ids used below.
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("活动记录");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        refreshView = findViewById(R.id.refresh_view);
        // Load-more is off: getActivityRecord takes no page argument, so each refresh reloads the
        // whole list.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(refreshlayout -> mPresenter.getActivityRecord());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new QuickRecyclerViewAdapter<ActivityRecordBean>(mContext, R.layout.item_activity) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<ActivityRecordBean> list) {
                final ActivityRecordBean bean = list.get(position);
                ((TextView) holder.getView(R.id.activity_name_tv)).setText(bean.getActivityTitle());
                ((TextView) holder.getView(R.id.activity_state_tv)).setText(bean.getState());
                ((TextView) holder.getView(R.id.activity_address_tv)).setText(bean.getActivityAddress());
                // Keeps only the first 16 characters of the start time, so a 19-character value
                // loses its last 3. A null value or one shorter than 16 is shown unchanged.
                String start = bean.getActivityStartTime();
                ((TextView) holder.getView(R.id.activity_time_tv)).setText(start != null && start.length() >= 16 ? start.substring(0, 16) : start);
                ImageLoaderUtil.loadImage(mContext, bean.getFilePath(), (ImageView) holder.getView(R.id.activity_img_iv));
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // These are the same two keys, "activityId" and "activityAttendType", that
                    // ActivitySignInfoFragment.getInstance stores.
                    bundle.putString("activityId", bean.getId());
                    bundle.putInt("activityAttendType", bean.getActivityAttendType());
                    ActivityUtils.goToActivityWithBundle(mContext, ActivityDetailActivity.class, bundle);
                });
            }
        };
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getActivityRecord();
    }

    @Override
    public void getActivityRecordSuc(BaseListCallModel<ActivityRecordBean> model) {
        // Sets the empty placeholder before the data, so an empty result shows the image and
        // "暂无活动记录".
        recordAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无活动记录", true);
        setListData(refreshView, recordAdapter, model);
    }

    @Override
    public void getActivityRecordFail() {
        // A failure keeps the rows already shown. finishRefresh is needed here, or the
        // pull-to-refresh spinner would keep running.
        recordAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无活动记录", true);
        refreshView.finishRefresh();
    }
}
