package com.rennelor.home.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.RepairRecordBean;
import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.utils.ActivityUtils;

import java.util.List;

/**
 * Rows of repair records. Each row builds its own picture list and opens the work order detail
 * when tapped.
 */
class RepairRecordAdapter extends QuickRecyclerViewAdapter<RepairRecordBean>{

final PublicRepairRecordFragment fragment;

RepairRecordAdapter(PublicRepairRecordFragment fragment, Context mContext, int areaLayout) {
        super(mContext, areaLayout);
        this.fragment = fragment;
        }

@Override
protected void bindData(SuperViewHolder holder, int position, final List<RepairRecordBean> list) {
final RepairRecordBean itemData = list.get(position);
        TextView numTv = (TextView) holder.getView(R.id.repair_num_tv);
        TextView stateTv = (TextView) holder.getView(R.id.repair_state_tv);
        TextView addressTv = (TextView) holder.getView(R.id.repair_address_tv);
        TextView contentTv = (TextView) holder.getView(R.id.repair_content_tv);
        numTv.setText(itemData.getOrderNo());
        stateTv.setText(itemData.getDanJvState());
        addressTv.setText(itemData.getLocation());
        contentTv.setText(itemData.getContent());

        RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.pic_recyclerView);
        // A fresh picture adapter on each bind, so a recycled row never shows another record's
        // pictures.
        QuickRecyclerViewAdapter<UploadRepairPicBean> picAdapter = new RepairPicAdapter(this, mContext, R.layout.item_repair_pic);
        recyclerView.setAdapter(picAdapter);
        // getImages() must not return null here. With no images, the new adapter stays empty.
        if(itemData.getImages().size()>0){
        picAdapter.setData(itemData.getImages());
        }

        holder.itemView.setOnClickListener(v -> {
        //跳转报修详情界面
        Bundle bundle = new Bundle();
        bundle.putString("orderId", itemData.getMId());
        bundle.putString("orderType", itemData.getKfOrderTypeId());
        // Started through the host activity for a result, keyed by order id and order type.
        ActivityUtils.goActivityForResult(fragment.activity, WorkOrderDetailActivity.class, bundle);
        });

        }


}
