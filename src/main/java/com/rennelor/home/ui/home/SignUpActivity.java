/*
 * Shows a sign-up form with one row of person details per attendee, lets the user add and remove
 * rows, and submits every row through SignUpPresenter. initView reads the activity id and attend
 * type from the intent and seeds one empty SignUpInfoBean in signList, which SignUpAdapter then
 * shows. Clicks arrive at onViewClicked, pass through SingleClickAspect and
 * SignUpActivityClickClosure, and then reach onViewClickedBody. signUpNum, signList and the
 * adapter must stay in step, so each add or remove changes all three. The presenter answers
 * through saveSignInfoSuc or saveSignInfoFail.
 */
package com.rennelor.home.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.home.presenter.SignUpPresenter;
import com.rennelor.home.ui.home.view.ISignUpView;
import com.rennelor.home.ui.mine.ActivityRecordActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements ISignUpView {
    /**
     * Static description of the onViewClicked execution. It is built once in the static
     * initializer and used to make a join point for each click.
     */
    private static JoinPoint.StaticPart onViewClickedPart;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    ImageView lessIv;
    TextView signNumTv;
    ImageView moreTv;
    RecyclerView recycler;
    TextView signUpTv;

    /**
     * Number of person rows. It starts at 1 to match the single bean seeded in initView, and the
     * less button lowers it only while it is above 1.
     */
    int signUpNum = 1;
    ArrayList<SignUpInfoBean> signList = new ArrayList<>();
    QuickRecyclerViewAdapter<SignUpInfoBean> signUpAdapter;

    int activityAttendType;//是否需要手机号码；1不需要手机号；2需要手机号但不需要身份证；3需要身份证不需要手机号；4身份证手机号都需要

    private String activityId;

    static {
        // Builds onViewClickedPart before any instance exists, because onViewClicked reads it on
        // every click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SignUpActivity.java", SignUpActivity.class);
        onViewClickedPart = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.SignUpActivity", "android.view.View", "view", "", "void"), 207);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected SignUpPresenter attachPresenter() {
        return new SignUpPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("id");
        // Defaults to 1, name only, when the extra is missing. checkSignInfo rejects any value
        // outside 1 to 4, which blocks both adding and submitting.
        activityAttendType = intent.getIntExtra("activityAttendType", 1);

        signNumTv.setText(signUpNum + "");

        SignUpInfoBean signUpInfoBean = new SignUpInfoBean();
        signList.add(signUpInfoBean);

        titleTv.setText("报名");

        LinearLayoutManager lin = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest, bottom row in view as rows are added.
        lin.setStackFromEnd(true);
        recycler.setLayoutManager(lin);

        signUpAdapter = new SignUpAdapter(this, mContext, R.layout.item_sign_up);
        recycler.setAdapter(signUpAdapter);
        signUpAdapter.setData(signList);
    }

    @Override
    protected void initData() {

    }

    /**
     * Does the click work once SingleClickAspect lets it proceed. It is static and takes the
     * activity as a parameter because the closure calls it from outside the instance.
     */
    static final void onViewClickedBody(SignUpActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.less_iv:
                // With one row left nothing happens, so the form never drops below one person.
                if (activity.signUpNum > 1) {
                    activity.signUpNum = activity.signUpNum - 1;
                    // signUpNum was just lowered, so it now equals the index of the last row. With
                    // 3 rows, the count becomes 2 and index 2 is removed.
                    activity.signUpAdapter.removeData(activity.signUpNum);
                    activity.recycler.setAdapter(activity.signUpAdapter);
                    activity.signList.remove(activity.signUpNum);
                    activity.signNumTv.setText(activity.signUpNum + "");
                    activity.lessIv.setSelected(activity.signUpNum > 1);
                    activity.lessIv.setEnabled(activity.signUpNum > 1);
                }
                break;
            case R.id.more_tv:
                // A new row is added only once the current last row holds every field that the
                // attend type needs.
                if (activity.checkSignInfo()) {
                    activity.signUpNum = activity.signUpNum + 1;
                    activity.lessIv.setSelected(activity.signUpNum > 1);
                    activity.lessIv.setEnabled(activity.signUpNum > 1);
                    activity.signNumTv.setText(activity.signUpNum + "");
                    SignUpInfoBean signUpInfoBean = new SignUpInfoBean();
                    activity.signList.add(signUpInfoBean);
                    activity.signUpAdapter.setData(activity.signList);
                    activity.recycler.setAdapter(activity.signUpAdapter);
                } else {
                    activity.showToast("请先完善人员信息");
                }

                break;
            case R.id.sing_up_tv:
                if (activity.checkSignInfo()) {
                    List<SignUpInfoBean> persons = activity.signUpAdapter.getItems();
                    StringBuilder applyMember = new StringBuilder();
                    StringBuilder mobile = new StringBuilder();
                    StringBuilder card = new StringBuilder();
                    // Builds comma-separated strings in row order with no trailing comma. For type
                    // 2 with rows (A, m1) and (B, m2), this gives "A,B", "m1,m2" and an empty card
                    // string.
                    for (int i = 0; i < persons.size(); i++) {
                        SignUpInfoBean person = persons.get(i);
                        if (i == persons.size() - 1) {
                            applyMember.append(person.getApplyMember());
                            if (activity.activityAttendType == 2 || activity.activityAttendType == 4)
                                mobile.append(person.getMobile());
                            if (activity.activityAttendType == 3 || activity.activityAttendType == 4)
                                card.append(person.getCard());
                        } else {
                            applyMember.append(person.getApplyMember() + ",");
                            if (activity.activityAttendType == 2 || activity.activityAttendType == 4)
                                mobile.append(person.getMobile() + ",");
                            if (activity.activityAttendType == 3 || activity.activityAttendType == 4)
                                card.append(person.getCard() + ",");
                        }

                    }
                    // Disabled until the presenter answers, so the form is not sent twice;
                    // saveSignInfoFail enables it again.
                    activity.signUpTv.setEnabled(false);
                    // The house id comes from the stored preferences and the activity id from the
                    // launching intent.
                    activity.mPresenter.saveSignUpInfo(PreferencesUtils.getInstance().getCurrentHouseId(), activity.activityId, applyMember.toString(), mobile.toString(), card.toString());
                } else {
                    activity.showToast("请先完善人员信息");
                }
                break;
            case R.id.sign_notice_tv:
                ActivityUtils.goToActivity(activity.mContext, ActivityNoticeActivity.class);
                break;
        }
    }

    /**
     * Entry point for the bound views. It hands the click to SingleClickAspect, which decides
     * whether onViewClickedBody runs.
     */
    public void onViewClicked(View view) {
        try {
            // A fresh join point for each click carries this activity and the view. The closure
            // stores them and passes them on to onViewClickedBody.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new SignUpActivityClickClosure(new Object[]
                    {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Checks only the last row, because each earlier row was checked when the next one was added.
     * For type 2, a row with a name but an empty mobile returns false.
     */
    public boolean checkSignInfo() {
        List<SignUpInfoBean> list = signUpAdapter.getItems();
        SignUpInfoBean infoBean = list.get(list.size() - 1);
        switch (activityAttendType) {
            case 1:
                return !StringUtils.isEmpty(infoBean.getApplyMember());
            case 2:
                return !StringUtils.isEmpty(infoBean.getApplyMember()) && !StringUtils.isEmpty(infoBean.getMobile());
            case 3:
                return !StringUtils.isEmpty(infoBean.getApplyMember()) && !StringUtils.isEmpty(infoBean.getCard());
            case 4:
                return !StringUtils.isEmpty(infoBean.getApplyMember()) && !StringUtils.isEmpty(infoBean.getMobile()) && !StringUtils.isEmpty(infoBean.getCard());
            default:
                return false;
        }
    }

    @Override
    public void getSignUpInfoSuc(List<SignUpInfoBean> list) {

    }

    @Override
    public void getSignUpInfoFail() {

    }

    @Override
    public void saveSignInfoSuc(String modelStr) {
        showToast(modelStr);
        // The server message is shown first, and the activity record screen opens through
        // goToActivityFinish after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.goToActivityFinish(mContext, ActivityRecordActivity.class);
            }
        }, 3000);
    }

    @Override
    public void saveSignInfoFail() {
        signUpTv.setEnabled(true);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged. Callers write "throw
        // rethrow(...)" so that the calling method visibly ends there.
        throw (T) thrown;
    }
}
