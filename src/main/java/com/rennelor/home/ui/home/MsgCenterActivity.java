/*
 * Shows one house's message list in a pull-to-refresh view and sends reads to MsgCenterPresenter,
 * which answers through the IMsgCenterView callbacks below. Refresh and load-more both change
 * mPage and then call getMsgData, so the paging state lives only in that inherited field. After
 * any successful read, the activity requests page 1 again so the title colors match the new read
 * states.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.MsgCenterPresenter;
import com.rennelor.home.ui.home.view.IMsgCenterView;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息中心：the current house's messages, paged; tapping one marks it read; 全部已读 marks all
 * read. Each change tells the home tab to update its unread dot.
 */
public class MsgCenterActivity extends BaseActivity<MsgCenterPresenter> implements IMsgCenterView {
    /**
     * Kept as a field so the list callbacks can hand it to setListData and setListFail.
     */
    private SmartRefreshLayout refreshView;
    private QuickRecyclerViewAdapter<MsgBean> msgAdapter;

    @Override
    protected MsgCenterPresenter attachPresenter() {
        return new MsgCenterPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("消息中心");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        TextView readAllTv = findViewById(R.id.right_txt_tv);
        readAllTv.setText("全部已读");
        readAllTv.setOnClickListener(v -> mPresenter.readAllMsg());
        refreshView = findViewById(R.id.refresh_view);
        // Load-more advances mPage before fetching, and refresh rewinds it to 1. For example,
        // after two load-mores mPage is 3, and one refresh sends page 1 again.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                getMsgData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getMsgData();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Shares item_party with the notice list. Messages have no picture, so img_iv is hidden on
        // every bind.
        msgAdapter = new QuickRecyclerViewAdapter<MsgBean>(mContext, R.layout.item_party) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<MsgBean> list) {
                final MsgBean bean = list.get(position);
                TextView titleTv = holder.getView(R.id.title_tv);
                titleTv.setText(bean.getTitle());
                // A readState of 0 draws the title black (unread); any other value draws it gray.
                titleTv.setTextColor(getResources().getColor(bean.getReadState() == 0 ? R.color.black_font : R.color.gray_font));
                ((TextView) holder.getView(R.id.des_tv)).setText(bean.getContent());
                holder.getView(R.id.img_iv).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    // Taps on read messages do nothing, so the presenter is only asked to mark
                    // unread ones.
                    if (bean.getReadState() == 0) {
                        mPresenter.readMsg(bean);
                    }
                });
            }
        };
        recyclerView.setAdapter(msgAdapter);
    }

    @Override
    protected void initData() {
        getMsgData();
    }

    private void getMsgData() {
        // The house id is read on each request, so once the current house changes, the next
        // refresh or page load fetches that house's messages.
        mPresenter.getMsgList(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    public void getMsgListSuc(BaseListCallModel<MsgBean> msgBeans) {
        // The empty hint is set on both outcomes before the list is handed over, so it is in place
        // for an empty load as well as a failed one.
        msgAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无消息", true);
        setListData(refreshView, msgAdapter, msgBeans);
    }

    @Override
    public void getMsgListFail() {
        msgAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无消息", true);
        setListFail(refreshView);
    }

    @Override
    public void readAllMsgSuc() {
        EventBus.getDefault().post(new MsgEvent<>("read_msg"));
        // Page 1 is requested again so the reloaded rows show their new read states.
        mPage = 1;
        getMsgData();
    }

    /**
     * A failed mark-all-read leaves the list and the page number as they were.
     */
    @Override
    public void readAllMsgFail() {
    }

    @Override
    public void readMsgSuc(MsgBean msg) {
        EventBus.getDefault().post(new MsgEvent<>("read_msg"));
        mPage = 1;
        getMsgData();
    }

    @Override
    public void readMsgFail(MsgBean msg) {
    }
}
