/*
 * Shows one house's owner and members, fetched through HouseDetailPresenter, and lets the user
 * remove a member, leave the house, add a resident or open the owner-deletion screen. initView
 * reads the intent extras and builds the member adapter, then initData asks the presenter for
 * details. getHouseDetailSuc takes the owner out of the returned list and shows the rest. Removal
 * and exit both go through dealMember, which shows a shared confirm dialog whose confirm button
 * gets a HouseDetailConfirmClickListener, and success comes back in deleteMemberSuc. Header clicks
 * reach onViewClicked, pass through SingleClickAspect and end in onViewClickedBody.
 */
package com.rennelor.home.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.HouseDetailBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.mine.presenter.HouseDetailPresenter;
import com.rennelor.home.ui.mine.view.IHouseDetailView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DataUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.ImageLoaderUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDetailActivity extends BaseActivity<HouseDetailPresenter> implements IHouseDetailView {
    /**
     * Static descriptor of onViewClicked's execution, built once by the static block and used by
     * every onViewClicked call to make its JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    static {
        initJoinPoints();
    }

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TextView houseNameTv;
    RecyclerView recyclerView;
    ImageView ivHeader;
    TextView tvName;
    TextView tvPhone;
    TextView tvOperate;
    TextView tvDelete;
    LinearLayout emptyView;
    /**
     * Phone passed to the presenter on removal or exit; it starts as the intent's "phone" extra
     * and dealMember overwrites it with the chosen member's number.
     */
    String phone;
    String houseId;
    private String customerId;
    /**
     * Member list from the last successful load with type-10 entries removed; null until
     * getHouseDetailSuc runs, which the tvOperate branch relies on.
     */
    List<HouseDetailBean> houseDetailBeans;
    /**
     * Owner entry taken out of a loaded list; it stays null when no loaded list has held a type-10
     * entry, and tvDelete then does nothing.
     */
    private HouseDetailBean ownerHouseDetailBean;
    private QuickRecyclerViewAdapter<HouseDetailBean> memberAdapter;
    /**
     * Adapter position of the member whose delete icon was tapped; -1 means none, and
     * deleteMemberSuc restores it.
     */
    private int selectPosition = -1;
    /**
     * The intent's "sign" extra, 0 when absent; 10 shows the add-resident button, delete controls
     * and the owner's full phone, any other value shows the exit button and a masked phone.
     */
    private int sign;
    /**
     * Action chosen in dealMember, "删除" or "退出"; deleteMemberSuc reads it to choose between
     * reloading and finishing, and it is set to "" after a delete or a failure.
     */
    private String delectType;

    /**
     * Describes onViewClicked (name, declaring type, parameter and return type) so the JoinPoint
     * handed to SingleClickAspect can report that method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HouseDetailActivity.java", HouseDetailActivity.class);
        onViewClickedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.HouseDetailActivity",
                        "android.view.View", "view", "", "void"), 236);
    }

    @Override
    protected HouseDetailPresenter attachPresenter() {
        return new HouseDetailPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initView() {
        titleTv.setText("房屋详情");
        Intent intent = getIntent();
        houseId = intent.getStringExtra("id");
        String houseNo = intent.getStringExtra("houseName");
        sign = intent.getIntExtra("sign", 0);
        phone = intent.getStringExtra("phone");
        customerId = intent.getStringExtra("customerId");
        houseNameTv.setText(houseNo);
        // onViewClickedBody tells the two modes apart by this button's text, so these labels must
        // stay equal to the string it compares.
        if (sign == 10) {
            tvOperate.setText("添加住户");
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvOperate.setText("退出房屋");
            tvDelete.setVisibility(View.GONE);
        }

        memberAdapter = new QuickRecyclerViewAdapter<HouseDetailBean>(mContext, R.layout.item_house_detail) {

            @Override
            protected void bindData(SuperViewHolder holder, int position, List<HouseDetailBean> list) {
                HouseDetailBean houseDetailBean = list.get(position);
                ImageView ivHeader = holder.getView(R.id.ivHeader);
                ImageLoaderUtil.loadHeadImage(mContext, houseDetailBean.getFilePath(), ivHeader);
                TextView tvType = holder.getView(R.id.tvType);
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvPhone = holder.getView(R.id.tvPhone);
                TextView tvCardId = holder.getView(R.id.tvCardID);
                ImageView ivDelete = holder.getView(R.id.ivDelete);
                tvName.setText(houseDetailBean.getName());
                tvPhone.setText(houseDetailBean
                        .getPhoneNo());
                tvCardId.setText(
                        "身份证号：" + houseDetailBean.getIdCard());
                // This memberType-to-label mapping must agree with the removal branches in
                // HouseDetailConfirmClickListener.onClickBody. Unknown types fall back to getSign(), where 2
                // means tenant member.
                switch (houseDetailBean.getMemberType()) {
                    case 10:
                        tvType.setText("业主");
                        break;
                    case 24:
                    case 25:
                        tvType.setText("租户成员");
                        break;
                    case 11:
                    case 12:
                        tvType.setText("亲属");
                        break;
                    case 23:
                        tvType.setText("租户");
                        break;
                    default:
                        if (houseDetailBean.getSign() == 2) {
                            tvType.setText("租户成员");
                        } else {
                            tvType.setText("亲属");
                        }

                }
                // Row delete icons follow the same sign rule as tvDelete.
                if (HouseDetailActivity.this.sign == 10) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // The lambda captures this row's position and bean, so a recycled holder gets a
                // fresh listener on each bind.
                ivDelete.setOnClickListener(v -> {
                    HouseDetailActivity.this.selectPosition = position;
                    HouseDetailActivity.this.dealMember("删除", houseDetailBean);

                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);
    }

    /**
     * Confirm dialog shared by removal and exit; made on first use and then reused, so its cancel
     * listener is set only once.
     */
    Dialog dealDialog;
    private TextView dealTitleView;
    private TextView sureTv;

    private void dealMember(String type, HouseDetailBean houseDetailBean) {
        delectType = type;
        if (dealDialog == null) {
            dealDialog = DialogUtils.commonDialog(mContext, R.layout.dialog_deal_member,
                    Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
            dealTitleView = dealDialog.findViewById(R.id.title_tv);
            TextView cancelTv = dealDialog.findViewById(R.id.cancel_tv);
            sureTv = dealDialog.findViewById(R.id.sure_tv);
            cancelTv.setOnClickListener(v -> dealDialog.cancel());
        }
        if (type.equals("删除")) {
            dealTitleView.setText("确定要删除该成员吗？");
        } else {
            dealTitleView.setText("确定要退出房屋吗？");
        }
        // Stored before the dialog shows because the confirm listener reads activity.phone when
        // clicked.
        phone = houseDetailBean.getPhoneNo();
        // Replacing the listener on each call ties confirm to the latest bean; a bean from an
        // earlier, cancelled dialog is dropped.
        sureTv.setOnClickListener(new HouseDetailConfirmClickListener(this, houseDetailBean));
        dealDialog.show();
    }

    @Override
    protected void initData() {
        // Also called by deleteMemberSuc to reload the list after a removal.
        mPresenter.getHouseDetail(houseId);
    }

    /**
     * Runs only when SingleClickAspect lets the click through; static so the closure can pass the
     * activity in.
     */
    static final void onViewClickedBody(HouseDetailActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.tvOperate:
                // Nothing happens until getHouseDetailSuc has run.
                if (activity.houseDetailBeans == null) {
                    break;
                }
                if (activity.tvOperate.getText().toString().equals("退出房屋")) {
                    // Needs at least one entry besides the owner. Owners are removed from
                    // houseDetailBeans, so index 0 is the first remaining member.
                    if (activity.houseDetailBeans.isEmpty()) {
                        break;
                    }
                    activity.dealMember("退出", activity.houseDetailBeans.get(0));
                } else {
                    // hasZuHu is true when any member has type 23, the type the adapter labels 租户;
                    // the add screen gets it along with the house and customer ids.
                    boolean hasZuHu = false;
                    for (int i = 0; i < activity.houseDetailBeans.size(); i++) {
                        if (activity.houseDetailBeans.get(i).getMemberType() == 23) {
                            hasZuHu = true;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pId", activity.houseId);
                    bundle.putString("customerId", activity.customerId);
                    bundle.putBoolean("hasZuHu", hasZuHu);
                    ActivityUtils.goToActivityWithBundle(activity.mContext, AddOtherUserActivity.class, bundle);
                }
                break;
            case R.id.tvDelete:
                Bundle bundle = new Bundle();
                bundle.putString("pid", activity.houseId);
                // Needs ownerHouseDetailBean, which is set only when a loaded list held a type-10
                // entry; without it nothing happens.
                if (activity.ownerHouseDetailBean == null) {
                    break;
                }
                bundle.putString("id", activity.ownerHouseDetailBean.getId());
                bundle.putString("phone", activity.ownerHouseDetailBean.getPhoneNo());
                ActivityUtils.goToActivityWithBundle(activity.mContext, AlreadyDeleteActivity.class, bundle);
                break;
        }
    }

    // the click is routed through SingleClickAspect before onViewClickedBody runs
    public void onViewClicked(View view) {
        // this is both the executing object and target of the JoinPoint, and view is its one
        // argument; the state array holds the same three objects in the order
        // HouseDetailActivityClickClosure.run unpacks them.
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new HouseDetailActivityClickClosure(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the aspect or the body on unchanged, checked ones
            // included, without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public void getHouseDetailSuc(List<HouseDetailBean> houseDetailBeans) {

        // Walks backwards so remove(i) only shifts entries already checked, and it edits the
        // caller's list in place. For types [10, 11, 10] it removes index 2, keeps 1 and removes
        // 0, leaving [11] with the owner set to the index-0 entry.
        for (int i = houseDetailBeans.size() - 1; i >= 0; i--) {
            if (houseDetailBeans.get(i).getMemberType() == 10) {
                ownerHouseDetailBean = houseDetailBeans.get(i);
                houseDetailBeans.remove(i);
            }
        }
        // Without an owner the header shows the placeholder name and hides the phone view.
        if (ownerHouseDetailBean == null) {
            tvName.setText("业主");
            tvPhone.setVisibility(View.GONE);
        } else {
            tvName.setText(ownerHouseDetailBean.getName());
            if (sign == 10) {
                tvPhone.setText(ownerHouseDetailBean
                        .getPhoneNo());
            } else {
                tvPhone.setText(DataUtil.phoneHide(ownerHouseDetailBean
                        .getPhoneNo()));
            }
            ImageLoaderUtil.loadHeadImage(mContext, ownerHouseDetailBean.getFilePath(), ivHeader);
        }
        this.houseDetailBeans = houseDetailBeans;
        // The adapter gets the trimmed list, so no row is ever the owner.
        memberAdapter.setData(this.houseDetailBeans);
        if (houseDetailBeans.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHouseDetailFail() {

    }

    @Override
    public void deleteMemberSuc(String msg) {
        selectPosition = -1;
        // A sticky event is kept by EventBus, so a subscriber that registers later still receives
        // refresh_main.
        EventBus.getDefault().postSticky(new MsgEvent<>("refresh_main"));
        if (delectType.equals("删除")) {
            showToast("删除成功");
            delectType = "";
            // Reloads so the removed member disappears; an exit closes the screen instead.
            initData();
        } else {
            showToast("退出成功");
            HouseDetailActivity.this.finish();
        }

    }

    @Override
    public void deleteMemberFail() {
        // Only the pending action is cleared; no message is shown.
        delectType = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent messageEvent) {
        // Other message types are ignored.
        switch (messageEvent.getMsgType()) {
            case "identity_verify":
                //刷新详情
                mPresenter.getHouseDetail(houseId);
                break;
        }
    }

    /**
     * Casting to the inferred unchecked T lets a checked Throwable be thrown without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...), and
     * nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
