package com.rennelor.home.ui.mine;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.List;

class SelectHouseActivity$4 extends QuickRecyclerViewAdapter<FloorInfoBean> {
    final SelectHouseActivity this$0;

    SelectHouseActivity$4(SelectHouseActivity this$0, Context context, int layoutId) {
        super(context, layoutId);
        this.this$0 = this$0;
    }

    @Override // com.rennelor.home.ui.base.QuickRecyclerViewAdapter
    protected void bindData(SuperViewHolder holder, int position, List<FloorInfoBean> list) {
        // Binds a row of the house list. The highlight comes from selectHousePosition, so the list
        // must be notified after that field changes.
        TextView floorNameTv = (TextView) holder.getView(R.id.floor_name_tv);
        FloorInfoBean floorInfoBean = list.get(position);
        floorNameTv.setText(floorInfoBean.getName());
        ((LinearLayout) holder.getView(R.id.floor_ll)).setSelected(this.this$0.selectHousePosition == position);
        floorNameTv.setSelected(this.this$0.selectHousePosition == position);
        // A new listener is made on every bind and captures this row's position and item.
        holder.itemView.setOnClickListener(new SelectHouseActivity$4$1(this, position, floorInfoBean));
    }
}
