/*
 * Shows one activity's details and lets the user sign up or share it. initView reads the
 * activityId extra, initData asks ActivityDetailPresenter for the details, and
 * getActivityDetailSuc fills the views and loads the activity page into the WebView.
 * onViewClicked, wired by HomeActivityDetailActivity_ViewBinding, handles back, sign-up and share.
 * Sign-up needs the remark "报名中" and a current house that is allowed by the activity's house list,
 * or else it offers the authentication dialog. Both dialogs are built once and then reused.
 */
package com.rennelor.home.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.rennelor.home.R;
import com.rennelor.home.api.UrlConfig;
import com.rennelor.home.bean.model.ActivityDetailBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.presenter.ActivityDetailPresenter;
import com.rennelor.home.ui.home.view.IActivityDetailView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.HtmlUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.rennelor.home.utils.WebViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HomeActivityDetailActivity extends BaseActivity<ActivityDetailPresenter> implements IActivityDetailView {
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TextView activityStateTv;
    TextView activityTimeTv;
    TextView activityAddressTv;
    TextView signEndTimeTv;
    TextView aggregateTimeTv;
    TextView aggregateAddressTv;
    WebView activityWebView;
    TextView singUpTv;
    TextView activityTitleTv;

    /**
     * Comes from the intent extra in initView and is passed to SignUpActivity as "id"; it is null
     * if the extra is missing.
     */
    private String activityId;
    /**
     * Stays null until getActivityDetailSuc stores it; both that method and the sign-up branch
     * call equals on it, so a null remark throws.
     */
    private String remark;
    private Dialog shareDialog;
    /**
     * Holds the last successful load; sign-up reads its house list and attend type, and sharing
     * reads its URL, title and details.
     */
    private ActivityDetailBean activityDetailBean;
    /**
     * Package-private so that AuthenticationVerifyListener can cancel it; showAuthenticationDialog
     * creates it on first use.
     */
    Dialog authenticationDialog;

    @Override
    protected ActivityDetailPresenter attachPresenter() {
        return new ActivityDetailPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("活动详情");
        singUpTv.setSelected(true);
        rightIcon.setImageResource(R.mipmap.msg_share);
        rightIcon.setVisibility(View.GONE);
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    protected void initData() {
        // The result comes back through getActivityDetailSuc or getActivityDetailFail.
        mPresenter.getActivityDetail(activityId);
    }


    //活动详情
    @Override
    public void getActivityDetailSuc(ActivityDetailBean bean) {
        this.activityDetailBean = bean;
        activityTitleTv.setText(bean.getActivityTitle());
        remark = bean.getRemark();
        activityStateTv.setText(remark);
        // Sign-up is open only for this exact remark: the state and the button are selected and
        // the button reads "报名". Any other remark deselects both and shows the closed message.
        if (remark.equals("报名中")) {
            activityStateTv.setSelected(true);
            singUpTv.setText("报名");
            singUpTv.setSelected(true);
        } else {
            singUpTv.setSelected(false);
            singUpTv.setText("报名已结束，下次早点来哦");
            activityStateTv.setSelected(false);
        }
        singUpTv.setVisibility(View.VISIBLE);
        // substring(0, 16) keeps the first 16 characters, so a yyyy-MM-dd HH:mm:ss value shows as
        // yyyy-MM-dd HH:mm. A shorter string throws StringIndexOutOfBoundsException.
        activityTimeTv.setText(bean.getActivityStartTime().substring(0, 16) + " ~ " + bean.getActivityEndTime().substring(0, 16));
        signEndTimeTv.setText(bean.getActivitybMEndTime().substring(0, 16));
        aggregateAddressTv.setText(bean.getActivityJiheAddress());
        WebViewUtils.setWebView(mContext, activityWebView, null, false);
        String contentHtml = bean.getActivityDetails();
        //拼接域名
        String activityUrl = "https://property.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + bean.getShareUrl() + "&isApp=1";
        activityWebView.loadUrl(UrlConfig.route(activityUrl));

    }

    //活动详情
    @Override
    public void getActivityDetailFail() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_home_activity_detail;
    }


    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sing_up_tv:
                // A sign-up click while sign-up is closed does nothing.
                if (remark.equals("报名中")) {
                    String houseNameCurrent = PreferencesUtils.getInstance().getCurrentHouseId();
                    String houseName = "";
                    // Without a current house id, the authentication dialog is offered instead of
                    // sign-up.
                    if (StringUtils.isNotEmpty(houseNameCurrent)) {
                        // only the part before "B" is matched against the activity's house list
                        houseName = houseNameCurrent.split("B")[0];
                        // An empty house list lets any house sign up; otherwise the prefix must be
                        // in the list. For example, a current id "12B3" gives "12", and "12" must
                        // appear in the list.
                        boolean isVisible = activityDetailBean.getHidList().size() == 0 ? true : false;
                        if (!isVisible&&!activityDetailBean.getHidList().contains(houseName)) {
                            showToast("无法报名该活动");
                        } else {
                            // SignUpActivity gets the activity id and attend type through this
                            // bundle.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", activityId);
                            bundle.putInt("activityAttendType", activityDetailBean.getActivityAttendType());
                            ActivityUtils.goToActivityWithBundle(mContext, SignUpActivity.class, bundle);
                        }
                    } else {
                        showAuthenticationDialog();
                    }
                }
                break;
            case R.id.right_icon:
                // This guard matters because goShare reads the bean's fields.
                if (activityDetailBean != null) {
                    showShareDialog();
                }
                break;
        }
    }

    private void showAuthenticationDialog() {
        // The dialog is built once and reused; its confirm button goes through
        // AuthenticationVerifyListener, which cancels it and opens VerifyHouseActivity.
        if (authenticationDialog == null) {
            authenticationDialog = DialogUtils.commonDialog(mContext, R.layout.authentication_home, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView cancelTv = authenticationDialog.findViewById(R.id.cancel_tv);
            TextView sureTv = authenticationDialog.findViewById(R.id.sure_tv);
            cancelTv.setOnClickListener(view -> authenticationDialog.cancel());
            sureTv.setOnClickListener(new AuthenticationVerifyListener(this));
        }
        authenticationDialog.show();

    }

    //分享
    private void showShareDialog() {
        // The dialog is built once; the QQ row is hidden, so only the two WeChat targets can be
        // tapped.
        if (shareDialog == null) {
            shareDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_share);
            RelativeLayout shareWechatRl = shareDialog.findViewById(R.id.share_wechat_rl);
            RelativeLayout sharePyqRl = shareDialog.findViewById(R.id.share_pyq_rl);
            RelativeLayout shareQQRl = shareDialog.findViewById(R.id.share_qq_rl);
            shareQQRl.setVisibility(View.GONE);
            TextView cancelTv = shareDialog.findViewById(R.id.cancel_tv);
            sharePyqRl.setOnClickListener(view -> goShare(SHARE_MEDIA.WEIXIN_CIRCLE));
            shareWechatRl.setOnClickListener(view -> goShare(SHARE_MEDIA.WEIXIN));
            cancelTv.setOnClickListener(view -> shareDialog.cancel());
        }
        shareDialog.show();

    }

    /**
     * Only errors and cancels are logged; start and result do nothing.
     */
    class ShareListener implements UMShareListener {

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

    public void goShare(SHARE_MEDIA share_media) {
        // Unlike the in-app page URL, this link appends scheme=zhdwy and a tenantId, which is the
        // same company id used in the path.
        String url = "https://property.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + activityDetailBean.getShareUrl() + "&scheme=zhdwy&tenantId=" + PreferencesUtils.getInstance().getLocalCompanyId();
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(activityDetailBean.getActivityTitle());
        umWeb.setThumb(new UMImage(this, R.mipmap.app_launch));
        // The share description is the plain text that HtmlUtil.Html2Text takes from the HTML
        // details.
        umWeb.setDescription(HtmlUtil.Html2Text(activityDetailBean.getActivityDetails()));
        // ShareAction uses this activity as its context, and the platform is the one for the
        // tapped row.
        new ShareAction(this).setPlatform(share_media).withMedia(umWeb).setCallback(new ShareListener()).share();

    }
}
