/*
 * Shows the detail screen for one house and lets the user cancel their verification for it.
 * initView reads the house id, the member type "sign" (default 0) and the phone from the intent,
 * and initData asks the presenter for the house detail. Taps on the back icon and on the cancel
 * text go through onViewClicked to SingleClickAspect, which may run onViewClickedAroundBody. The
 * cancel path opens a confirm dialog whose button uses CancelVerifyConfirmClickListener, which
 * reads houseId, sign and phone from this activity; deleteMemberSuc then closes the screen.
 */
package com.rennelor.home.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.HouseDetailBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.mine.presenter.HouseDetailPresenter;
import com.rennelor.home.ui.mine.view.IHouseDetailView;
import com.rennelor.home.utils.DialogUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelVerifyActivity extends BaseActivity<HouseDetailPresenter> implements IHouseDetailView {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * CancelVerifyActivity_ViewBinding assigns these view fields and clears them in unbind.
     */
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TextView cancelVerifyTv;
    //房屋id
    String houseId;
    //会员身份：11、12-亲属，10、23-租户，24、25-租户成员
    int sign;
    String phone;
    private HouseDetailBean houseDetailBean;
    Dialog dealDialog;
    private Dialog cancelDialog;
    private TextView sureTv;

    private static void initJoinPoints() {
        Factory f = new Factory("CancelVerifyActivity.java", CancelVerifyActivity.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.CancelVerifyActivity", "android.view.View", "view", "", "void"), 67);
    }

    @Override
    protected HouseDetailPresenter attachPresenter() {
        return new HouseDetailPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cancel_verify;
    }

    @Override
    protected void initView() {
        titleTv.setText("房屋详情");

        Intent intent = getIntent();
        houseId = intent.getStringExtra("id");
        // If the "sign" extra is missing the value is 0, which matches no case in the confirm
        // listener, so confirming then only closes the dialog.
        sign = intent.getIntExtra("sign", 0);
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected void initData() {
        mPresenter.getHouseDetail(houseId);
    }

    // Original click body, run by the single-click aspect
    static final void onViewClickedAroundBody(CancelVerifyActivity activity, View view, JoinPoint joinPoint) {
        // Any other view id matches no case, and nothing happens.
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.cancel_verify_tv:
                activity.dealMember();
                break;
        }
    }

    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new CancelVerifyActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /*
    取消认证
     */
    private void dealMember() {
        // The dialog is built on first use only. sureTv is captured at that point, so later calls
        // can still reach it even though they skip the lookup.
        if (dealDialog == null) {
            dealDialog = DialogUtils.commonDialog(mContext, R.layout.dialog_deal_member, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView titleTv = dealDialog.findViewById(R.id.title_tv);
            titleTv.setText("确定要取消该认证房间吗？");
            TextView cancelTv = dealDialog.findViewById(R.id.cancel_tv);
            sureTv = dealDialog.findViewById(R.id.sure_tv);
            cancelTv.setOnClickListener(view -> {
                dealDialog.cancel();
            });

        }

        //确定
        sureTv.setOnClickListener(new CancelVerifyConfirmClickListener(this));
        // The confirm listener has just been replaced, so each show uses a new
        // CancelVerifyConfirmClickListener.
        dealDialog.show();
    }


    @Override
    public void getHouseDetailSuc(List<HouseDetailBean> beans) {
        // An empty result leaves houseDetailBean unchanged, and only the first bean is kept.
        if (beans.size() > 0) {
            houseDetailBean = beans.get(0);
        }
    }

    @Override
    public void deleteMemberSuc(String data) {
        showToast("取消成功");
        finish();
    }

    @Override
    public void deleteMemberFail() {

    }

    @Override
    public void getHouseDetailFail() {

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
