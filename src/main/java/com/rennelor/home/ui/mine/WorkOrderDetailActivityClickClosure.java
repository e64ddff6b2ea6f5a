/*
 * Around-closure for the action-view clicks; run unpacks activity, view and join point from its
 * state and calls the shared body.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderDetailActivityClickClosure extends AroundClosure {
    public WorkOrderDetailActivityClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkOrderDetailActivity.onViewClickedBody((WorkOrderDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
