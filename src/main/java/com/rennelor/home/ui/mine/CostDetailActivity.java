/*
 * Shows a read-only list of monthly bill entries passed in through the launching Intent, one row
 * per entry, under a fixed title. The binding class must fill the view fields before initView
 * runs, because initView uses titleTv and recyclerView directly. initView sets up a vertical
 * RecyclerView whose adapter fills each row with the subject name, year-month and amount, and
 * hides the discount label. A back-icon click calls onViewClicked, which wraps the real body in a
 * closure and hands it to SingleClickAspect. onViewClickedBody finishes the activity only if the
 * aspect proceeds.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.PropertyPayBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CostDetailActivity extends BaseActivity {
    /**
     * Static description of the execution of onViewClicked, built once in the static block and
     * reused for the join point of every click.
     */
    private static JoinPoint.StaticPart viewClickedPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    //账单明细
    private QuickRecyclerViewAdapter<PropertyPayBean.MonthListBean> costAdapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CostDetailActivity.java", CostDetailActivity.class);
        // The signature must describe onViewClicked as it is declared (public, no parameters,
        // returning void), so that the aspect sees the right method.
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.CostDetailActivity", "", "", "",
                        "void"), 83);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void initView() {
        titleTv.setText("账单明细");

        // Reads the entries stored under "costDetail"; a missing extra gives null. The cast
        // expects an ArrayList of MonthListBean and throws ClassCastException if it gets anything
        // else.
        ArrayList<PropertyPayBean.MonthListBean> list = (ArrayList<PropertyPayBean.MonthListBean>) getIntent().getSerializableExtra("costDetail");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        costAdapter = new QuickRecyclerViewAdapter<PropertyPayBean.MonthListBean>(mContext, R.layout.item_cost_detail) {

            @Override
            protected void bindData(SuperViewHolder holder, int position, List<PropertyPayBean.MonthListBean> item) {
                PropertyPayBean.MonthListBean monthListBean = item.get(position);
                ((TextView) holder.getView(R.id.cost_name_tv)).setText(monthListBean.getSubjectName());
                ((TextView) holder.getView(R.id.time_tv)).setText(monthListBean.getYear() + "-" + monthListBean.getMonth());
                ((TextView) holder.getView(R.id.cost_num_tv)).setText(monthListBean.getAmountMoney() + "");

                // The shared item layout has a discount label that this screen never fills, so it
                // is hidden on every row.
                holder.getView(R.id.discount_tv).setVisibility(View.GONE);

            }
        };
        recyclerView.setAdapter(costAdapter);
        costAdapter.setData(list);


    }

    @Override
    protected BasePresenter attachPresenter() {
        // No presenter, because the screen only displays data that arrives in the Intent.
        return null;
    }

    static final void onViewClickedBody(CostDetailActivity activity, JoinPoint point) {
        // Reached only through the closure, and only when the aspect proceeds; it closes the
        // screen.
        activity.finish();
    }

    // The click body runs through SingleClickAspect
    public void onViewClicked() {
        try {
            // Builds the join point for this call, with this activity as both the this object and
            // the target.
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // The closure holds the activity and the join point. The aspect's around advice
            // decides whether to call its run method, which leads to onViewClickedBody.
            aspect.aroundJoinPoint(new CostDetailOnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown as it is, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Throws its argument as an inferred unchecked T, so checked exceptions escape a method that
     * declares none. It never returns; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
