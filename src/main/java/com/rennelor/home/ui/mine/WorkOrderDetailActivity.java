/*
 * Shows one work order's details and lets the user cancel it, send a reminder, phone the property
 * or the repairer, view the charges, and open the repair photos full screen. initView reads the
 * order id from the launching intent and builds the progress and photo adapters; initData then
 * asks OrderDetailPresenter for the order. The presenter reports back through the IOrderDetailView
 * callbacks. getOrderDetailSuc keeps the bean in data, which the click handlers read, and switches
 * the sections shown by the order's state name. The back and action clicks first pass through
 * SingleClickAspect's around advice, which decides whether the static onViewClickedBody methods
 * run; after a cancel or a reminder the order is loaded again.
 */
package com.rennelor.home.ui.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.OrderDetailBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.OrderDetailPresenter;
import com.rennelor.home.ui.home.view.IOrderDetailView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.NewPermissionUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WorkOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements IOrderDetailView {
    /**
     * Describe the two onViewClicked overloads, with no parameters and with a View parameter, so
     * that each click can build a JoinPoint for SingleClickAspect.
     */
    private static JoinPoint.StaticPart backClickPart = null;
    private static JoinPoint.StaticPart viewClickPart = null;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_txt_tv)
    TextView rightTxtTv;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.wait_deal_ll)
    LinearLayout waitDealLl;
    @BindView(R.id.dealing_ll)
    LinearLayout dealingLl;
    @BindView(R.id.work_order_num_tv)
    TextView workOrderNumTv;
    @BindView(R.id.work_order_address_tv)
    TextView workOrderAddressTv;
    @BindView(R.id.customer_name_tv)
    TextView customerNameTv;
    @BindView(R.id.work_address_tv)
    TextView workAddressTv;
    @BindView(R.id.repair_content_tv)
    TextView repairContentTv;
    @BindView(R.id.work_order_state_tv)
    TextView workOrderStateTv;
    @BindView(R.id.work_order_recycler_view)
    RecyclerView workOrderRecyclerView;
    @BindView(R.id.cost_num_tv)
    TextView costNumTv;
    @BindView(R.id.cancel_work_tv)
    TextView cancelWorkTv;
    @BindView(R.id.contact_property_tv)
    TextView contactPropertyTv;
    @BindView(R.id.dealing_contact_property_tv)
    TextView dealingContactPropertyTv;
    @BindView(R.id.dealing_cancel_work_tv)
    TextView dealingCancelWorkTv;
    @BindView(R.id.complete_contact_property_tv)
    TextView completeContactPropertyTv;
    @BindView(R.id.repair_user_info_ll)
    LinearLayout repairUserInfoLl;
    @BindView(R.id.repair_user_iv)
    ImageView repairUserIv;
    @BindView(R.id.repair_user_name_tv)
    TextView repairUserNameTv;
    @BindView(R.id.repair_user_type_tv)
    TextView repairUserTypeTv;
    @BindView(R.id.repair_user_phone_tv)
    TextView repairUserPhoneTv;
    @BindView(R.id.reminder_tv)
    TextView reminderTv;
    @BindView(R.id.cost_num_rl)
    RelativeLayout costNumRl;
    @BindView(R.id.pic_line_view)
    View picLineView;
    @BindView(R.id.pic_recycler_view)
    RecyclerView picRecyclerView;
    @BindView(R.id.pic_ll)
    LinearLayout picLl;
    @BindView(R.id.appointment_time_tv)
    TextView appointmentTimeTv;
    @BindView(R.id.appointment_time_ll)
    LinearLayout appointmentTimeLl;
    @BindView(R.id.time_line_view)
    View timeLineView;
    @BindView(R.id.submit_time_tv)
    TextView submitTimeTv;

    /**
     * Holds the rebuilt timeline from dealWithOperationData. Row 0 is drawn differently from the
     * rest.
     */
    private QuickRecyclerViewAdapter<OrderDetailBean.OrderTrailBean.OperationBean> dealProgressAdapter;

    /**
     * Created on the first showPhoneDialog call and reused after that; phoneNumTv is the number
     * view inside it.
     */
    private Dialog phoneDialog;
    private TextView phoneNumTv;

    /**
     * Comes from the "orderId" intent extra and is passed to every presenter call, so it must be
     * set before initData runs.
     */
    String orderId;

    /**
     * Stays null until the first getOrderDetailSuc; the click handlers check it so that taps made
     * before loading finishes do nothing.
     */
    private OrderDetailBean data;

    private Dialog remindDialog;

    private Dialog cancelDialog;
    private String orderType;
    private QuickRecyclerViewAdapter<OrderDetailBean.ImgsBean> picAdapter;

    static {
        // Must run during class initialization so backClickPart and viewClickPart are set before any
        // click handler builds a join point from them.
        initJoinPoints();
    }

    // Join point descriptions for the click handlers routed through SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("WorkOrderDetailActivity.java", WorkOrderDetailActivity.class);
        backClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.WorkOrderDetailActivity", "", "",
                "", "void"), 206);
        viewClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.WorkOrderDetailActivity",
                "android.view.View", "view", "", "void"), 212);
    }

    @Override
    protected OrderDetailPresenter attachPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("工单详情");

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderType = intent.getStringExtra("orderType");

        // The first row shows the top point marker and progress_tv; every other row shows the
        // plain point and hides progress_tv, so only the newest entry is marked.
        dealProgressAdapter = new QuickRecyclerViewAdapter<OrderDetailBean.OrderTrailBean.OperationBean>(mContext, R.layout.item_deal_progress) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<OrderDetailBean.OrderTrailBean.OperationBean> list) {
                OrderDetailBean.OrderTrailBean.OperationBean operation = list.get(position);
                TextView progressTv = holder.getView(R.id.progress_tv);
                RelativeLayout pointRl = holder.getView(R.id.point_rl);
                RelativeLayout topPointRl = holder.getView(R.id.top_point_rl);
                if (position == 0) {
                    topPointRl.setVisibility(View.VISIBLE);
                    pointRl.setVisibility(View.GONE);
                } else {
                    pointRl.setVisibility(View.VISIBLE);
                    topPointRl.setVisibility(View.GONE);
                }
                TextView progressNameTv = holder.getView(R.id.progress_name_tv);
                progressNameTv.setText(operation.getProcessingResults());
                TextView progressTimeTv = holder.getView(R.id.progress_time_tv);
                TextView repairUserNameTv = holder.getView(R.id.repair_user_name_tv);
                repairUserNameTv.setText(operation.getOperationPeople());
                progressTimeTv.setText(operation.getOperationTime());
                progressTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        };
        workOrderRecyclerView.setAdapter(dealProgressAdapter);

        picAdapter = new QuickRecyclerViewAdapter<OrderDetailBean.ImgsBean>(mContext, R.layout.item_repair_pic) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<OrderDetailBean.ImgsBean> list) {
                OrderDetailBean.ImgsBean imgsBean = list.get(position);
                ImageView imageView = holder.getView(R.id.image_iv);
                ImageLoaderUtil.loadBookImage(mContext,imgsBean.getFilePath(),imageView);
                // Each bind attaches a new listener that carries the whole image list and this
                // row's position, so the viewer opens on the tapped photo.
                holder.itemView.setOnClickListener(new WorkOrderPicClickListener(mContext, list, position));
            }
        };
        picRecyclerView.setAdapter(picAdapter);
    }

    @Override
    protected void initData() {
        getOrderData();
    }

    public void getOrderData() {
        // The result arrives asynchronously through getOrderDetailSuc or getOrderDetailFail;
        // cancelOrderSuc, remindOrderSuc and remindOrderFail also call this to refresh.
        mPresenter.getOrderDetail(orderId, "gongdanleixingId2");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_work_order_deatil;
    }

    /**
     * Back body, run from WorkOrderDetailBackClickClosure when the aspect proceeds.
     */
    static final void onViewClickedBody(WorkOrderDetailActivity activity, JoinPoint point) {
        activity.finish();
    }

    /**
     * Back button. The body runs inside SingleClickAspect's around advice through
     * WorkOrderDetailBackClickClosure, so the aspect decides whether finish() is reached.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        try {
            // The activity is both this and target of the join point; the state array matches the
            // order in which the closure's run unpacks it.
            JoinPoint point = Factory.makeJP(backClickPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new WorkOrderDetailBackClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice come back out unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Shared body for the views listed on onViewClicked(View). It is reached only through
     * WorkOrderDetailActivityClickClosure.
     */
    static final void onViewClickedBody(WorkOrderDetailActivity activity, View view, JoinPoint point) {
        // Built on every click but filled only in the cost row case.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.cancel_work_tv:
            case R.id.dealing_cancel_work_tv:
                // The confirm dialog is built once and reused. confirm reads orderId and the
                // stored user name and id when it runs, and sends the current time with an empty
                // final argument.
                if (activity.cancelDialog == null) {
                    activity.cancelDialog = DialogUtils.chooseAlertDialog(activity.mContext, 0, "确定取消工单", "取消", "确定", true, new DialogUtils.ChooseDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            activity.mPresenter.cancelOrder(activity.orderId, PreferencesUtils.getInstance().getLocalUserName(), PreferencesUtils.getInstance().getLocalUserId(), ConvertUtil.getCurrentTime(), "");
                        }
                        @Override
                        public void cancel() {

                        }
                    });
                }
                // Repeated taps do not stack a second show on a dialog that is already open.
                if (!activity.cancelDialog.isShowing()) {
                    activity.cancelDialog.show();
                }
                break;
            case R.id.contact_property_tv:
            case R.id.dealing_contact_property_tv:
            case R.id.complete_contact_property_tv:
                // The three contact views all dial the house mobile. Nothing happens when the
                // number is empty or the order has not loaded yet.
                if (activity.data != null && StringUtils.isNotEmpty(activity.data.getHouseMobile())) {
                    activity.showPhoneDialog(activity.data.getHouseMobile());
                }
                break;
            case R.id.repair_user_info_ll:
                if (activity.data != null && StringUtils.isNotEmpty(activity.data.getRepairmanPhone())) {
                    activity.showPhoneDialog(activity.data.getRepairmanPhone());
                }
                break;
            case R.id.cost_num_rl:
                // The charge screen opens only when there is at least one material entry, and it
                // receives the whole order bean under the "repairMaterial" key.
                if (activity.data != null && activity.data.getRepairMaterial()!=null && activity.data.getRepairMaterial().size()>0){
                    bundle.putSerializable("repairMaterial",activity.data );
                    ActivityUtils.goToActivityWithBundle(activity.mContext, ChargeDetailActivity.class,bundle);
                }
                break;
            case R.id.reminder_tv:
                if (activity.data!=null){
                    // An empty urged value means the order has not been reminded yet; otherwise
                    // only a toast is shown and the presenter is not called.
                    if (StringUtils.isEmpty(activity.data.getUrged())){
                        activity.mPresenter.remindOrder(activity.orderId, PreferencesUtils.getInstance().getLocalUserName());
                    }else {
                        activity.showToast("已催单");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each of these views reaches onViewClickedBody only if SingleClickAspect lets the
     * click through.
     */
    @OnClick({R.id.cancel_work_tv, R.id.contact_property_tv, R.id.dealing_contact_property_tv,
            R.id.dealing_cancel_work_tv, R.id.complete_contact_property_tv, R.id.repair_user_info_ll,
            R.id.cost_num_rl,R.id.reminder_tv})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(viewClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new WorkOrderDetailActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Shows the number in a shared dialog. Tapping the number asks for CALL_PHONE through
     * NewPermissionUtil and, once nextAction runs, opens the dialer with that number filled in.
     */
    public void showPhoneDialog(String phone) {
        if (phoneDialog == null) {
            phoneDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_phone);
            phoneNumTv = phoneDialog.findViewById(R.id.phone_num_tv);
            TextView cancelTv = phoneDialog.findViewById(R.id.cancel_tv);
            cancelTv.setOnClickListener(view -> phoneDialog.cancel());
            phoneDialog.setOnCancelListener(dialog -> phoneDialog.cancel());
        }

        // The dialog is reused, so the text and the click listener below are reset on every call,
        // and a tap always dials the latest number passed in.
        phoneNumTv.setText(phone);

        phoneNumTv.setOnClickListener(view -> NewPermissionUtil.getPermission(this, mContext, new NewPermissionUtil.NextActionListener() {
            @Override
            public void nextAction() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
            }
        }, Manifest.permission.CALL_PHONE));
        if (!phoneDialog.isShowing()) {
            phoneDialog.show();
        }
    }

    @Override
    public void getOrderDetailSuc(OrderDetailBean data) {
        this.data = data;
        String stateName = data.getStateName();

        // The reminder button is enabled and selected only while urged is empty, which matches the
        // check in the reminder click.
        reminderTv.setEnabled(StringUtils.isEmpty(data.getUrged()));
        reminderTv.setSelected(StringUtils.isEmpty(data.getUrged()));

        workOrderStateTv.setText(stateName);
        // The repairer row shows whenever someone has taken the order, but its name, phone and
        // avatar are filled only in the else branch, outside the "待处理" state.
        repairUserInfoLl.setVisibility(StringUtils.isNotEmpty(data.getJieDanRenPeople()) ? View.VISIBLE : View.GONE);
        // The state name chooses the action bar: "待处理" shows dealingLl; the three finished states
        // show only the complete contact button; any other state shows waitDealLl.
        if (stateName.equals("待处理")) {
            waitDealLl.setVisibility(View.GONE);
            dealingLl.setVisibility(View.VISIBLE);
            completeContactPropertyTv.setVisibility(View.GONE);
        } else {
            repairUserNameTv.setText(data.getJieDanRenPeople());
            repairUserPhoneTv.setText(data.getRepairmanPhone());
            ImageLoaderUtil.loadHeadImage(mContext,data.getHeadImg(),repairUserIv);
            if (stateName.equals("已完成") ||  stateName.equals("已关闭")||  stateName.equals("待回访")) {
                // In the finished states the cost row appears only when fuwuLocation is 2; in
                // every other state it stays hidden.
                costNumRl.setVisibility(data.getFuwuLocation()==2?View.VISIBLE:View.GONE);
                waitDealLl.setVisibility(View.GONE);
                dealingLl.setVisibility(View.GONE);
                completeContactPropertyTv.setVisibility(View.VISIBLE);
            } else {
                costNumRl.setVisibility(View.GONE);
                waitDealLl.setVisibility(View.VISIBLE);
                dealingLl.setVisibility(View.GONE);
                completeContactPropertyTv.setVisibility(View.GONE);
            }
        }
        // The empty-string concatenation turns the amount into text whatever its type.
        costNumTv.setText(data.getRepairMoney() + "");
        workOrderNumTv.setText(data.getOrderNo());
        workOrderAddressTv.setText(data.getLocation());
        customerNameTv.setText(data.getReflectPeople());
        submitTimeTv.setText(data.getReflectTime());
        // The appointment row and its divider need both a non-empty time and fuwuLocation 2.
        if (StringUtils.isNotEmpty(data.getYuyueTime()) && data.getFuwuLocation()==2){
            appointmentTimeLl.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(View.VISIBLE);
            appointmentTimeTv.setText(data.getYuyueTime());
        }else {
            appointmentTimeLl.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
        }
        // fuwuLocation 1 picks "公区"; any other value, 2 included, picks "户内".
        workAddressTv.setText(data.getFuwuLocation() == 1 ? "公区" : "户内");
        repairContentTv.setText(data.getContent());

        // With no images, the photo section and its divider are hidden and picAdapter keeps
        // whatever data it last had.
        if (data.getImgs().size()>0){
            picLl.setVisibility(View.VISIBLE);
            picLineView.setVisibility(View.VISIBLE);
            picAdapter.setData(data.getImgs());
        }else {
            picLineView.setVisibility(View.GONE);
            picLl.setVisibility(View.GONE);
        }

        dealWithOperationData(data);
    }

    /**
     * Builds the timeline by walking the server's operation list backwards and relabelling entries
     * by operationType. For example, with [A, B] where B is type 10 and has a transfer person, the
     * result is [B-copy saying who took the order, B, A], followed by a "发起工单" entry when
     * secondRepair is "0".
     */
    private void dealWithOperationData(OrderDetailBean data) {
        OrderDetailBean.OrderTrailBean orderTrail = data.getOrderTrail();
        List<OrderDetailBean.OrderTrailBean.OperationBean> operationBeans = new ArrayList<>();
        List<OrderDetailBean.OrderTrailBean.OperationBean> operation = orderTrail.getOperation();
        // Going backwards reverses the server order, so its last entry lands at position 0, the
        // row the adapter highlights.
        for (int i = operation.size() - 1; i >= 0; i--) {
            OrderDetailBean.OrderTrailBean.OperationBean operationBean = operation.get(i);
            // A type 10 entry with a transfer person becomes two rows: a new bean crediting the
            // transfer person, placed before the original, which is left unchanged.
            if (operationBean.getOperationType() == 10 && StringUtils.isNotEmpty(operationBean.getTransferPeople())) {
                OrderDetailBean.OrderTrailBean.OperationBean transferOroperationBean = new OrderDetailBean.OrderTrailBean.OperationBean();
                transferOroperationBean.setNewXieBanPeople(operationBean.getNewXieBanPeople());
                transferOroperationBean.setOperationPeople(operationBean.getOperationPeople());
                transferOroperationBean.setOperationTime(operationBean.getOperationTime());
                transferOroperationBean.setOperationType(operationBean.getOperationType());
                transferOroperationBean.setProcessingResults("单据已由" + operationBean.getTransferPeople() + "接单");
                transferOroperationBean.setOperationPeople(operationBean.getTransferPeople());
                operationBeans.add(transferOroperationBean);
                operationBeans.add(operationBean);
            } else if (operationBean.getOperationType() == 1) {
                // Types 1, 4, 18 and 9 are rewritten in place on the beans in data, so the stored
                // bean holds the new text as well.
                operationBean.setProcessingResults(operationBean.getProcessingResults() + "转交至" + operationBean.getTransferPeople());
                operationBeans.add(operationBean);
            } else if (operationBean.getOperationType() == 4) {
                operationBean.setProcessingResults("退单  " + operationBean.getProcessingResults());
                operationBeans.add(operationBean);
            } else if (operationBean.getOperationType() == 18) {
                operationBean.setProcessingResults("修改工单");
                operationBeans.add(operationBean);
            } else if (operationBean.getOperationType() == 9) {
                operationBean.setProcessingResults("订单已关闭");
                operationBeans.add(operationBean);
            } else {
                operationBeans.add(operationBean);
            }
        }
        // The origin entry is added last, so it sits at the bottom of the timeline, with type 19
        // and the kf reflect time and maker.
        if (orderTrail.getSecondRepair().equals("0")) {
            OrderDetailBean.OrderTrailBean.OperationBean kfOrder = new OrderDetailBean.OrderTrailBean.OperationBean();
            kfOrder.setOperationTime(orderTrail.getKf().getReflectTime());
            kfOrder.setOperationType(19);
            kfOrder.setProcessingResults("发起工单");
            kfOrder.setOperationPeople(orderTrail.getKf().getMakePeople());
            operationBeans.add(kfOrder);
        }
        dealProgressAdapter.setData(operationBeans);
    }

    /**
     * The reminder dialog is built once. When it is not already showing, the order is reloaded so
     * the reminder button updates, the dialog is shown, and it closes itself after 1000 ms; a
     * success that arrives while it is open is ignored.
     */
    @Override
    public void remindOrderSuc(String message) {
        if (remindDialog == null) {
            remindDialog = DialogUtils.whiteBgDialog(mContext, R.layout.dialog_remind, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (!remindDialog.isShowing()) {
            getOrderData();
            remindDialog.show();
            // new Handler() binds to the looper of the calling thread, so the delayed cancel runs
            // on that thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    remindDialog.cancel();
                }
            }, 1000);
        }

    }

    /**
     * Reloads even on failure, so the reminder button matches the server's urged state again.
     */
    @Override
    public void remindOrderFail() {
        getOrderData();
    }

    @Override
    public void cancelOrderSuc(String message) {
        showToast("取消成功");
        // Same request as getOrderData, so the state bar and timeline show the cancellation.
        mPresenter.getOrderDetail(orderId, "gongdanleixingId2");
    }

    @Override
    public void cancelOrderFail() {

    }

    @Override
    public void getOrderDetailFail() {

    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, propagate as it is; the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
