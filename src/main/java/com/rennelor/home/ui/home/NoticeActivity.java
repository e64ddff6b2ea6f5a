/*
 * Lists property notices page by page through NoticePresenter and reacts to its INoticeView
 * callbacks. The list listeners and initData all call getNoticeList with mPage and mRows; unlike
 * the message screen, no house id is sent. A tap always goes to readMsg first, and both readMsgSuc
 * and readMsgFail end in openNotice, so the detail screen opens however the mark-read call ends. A
 * successful read also posts the read_msg event and reloads page 1.
 */
package com.rennelor.home.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.NoticePresenter;
import com.rennelor.home.ui.home.view.INoticeView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.HtmlUtil;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 物业通知：paged notices; tapping one marks it read and opens it; 全部已读 marks them all read.
 */
public class NoticeActivity extends BaseActivity<NoticePresenter> implements INoticeView {
    private SmartRefreshLayout refreshView;
    private QuickRecyclerViewAdapter<NoticeBean> noticeAdapter;

    @Override
    protected NoticePresenter attachPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("物业通知");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        TextView readAllTv = findViewById(R.id.right_txt_tv);
        readAllTv.setText("全部已读");
        readAllTv.setOnClickListener(v -> mPresenter.readAllMsg());
        refreshView = findViewById(R.id.refresh_view);
        // Load-more bumps mPage before the call, and refresh resets it to 1, so a refresh after
        // reaching page 3 asks for page 1 again.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                mPresenter.getNoticeList(mPage, mRows);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                mPresenter.getNoticeList(mPage, mRows);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new QuickRecyclerViewAdapter<NoticeBean>(mContext, R.layout.item_party) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<NoticeBean> list) {
                final NoticeBean bean = list.get(position);
                TextView titleTv = holder.getView(R.id.title_tv);
                titleTv.setText(bean.getTitle());
                // Unread notices (readState 0) get a black title; all others get gray.
                titleTv.setTextColor(getResources().getColor(bean.getReadState() == 0 ? R.color.black_font : R.color.gray_font));
                ((TextView) holder.getView(R.id.des_tv)).setText(HtmlUtil.Html2Text(bean.getNoticeDetails()).trim());
                // Both branches set the image because the row view may be reused. Without the
                // else, a notice with no cover would keep the previous row's picture.
                ImageView imgIv = holder.getView(R.id.img_iv);
                if (StringUtils.isNotEmpty(bean.getCoverImgFilePath())) {
                    ImageLoaderUtil.loadImage(mContext, bean.getCoverImgFilePath(), imgIv);
                } else {
                    imgIv.setImageResource(R.mipmap.ic_launcher);
                }
                // Unlike messages, every tap goes through readMsg, even for notices already read,
                // because opening the notice happens in its callbacks.
                holder.itemView.setOnClickListener(v -> mPresenter.readMsg(bean));
            }
        };
        recyclerView.setAdapter(noticeAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getNoticeList(mPage, mRows);
    }

    @Override
    public void getNoticeListSuc(BaseListCallModel<NoticeBean> noticeBeans) {
        // The empty hint is set before the data arrives, on both outcomes.
        noticeAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无通知", true);
        setListData(refreshView, noticeAdapter, noticeBeans);
    }

    @Override
    public void getNoticeListFail() {
        noticeAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无通知", true);
        setListFail(refreshView);
    }

    @Override
    public void readAllMsgSuc() {
        EventBus.getDefault().post(new MsgEvent<>("read_msg"));
        // Reloading from page 1 updates the title colors after every notice has been marked read.
        mPage = 1;
        mPresenter.getNoticeList(mPage, mRows);
    }

    /**
     * A failed mark-all-read leaves the list as it is.
     */
    @Override
    public void readAllMsgFail() {
    }

    @Override
    public void readMsgSuc(NoticeBean notice) {
        EventBus.getDefault().post(new MsgEvent<>("read_msg"));
        mPage = 1;
        // The list is reloaded from page 1 before the detail screen opens.
        mPresenter.getNoticeList(mPage, mRows);
        openNotice(notice);
    }

    /** The notice still opens when marking it read failed. */
    @Override
    public void readMsgFail(NoticeBean notice) {
        openNotice(notice);
    }

    /**
     * The detail screen receives only the notice id, under the key noticeId.
     */
    private void openNotice(NoticeBean notice) {
        Bundle bundle = new Bundle();
        bundle.putString("noticeId", notice.getId());
        ActivityUtils.goToActivityWithBundle(mContext, NoticeDetailActivity.class, bundle);
    }
}
