/*
 * Handles taps on the no-more-data footer row of QuickRecyclerViewAdapter. onClick builds a join
 * point from the static part prepared once in the static block. It wraps that join point, itself
 * and the view in a LoadMoreClickClosure and passes the closure to SingleClickAspect. When the
 * closure runs, onClickBody forwards the tap to the adapter's OnLoadMoreClickListener, if one is
 * set.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadMoreClickListener implements View.OnClickListener {
    // join point info for the click handling woven by SingleClickAspect
    private static JoinPoint.StaticPart onClickPart;

    static {
        Factory factory = new Factory("QuickRecyclerViewAdapter.java", LoadMoreClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.base.LoadMoreClickListener",
                        "android.view.View", "v", "", "void"), 137);
    }

      final     QuickRecyclerViewAdapter   adapter;

    LoadMoreClickListener(QuickRecyclerViewAdapter   adapter){
         this.adapter=adapter;
    }

    static final void onClickBody(LoadMoreClickListener clickListener, View view, JoinPoint point) {
        // The listener is looked up on every tap, so one set after the footer was bound is still
        // called.
        if (QuickRecyclerViewAdapter.getLoadMoreListener(clickListener.adapter) != null) {
            QuickRecyclerViewAdapter.getLoadMoreListener(clickListener.adapter).onLoadMoreClick();
        }
    }

        // the click goes through SingleClickAspect, which runs onClickBody
        @Override
        public void onClick(View view) {
            try {
                JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
                Object[] args = {this, view, point};
                SingleClickAspect.aspectOf().aroundJoinPoint(new LoadMoreClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
