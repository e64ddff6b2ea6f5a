/*
 * Lists phone entries for the current house in a pull-to-refresh list without paging. The first
 * load and every pull both call initData, which asks the presenter for the entries. The success or
 * failure callback then fills or clears the adapter and ends the refresh spinner. Each row shows a
 * name and a number. A tap opens a confirm dialog whose dial option hands the number to the system
 * dialer, where the user places the call.
 */
package com.rennelor.home.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.CommonPhoneBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.CommonPhonePresenter;
import com.rennelor.home.ui.home.view.ICommonPhoneView;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 常用电话：the current house's property and community numbers; tapping one offers to dial it.
 */
public class CommonPhoneActivity extends BaseActivity<CommonPhonePresenter> implements ICommonPhoneView {
    private SmartRefreshLayout refreshView;
    private QuickRecyclerViewAdapter<CommonPhoneBean> phoneAdapter;

    @Override
    protected CommonPhonePresenter attachPresenter() {
        return new CommonPhonePresenter(this);
    }

    @Override
    protected int initLayout() {
        // Reuses the community news layout, which supplies the title, back button, refresh view
        // and recycler view ids looked up below.
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("常用电话");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        refreshView = findViewById(R.id.refresh_view);
        // Load-more is off because the request takes only the house id and has no page.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(refreshlayout -> initData());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows use the open-door item layout, with the name and number in its two text views.
        phoneAdapter = new QuickRecyclerViewAdapter<CommonPhoneBean>(mContext, R.layout.item_open_door) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<CommonPhoneBean> list) {
                final CommonPhoneBean bean = list.get(position);
                ((TextView) holder.getView(R.id.door_name_tv)).setText(bean.getName());
                ((TextView) holder.getView(R.id.open_door_tv)).setText(bean.getPhone());
                // bean is final per row, so each row's dialog dials that row's number.
                holder.itemView.setOnClickListener(v -> DialogUtils.chooseAlertDialog(mContext, 0, "拨打 " + bean.getPhone(), "取消", "拨打", true,
                        new DialogUtils.ChooseDialogOnClickListener() {
                            @Override
                            public void confirm() {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone())));
                            }

                            @Override
                            public void cancel() {
                            }
                        }).show());
            }
        };
        recyclerView.setAdapter(phoneAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCommonPhone(PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    public void getCommonPhoneSuc(List<CommonPhoneBean> commonPhoneBeans) {
        phoneAdapter.setData(commonPhoneBeans);
        refreshView.finishRefresh();
    }

    @Override
    public void getCommonPhoneFail() {
        // On failure the list is emptied rather than left with old rows, and the refresh still
        // ends so the spinner stops.
        phoneAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无电话", true);
        phoneAdapter.clearData();
        refreshView.finishRefresh();
    }
}
