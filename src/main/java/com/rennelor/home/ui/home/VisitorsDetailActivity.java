/*
 * Shows one visitor invitation. The id from the launching Intent goes to the presenter in
 * initData, and getInviteVisitorsDetailSuc fills the text views and stores visitorStatus. Taps on
 * the back and share views, wired by the binding class, go through onViewClicked. That method
 * builds an AspectJ join point and hands a VisitorsDetailActivityClickClosure to
 * SingleClickAspect, and the closure calls onViewClickedAroundBody. Sharing opens a dialog whose
 * WeChat and QQ rows call goShare, which builds a web link from the local company id and the
 * visitor id.
 */
package com.rennelor.home.ui.home;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.VisitorsDetailBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.presenter.InviteVisitorsDetailPresenter;
import com.rennelor.home.ui.home.view.InviteVisitorsDetailView;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 访客详情
 */
public class VisitorsDetailActivity extends BaseActivity<InviteVisitorsDetailPresenter> implements InviteVisitorsDetailView {
    /**
     * Static description of onViewClicked, built once in the static initializer and reused for
     * every join point created on a click.
     */
    private static JoinPoint.StaticPart onViewClickedPart;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TextView houseNumTv;
    TextView visitorPhoneTv;
    TextView effectiveTimeTv;
    TextView inviteNameTv;
    TextView inviteTimeTv;
    TextView shareTv;
    private String id;
    /**
     * Stays "0" until a detail response arrives, so the share view does nothing before the data
     * has loaded.
     */
    private String visitorStatus = "0";  //默认是过期的 不能分享
    private Dialog shareDialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VisitorsDetailActivity.java", VisitorsDetailActivity.class);
        // Names the public onViewClicked(View view) method returning void, which is the signature
        // the aspect sees through each join point.
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.VisitorsDetailActivity",
                        "android.view.View", "view", "", "void"), 89);
    }

    @Override
    protected InviteVisitorsDetailPresenter attachPresenter() {
        return new InviteVisitorsDetailPresenter(this);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_visitors_detail;
    }

    @Override
    protected void initView() {
        titleTv.setText("访客详情");
        // Stored for both the detail request in initData and the share link; a missing extra
        // leaves it null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        mPresenter.getInviteVisitorsDetail(id);
    }

    /**
     * Holds the actual click logic and is reached only through the closure's run. It branches on
     * the view id, and the share branch opens the dialog only when the loaded status is anything
     * other than "0".
     */
    static final void onViewClickedAroundBody(VisitorsDetailActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.share_tv:
                if (!activity.visitorStatus.equals("0")) {
                    activity.showShareDialog(activity.id);
                }
                break;
        }
    }

    // Runs the click handler through SingleClickAspect to ignore repeated taps
    public void onViewClicked(View view) {
        try {
            // Passes this activity as both this and target, with the clicked view as the only
            // argument.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in VisitorsDetailActivityClickClosure.run: activity,
            // then view, then join point.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new VisitorsDetailActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(t);
        }
    }


    @Override
    public void getInviteVisitorsDetailSuc(VisitorsDetailBean visitorsDetailBean) {
        // Saved so that later share taps use the latest status.
        visitorStatus = visitorsDetailBean.getVisitorStatus();
        houseNumTv.setText(visitorsDetailBean.getRoomName());
        visitorPhoneTv.setText(visitorsDetailBean.getVisitorPhone());
        // Each time keeps only its first 16 characters, and a string shorter than that makes
        // substring throw.
        effectiveTimeTv.setText(visitorsDetailBean.getVisitorTime().substring(0, 16) + " 至 " + visitorsDetailBean.getInvalidTime().substring(0, 16));
        inviteNameTv.setText(visitorsDetailBean.getCustomerName());
        inviteTimeTv.setText(visitorsDetailBean.getVisitorTime().substring(0, 16));
        // The selected state drives how the share view looks, and status "0" shows the expired
        // label.
        if (visitorsDetailBean.getVisitorStatus().equals("0")) {
            shareTv.setText("分享已失效");
            shareTv.setSelected(false);
        } else {
            shareTv.setText("分享");
            shareTv.setSelected(true);
        }
    }

    @Override
    public void getInviteVisitorsDetailFail() {

    }


    /**
     * 展示分享对话框
     *
     * @param id 获取二维码 传入的参数
     */
    private void showShareDialog(String id) {
        // A new dialog is built on each share tap and replaces the field, so the cancel handler
        // closes the latest one.
        shareDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_visitor_share);
        RelativeLayout weChatRl = shareDialog.findViewById(R.id.share_wechat_rl);
        RelativeLayout qqRl = shareDialog.findViewById(R.id.share_qq_rl);
        TextView cancelTv = shareDialog.findViewById(R.id.cancel_tv);
        // Both share lambdas capture the id argument, which is the activity's id.
        weChatRl.setOnClickListener(v -> {
            goShare(SHARE_MEDIA.WEIXIN, id);
        });
        qqRl.setOnClickListener(v -> {
            goShare(SHARE_MEDIA.QQ, id);
        });
        cancelTv.setOnClickListener(v -> {
            shareDialog.cancel();
        });
        shareDialog.show();
    }


    /**
     * 分享微信  qq
     *
     * @param type 类型
     */
    public void goShare(SHARE_MEDIA type, String id) {
        // The link is the fixed prefix, then the local company id, then /crVisitors/h5/, then the
        // visitor id.
        String shareUrl = "https://property.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + "/crVisitors/h5/" + id;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("邀请访客");//标题
        UMImage thumb = new UMImage(this, R.mipmap.app_launch);
        web.setThumb(thumb);  //缩略图
        web.setDescription("点击查看访客二维码");//描述
        // The share result goes to ShareListener, which only logs errors and cancels.
        new ShareAction(this).setPlatform(type)
                .withMedia(web).setCallback(new ShareListener()).share();//调用分享
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast is unchecked and the
     * original Throwable is thrown unchanged. The RuntimeException return type only lets callers
     * write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static nested class, so it keeps no reference to the activity; start and result callbacks do
     * nothing.
     */
    static class ShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("--->", "onError: ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("--->", "onCancel: ");
        }
    }

}
