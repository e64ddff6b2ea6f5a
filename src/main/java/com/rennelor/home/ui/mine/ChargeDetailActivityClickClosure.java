/*
 * Closure for the charge-detail back click: run takes the activity and join point from state, in
 * that order, and calls onViewClickedBody, which closes the screen.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChargeDetailActivityClickClosure extends AroundClosure {
    public ChargeDetailActivityClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChargeDetailActivity.onViewClickedBody((ChargeDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
