/*
 * Shows the current house's payment records in a pull-to-refresh list, and tapping a row opens a
 * detail screen with that record's bill details. initView wires the title, back button, refresh
 * view and adapter. initData then asks the presenter for records of the stored current house id.
 * The presenter answers through getPayRecordSuc or getPayRecordFail, and both end the refresh
 * spinner.
 */
package com.rennelor.home.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.PayRecordBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.PayRecordPresenter;
import com.rennelor.home.ui.home.view.IPayRecordView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录：the current house's paid orders; a row opens the months it paid.
 */
public class OrderActivity extends BaseActivity<PayRecordPresenter> implements IPayRecordView {
    /**
     * Kept as a field because the presenter callbacks must call finishRefresh on it after each
     * load.
     */
    private SmartRefreshLayout refreshView;
    private QuickRecyclerViewAdapter<PayRecordBean> recordAdapter;

    @Override
    protected PayRecordPresenter attachPresenter() {
        return new PayRecordPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_community_news;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("缴费记录");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        refreshView = findViewById(R.id.refresh_view);
        // Only pull-to-refresh is used, and a pull reruns initData to reload the whole list in one
        // request.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(refreshlayout -> initData());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new QuickRecyclerViewAdapter<PayRecordBean>(mContext, R.layout.item_property_pay) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<PayRecordBean> list) {
                final PayRecordBean bean = list.get(position);
                // Built fresh on each bind and captured by the row's click listener, so every row
                // opens its own details; an ArrayList is used because putSerializable needs a
                // Serializable value.
                final ArrayList<PayRecordBean.OpenbillListBean.DetailListBean> details = new ArrayList<>();
                StringBuilder subjects = new StringBuilder();
                // A null bill list or null detail list is skipped, so such a record shows only its
                // pay time and opens with an empty detail list.
                if (bean.getOpenbillList() != null) {
                    for (PayRecordBean.OpenbillListBean bill : bean.getOpenbillList()) {
                        // Joins subject names with "、" placed only before the second and later
                        // names, e.g. bills "Water" and "Power" give "Water、Power".
                        subjects.append(subjects.length() > 0 ? "、" : "").append(bill.getSubjectName());
                        if (bill.getDetailList() != null) {
                            details.addAll(bill.getDetailList());
                        }
                    }
                }
                ((TextView) holder.getView(R.id.pay_type_tv)).setText(bean.getPayTime() + "  " + subjects);
                ((TextView) holder.getView(R.id.pay_money_tv)).setText("¥" + bean.getPayMoney());
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("costDetail", details);
                    ActivityUtils.goToActivityWithBundle(mContext, CostRecordDetailActivity.class, bundle);
                });
            }
        };
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getPayRecord(PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    public void getPayRecordSuc(List<PayRecordBean> datas) {
        // Set on both success and failure, so an empty result and a failed load show the same
        // placeholder.
        recordAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无缴费记录", true);
        recordAdapter.setData(datas);
        // Called on both paths so the spinner stops whether or not data arrived.
        refreshView.finishRefresh();
    }

    @Override
    public void getPayRecordFail() {
        recordAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无缴费记录", true);
        refreshView.finishRefresh();
    }
}
