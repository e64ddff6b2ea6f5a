/*
 * Shows one repair record's pictures as a nested list inside RepairRecordAdapter rows. Each cell
 * loads its picture from the file path and gets a RepairPicClickListener that holds the whole list
 * and the cell's position and opens the photo viewer.
 */
package com.rennelor.home.ui.mine;

import android.content.Context;
import android.widget.ImageView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.utils.ImageLoaderUtil;

import java.util.List;

class RepairPicAdapter extends QuickRecyclerViewAdapter<UploadRepairPicBean>{
    final RepairRecordAdapter adapter;

    RepairPicAdapter(RepairRecordAdapter adapter, Context context, int layoutResId){
        super(context, layoutResId);
        this.adapter = adapter;
    }

    @Override
    protected void bindData(SuperViewHolder holder, final int position, final List<UploadRepairPicBean> list) {
        UploadRepairPicBean itemBean = list.get(position);
        ImageView image_iv = holder.getView(R.id.image_iv);
        ImageLoaderUtil.loadBookImage(mContext, itemBean.getFilePath(), image_iv);
        // A new listener is set on every bind, so a recycled cell opens at its current position
        // and not at the one it first showed.
        holder.itemView.setOnClickListener(new RepairPicClickListener(this, list, position));
    }
}
