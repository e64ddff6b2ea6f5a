/*
 * Lists the doors of the current house and lets the user open one. initData and pull-to-refresh
 * both call getDoorsData, which sends the current house id to PhoneOpenPresenter; getPhoneOpenSuc
 * then stops the spinner and gives the list to the adapter. A row's open button sends that door's
 * index code with the house id, and on success the presenter's message appears as a toast. The
 * back click goes through SingleClickAspect and PhoneOpenDoorClickClosure to onViewClickedBody,
 * which finishes the activity.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.OpenDoorBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.PhoneOpenPresenter;
import com.rennelor.home.ui.home.view.IPhoneOpenView;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneOpenDoorActivity extends BaseActivity<PhoneOpenPresenter> implements IPhoneOpenView {

    /**
     * Static description of the parameterless onViewClicked(), set once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    private QuickRecyclerViewAdapter<OpenDoorBean> openDoorAdapter;

    static {
        // Runs when the class loads, so clickJoinPoint exists before the first click.
        initJoinPoints();
    }

    // Describes onViewClicked() for SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("PhoneOpenDoorActivity.java", PhoneOpenDoorActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.PhoneOpenDoorActivity",
                        "", "", "", "void"), 125);
    }

    @Override
    protected PhoneOpenPresenter attachPresenter() {
        return new PhoneOpenPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("手机开门");
        // Only refresh is enabled; the whole door list arrives in one call.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDoorsData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        openDoorAdapter = new QuickRecyclerViewAdapter<OpenDoorBean>(mContext, R.layout.item_open_door) {
            @Override
            protected void bindData(SuperViewHolder superViewHolder, int position, List<OpenDoorBean> list) {
                OpenDoorBean bean = list.get(position);
                ((TextView)superViewHolder.getView(R.id.door_name_tv)).setText(bean.getName());
                // Rebound on every bind so the button sends this row's index code, not one left
                // from a recycled holder.
                superViewHolder.getView(R.id.open_door_tv).setOnClickListener(v -> {
                    openDoor(bean.getIndexCode());
                });
            }
        };
        // The placeholder appears whenever the adapter has no doors.
        openDoorAdapter.setEmptyInfo(R.mipmap.empty, "暂无数据", true);
        recyclerView.setAdapter(openDoorAdapter);
    }

    @Override
    protected void initData() {
        getDoorsData();
    }

    private void getDoorsData(){
        // The house id is read at each call, so a house changed elsewhere is used on the next
        // refresh.
        mPresenter.getPhoneOpenData(PreferencesUtils.getInstance().getCurrentHouseId());
    }
    private void openDoor(String doorId){
        mPresenter.openDoor(doorId,PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_phone_open_door;
    }

    @Override
    public void getPhoneOpenFail() {
       // A failure only stops the spinner; the doors already shown stay in the list.
       refreshView.finishRefresh();
    }

    @Override
    public void getPhoneOpenSuc(List<OpenDoorBean> data) {
        refreshView.finishRefresh();
        openDoorAdapter.setData(data);
    }

    @Override
    public void openDoorSuc(String msg) {
        // Shows the text passed back by the presenter as a toast.
        showToast(msg);
    }

    @Override
    public void openDoorFail() {

    }

    static final void onViewClickedBody(PhoneOpenDoorActivity activity, JoinPoint point) {
        activity.finish();
    }

    // Routed through SingleClickAspect to filter repeated clicks
    public void onViewClicked() {
        try {
            // With no view argument, the join point carries only this activity as this and target.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in PhoneOpenDoorClickClosure.run: activity, then join
            // point.
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new PhoneOpenDoorClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged through sneakyThrow, even checked ones this method
            // does not declare.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
