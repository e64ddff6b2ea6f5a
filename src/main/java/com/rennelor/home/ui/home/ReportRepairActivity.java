/*
 * Hosts the repair report screen: a TabLayout over a ViewPager holding two repair fragments, plus
 * a result panel shown after a report is accepted. The fragments call addNewRepair, which reads
 * the user and house from PreferencesUtils and passes them to ReportRepairPresenter.
 * addNewRepairSuc then swaps the form for the result panel. Clicks go from the view binding to
 * onViewClicked, through SingleClickAspect and ReportRepairActivityClickClosure, and finally to
 * onViewClickedBody. Going back from the result panel, by button or system back, rebuilds the tabs
 * with fresh fragments.
 */
package com.rennelor.home.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.RepairOrderBean;
import com.rennelor.home.customview.tablayout.TabLayout;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.TabFragmentAdapter;
import com.rennelor.home.ui.home.presenter.ReportRepairPresenter;
import com.rennelor.home.ui.home.view.IReportRepairView;
import com.rennelor.home.ui.mine.RepairRecordActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述：报事报修
 */

public class ReportRepairActivity extends BaseActivity<ReportRepairPresenter> implements IReportRepairView {

    /**
     * Static description of onViewClicked, built once at class load and reused for each click's
     * join point.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    /**
     * The view fields are package-private so ReportRepairActivity_ViewBinding can assign them.
     */
    ImageView backIv, rightIcon;

    TextView titleTv, rightTxtTv, payStateTv, lookRecordTv, backTv;

    TabLayout reportTabLayout;

    ViewPager reportViewpager;

    LinearLayout reportRepairLl, reportResultLl;

    /**
     * Tab titles, in the same order as the fragments added in resetFragment.
     */
    String[] titles = new String[]{"公区", "户内"};

    ImageView payStateIv;

    //服务区域
    private String fuwuLocation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReportRepairActivity.java", ReportRepairActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.rennelor.home.ui.home.ReportRepairActivity", "android.view.View", "view", "", "void"), 79);
    }

    @Override
    protected ReportRepairPresenter attachPresenter() {
        return new ReportRepairPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("报事报修");

        // Builds the tabs on first show. The same call rebuilds them when the user returns from
        // the result panel.
        resetFragment();

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_report_repair;
    }

    /**
     * Runs only when SingleClickAspect lets the click through. Ids other than the three cases do
     * nothing, and the bundle is used only by look_record_tv.
     */
    static final void onViewClickedBody(ReportRepairActivity activity, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                // Same rule as onBackPressed: close when the form is showing, otherwise return to
                // the form with new fragments.
                if (activity.reportRepairLl.getVisibility() == View.VISIBLE) {
                    activity.finish();
                } else {
                    activity.reportRepairLl.setVisibility(View.VISIBLE);
                    activity.reportResultLl.setVisibility(View.GONE);
                    activity.resetFragment();
                }
                break;
            case R.id.back_tv:
                activity.reportRepairLl.setVisibility(View.VISIBLE);
                activity.reportResultLl.setVisibility(View.GONE);
                activity.resetFragment();
                break;
            case R.id.look_record_tv:
                // fuwuLocation is set only by addNewRepair. Before any submission in this instance
                // the extra is null; after a public-area submit it is "1".
                bundle.putString("type", activity.fuwuLocation);
                ActivityUtils.goToActivityWithBundleFinish(activity.mContext, RepairRecordActivity.class, bundle, true);
                break;
        }
    }

    // Runs the click through SingleClickAspect to suppress repeated clicks
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ReportRepairActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {

        // When the form is visible there is nothing to step back to inside the screen, so the
        // activity closes. Otherwise the result panel is hidden and the tabs are rebuilt with new
        // fragment instances.
        if (reportRepairLl.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            reportRepairLl.setVisibility(View.VISIBLE);
            reportResultLl.setVisibility(View.GONE);
            resetFragment();
        }
    }

    public void resetFragment() {

        //清除之前保留的无效的fragment
        FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // For each non-null fragment the manager holds, a remove is committed at once on the
        // transaction opened above, before new fragments are created.
        if (localFragmentTransaction != null) {
            List<Fragment> localList = getSupportFragmentManager().getFragments();
            if (!localList.isEmpty()) {
                for (int i = 0; i < localList.size(); i++) {
                    if (localList.get(i) != null)
                        localFragmentTransaction.remove(localList.get(i)).commitNowAllowingStateLoss();
                }
            }
        }

        ArrayList<Fragment> fragments = new ArrayList<>();

        PublicRepairFragment publicRepairFragment = new PublicRepairFragment();
        InnerRepairFragment innerRepairFragment = new InnerRepairFragment();

        fragments.add(publicRepairFragment);
        fragments.add(innerRepairFragment);

        // The pager gets a new adapter over two new fragments, so each reset starts both tabs
        // empty.
        reportTabLayout.setupWithViewPager(reportViewpager);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        reportViewpager.setAdapter(adapter);
    }


    /**
     * Called by PublicRepairFragment and its submit listener with the report text, the area type,
     * an extra description and comma-joined picture ids.
     */
    public void addNewRepair(String content, String type, String desc, String picStr) {

        //关闭键盘
        hintKeyboard();

        //报修区域
        fuwuLocation = type;

        String userName = PreferencesUtils.getInstance().getLocalUserName();
        String userId = PreferencesUtils.getInstance().getLocalUserId();
        String account = PreferencesUtils.getInstance().getLocalAccount();
        String houseId = PreferencesUtils.getInstance().getCurrentHouseId();
        String houseName = PreferencesUtils.getInstance().getCurrentHouseName();

        // houseId must be at least 12 characters, or substring throws
        // StringIndexOutOfBoundsException. Its 4-, 8- and 12-character prefixes are sent as
        // separate arguments along with the whole id; for a 16-character id that means its first
        // 4, 8 and 12 characters, then all 16. userName and userId are each passed twice.
        mPresenter.addNewRepair(houseId.substring(0, 8), content, type, houseName, userName, userId, ConvertUtil.getCurrentTime(), userName,
                "gongdanleixingId2", userId, account, "proprietor", houseId.substring(0, 4), houseId.substring(0, 8),
                houseId.substring(0, 12), houseId, desc, picStr);
    }


    @Override
    public void getRepairOrderSuc(RepairOrderBean repairOrderBean) {

    }

    @Override
    public void getRepairOrderFail() {

    }

    @Override
    public void addNewRepairSuc() {
        // Success only switches panels; the form's fragments stay in place until the user goes
        // back.
        addRepairSuc();
    }

    public void addRepairSuc() {
        reportRepairLl.setVisibility(View.GONE);
        reportResultLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void addNewRepairFail() {

    }

    /**
     * Rethrows any Throwable unchanged, checked ones included; the return type exists only so
     * callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
