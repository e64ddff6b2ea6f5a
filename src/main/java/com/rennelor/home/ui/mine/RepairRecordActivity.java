/*
 * Hosts two repair-record tabs, public-area and indoor, and closes when the back icon is tapped.
 * initView fills a ViewPager with PublicRepairRecordFragment and InnerRepairRecordFragment,
 * labelled from titles, and may open on the second tab because of an intent extra. The back click
 * reaches onViewClicked through RepairRecordActivity_ViewBinding. onViewClicked wraps it in a
 * RepairRecordActivityClosure for SingleClickAspect's around advice, and running the closure calls
 * onViewClickedBody, which finishes the activity.
 */
package com.rennelor.home.ui.mine;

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
import com.rennelor.home.utils.StringUtils;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description 我的报修记录
 */

public class RepairRecordActivity extends BaseActivity {
    /**
     * Created once at class load; onViewClicked needs it to build each join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TabLayout repairTabLayout;
    ViewPager repairViewpager;

    /**
     * Tab labels, in the same order as the fragments added in initView.
     */
    String[] titles = {"公区", "户内"};

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairRecordActivity.java", RepairRecordActivity.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.rennelor.home.ui.mine.RepairRecordActivity",
                        "", "", "", "void"),
                63);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_repair_record;
    }

    @Override
    protected void initView() {
        titleTv.setText("报修记录");

        String type = getIntent().getStringExtra("type");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PublicRepairRecordFragment());
        fragmentList.add(new InnerRepairRecordFragment());
        repairTabLayout.setupWithViewPager(repairViewpager);
        repairViewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Example: an extra type of "2" opens on index 1, the indoor tab, while any other value
        // leaves the first tab showing.
        if (StringUtils.isNotEmpty(type) && type.equals("2")) {
            repairViewpager.setCurrentItem(1);
        }
    }

    static final void onViewClickedBody(RepairRecordActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    public void onViewClicked() {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new RepairRecordActivityClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Throws whatever the advice or finish threw, checked or not, without wrapping it.
            throw rethrow(e);
        }
    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
