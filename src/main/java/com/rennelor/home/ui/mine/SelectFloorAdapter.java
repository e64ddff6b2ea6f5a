/*
 * Binds each FloorInfoBean of the floor list to an item row showing its name, and marks the row
 * selected when its position equals SelectHouseActivity.selectFloorPosition. Each bind attaches a
 * new SelectFloorClickListener that carries this adapter, the row position and the bean.
 */
package com.rennelor.home.ui.mine;

import android.content.Context;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.List;

class SelectFloorAdapter extends QuickRecyclerViewAdapter<FloorInfoBean> {
    final SelectHouseActivity activity;

    SelectFloorAdapter(SelectHouseActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void bindData(SuperViewHolder holder, int position, List<FloorInfoBean> list) {
        TextView floorNameTv = holder.getView(R.id.floor_name_tv);
        FloorInfoBean floorInfoBean = list.get(position);
        floorNameTv.setText(floorInfoBean.getName());
        // The highlight is worked out only at bind time, so a changed selectFloorPosition shows
        // once the rows are rebound; the starting value -1 matches no position and highlights
        // nothing.
        holder.getView(R.id.floor_ll).setSelected(this.activity.selectFloorPosition == position);
        floorNameTv.setSelected(this.activity.selectFloorPosition == position);
        holder.itemView.setOnClickListener(new SelectFloorClickListener(this, position, floorInfoBean));
    }
}
