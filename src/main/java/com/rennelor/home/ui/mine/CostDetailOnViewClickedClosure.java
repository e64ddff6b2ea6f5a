/*
 * Around closure that carries the activity and its join point in the state array and, when run,
 * calls the click body that finishes the activity.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CostDetailOnViewClickedClosure extends AroundClosure {
    public CostDetailOnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        // onViewClicked fixes the order of the state array, activity first and join point second;
        // run ignores its own arguments.
        CostDetailActivity.onViewClickedBody((CostDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
