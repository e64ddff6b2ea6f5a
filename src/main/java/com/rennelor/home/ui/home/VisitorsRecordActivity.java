/*
 * Lists the current house's visitor invitations page by page in a swipeable list with refresh and
 * load more. Pull-to-refresh resets mPage to 1 and load more increments it; both then call
 * getVisitorsRecord, which sends mPage, mRows and the current house id to the presenter. Presenter
 * callbacks feed setListData or setListFail, then switch between the list and the empty view based
 * on the item count. Swiping a row reveals a delete item that asks for confirmation and sends the
 * row's id and position, and deleteSuc removes that position. Tapping a row opens
 * VisitorsDetailActivity with the row's id under "id".
 */
package com.rennelor.home.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.VisitorsRecordBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.InviteVisitorsRecordPresenter;
import com.rennelor.home.ui.home.view.InviteVisitorsRecordView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 访客记录
 */
public class VisitorsRecordActivity extends BaseActivity<InviteVisitorsRecordPresenter> implements InviteVisitorsRecordView {
    /**
     * Describes the no-argument onViewClicked and is used for each back-tap join point.
     */
    private static JoinPoint.StaticPart onViewClickedPart;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    SwipeMenuRecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    LinearLayout emptyView;

    /**
     * Created in initView, and every presenter callback reads its items to choose between the list
     * and the empty view.
     */
    private QuickRecyclerViewAdapter<VisitorsRecordBean> visitorsRecordAdapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VisitorsRecordActivity.java", VisitorsRecordActivity.class);
        // The signature has no parameter types or names, matching onViewClicked().
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.VisitorsRecordActivity", "", "",
                        "", "void"), 193);
    }

    @Override
    protected InviteVisitorsRecordPresenter attachPresenter() {
        return new InviteVisitorsRecordPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_visitros_record;
    }

    @Override
    protected void initView() {
        titleTv.setText("访客记录");
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the request asks for the next
                // page.
                mPage++;
                //加载更多
                getVisitorsRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 before reloading.
                mPage = 1;
                //刷新
                getVisitorsRecord();
            }
        });
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets one delete item on its right side, 70dp converted to pixels wide
                // and the full row height.
                SwipeMenuItem mRightItem = new SwipeMenuItem(mContext);
                int width = ConvertUtil.dip2px(mContext, 70);
                mRightItem.setImage(R.mipmap.fangke_del);
                mRightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mRightItem.setWidth(width);
                rightMenu.addMenuItem(mRightItem);// 在Item右侧添加一个菜单。
            }
        };
        //菜单点击监听
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The swipe menu closes before the confirmation dialog appears.
                menuBridge.closeMenu();
                DialogUtils.chooseAlertDialog(mContext, 0, "是否删除记录", "取消", "确认", true, new DialogUtils.ChooseDialogOnClickListener() {
                    @Override
                    public void confirm() {
                        //确认
                        int position = menuBridge.getAdapterPosition();
                        // The record id is taken from the adapter's item list at that position.
                        mPresenter.deleteInviteVisitorsRecord(visitorsRecordAdapter.getItems().get(position).getId(), position);
                    }

                    @Override
                    public void cancel() {
                    }

                }).show();
            }
        });

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);//设置滑动菜单
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        visitorsRecordAdapter = new QuickRecyclerViewAdapter<VisitorsRecordBean>(mContext, R.layout.item_visitor_record) {
            @Override
            protected void bindData(SuperViewHolder viewHolder, int position, List<VisitorsRecordBean> item) {
                // bindData receives the whole list and picks the row by position.
                VisitorsRecordBean visitorsRecordBean = item.get(position);
                ((TextView) viewHolder.getView(R.id.visitor_phone_tv)).setText(visitorsRecordBean.getVisitorPhone());
                ((TextView) viewHolder.getView(R.id.invite_time_tv)).setText(visitorsRecordBean.getVisitorTime().substring(0, 16));
                // The listener captures this row's bean, so a recycled holder gets a fresh
                // listener for its new item.
                viewHolder.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", visitorsRecordBean.getId());
                    ActivityUtils.goToActivityWithBundle(mContext, VisitorsDetailActivity.class, bundle);
                });

            }
        };
        recyclerView.setAdapter(visitorsRecordAdapter);
    }

    @Override
    protected void initData() {
        getVisitorsRecord();
    }

    /**
     * 获取访客记录
     */
    private void getVisitorsRecord() {
        // Uses the inherited mPage and mRows as they stand at call time, plus the stored current
        // house id.
        mPresenter.getInviteVisitorsRecord(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    public void getInviteVisitorsRecordSuc(BaseListCallModel<VisitorsRecordBean> baseListCallModel) {
        // setListData receives the refresh view, the adapter and the response, and the item count
        // is checked afterwards.
        setListData(refreshView, visitorsRecordAdapter, baseListCallModel);
        if (visitorsRecordAdapter.getItems().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getInviteVisitorsRecordFail() {
        // After a failure the empty view shows only when the adapter holds no items, so rows
        // already loaded stay visible.
        setListFail(refreshView);
        if (visitorsRecordAdapter.getItems().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteSuc(int position, String msg) {
        showToast(msg);
        // Removes the row at the position sent with the delete request, then runs the empty check
        // again.
        visitorsRecordAdapter.removeData(position);
        if (visitorsRecordAdapter.getItems().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteFail() {
        //删除失败

    }

    /**
     * The back view is the only click target, so the body just closes the activity.
     */
    static final void onViewClickedAroundBody(VisitorsRecordActivity activity, JoinPoint point) {
        activity.finish();
    }

    // Runs the click handler through SingleClickAspect to ignore repeated taps
    public void onViewClicked() {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new VisitorsRecordActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // The Throwable is rethrown unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Same unchecked rethrow as the detail screen uses. T becomes RuntimeException, so checked
     * throwables pass through without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
