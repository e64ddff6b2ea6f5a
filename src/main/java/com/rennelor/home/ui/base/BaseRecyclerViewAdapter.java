/*
 * Base list adapter that keeps its items in mDataList and reports no rows until setData is first
 * called; after that, an empty list still yields one row. setData replaces the list, addData
 * appends to it, and both redraw the whole view.
 */
package com.rennelor.home.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
	protected List<T> mDataList = new ArrayList<>();
	protected Context mContext;
	private boolean isGetData = false;

	public BaseRecyclerViewAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getItemCount() {

		if (isGetData) {
			// Before any setData this gives 0; after setData with an empty list, 1; with 5 items,
			// 5.
			return mDataList.size() > 0 ? mDataList.size() : 1;
		} else {
			return 0;
		}

	}

	public void setData(List<T> list) {
		if (list != null) {
			mDataList.clear();
			mDataList.addAll(list);
			isGetData = true;
			notifyDataSetChanged();
		}
	}

	/**
	 * addData does not set isGetData, so appending before any setData still reports zero rows.
	 */
	public void addData(List<T> list) {
		if (list != null) {
			mDataList.addAll(list);
			notifyDataSetChanged();
		}
	}


}
