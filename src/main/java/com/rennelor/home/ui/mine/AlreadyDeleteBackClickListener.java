/*
 * Closes an AlreadyDeleteActivity on a back tap, but only through SingleClickAspect. onClick packs
 * itself, the view and a new join point into an AlreadyDeleteBackClickClosure and gives the linked
 * join point to the aspect, which may run onClickAroundBody or skip it.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlreadyDeleteBackClickListener implements View.OnClickListener {
    /**
     * Built once by the static block before any onClick runs, and reused for every join point this
     * listener makes.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final  AlreadyDeleteActivity activity;

    AlreadyDeleteBackClickListener(AlreadyDeleteActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory f = new Factory("AlreadyDeleteActivity.java", AlreadyDeleteBackClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.AlreadyDeleteBackClickListener", "android.view.View", "view", "", "void"), 95);
    }

    // Original click body, run by the single-click aspect
    static final void onClickAroundBody(AlreadyDeleteBackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AlreadyDeleteBackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
