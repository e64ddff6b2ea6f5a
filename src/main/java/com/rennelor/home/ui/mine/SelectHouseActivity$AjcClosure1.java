package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectHouseActivity$AjcClosure1 extends AroundClosure {
    public SelectHouseActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        // The state holds the activity and the join point, in the order onViewClicked packed them.
        Object[] state = this.state;
        SelectHouseActivity.onViewClicked_aroundBody0((SelectHouseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
