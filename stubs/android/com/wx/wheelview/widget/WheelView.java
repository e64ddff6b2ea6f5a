/*
 * Stand-in for com.wx.wheelview (not served by the registry): a scrolling picker. The row in the
 * middle of the wheel when scrolling stops, or the row tapped, is the selection; it is drawn in
 * the style's selected colour.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    public static class WheelViewStyle {
        public int textColor = 0xff999999;
        public int selectedTextColor = 0xff222222;
    }

    private WheelViewStyle style = new WheelViewStyle();
    private BaseWheelAdapter<T> wheelAdapter;
    private int currentPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    int middle = pointToPosition(getWidth() / 2, getHeight() / 2);
                    if (middle != INVALID_POSITION) {
                        currentPosition = middle;
                        paintRows();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                post(WheelView.this::paintRows);
            }
        });
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        if (wheelAdapter != null) wheelAdapter.setData(list);
        currentPosition = 0;
    }

    @Override
    public void setSelection(int position) {
        int count = wheelAdapter == null ? 0 : wheelAdapter.getCount();
        currentPosition = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        setSelectionFromTop(currentPosition, getHeight() / 3);
        paintRows();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private void paintRows() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(getFirstVisiblePosition() + i == currentPosition ? style.selectedTextColor : style.textColor);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        paintRows();
    }
}
