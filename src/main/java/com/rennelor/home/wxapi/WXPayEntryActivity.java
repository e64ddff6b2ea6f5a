/*
 * Shows the outcome of a payment returned by WeChat and lets the user move on from it. The SDK
 * delivers the result to onResp through handleIntent, which is called in initView and again in
 * onNewIntent. On success, onResp asks the presenter to check the order. It uses the order id and
 * pay method that an earlier sticky pay_order event stored. The IWxPayView callbacks then call
 * paySuc or payFail to switch the visible panels and post pay_result. Button clicks pass through
 * SingleClickAspect before onViewClickedImpl navigates.
 */
package com.rennelor.home.wxapi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.PayInfoEvent;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.PropertyPayActivity;
import com.rennelor.home.ui.home.presenter.WxPayPresenter;
import com.rennelor.home.ui.home.view.IWxPayView;
import com.rennelor.home.ui.mine.OrderActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends BaseActivity<WxPayPresenter> implements IWXAPIEventHandler, IWxPayView {
    private static final String TAG = "WXPayEntryActivity";

    // onViewClicked 的切入点，用于防重复点击切面
    private static JoinPoint.StaticPart viewClickedStaticPart;

    /**
     * Created in initView and used again by onNewIntent, so initView must have run first.
     */
    private IWXAPI api;

    ImageView payStateIv;
    TextView payStateTv;
    TextView lookRecordTv;
    TextView backHomeTv;
    LinearLayout paySucLl;
    TextView backTv;
    LinearLayout payResultLl;

    /**
     * orderId and payWay stay null until onMessageEvent sees a pay_order event; until then a
     * successful response starts no status query.
     */
    private String orderId;
    private String payWay;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point for onViewClicked once per class load, so each click only needs
     * to create the dynamic part from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("WXPayEntryActivity.java", WXPayEntryActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.wxapi.WXPayEntryActivity",
                        "android.view.View", "view", "", "void"), 147);
    }

    @Override
    protected WxPayPresenter attachPresenter() {
        return new WxPayPresenter(this);
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK payload carried by the intent and calls back onReq or onResp
        // on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected int initLayout() {
        return R.layout.pay_result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, which is then handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Code 0 (ERR_OK) leads to a check through the presenter, chosen by pay method; -1 shows
        // the failure panel; -2 closes the screen without showing a result. Any other code changes
        // nothing.
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                if (orderId != null){
                    // payWay is set by the same event as orderId; a value other than wx, zs or ns
                    // matches no case, so no query runs and the screen stays unchanged.
                    switch (payWay){
                        case "wx":
                            mPresenter.getWxPayState(orderId);
                            break;
                        case "zs":
                            mPresenter.getCmbPayState(orderId, true);
                            break;
                        case "ns":
                            mPresenter.getRcbPayState(orderId, true);
                            break;
                    }
                }
                break;
            case -1:
                payFail();
                break;
            case -2:
                finish();
                break;
        }
    }

    /**
     * 支付成功
     */
    public void paySuc() {
        // Shows the result panel with the success row of buttons and hides the single back button;
        // payFail does the reverse.
        payResultLl.setVisibility(View.VISIBLE);
        payStateIv.setImageResource(R.mipmap.success);
        payStateTv.setText("缴费成功");

        paySucLl.setVisibility(View.VISIBLE);
        backTv.setVisibility(View.GONE);

        // Both outcomes post the same pay_result event, so subscribers learn that a payment
        // finished but not whether it succeeded.
        EventBus.getDefault().post(new MsgEvent<>("pay_result"));
    }

    /**
     * 支付失败
     */
    public void payFail() {
        payResultLl.setVisibility(View.VISIBLE);
        payStateIv.setImageResource(R.mipmap.error);
        payStateTv.setText("支付失败");

        paySucLl.setVisibility(View.GONE);
        backTv.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MsgEvent<>("pay_result"));
    }

    /**
     * Reached through WXPayEntryActivityClickClosure once SingleClickAspect lets the click proceed.
     */
    static void onViewClickedImpl(WXPayEntryActivity activity, View view, JoinPoint joinPoint) {
        // This method is static, so it reaches the activity through its parameter; it runs only
        // when the aspect lets the click proceed.
        switch (view.getId()){
            case R.id.look_record_tv: // 查看记录
                ActivityUtils.goToActivityFinish(activity.mContext, OrderActivity.class);
                break;
            case R.id.back_home_tv: // 返回主页
                MainApp.getInstance().goHome();
                break;
            case R.id.back_tv: // 支付失败返回
                ActivityUtils.goToActivityFinish(activity.mContext, PropertyPayActivity.class);
                break;
        }
    }

    // 点击事件经由 SingleClickAspect 过滤重复点击后再执行
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in WXPayEntryActivityClickClosure.run: activity, view, join point.
            Object[] args = {this, view, joinPoint};
            // The aspect gets a closure that wraps the arguments and decides whether to call its
            // run method, which leads here to onViewClickedImpl.
            aspect.aroundJoinPoint(new WXPayEntryActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable unchanged, checked ones included; the throw
            // keyword here is never reached, because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Being sticky, a pay_order event posted before this activity registers is still delivered.
     * MAIN runs the handler on the main thread, which is where onResp reads these fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent<PayInfoEvent> event){
        // Events of any other message type are ignored.
        if (event.getMsgType().equals("pay_order")){
            orderId = event.getData().getOrderId();
            payWay = event.getData().getPayWay();
        }
    }

    @Override
    public void getWxPayStateSuc() {
        paySuc();
    }


    @Override
    public void getWxPayStateFail() {
        payFail();
    }

    @Override
    public void getCmbStateFail() {
        payFail();
    }

    @Override
    public void getCmbPayStateSuc() {
        paySuc();
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared; the
     * RuntimeException return type only allows callers to write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
