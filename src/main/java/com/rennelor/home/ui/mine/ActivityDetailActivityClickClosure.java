/*
 * Closure for the single-click aspect. run unpacks the activity and the join point from state, in
 * that order, calls ActivityDetailActivity.onViewClickedBody, and returns null.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityDetailActivityClickClosure extends AroundClosure {
    public ActivityDetailActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityDetailActivity.onViewClickedBody((ActivityDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
