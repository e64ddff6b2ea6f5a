package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its argument and unpacks the stored state. That state must keep the order {listener,
 * view, join point} that onClick builds.
 */
public class WorkOrderDetailActivity$2$1$AjcClosure1 extends AroundClosure {
    public WorkOrderDetailActivity$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkOrderDetailActivity$2$1.onClick_aroundBody0((WorkOrderDetailActivity$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
