/*
 * Shows community news notices in a paged RecyclerView with pull-to-refresh and load-more.
 * initView sets the title, the list layout, the refresh listeners and the adapter, and initData
 * asks the presenter for the current page. Refresh resets mPage to 1 and load-more increments it;
 * either then calls getCommunityNewsData. The presenter reports through getCommunityNewsSuc or
 * getCommunityNewsFail, which pass refreshView and the adapter to setListData or setListFail.
 * Tapping a row opens NoticeDetailActivity with the notice id. The back button's onViewClicked
 * goes through SingleClickAspect and then finishes the activity.
 */
package com.rennelor.home.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.CommunityNewsPresenter;
import com.rennelor.home.ui.home.view.ICommunityNewsView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.HtmlUtil;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommunityNewsActivity extends BaseActivity<CommunityNewsPresenter> implements ICommunityNewsView {
    /**
     * Describes onViewClicked once per class; each click builds its JoinPoint from this static
     * part.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    private QuickRecyclerViewAdapter<NoticeBean> communityNewsAdapter;

    static {
        // Runs at class load, so onViewClickedPart is set before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommunityNewsActivity.java", CommunityNewsActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.CommunityNewsActivity", "", "", "",
                        "void"), 108);
    }

    @Override
    protected CommunityNewsPresenter attachPresenter() {
        return new CommunityNewsPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        titleTv.setText("社区资讯");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request because getCommunityNewsData reads mPage
                // directly; for example, page 2 becomes 3.
                mPage++;
                getCommunityNewsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the request fetch the first page again.
                mPage = 1;
                getCommunityNewsData();
            }
        });
        // Each row uses item_party and is filled from the NoticeBean at its position.
        communityNewsAdapter = new QuickRecyclerViewAdapter<NoticeBean>(mContext, R.layout.item_party) {
            @Override
            protected void bindData(SuperViewHolder helper, int pos, List<NoticeBean> item) {
                final NoticeBean bean = item.get(pos);

                ImageView imgIv = helper.getView(R.id.img_iv);
                TextView titleTv = helper.getView(R.id.title_tv);
                TextView desTv = helper.getView(R.id.des_tv);

                // The notice body is HTML, so it is turned into plain text for the description
                // line.
                desTv.setText(HtmlUtil.Html2Text(bean.getNoticeDetails()));
                titleTv.setText(bean.getTitle());

                // With no cover path, the launcher icon is set explicitly, which also replaces an
                // image left behind by a recycled row.
                if (StringUtils.isNotEmpty(bean.getCoverImgFilePath())){
                    ImageLoaderUtil.loadImage(mContext,bean.getCoverImgFilePath(),imgIv);
                }else {
                    imgIv.setImageResource(R.mipmap.ic_launcher);
                }

                // The listener captures this row's bean, and each rebind replaces it, so a tap
                // always sends the id of the notice currently shown.
                helper.itemView.setOnClickListener(v -> {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("noticeId",bean.getId());
                    ActivityUtils.goToActivityWithBundle(mContext, NoticeDetailActivity.class,mbundle);
                });
            }
        };
        recyclerView.setAdapter(communityNewsAdapter);
    }

    @Override
    protected void initData() {
        getCommunityNewsData();
    }


    private void getCommunityNewsData(){
        // mPage and mRows are sent as they stand, so callers set mPage first.
        mPresenter.getCommunityNewsList(mPage, mRows);
    }

    /**
     * This is the click body, reached only through the closure that onViewClicked hands to
     * SingleClickAspect.
     */
    static final void handleViewClicked(CommunityNewsActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    // Routes the click through SingleClickAspect before running handleViewClicked
    public void onViewClicked() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order (activity, join point) must match what
            // CommunityNewsActivityClickClosure.run reads.
            Object[] state = {this, joinPoint};
            aspect.aroundJoinPoint(new CommunityNewsActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public void getCommunityNewsFail() {
        // Both outcomes set the same empty-state image and text before the list update.
        communityNewsAdapter.setEmptyInfo(R.mipmap.home_empty,"暂无资讯",true);
        setListFail(refreshView);
    }

    @Override
    public void getCommunityNewsSuc(BaseListCallModel<NoticeBean> data) {
        communityNewsAdapter.setEmptyInfo(R.mipmap.home_empty,"暂无资讯",true);
        setListData(refreshView, communityNewsAdapter, data);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
