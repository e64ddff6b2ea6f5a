/*
 * Binds each repair record row: order number, state, location and content go into text views, the
 * record's pictures go into a nested RepairPicAdapter, and a tap opens WorkOrderDetailActivity for
 * that record. The activity is started through the fragment passed in, so its result reaches that
 * fragment's onActivityResult.
 */
package com.rennelor.home.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.RepairRecordBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.utils.ActivityUtils;

import java.util.List;

class RepairRecordAdapter extends QuickRecyclerViewAdapter<RepairRecordBean> {
    /**
     * Used only to start the detail screen for result, so the result goes to the fragment and not
     * to the host activity.
     */
    final Fragment fragment;
    RepairRecordAdapter(Fragment fragment, Context context,
                        int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void bindData(SuperViewHolder holder, final int position, List<RepairRecordBean> list) {
        final RepairRecordBean itemBean = list.get(position);
        TextView repair_num_tv = holder.getView(R.id.repair_num_tv);
        TextView repair_state_tv = holder.getView(R.id.repair_state_tv);
        TextView repair_address_tv = holder.getView(R.id.repair_address_tv);
        TextView repair_content_tv = holder.getView(R.id.repair_content_tv);
        repair_num_tv.setText(itemBean.getOrderNo());
        repair_state_tv.setText(itemBean.getDanJvState());
        repair_address_tv.setText(itemBean.getLocation());
        repair_content_tv.setText(itemBean.getContent());
        RecyclerView pic_recyclerView = holder.getView(R.id.pic_recyclerView);
        // Each bind makes a new picture adapter, so pictures from a recycled row never carry over.
        RepairPicAdapter picAdapter = new RepairPicAdapter(this, mContext, R.layout.item_repair_pic);
        pic_recyclerView.setAdapter(picAdapter);
        // Pictures are only set when present, and getImages must not return null, because size is
        // called on it.
        if (itemBean.getImages().size() > 0) {
            picAdapter.setData(itemBean.getImages());
        }
        pic_recyclerView.setAdapter(picAdapter);

        // Passes the record's id and order type to the detail screen, started for result from the
        // record fragment, which reloads its list when the detail screen returns.
        holder.itemView.setOnClickListener((View view) -> {
            Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
            intent.putExtra("orderId", itemBean.getMId());
            intent.putExtra("orderType", itemBean.getKfOrderTypeId());
            fragment.startActivityForResult(intent, ActivityUtils.REQUEST_CODE);
        });
    }
}
