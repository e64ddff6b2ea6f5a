/*
 * Lists the houses returned by MyHousePresenter.getMyVerifyHouse in a pull-to-refresh list, and
 * shows a banner row when getWaitCheckHouse reports any entries; results come back through the
 * IMyHouseView callbacks. initData fires both requests, and it is rerun by a pull, by an
 * identity_verify event and by any activity result. Tapping a row opens HouseDetailActivity or
 * CancelVerifyActivity, depending on the row's audit state. Header and banner clicks go through
 * onViewClicked, which hands a closure to SingleClickAspect, so the switch in onViewClickedBody
 * runs only if the aspect proceeds.
 */
package com.rennelor.home.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.MyVerifyHouseBean;
import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.mine.presenter.MyHousePresenter;
import com.rennelor.home.ui.mine.view.IMyHouseView;
import com.rennelor.home.utils.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHouseActivity extends BaseActivity<MyHousePresenter> implements IMyHouseView {

    /**
     * Static description of onViewClicked's execution, shared by every click and built once by
     * initJoinPoints.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    /**
     * Package-private so MyHouseActivity_ViewBinding can assign them; its unbind() sets them back
     * to null.
     */
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    ImageView pop;
    RelativeLayout houseMsgRl;
    /**
     * Created in initView and filled by getVerifyHouseSuc.
     */
    private QuickRecyclerViewAdapter<MyVerifyHouseBean> myHouseAdapter;

    static {
        // Runs at class load, so onViewClickedPart is set before onViewClicked can pass it to
        // Factory.makeJP.
        initJoinPoints();
    }

    // Join point describing the execution of onViewClicked(View), used by SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("MyHouseActivity.java", MyHouseActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.MyHouseActivity",
                        "android.view.View", "view", "", "void"), 158);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_hourse;
    }

    @Override
    protected MyHousePresenter attachPresenter() {
        return new MyHousePresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("我的房屋");
        rightIcon.setVisibility(View.GONE);
        // The right-hand header text is the entry point to VerifyHouseActivity, handled in
        // onViewClickedBody.
        rightTxtTv.setText("认证房间");
        //设置下拉属性
        refreshView.setEnableLoadmore(false);
        // A pull calls initData, which starts two requests. Each of the four result callbacks
        // calls finishRefresh, so the first response to arrive ends the spinner.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        myHouseAdapter = new QuickRecyclerViewAdapter<MyVerifyHouseBean>(mContext, R.layout.item_my_hourse) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<MyVerifyHouseBean> items) {
                MyVerifyHouseBean bean = items.get(position);
                ((TextView) holder.getView(R.id.house_name_tv)).setText(bean.getHouseName());
                ((TextView) holder.getView(R.id.user_name_tv)).setText(bean.getName());
                TextView userTypeTv = holder.getView(R.id.user_type_tv);
                // Maps the numeric sign to a role label: 10 is owner, 11 or 12 is relative, 23 is
                // tenant, and 24 or 25 is tenant member. Any other value leaves the label as it
                // was.
                switch (bean.getSign()) {
                    case 10:
                        userTypeTv.setText("业主");
                        break;
                    case 11:
                    case 12:
                        userTypeTv.setText("亲属");
                        break;
                    case 23:
                        userTypeTv.setText("租户");
                        break;
                    case 24:
                    case 25:
                        userTypeTv.setText("租户成员");
                        break;
                }
                ImageView stateIv = holder.getView(R.id.house_state_iv);
                TextView stateTv = holder.getView(R.id.house_state_tv);
                // Only auditState 1 counts as verified. Every other value, including 0, shows the
                // under-review icon and orange text.
                if (bean.getAuditState() == 1) {
                    stateIv.setImageResource(R.mipmap.my_house_yrz);
                    stateTv.setText("已认证");
                    stateTv.setTextColor(MyHouseActivity.this.getResources().getColor(R.color.gray_font));
                } else {
                    stateIv.setImageResource(R.mipmap.my_house_shz);
                    stateTv.setText("审核中");
                    stateTv.setTextColor(MyHouseActivity.this.getResources().getColor(R.color.orange_font));
                }
                holder.itemView.setOnClickListener(v -> {
                    //已认证跳转房屋详情页，否则跳转取消认证页
                    Bundle bundle = new Bundle();
                    bundle.putString("houseName", bean.getHouseName());
                    bundle.putString("id", bean.getHouseId());
                    bundle.putInt("sign", bean.getSign());
                    bundle.putString("phone", bean.getPhone());
                    bundle.putString("customerId", bean.getCustomerId());
                    if (bean.getAuditState() == 1) {
                        ActivityUtils.goActivityForResult(MyHouseActivity.this, HouseDetailActivity.class, bundle);
                    } else {
                        ActivityUtils.goActivityForResult(MyHouseActivity.this, CancelVerifyActivity.class, bundle);
                    }
                });
            }
        };
        recyclerView.setAdapter(myHouseAdapter);
        myHouseAdapter.setEmptyInfo(R.mipmap.empty, "暂未认证房屋", true);
    }

    @Override
    protected void initData() {
        // The two requests are independent: if one fails, the other's data still appears, and each
        // callback stops the refresh.
        mPresenter.getMyVerifyHouse();
        mPresenter.getWaitCheckHouse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        // Only identity_verify events trigger a reload and any other type is ignored. getMsgType()
        // must not return null here.
        if (event.getMsgType().equals("identity_verify")) {
            mPresenter.getMyVerifyHouse();
            mPresenter.getWaitCheckHouse();
        }
    }

    /**
     * Holds the real click logic. It is static and takes the activity explicitly because
     * MyHouseActivityClickClosure reaches it rather than a call on this. Ids other than the three
     * listed do nothing.
     */
    static final void onViewClickedBody(MyHouseActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.right_txt_tv:
                ActivityUtils.goToActivity(activity.mContext, VerifyHouseActivity.class);
                break;
            case R.id.house_msg_rl:
                //跳转到待审核的页面
                ActivityUtils.goToActivityForResult(activity, WaitVerifyActivity.class);
                break;
        }
    }

    // Click handling runs through SingleClickAspect, which filters repeated clicks
    public void onViewClicked(View view) {
        try {
            // The join point records this as both the executing and the target object and the view
            // as the argument, matching the signature built in initJoinPoints.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure carries the activity, view and join point, so the aspect can run
            // onViewClickedBody by proceeding.
            aspect.aroundJoinPoint(new MyHouseActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the click body escapes unchanged, checked or not,
            // even though onViewClicked declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void getVerifyHouseSuc(List<MyVerifyHouseBean> list) {
        // Each success replaces the adapter's whole list rather than appending to it.
        refreshView.finishRefresh();
        myHouseAdapter.setData(list);
    }

    @Override
    public void getVerifyHouseFail() {
        refreshView.finishRefresh();
    }

    @Override
    public void getWaitVerifyHouseSuc(List<WaitCheckHouseBean> list) {
        refreshView.finishRefresh();
        // Only the count matters here: one or more waiting houses shows the banner that leads to
        // WaitVerifyActivity, and zero hides it.
        if (list.size() > 0) {
            houseMsgRl.setVisibility(View.VISIBLE);
        } else {
            houseMsgRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWaitVerifyHouseFail() {
        refreshView.finishRefresh();
    }

    /**
     * Any returning activity triggers a reload of both lists, whatever its request or result code,
     * so changes made on the detail, cancel or waiting screens show up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        initData();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without wrapping, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
