/*
 * Shows the current house's repair records in a pull-to-refresh list. initData, each pull-down and
 * every return from an activity started for result call getRepairRecord, which reads the current
 * house id from preferences and asks RepairRecordPresenter for the records. The presenter answers
 * through IRepairRecordView: success stops the refresh spinner and hands the list to the
 * RepairRecordAdapter, while failure only stops the spinner and keeps the old rows. The two view
 * fields are set by InnerRepairRecordFragment_ViewBinding and must be non-null when initViews uses
 * them.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InnerRepairRecordFragment extends BaseFragment<RepairRecordPresenter>
        implements IRepairRecordView{
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    private QuickRecyclerViewAdapter<RepairRecordBean> repairAdapter;
    @Override
    protected int attachLayout() {
        return R.layout.fragment_inner_repair_record;
    }

    @Override
    protected void initViews() {
        // Load-more is switched off because the list is only ever reloaded whole, so a pull-up
        // does nothing.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRepairRecord();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        // The adapter gets this fragment so its row clicks can call startActivityForResult here,
        // which sends results back to onActivityResult below.
        repairAdapter = new RepairRecordAdapter(this, mContext, R.layout.item_repair_record);
        recyclerView.setAdapter(repairAdapter);
        // The empty-state image and text show while the adapter holds no rows.
        repairAdapter.setEmptyInfo(R.mipmap.empty, "暂无报修记录", true);
    }

    @Override
    protected void initData() {
        getRepairRecord();
    }

    private void getRepairRecord(){
        // The records follow whichever house is current in preferences at call time, so after a
        // house switch a refresh loads the new house's records.
        String houseId = PreferencesUtils.getInstance().getCurrentHouseId();
        String fuwuLocation = "2";
        mPresenter.getRepairRecord(fuwuLocation, houseId);
    }

    @Override
    protected RepairRecordPresenter attachPresenter() {
        return new RepairRecordPresenter(this);
    }

    @Override
    public void getRepairRecordSuc(List<RepairRecordBean> list) {
        refreshView.finishRefresh();
        // The whole list is replaced, not appended, which matches the disabled load-more.
        repairAdapter.setData(list);
    }

    @Override
    public void getRepairRecordFail() {
        refreshView.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any request and result code, including a cancelled detail screen, so the list
        // reflects changes made there.
        getRepairRecord();
    }
}
