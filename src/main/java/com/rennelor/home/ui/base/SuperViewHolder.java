/*
 * RecyclerView holder that caches child views by id, so repeated getView calls for one row search
 * the item view once per id.
 */
package com.rennelor.home.ui.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
  //这里用SparseArray代替HashMap
  private SparseArray<View> views;

  public SuperViewHolder(View itemView) {
    super(itemView);
    views = new SparseArray<>();
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);//首先检查集合中是否有当前View
    if (view == null) {
      // An id that is not found is stored as null and gets searched again on every call.
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

}
