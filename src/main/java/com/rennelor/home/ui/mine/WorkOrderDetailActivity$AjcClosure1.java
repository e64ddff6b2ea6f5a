package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the back-button body. Its state is {activity, join point}, the order that onViewClicked()
 * builds.
 */
public class WorkOrderDetailActivity$AjcClosure1 extends AroundClosure {
    public WorkOrderDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkOrderDetailActivity.onViewClicked_aroundBody0((WorkOrderDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
