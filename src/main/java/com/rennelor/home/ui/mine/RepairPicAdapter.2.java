package com.rennelor.home.ui.mine;

import android.content.Context;
import android.widget.ImageView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Thumbnails for one repair record. Tapping any thumbnail opens all of that record's pictures in
 * the viewer.
 */
class RepairPicAdapter extends QuickRecyclerViewAdapter<UploadRepairPicBean>{

final RepairRecordAdapter parentAdapter;

RepairPicAdapter(RepairRecordAdapter parentAdapter, Context mContext, int areaLayout) {
        super(mContext, areaLayout);
        this.parentAdapter = parentAdapter;
        }

@Override
protected void bindData(SuperViewHolder holder, int position, final List<UploadRepairPicBean> list) {
final UploadRepairPicBean itemData = list.get(position);
        ImageView imageView = (ImageView) holder.getView(R.id.image_iv);
        ImageLoaderUtil.loadBookImage(mContext, itemData.getFilePath(), imageView);
        // A new listener on each bind captures the current list and position, so a recycled holder
        // never opens a stale picture.
        holder.itemView.setOnClickListener(new PicClickListener(this, list, position));

        }


}
