/*
 * Shows one notice. initView reads the notice id from the launching intent, and initData asks
 * MsgPresenter for that notice's details. getNoticeDetailSuc fills the title, time, sign-off text
 * and an embedded web page from the returned NoticeBean; if the notice is unread, it asks the
 * presenter to mark it read, and a successful mark posts an EventBus event. The share icon opens a
 * dialog that is built on first use, and each of its targets hands a web link to the share SDK.
 * Clicks pass through SingleClickAspect: onViewClicked packs its arguments into a
 * NoticeDetailClickClosure, whose run calls onViewClickedBody.
 */
package com.rennelor.home.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.api.UrlConfig;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.presenter.MsgPresenter;
import com.rennelor.home.ui.home.view.IMsgView;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.WebViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class NoticeDetailActivity extends BaseActivity<MsgPresenter> implements IMsgView {

    /**
     * Static description of onViewClicked(View), built once by initJoinPoints; every click uses it
     * to create its runtime join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    WebView noticeWebView;
    TextView noticeTitleTv;
    TextView noticeTimeTv;
    TextView luoKuanTv;
    LinearLayout emptyView;

    /**
     * Notice id taken from the "noticeId" extra in initView and sent to the presenter by initData.
     */
    private String id;
    private int readState;
    /**
     * Stays null until getNoticeDetailSuc runs; the share icon is ignored while it is null, and
     * goShare reads its share path and title.
     */
    private NoticeBean noticeData;
    /**
     * Created on the first share click and reused afterwards, so the listeners on its buttons are
     * attached only once.
     */
    private Dialog shareDialog;

    static {
        // Runs when the class loads, so clickJoinPoint is set before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    // Describes onViewClicked(View) for SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("NoticeDetailActivity.java", NoticeDetailActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.NoticeDetailActivity",
                        "android.view.View", "view", "", "void"), 87);
    }

    @Override
    protected MsgPresenter attachPresenter() {
        return new MsgPresenter(this);
    }
    @Override
    protected void initView() {
        // The key must match the one callers put in the bundle; PartyFragment uses the same
        // "noticeId" key.
        id = getIntent().getStringExtra("noticeId");
        rightIcon.setImageResource(R.mipmap.msg_share);
        titleTv.setText("通知详情");
        // Configures the web view here, before getNoticeDetailSuc loads a URL into it.
        WebViewUtils.setWebView(mContext, noticeWebView,null,false);
    }

    @Override
    protected void initData() {
        mPresenter.getNoticeDetail(id);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_notice_detail;
    }

    /**
     * Real click handling, reached only through the closure once the aspect lets the click
     * proceed. Back finishes the screen; the share icon opens the dialog only after details have
     * loaded.
     */
    static final void onViewClickedBody(NoticeDetailActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.right_icon:
                if (activity.noticeData != null) {
                    activity.showShareDialog();
                }
                break;
        }
    }

    // Routed through SingleClickAspect to filter repeated clicks
    public void onViewClicked(View view) {
        try {
            // Builds the runtime join point from the static part, with this activity as both this
            // and target and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in NoticeDetailClickClosure.run: activity, then view,
            // then join point.
            Object[] args = {this, view, point};
            // The aspect decides whether the click proceeds; proceeding runs the closure, which
            // calls onViewClickedBody.
            aspect.aroundJoinPoint(new NoticeDetailClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body is rethrown unchanged, including checked
            // ones that onViewClicked does not declare.
            throw sneakyThrow(throwable);
        }
    }

    private void showShareDialog(){
        if (shareDialog == null) {
            shareDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_share);
            RelativeLayout share_wechat_rl = shareDialog.findViewById(R.id.share_wechat_rl);
            RelativeLayout share_pyq_rl = shareDialog.findViewById(R.id.share_pyq_rl);
            RelativeLayout share_qq_rl = shareDialog.findViewById(R.id.share_qq_rl);
            TextView cancel = shareDialog.findViewById(R.id.cancel_tv);

            share_pyq_rl.setOnClickListener(v -> {
                goShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            });
            share_wechat_rl.setOnClickListener(v -> {
                goShare(SHARE_MEDIA.WEIXIN);
            });
            share_qq_rl.setOnClickListener(v -> {
                goShare(SHARE_MEDIA.QQ);
            });
            // Cancel only hides the dialog; the same instance, with its listeners, is shown again
            // on the next click.
            cancel.setOnClickListener(v -> shareDialog.cancel());
        }
        shareDialog.show();
    }

    public void goShare(SHARE_MEDIA share_media) {
        // Link = fixed base + "/" + stored company id + "/" + the notice's share path; it is the
        // same address the web view loads in getNoticeDetailSuc.
        UMWeb umWeb = new UMWeb("https://property-app.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + "/" + noticeData.getShareUrl());
        umWeb.setTitle("物业通知");
        umWeb.setThumb(new UMImage(this, R.mipmap.app_launch));
        umWeb.setDescription(noticeData.getTitle());
        // Results go to ShareListener, which only logs errors and cancellations.
        new ShareAction(this).setPlatform(share_media).withMedia(umWeb).setCallback(new ShareListener()).share();
    }

    @Override
    public void readMsgSuc() {
        // Posted only after the presenter confirms the read mark; subscribers receive a MsgEvent
        // tagged "read_msg".
        EventBus.getDefault().post(new MsgEvent<>("read_msg"));
    }

    @Override
    public void readMsgFail() {

    }

    @Override
    public void getNoticeDetailSuc(NoticeBean bean,int code) {
        // Code 301 shows the empty view, but the fields below are still filled from the bean.
        if (code == 301){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
        // Picks the header from the notice type; any other type gets the same default title that
        // initView sets.
        if (bean.getNoticeType().equals("tz_dangjian")){
            titleTv.setText("党建详情");
        }else if (bean.getNoticeType().equals("tz_shequzixun")){
            titleTv.setText("资讯详情");
        } else {
            titleTv.setText("通知详情");
        }
        noticeData = bean;
        bean.getNoticeDetails();
        noticeTitleTv.setText(bean.getTitle());
        // Keeps the first 16 characters of the creation time, so that string must be at least 16
        // characters long or substring throws.
        noticeTimeTv.setText(bean.getCreateTime().substring(0,16));
        luoKuanTv.setText(bean.getLuokuan());
        // Loads the share link built from the company id and share path, passed through
        // UrlConfig.route.
        noticeWebView.loadUrl(UrlConfig.route("https://property-app.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + "/" + noticeData.getShareUrl()));
        readState = bean.getReadState();
        // Only readState 0 triggers a read request; any other value leaves the notice as it is.
        if (readState == 0){
            mPresenter.readMsg(bean.getMessageId());
        }
    }

    @Override
    public void getNoticeDetailFail() {
        // On failure the empty view is shown and the fields keep their earlier contents.
        emptyView.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static nested class, so it holds no reference to the activity. onStart and onResult do
     * nothing, while onError and onCancel only write a log line.
     */
    static class ShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("--->", "onError: ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("--->", "onCancel: ");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
