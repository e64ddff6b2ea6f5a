/*
 * Shows the current house's unpaid property fees as a checkable list, keeps a running total of the
 * checked rows, and takes the user through paying them. On load the presenter fetches the allowed
 * pay channels, which set payMode, and the fee list. Pressing pay opens a WeChat/Alipay chooser,
 * and goToPayMoney then creates a system order whose reply, createSystemOrderSuc, picks an Alipay
 * SDK call, a WeChat app payment, a web page or a mini program. Results come back through
 * mHandler, EventBus messages, or onResume polling for the web modes, and the state callbacks show
 * a success or failure panel and reload the fees. systemOrder holds the order in flight between
 * these steps and is cleared by most of those callbacks.
 */
package com.rennelor.home.ui.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClickAspect;

import com.alipay.sdk.app.PayTask;
import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.bean.AuthResult;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.NsPayBean;
import com.rennelor.home.bean.PayInfoEvent;
import com.rennelor.home.bean.PropertyPayBean;
import com.rennelor.home.bean.ZsOrderBean;
import com.rennelor.home.bean.model.NsOrderBean;
import com.rennelor.home.bean.model.OrderBean;
import com.rennelor.home.bean.model.PayResult;
import com.rennelor.home.bean.model.SystemOrderBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.PropertyPayPresenter;
import com.rennelor.home.ui.home.view.IPropertyPayView;
import com.rennelor.home.ui.login.BaseWebActivity;
import com.rennelor.home.ui.mine.CostDetailActivity;
import com.rennelor.home.ui.mine.OrderActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.GsonUtil;
import com.rennelor.home.utils.LogUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class PropertyPayActivity extends BaseActivity<PropertyPayPresenter> implements IPropertyPayView {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_txt_tv)
    TextView rightTxtTv;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.total_select_cb)
    TextView totalSelectCb;
    @BindView(R.id.total_pay_tv)
    TextView totalPayTv;
    @BindView(R.id.go_pay_tv)
    TextView goPayTv;
    @BindView(R.id.look_record_tv)
    TextView lookRecordTv;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    @BindView(R.id.pay_state_iv)
    ImageView payStateIv;
    @BindView(R.id.pay_state_tv)
    TextView payStateTv;
    @BindView(R.id.pay_suc_ll)
    LinearLayout paySucLl;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.back_home_tv)
    TextView backHomeTv;
    @BindView(R.id.pay_result_ll)
    LinearLayout payResultLl;
    @BindView(R.id.go_pay_ll)
    LinearLayout goPayLl;
    /**
     * Sum of the fees currently counted as due; recomputed by the header toggle, changeTotalCoast
     * and getPropertyPaySuc, and sent as the order total in goToPayMoney.
     */
    private double payMoney = 0f;
    private QuickRecyclerViewAdapter<PropertyPayBean> propertyPayAdapter;
    /**
     * While true, bindData draws every row as selected whatever its own check flag holds; the
     * header toggle sets it and unchecking any row clears it.
     */
    private boolean totalSelect = true;
    /**
     * Order returned by createSystemOrder; its id drives every pay-state query, and a non-null
     * order with an id makes onResume poll in the web modes.
     */
    private SystemOrderBean systemOrder;
    /**
     * Empty until getPayWaySuc sets "zs_web", "ns_web" or "app"; it picks the codes in
     * goToPayMoney and which state query onResume and onMessageEvent run.
     */
    private String payMode = "";

    /**
     * Message codes for mHandler, so the result from the pay thread is handled on the main thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static final String OWN_WX_APP_ID = "YOUR_WX_APP_ID";

    // 单击防抖切面使用的连接点
    private static JoinPoint.StaticPart clickJoinPointPart;

    static {
        // Builds the join point once per class load; onViewClicked hands it to SingleClickAspect
        // on each click.
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("PropertyPayActivity.java", PropertyPayActivity.class);
        clickJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.PropertyPayActivity",
                        "android.view.View", "view", "", "void"), 233);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端确认该笔订单的支付状态
                        mPresenter.getALiPayState(systemOrder.getId());

                    } else {
                        // Any status other than 9000 goes straight to the failure panel without
                        // asking the server, and systemOrder is left set.
                        payFail();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showToast("授权成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected PropertyPayPresenter attachPresenter() {
        return new PropertyPayPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_propetry_pay;
    }

    @Override
    protected void initView() {
        // Starts selected to match the default of every row being selected.
        goPayTv.setSelected(true);
        titleTv.setText("物业缴费");
        // Header toggle: turning it on checks every row and sums all amounts; turning it off
        // unchecks all, dims the pay button and shows zero.
        totalSelectCb.setOnClickListener(v -> {
            payMoney = 0;
            // The new state is read from the view rather than the field, so the two resync even if
            // they had drifted apart.
            totalSelect = !totalSelectCb.isSelected();
            totalSelectCb.setSelected(totalSelect);
            List<PropertyPayBean> items = propertyPayAdapter.getItems();
            if (totalSelect) {
                for (int i = 0; i < items.size(); i++) {
                    payMoney = ConvertUtil.addDouble(payMoney, items.get(i).getAmountMoney());
                    items.get(i).setCheck(true);
                }
                totalPayTv.setText(payMoney + "");
            } else {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setCheck(false);
                }
                goPayTv.setSelected(false);
                payMoney = 0;
                // 0.0 plus the string "0" displays "0.00", the same text getPropertyPaySuc shows
                // for an empty list.
                totalPayTv.setText(payMoney + "0");
            }

            propertyPayAdapter.notifyDataSetChanged();
        });

        // bindData receives the whole list, not just one row, so a row's listener can scan every
        // row's check flag.
        propertyPayAdapter = new QuickRecyclerViewAdapter<PropertyPayBean>(mContext, R.layout.item_property_pay) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, final List<PropertyPayBean> item) {
                PropertyPayBean propertyPayBean = item.get(position);
                TextView payTypeTv = holder.getView(R.id.pay_type_tv);
                payTypeTv.setText(propertyPayBean.getSubjectName());
                TextView payMoneyTv = holder.getView(R.id.pay_money_tv);
                payMoneyTv.setText(propertyPayBean.getAmountMoney() + "");
                if (totalSelect) {
                    payTypeTv.setSelected(true);
                } else {

                    payTypeTv.setSelected(propertyPayBean.isCheck());
                }
                payTypeTv.setOnClickListener(v -> {
                    // The new flag is the inverse of what the row currently shows, so a click
                    // toggles from the visible state even when select-all drew it.
                    propertyPayBean.setCheck(!payTypeTv.isSelected());
                    payTypeTv.setSelected(propertyPayBean.isCheck());
                    if (payTypeTv.isSelected()) {
                        // After a check, the header is re-marked only if every row is now checked,
                        // and the pay button is lit because at least one is.
                        boolean isAllSelect = true;
                        for (int i = 0; i < item.size(); i++) {
                            if (!item.get(i).isCheck()) {
                                isAllSelect = false;
                                break;
                            }
                        }
                        for (int i = 0; i < item.size(); i++) {
                            if (item.get(i).isCheck()) {
                                goPayTv.setSelected(true);
                                break;
                            }
                        }
                        totalSelectCb.setSelected(isAllSelect);
                    } else {
                        // Unchecking any row always clears select-all, in the header and for
                        // redrawn rows.
                        totalSelect = false;
                        totalSelectCb.setSelected(false);
                    }
                    // The total is rebuilt from the check flags after every toggle, never adjusted
                    // by the single row's amount.
                    changeTotalCoast();
                });

                // Tapping the row body opens its month breakdown, passing the month list as a
                // Serializable extra.
                holder.itemView.setOnClickListener(v1 -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("costDetail", propertyPayBean.getMonthList());
                    ActivityUtils.goToActivityWithBundle(mContext, CostDetailActivity.class, bundle);
                });
            }
        };
        recycler.setAdapter(propertyPayAdapter);

        propertyPayAdapter.setEmptyInfo(R.mipmap.empty, "暂无待缴费用", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from a web page or mini program with an order pending, the matching state
        // query runs once with false; app mode is not polled here.
        if (systemOrder != null) {
            if (StringUtils.isNotEmpty(systemOrder.getId())) {
                if (payMode.equals("zs_web")) {
                    mPresenter.getCmbPayState(systemOrder.getId(), false);
                } else if (payMode.equals("ns_web")) {
                    mPresenter.getRcbPayState(systemOrder.getId(), false);
                }
            }
        }
    }

    /**
     * Adds up the amounts of checked rows only. For example, with checked rows of 12.5 and 7.5 and
     * an unchecked 30, only 12.5 and 7.5 go through addDouble, so payMoney becomes 20.0.
     */
    private void changeTotalCoast() {
        double totalMoney = 0;
        List<PropertyPayBean> items = propertyPayAdapter.getItems();

        for (PropertyPayBean propertyPayBean : items) {
            if (propertyPayBean.isCheck()) {
                totalMoney = ConvertUtil.addDouble(totalMoney, ConvertUtil.convert2Double(propertyPayBean.getAmountMoney()));
            }

        }
        payMoney = totalMoney;
        totalPayTv.setText("" + ConvertUtil.convert2Double(payMoney));
    }

    @Override
    protected void initData() {
        getPropertyPay();
    }

    /**
     * Both requests answer through getPayWaySuc and getPropertyPaySuc; it is rerun after each pay
     * result so payMode and the list stay current.
     */
    private void getPropertyPay() {
        mPresenter.getPayWay();
        mPresenter.getPropertyPay(PreferencesUtils.getInstance().getCurrentHouseId());
    }

    /**
     * The click is wrapped in a closure and given to SingleClickAspect, which decides whether
     * onViewClickedBody runs.
     */
    @OnClick({R.id.back_iv,  R.id.go_pay_tv, R.id.look_record_tv,R.id.back_home_tv,R.id.back_tv})
    public void onViewClicked(View view) {
        // 经单击防抖切面转发到 onViewClickedBody
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new PropertyPayActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect leave without a throws clause on this method.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so it takes the activity explicitly; it is only reached through the closure's run.
     */
    static final void onViewClickedBody(PropertyPayActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.go_pay_tv:
                // The pay chooser opens only when at least one row is checked; otherwise a toast
                // asks for a selection.
                List<PropertyPayBean> items = activity.propertyPayAdapter.getItems();

                boolean isSelect = false;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect){
                    activity.showPayDialog();
                }else {
                    activity.showToast("请选择要支付的费用");
                }

                break;
            case R.id.look_record_tv:
                ActivityUtils.goToActivityFinish(activity.mContext, OrderActivity.class);
                break;
            case R.id.back_home_tv:
                MainApp.getInstance().goHome();
                break;
            case R.id.back_tv:
                // The back button on the failure panel returns to the fee list.
                activity.payLl.setVisibility(View.VISIBLE);
                activity.payResultLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The two checkboxes act as a radio pair: tapping a row toggles its box and clears the other,
     * so at most one is checked, and pay needs exactly one.
     */
    private void showPayDialog() {
        Dialog payMoneyDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_pay_type);
        ImageView closeTv = payMoneyDialog.findViewById(R.id.close_iv);
        closeTv.setOnClickListener(v -> {
            payMoneyDialog.cancel();
        });
        RelativeLayout wechatRl = payMoneyDialog.findViewById(R.id.wechat_rl);
        CheckBox wechatCb = payMoneyDialog.findViewById(R.id.wechat_cb);

        RelativeLayout zfbRl = payMoneyDialog.findViewById(R.id.zfb_rl);
        CheckBox zfbCb = payMoneyDialog.findViewById(R.id.zfb_cb);

        TextView payTv = payMoneyDialog.findViewById(R.id.pay_tv);
        wechatRl.setOnClickListener(v -> {
            wechatCb.setChecked(!wechatCb.isChecked());
            zfbCb.setChecked(false);
        });
        zfbRl.setOnClickListener(v -> {
            zfbCb.setChecked(!zfbCb.isChecked());
            wechatCb.setChecked(false);
        });
        payMoneyDialog.show();
        payTv.setOnClickListener(v -> {
            if (wechatCb.isChecked()) {
                payMoneyDialog.cancel();
                goToPayMoney("WX");
            } else if (zfbCb.isChecked()) {
                payMoneyDialog.cancel();
                goToPayMoney("ALi");
            } else {
                showToast("请选择支付方式");
            }


        });

    }

    private void goToPayMoney(String type) {
        String defaultHouseId = PreferencesUtils.getInstance().getCurrentHouseId();
        List<PropertyPayBean> items = propertyPayAdapter.getItems();

        StringBuilder goodsIdsString = new StringBuilder();
        StringBuilder billIdsString = new StringBuilder();
        StringBuilder totalMoneyString = new StringBuilder();
        // Each month of each checked item adds one entry to three parallel comma lists kept in the
        // same order. For example, if only the last checked item has months f1 and f2, the bill ids
        // become "f1,f2", the amounts "a1,a2", and the goods ids the house prefix twice.
        int lastChecked = -1;
        // Finds the last checked row that has months, so its final month is the only entry written
        // without a trailing comma.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck() && items.get(i).getMonthList().size() > 0) lastChecked = i;
        }
        for (int i = 0; i < items.size(); i++) {
            PropertyPayBean propertyPayBean = items.get(i);
            ArrayList<PropertyPayBean.MonthListBean> houseIds = propertyPayBean.getMonthList();
            if (propertyPayBean.isCheck() && houseIds.size() > 0) {
                for (int j = 0; j < houseIds.size(); j++) {
                    if (i == lastChecked && j == houseIds.size() - 1) {
                        billIdsString.append(houseIds.get(j).getFeeId());
                        totalMoneyString.append(houseIds.get(j).getAmountMoney());
                        // The goods id is the first 8 characters of the house id, so the house id
                        // must have at least 8 characters or substring throws.
                        goodsIdsString.append(defaultHouseId.substring(0, 8));
                    } else {
                        billIdsString.append(houseIds.get(j).getFeeId());
                        billIdsString.append(",");
                        totalMoneyString.append(houseIds.get(j).getAmountMoney());
                        totalMoneyString.append(",");
                        goodsIdsString.append(defaultHouseId.substring(0, 8));
                        goodsIdsString.append(",");
                    }
                }
            }


        }

        // Maps payMode and the chosen wallet to two codes; for example "ns_web" with "ALi" gives
        // companyType "17" and payTypeApp "3", "app" with "WX" gives "6" and "1", and an empty
        // payMode leaves both empty.
        String companyType = "";
        String payTypeApp = "";
        if (payMode.equals("zs_web")) {
            if (type.equals("WX")) {
                companyType = "16";
            } else {
                companyType = "15";
            }
            payTypeApp = "2";
        } else if (payMode.equals("ns_web")) {
            if (type.equals("WX")) {
                companyType = "18";
            } else {
                companyType = "17";
            }

            payTypeApp = "3";
        } else if (payMode.equals("app")) {
            if (type.equals("WX")) {
                companyType = "6";
                payTypeApp = "1";
            } else {
                companyType = "7";
                payTypeApp = "0";
            }
        }
        // companyType fills two parameters, and the first 4 characters of the house id form
        // another; payMoney is the displayed total, not a sum of the amount list.
        mPresenter.createSystemOrder(goodsIdsString.toString(), billIdsString.toString(), defaultHouseId.substring(0, 4),
                "2", totalMoneyString.toString(), "" + payMoney,
                companyType, companyType, payTypeApp, defaultHouseId, PreferencesUtils.getInstance().getLocalUserName());
    }

    @Override
    public void getPropertyPaySuc(List<PropertyPayBean> propertyPayBeans) {
        propertyPayAdapter.setData(propertyPayBeans);
        if (propertyPayBeans.size() > 0) {
            payLl.setVisibility(View.VISIBLE);
            goPayLl.setVisibility(View.VISIBLE);
            totalSelectCb.setSelected(true);
        } else {
            goPayLl.setVisibility(View.GONE);
        }
        double payMoneyZJ = 0;
        for (PropertyPayBean propertyPayBean : propertyPayBeans
        ) {
            payMoneyZJ = ConvertUtil.addDouble(payMoneyZJ, propertyPayBean.getAmountMoney());
        }
        payMoney = payMoneyZJ;
        totalPayTv.setText(payMoney == 0 ? "0.00" : "" + payMoney);
    }

    @Override
    public void getPropertyPayFail() {

    }

    @Override
    public void createSystemOrderSuc(SystemOrderBean systemOrderBean, String amount) {
        systemOrder = systemOrderBean;
        int payWay = systemOrderBean.getPayWay();
        if (payWay == 0) {
            mPresenter.getALiOrder(systemOrderBean.getId(), amount, "物业缴费");
        } else if (payWay == 1) {
            mPresenter.getWXxOrder(systemOrderBean.getId(), amount, "物业缴费");
        } else if (systemOrderBean.getPayType() == 15) {
            mPresenter.getZsALiOrder(systemOrderBean.getId(), amount, "物业缴费");
        } else if (systemOrderBean.getPayType() == 16) {
            mPresenter.getZsWXxOrder(systemOrderBean.getId(), amount, "物业缴费");
        } else if (systemOrderBean.getPayType() == 17) {
            mPresenter.getNsALiOrder(systemOrderBean.getId(), amount, "物业缴费");
        } else if (systemOrderBean.getPayType() == 18) {
            // payType 18 opens the mini program straight away, using the order's own mini app id,
            // with no further server request.
            goWxMiniProgram(systemOrderBean.getMiniAppId(),systemOrderBean.getId(), amount, "物业缴费");
        }
    }

    @Override
    public void createSystemOrderFail() {

    }

    @Override
    public void getAliOrderSuc(String info) {
        aLiPay(info);
    }

    @Override
    public void getNsAliOrderSuc(String url) {
        // The pay page opens for a result; its outcome is read later by onResume or the
        // cmb_pay_result event, not here.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityUtils.goActivityForResult(this, BaseWebActivity.class, bundle);
    }

    @Override
    public void getALiOrderFail() {
    }

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread and its result map is
     * posted to mHandler as SDK_PAY_FLAG.
     */
    public void aLiPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PropertyPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getWXOrderSuc(OrderBean info, String id) {
        wxPay(info, id);
    }

    @Override
    public void getWxOrderFail() {


    }

    @Override
    public void getNsWXOrderSuc(NsOrderBean info, String id) {

    }

    /**
     * Copies the server-signed fields into a PayReq and sends it to WeChat, then posts a sticky
     * pay_order event with the order id and "wx"; being sticky, it still reaches a subscriber that
     * registers later.
     */
    public void wxPay(OrderBean info, String id) {

        IWXAPI api = WXAPIFactory.createWXAPI(this, OWN_WX_APP_ID, true);
        api.registerApp(OWN_WX_APP_ID);

        PayReq payReq = new PayReq();
        payReq.appId = info.getAppid();
        payReq.partnerId = info.getPartnerid();
        payReq.prepayId = info.getPrepayid();
        payReq.nonceStr = info.getNoncestr();
        payReq.timeStamp = info.getTimestamp();
        payReq.packageValue = info.getPackageX();
        payReq.sign = info.getSign();

        api.sendReq(payReq);
        EventBus.getDefault().postSticky(new MsgEvent<>("pay_order", new PayInfoEvent(id, "wx")));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        String errorCode = msgEvent.getMsgType();
        if (errorCode.equals("pay_result")) {
            systemOrder = null;
            getPropertyPay();
        } else if (errorCode.equals("cmb_pay_result")) {
            if (payMode.equals("zs_web")) {
                mPresenter.getCmbPayState(systemOrder.getId(), true);
            } else if (payMode.equals("ns_web")) {
                mPresenter.getRcbPayState(systemOrder.getId(), true);
            }

        }

    }
    @Override
    public void getCmbPayStateSuc() {
        systemOrder = null;
        getPropertyPay();
        payLl.setVisibility(View.GONE);
        payResultLl.setVisibility(View.VISIBLE);
        payStateIv.setImageResource(R.mipmap.success);
        payStateTv.setText("缴费成功");
        paySucLl.setVisibility(View.VISIBLE);
        backTv.setVisibility(View.GONE);
    }

    public void paySuc() {
        getPropertyPay();
        payLl.setVisibility(View.GONE);
        payResultLl.setVisibility(View.VISIBLE);
        payStateIv.setImageResource(R.mipmap.success);
        payStateTv.setText("缴费成功");
        paySucLl.setVisibility(View.VISIBLE);
        backTv.setVisibility(View.GONE);
    }

    /**
     * Shows the failure panel with backTv visible so the user can return to the list, and reloads
     * the fees.
     */
    public void payFail() {
        getPropertyPay();
        payLl.setVisibility(View.GONE);
        payResultLl.setVisibility(View.VISIBLE);
        payStateIv.setImageResource(R.mipmap.error);
        payStateTv.setText("支付失败");
        paySucLl.setVisibility(View.GONE);
        backTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void getALiPayStateFail() {
        systemOrder = null;
        payFail();
    }

    @Override
    public void getALiPayStateSuc() {
        systemOrder = null;
        paySuc();
    }

    @Override
    public void getPayWayFail() {

    }

    @Override
    public void getCmbStateFail() {
        systemOrder = null;
        getPropertyPay();
        payLl.setVisibility(View.GONE);
        payResultLl.setVisibility(View.VISIBLE);
        payStateIv.setImageResource(R.mipmap.error);
        payStateTv.setText("支付失败");
        paySucLl.setVisibility(View.GONE);
        backTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void getPayWaySuc(List<String> payList) {
        if (payList.contains("fee_appcmbzfb") || payList.contains("fee_appcmbwx")) {
            goPayTv.setVisibility(View.VISIBLE);
            payMode = "zs_web";
        } else  if (payList.contains("fee_qmfzfbappzf") || payList.contains("fee_qmfwxappzf")) {
            goPayTv.setVisibility(View.VISIBLE);
            payMode = "ns_web";
        }else if (payList.contains("fee_appwx") || payList.contains("fee_appzfb")) {
            goPayTv.setVisibility(View.VISIBLE);
            payMode = "app";
        } else {
            goPayTv.setVisibility(View.GONE);
            payMode = "";
        }
    }

    @Override
    public void getZsWXOrderSuc(ZsOrderBean zsOrderBean) {
        goWxMiniProgram(zsOrderBean);
    }

    @Override
    public void getZsAliOrderSuc(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityUtils.goActivityForResult(this, BaseWebActivity.class, bundle);
    }


    /**
     * userNamePay receives the amount and orderInfo the description; they are packed with the
     * company id into NsPayBean, turned into JSON, URL-encoded and passed as the page's param.
     */
    public void goWxMiniProgram(String userName, String systemOrderId, String userNamePay, String orderInfo) {

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, OWN_WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        NsPayBean nsPayBean = new NsPayBean(systemOrderId, userNamePay, orderInfo, PreferencesUtils.getInstance().getLocalCompanyId());
        String orderParam = "pages/index/index?param="+ URLEncoder.encode(GsonUtil.getInstance().toJson(nsPayBean));
        LogUtil.d(orderParam);
        req.path = orderParam; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        EventBus.getDefault().postSticky(new MsgEvent<>("pay_order", new PayInfoEvent(systemOrderId, "ns")));

    }
    /**
     * Joins the bean's order fields into the page path query and posts pay_order with the bean's
     * order id tagged "zs".
     */
    public void goWxMiniProgram(ZsOrderBean bean) {

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, OWN_WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = bean.getCmbMiniAppId(); // 填小程序原始id
        String orderParam = "pages/newPay/index?myEnv=uat&cmbOrderId=" + bean.getCmbOrderId() +
                "&orderId=" + bean.getOrderId() +
                "&encryptedTradeInfo=" +
                bean.getEncryptedTradeInfo() +
                "&merId=" + bean.getMerId() +
                "&encryptedCmbOrderId=" + bean.getEncryptedCmbOrderId();
        LogUtil.d(orderParam);
        req.path = orderParam; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        EventBus.getDefault().postSticky(new MsgEvent<>("pay_order", new PayInfoEvent(bean.getOrderId(), "zs")));

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
