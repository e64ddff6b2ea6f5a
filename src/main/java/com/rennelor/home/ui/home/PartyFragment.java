/*
 * Shows a paged NoticeBean list with pull-to-refresh and load-more. Each row shows the title, a
 * plain-text summary of the HTML details and a cover image, and tapping a row opens
 * NoticeDetailActivity with the item's id. Refresh resets mPage to 1 and load-more increments it;
 * both call getPartyInfo, which sends a request only when a current house id is stored. Results
 * arrive through getPartySuc and getPartyFail, which pass them to the base-class helpers
 * setListData and setListFail.
 */
package com.rennelor.home.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BaseFragment;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.PartyPresenter;
import com.rennelor.home.ui.home.view.IPartyView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.HtmlUtil;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class PartyFragment extends BaseFragment<PartyPresenter> implements IPartyView {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    private QuickRecyclerViewAdapter<NoticeBean> partyAdapter;

    @Override
    protected void initViews() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage++;
                getPartyInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging at page 1, so the next load-more asks for page 2.
                mPage = 1;
                getPartyInfo();
            }
        });

        partyAdapter = new QuickRecyclerViewAdapter<NoticeBean>(mContext, R.layout.item_party) {
            @Override
            protected void bindData(SuperViewHolder superViewHolder, int position, List<NoticeBean> datas) {
                NoticeBean bean = datas.get(position);
                ImageView img_iv = (ImageView) (superViewHolder.getView(R.id.img_iv));
                TextView title_tv = (TextView) (superViewHolder.getView(R.id.title_tv));
                TextView des_tv = (TextView) (superViewHolder.getView(R.id.des_tv));
                // Converts the HTML details to plain text and trims it, so the summary shows no
                // markup or edge whitespace.
                des_tv.setText(HtmlUtil.Html2Text(bean.getNoticeDetails()).trim());
                title_tv.setText(bean.getTitle());
                // Both branches set an image, because recycled holders would otherwise keep the
                // previous row's picture when no cover path is present.
                if (StringUtils.isNotEmpty(bean.getCoverImgFilePath())){
                    ImageLoaderUtil.loadImage(mContext,bean.getCoverImgFilePath(),img_iv);
                }else {
                    img_iv.setImageResource(R.mipmap.ic_launcher);
                }
                // The listener is set again on every bind so it captures this row's bean, not the
                // bean of whatever row the holder showed before.
                superViewHolder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The key must match the one NoticeDetailActivity reads in initView.
                    bundle.putString("noticeId",bean.getId());
                    ActivityUtils.goToActivityWithBundle(mContext,NoticeDetailActivity.class,bundle);
                });
            }
        };
        recyclerView.setAdapter(partyAdapter);
    }

    @Override
    protected int attachLayout() {
        return R.layout.fragmetn_parth;
    }

    @Override
    protected PartyPresenter attachPresenter() {
        return new PartyPresenter(this);
    }

    @Override
    protected void initData() {
       getPartyInfo();
    }

    private void getPartyInfo(){
        // Without a current house id no request is sent: the empty placeholder is shown instead
        // and the spinners stop.
        if (StringUtils.isNotEmpty(PreferencesUtils.getInstance().getCurrentHouseId())){
            // Sends the current page number and the base class's page size mRows.
            mPresenter.getCommunityNewsList(mPage,mRows);
        }else{
            partyAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无党建", true);
            partyAdapter.notifyDataSetChanged();
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
        }
    }

    @Override
    public void getPartyFail() {
        partyAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无党建", true);
        partyAdapter.notifyDataSetChanged();
        setListFail(refreshView);
    }

    @Override
    public void getPartySuc(BaseListCallModel<NoticeBean> data) {
        // The placeholder is set before the data is handed over, so it is ready if the list ends
        // up empty.
        partyAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无党建", true);
        setListData(refreshView,partyAdapter,data);
    }
}
