/*
 * Shows the signed-in user's head image, name and login account, and lets the user pick a new head
 * image, open the name and password screens, or log out after a confirmation dialog. initData
 * calls getUserInfo, which asks the presenter for data using the stored company name; the
 * getUserInfoSuc callback then fills the views. Clicks wired by the view-binding class reach
 * onViewClicked, which wraps the click in a join point and hands a closure to SingleClickAspect;
 * the closure runs performOnViewClicked, whose switch on the view id does the work. After an image
 * upload succeeds, or any started activity returns, user info is fetched again.
 */
package com.rennelor.home.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.customview.MLImageView;
import com.rennelor.home.ui.base.BaseUploadPicActivity;
import com.rennelor.home.ui.mine.presenter.PersonInfoPresenter;
import com.rennelor.home.ui.mine.view.IPersonView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description 个人信息
 */
public class PersonInfoActivity extends BaseUploadPicActivity<PersonInfoPresenter> implements IPersonView {

    /**
     * Describes the execution of onViewClicked(View). It is built once by the static block and
     * shared by every click join point this class creates.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RelativeLayout userHeadRl;
    RelativeLayout userNameRl;
    RelativeLayout userPhoneRl;
    RelativeLayout changePwdRl;
    TextView loginOutTv;
    MLImageView headIv;
    TextView userNameTv;
    TextView userPhoneTv;
    private Dialog cancelDialog;

    static {
        // Runs once when the class loads, so the static part is ready before any instance can
        // receive a click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonInfoActivity.java", PersonInfoActivity.class);
        // The signature strings name onViewClicked, this class and its single View parameter named
        // view, so each join point reports the method as it is declared below.
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.PersonInfoActivity",
                        "android.view.View", "view", "", "void"), 85);
    }

    @Override
    protected PersonInfoPresenter attachPresenter() {
        // The presenter gets this activity as its IPersonView, so the view callbacks below are the
        // ones that receive its results.
        return new PersonInfoPresenter(this);
    }


    @Override
    protected void initView() {
        titleTv.setText("\u4e2a\u4eba\u4fe1\u606f");
        // maxImgCount is a base-class field; setting it to 1 matches the single-select picker mode
        // set before the head image is picked.
        maxImgCount=1;
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    /**
     * Requests user info only when a company name is saved in preferences. If the name is empty,
     * nothing is requested and the views keep whatever they last showed. This runs on start, after
     * an upload succeeds and after every activity result.
     */
    public void getUserInfo() {
        String companyName = PreferencesUtils.getInstance().getLocalCompanyName();
        if (StringUtils.isNotEmpty(companyName)) {
            mPresenter.getUserInfo(companyName);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_person_info;
    }

    /**
     * Static, with the activity passed in explicitly, because it is called from the closure's run
     * rather than on an instance; the join point is not read here. Views with no matching case,
     * such as the phone row, fall to default and do nothing.
     */
    static final void performOnViewClicked(final PersonInfoActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.user_head_rl://个人头像
                // The picker is a shared singleton, so single mode is set before every pick, and
                // the setting stays for any later user of the picker.
                ImagePicker.getInstance().setMultiMode(false);
                activity.startSelectPic(activity.mContext);
                break;
            case R.id.user_name_rl:// 个人名称
                // Started for a result, so onActivityResult reloads the name once that screen
                // closes.
                ActivityUtils.goToActivityForResult(activity, ChangeUserNameActivity.class);
                break;
            case R.id.change_pwd_rl://修改密码
                // Started without a result, so user info is not reloaded when the password screen
                // closes.
                ActivityUtils.goToActivity(activity.mContext, ChangePwdActivity.class);
                break;
            case R.id.login_out_tv://退出登录
                // The dialog is built on the first logout tap and then reused. Its confirm
                // listener calls the presenter's loginOut; its cancel listener does nothing.
                if (activity.cancelDialog == null) {
                    activity.cancelDialog = DialogUtils.chooseAlertDialog(activity.mContext, 0,
                            "\u662f\u5426\u9000\u51fa\u767b\u5f55",
                            "\u53d6\u6d88", "\u786e\u8ba4",
                            true, new DialogUtils.ChooseDialogOnClickListener() {
                                @Override
                                public void confirm() {
                                    activity.mPresenter.loginOut();
                                }

                                @Override
                                public void cancel() {

                                }
                            });

                }
                // The isShowing check keeps a repeated tap from showing the same dialog again
                // while it is already on screen.
                if (!activity.cancelDialog.isShowing()) {
                    activity.cancelDialog.show();
                }
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        // Routes the click body through SingleClickAspect
        try {
            // Builds the runtime join point from the shared static part, with this activity as
            // both this and target and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order activity, view, join point must match the indices that the closure's run
            // casts from its state array.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new PersonInfoActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any throwable from the aspect, checked ones included, leave onViewClicked
            // unchanged.
            throw rethrow(thrown);
        }
    }


    @Override
    protected void uploadSuc() {
        // Clears pending what-0 messages on the base-class handler before reloading, so headIv
        // shows the uploaded image.
        handler.removeMessages(0);
        getUserInfo();
    }

    @Override
    protected void submitPicData() {


    }

    /**
     * upload target oss data
     *
     */
    @Override
    protected void dealWithPic(ArrayList imgs) {
        // Records the start time in the base-class field before upLoadImage; the imgs list is not
        // read here.
        currentUploadTime = System.currentTimeMillis();
        upLoadImage();
    }


    @Override
    public void upLoadOssFail() {

    }

    @Override
    public void getUserInfoSuc(UserInfoBean info) {
        // A null info leaves all three views unchanged.
        if (info != null) {
            ImageLoaderUtil.loadHeadImage(mContext,info.getHeadImg(),headIv);
            userNameTv.setText(info.getName());
            userPhoneTv.setText(info.getLoginAccount());
        }
    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void loginOutSuc(String msg) {
        // Success and failure both call goToReLogin, so the screen leaves the same way whatever
        // the logout result.
        showToast(msg);
        goToReLogin();
    }

    @Override
    public void loginOutFail() {
        goToReLogin();
    }


    @Override
    public void changeUserNameSuc(String msg) {

    }

    @Override
    public void changeUserNameFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every request and result code, including cancelled results.
        super.onActivityResult(requestCode, resultCode, data);
        getUserInfo();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable passes through as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
