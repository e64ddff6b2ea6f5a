package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CostDetailActivity.onViewClickedBody from the state array {activity, joinPoint}. The
 * arguments parameter is ignored.
 */
public class CostDetailOnViewClickedClosure extends AroundClosure {
    public CostDetailOnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] threadState = this.state;
        CostDetailActivity.onViewClickedBody((CostDetailActivity)threadState[0], (JoinPoint)threadState[1]);
        return null;
    }
}
