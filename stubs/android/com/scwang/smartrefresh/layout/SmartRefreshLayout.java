/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served by the registry): a container around one
 * content view. Pulling the content down past a threshold while it is at its top starts a refresh;
 * pulling it up at its bottom, with load-more enabled, starts a load. The listeners are called and
 * finishRefresh / finishLoadmore end the state. A thin bar shows while either runs.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;
    private final int threshold;
    private final Paint barPaint = new Paint();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        barPaint.setColor(0xfff68d53);
        setWillNotDraw(false);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> { refreshing = false; invalidate(); }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(() -> { loading = false; invalidate(); }, delayed);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View c = content();
        return c == null || !c.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View c = content();
        return enableLoadmore && (c == null || !c.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy >= threshold && canPullDown() && !refreshing && !loading) {
                    refreshing = true;
                    invalidate();
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else if (-dy >= threshold && canPullUp() && !refreshing && !loading) {
                    loading = true;
                    invalidate();
                    if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int bar = (int) (3 * getResources().getDisplayMetrics().density);
        if (refreshing) canvas.drawRect(0, 0, getWidth(), bar, barPaint);
        if (loading) canvas.drawRect(0, getHeight() - bar, getWidth(), getHeight(), barPaint);
    }
}
