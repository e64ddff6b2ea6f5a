/*
 * Shows the public-area repair records for the current house in a pull-to-refresh list. Loading
 * goes through RepairRecordPresenter, which reports back to getRepairRecordSuc or
 * getRepairRecordFail. Both end the refresh animation, and only success replaces the adapter's
 * rows. A fetch starts from initData, from a pull to refresh, and after any activity result
 * whatever its codes.
 */
package com.rennelor.home.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.RepairRecordBean;
import com.rennelor.home.ui.base.BaseFragment;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.home.presenter.RepairRecordPresenter;
import com.rennelor.home.ui.home.view.IRepairRecordView;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @description 公区报修记录列表
 */

public class PublicRepairRecordFragment extends BaseFragment<RepairRecordPresenter> implements IRepairRecordView {

    /**
     * Assigned by PublicRepairRecordFragment_ViewBinding; initViews dereferences both, so binding
     * must happen first.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    private QuickRecyclerViewAdapter<RepairRecordBean> repairAdapter;

    @Override
    protected int attachLayout() {
        return R.layout.fragment_public_repair_record;
    }

    @Override
    protected void initViews() {
        // Load-more is switched off, so pull-down refresh is the only gesture that fetches.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(refreshLayout -> getRepairRecord());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        repairAdapter = new RepairRecordAdapter(this, mContext, R.layout.item_repair_record);
        recyclerView.setAdapter(repairAdapter);
        repairAdapter.setEmptyInfo(R.mipmap.empty, "暂无报修记录", true);
    }

    @Override
    protected void initData() {
        getRepairRecord();
    }

    private void getRepairRecord(){
        // Sends the fixed value "1" with the house id read from preferences at call time, so a
        // house change is picked up on the next fetch.
        mPresenter.getRepairRecord("1", PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    protected RepairRecordPresenter attachPresenter() {
        return new RepairRecordPresenter(this);
    }

    @Override
    public void getRepairRecordSuc(List<RepairRecordBean> list) {
        refreshView.finishRefresh();
        repairAdapter.setData(list);
    }

    @Override
    public void getRepairRecordFail() {
        refreshView.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getRepairRecord();
    }
}
