/*
 * Closure whose run ignores its argument and calls SelectHouseActivity.onViewClickedBody with its
 * stored activity and join point, cast in that order.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectHouseActivityClickClosure extends AroundClosure {
    public SelectHouseActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectHouseActivity.onViewClickedBody((SelectHouseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
