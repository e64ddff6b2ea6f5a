package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityDetailActivity.onViewClickedBody((ActivityDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
