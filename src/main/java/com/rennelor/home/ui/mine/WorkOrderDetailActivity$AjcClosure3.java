package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the shared click body. Its state must keep the order {activity, view, join point} used by
 * onViewClicked(View).
 */
public class WorkOrderDetailActivity$AjcClosure3 extends AroundClosure {
    public WorkOrderDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkOrderDetailActivity.onViewClicked_aroundBody2((WorkOrderDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
