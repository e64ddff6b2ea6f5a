/*
 * Shows one activity's details as two tabs, an info page and a sign-up page, both built from the
 * activityId and activityAttendType intent extras. Once the info fragment has loaded the details,
 * it calls getSignUpInfo, which forwards the attend type to the sign-up fragment. A back click
 * runs through SingleClickAspect's around advice before onViewClickedBody finishes the activity.
 */
package com.rennelor.home.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.customview.tablayout.TabLayout;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.base.TabFragmentAdapter;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityDetailActivity extends BaseActivity {
    /**
     * Static description of the onViewClicked execution. It is built once in the static
     * initializer and used to create a join point on each click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TabLayout activityTabLayout;
    ViewPager activityViewpager;

    String[] titles = {"活动信息", "报名信息"};
    private String activityId;
    private ActivitySignInfoFragment activitySignInfoFragment;
    private int activityAttendType;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ActivityDetailActivity.java", ActivityDetailActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.ActivityDetailActivity", "", "",
                        "", "void"), 68);
    }

    @Override
    protected void initView() {
        titleTv.setText("活动详情");
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        // A missing extra gives an attend type of 1.
        activityAttendType = intent.getIntExtra("activityAttendType", 1);
        //创建Fragment的集合
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment order must match titles: index 0 is the info page and index 1 is the sign-up
        // page.
        fragments.add(ActivityInfoFragment.getInstance(activityId));
        // The sign-up fragment is kept in a field so getSignUpInfo can reach it later.
        activitySignInfoFragment = ActivitySignInfoFragment.getInstance(activityId, activityAttendType);
        fragments.add(activitySignInfoFragment);
        activityTabLayout.setupWithViewPager(activityViewpager);
        //创建适配器，加入List数据，创建Tab Title的数组
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //关联适配器
        activityViewpager.setAdapter(adapter);


    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_activity_detail;
    }

    /**
     * The click's real work. It runs only if the aspect's around advice lets the wrapped call
     * proceed.
     */
    static final void onViewClickedBody(ActivityDetailActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    // The click body is run through SingleClickAspect
    public void onViewClicked() {
        // The activity and the join point are packed into a closure so SingleClickAspect can run
        // onViewClickedBody through its around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundJoinPoint(new ActivityDetailActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves this method without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Called by ActivityInfoFragment after the details load. It relies on initView having already
     * set activitySignInfoFragment.
     */
    public void getSignUpInfo(int activityAttendType) {
        activitySignInfoFragment.getData(activityAttendType);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
