/*
 * Around-closure for the back click; run takes the activity and join point from its state and
 * calls the back body, which finishes the activity.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderDetailBackClickClosure extends AroundClosure {
    public WorkOrderDetailBackClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkOrderDetailActivity.onViewClickedBody((WorkOrderDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
