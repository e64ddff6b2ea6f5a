/*
 * Supplies a wheel widget with item views, each a WheelItem showing the string at its position in
 * the adapter's list.
 */
package com.rennelor.home.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

public class CustomWheelAdapter extends BaseWheelAdapter<String> {
    private Context mContext;
    private String currentSelect;


    public CustomWheelAdapter(Context context,String currentSelect){
        mContext=context;
        this.currentSelect=currentSelect;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its text is replaced; a new WheelItem is built only
        // when none is passed in.
        if(convertView==null){
            convertView=new WheelItem(mContext);
        }
        WheelItem itemView=(WheelItem)convertView;
        itemView.setText(mList.get(position));
        return convertView;
    }
}
