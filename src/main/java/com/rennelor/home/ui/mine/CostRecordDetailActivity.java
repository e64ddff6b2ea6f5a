/*
 * Lists the detail lines of one paid bill record, which arrive as a serialized list in the
 * launching Intent. It reuses the same layout and row layout as the monthly cost screen. The
 * binding class fills the view fields, then initView sets up a vertical RecyclerView whose rows
 * show the subject name, the year-month split into year and month, and the real amount. A
 * back-icon click goes through onViewClicked to SingleClickAspect, and onViewClickedBody finishes
 * the activity only if the aspect proceeds.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.PayRecordBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CostRecordDetailActivity extends BaseActivity {
    /**
     * Static description of the execution of onViewClicked, created once in the static block and
     * shared by the join point of every click.
     */
    private static JoinPoint.StaticPart viewClickedPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    //账单明细
    private QuickRecyclerViewAdapter<PayRecordBean.OpenbillListBean.DetailListBean> costAdapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CostRecordDetailActivity.java", CostRecordDetailActivity.class);
        // This signature must match how onViewClicked is declared (public, no parameters, void)
        // for the aspect to receive the right join point.
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.CostRecordDetailActivity", "", "",
                        "", "void"), 78);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void initView() {
        titleTv.setText("账单明细");

        // The extra under "costDetail" must be an ArrayList of DetailListBean, or the cast throws
        // ClassCastException; if the extra is absent the list is null.
        ArrayList<PayRecordBean.OpenbillListBean.DetailListBean> list = (ArrayList<PayRecordBean.OpenbillListBean.DetailListBean>) getIntent().getSerializableExtra("costDetail");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        costAdapter = new QuickRecyclerViewAdapter<PayRecordBean.OpenbillListBean.DetailListBean>(mContext, R.layout.item_cost_detail) {

            @Override
            protected void bindData(SuperViewHolder holder, int position, List<PayRecordBean.OpenbillListBean.DetailListBean> item) {
                PayRecordBean.OpenbillListBean.DetailListBean monthListBean = item.get(position);
                ((TextView) holder.getView(R.id.cost_name_tv)).setText(monthListBean.getSubjectName());
                ((TextView) holder.getView(R.id.time_tv)).setText((monthListBean.getYearMonth()+"").substring(0,4) + "-" + (monthListBean.getYearMonth()+"").substring(4, (monthListBean.getYearMonth()+"").length()));
                ((TextView) holder.getView(R.id.cost_num_tv)).setText(monthListBean.getAmountReal() + "");

                // The row layout's discount label is unused on this screen, so it is hidden on
                // every row.
                holder.getView(R.id.discount_tv).setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(costAdapter);
        costAdapter.setData(list);


    }

    @Override
    protected BasePresenter attachPresenter() {
        // No presenter, since everything shown comes from the Intent.
        return null;
    }

    static final void onViewClickedBody(CostRecordDetailActivity activity, JoinPoint point) {
        // Runs only if the aspect's advice proceeds the closure; it closes the screen.
        activity.finish();
    }

    // The click body runs through SingleClickAspect
    public void onViewClicked() {
        try {
            // Join point for this call, with this activity as both the this object and the target.
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // The closure captures the activity and the join point; SingleClickAspect's around
            // advice decides whether to run it and so reach onViewClickedBody.
            aspect.aroundJoinPoint(new CostRecordDetailOnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or unchecked, is rethrown without wrapping.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the inferred unchecked T lets a checked Throwable leave without a throws
        // clause; the method never returns normally.
        throw (T) thrown;
    }
}
