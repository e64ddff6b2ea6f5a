/*
 * Shows the charges of an order passed in the intent under "repairMaterial". Each material becomes
 * a row with its name and quantity, and the order's money is shown as a total prefixed with a yen
 * sign. The screen uses no presenter. Back-button clicks go through onViewClicked and the
 * single-click aspect before onViewClickedBody finishes the activity.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.OrderDetailBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChargeDetailActivity extends BaseActivity {
    /**
     * Built once by the static initializer; the join point for each back click is made from it.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    TextView totalCostTv;
    /**
     * Created in initView and fed the order's material list.
     */
    private QuickRecyclerViewAdapter<OrderDetailBean.RepairMaterialBean> chargeAdapter;

    static {
        initJoinPoints();
    }

    // Describes onViewClicked for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ChargeDetailActivity.java", ChargeDetailActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.ChargeDetailActivity", "", "", "",
                        "void"), 76);
    }

    @Override
    protected BasePresenter attachPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_charge_detail;
    }

    @Override
    protected void initView() {
        // initView goes on to read the material list and money from this object, so the extra must
        // be present.
        OrderDetailBean bean = (OrderDetailBean) getIntent().getSerializableExtra("repairMaterial");
        titleTv.setText("收费详情");
        chargeAdapter = new QuickRecyclerViewAdapter<OrderDetailBean.RepairMaterialBean>(mContext, R.layout.item_charge) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<OrderDetailBean.RepairMaterialBean> data) {

                // Rows follow the list order, one per material.
                OrderDetailBean.RepairMaterialBean repairMaterialBean = data.get(position);
                   ((TextView) holder.getView(R.id.consume_type_tv)).setText(repairMaterialBean.getMaterialName());
                    ((TextView) holder.getView(R.id.consume_num_tv)).setText(""+repairMaterialBean.getMaterialNumber());
                    // Hides the divider only on the last row: with three materials, positions 0
                    // and 1 show it and position 2 hides it.
                    holder.getView(R.id.line_view).setVisibility(position==data.size()-1?View.GONE:View.VISIBLE);

            }
        };
        recyclerView.setAdapter(chargeAdapter);
        chargeAdapter.setData(bean.getRepairMaterial());
        // The total is the order's repair money prefixed with the yen sign, e.g. 120 shows as
        // ¥120.
        totalCostTv.setText("¥"+bean.getRepairMoney());
    }

    /**
     * Takes no view; the binding wires this handler only to the back button.
     */
    static final void onViewClickedBody(ChargeDetailActivity activity, JoinPoint point) {
        activity.finish();
    }

    /**
     * No-argument variant: the join point carries no arguments, and the closure state holds only
     * this activity and the join point.
     */
    public void onViewClicked() {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new ChargeDetailActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T lets a checked Throwable leave onViewClicked undeclared and unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
