package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectHouseActivity$2$1$AjcClosure1 extends AroundClosure {
    public SelectHouseActivity$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        // The state holds the listener, the view and the join point, in the order onClick packed
        // them.
        Object[] state = this.state;
        SelectHouseActivity$2$1.onClick_aroundBody0((SelectHouseActivity$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
