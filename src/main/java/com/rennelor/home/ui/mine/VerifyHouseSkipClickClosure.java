/*
 * Defers VerifyHouseSkipListener.onClickBody until SingleClickAspect's advice proceeds. run reads
 * the listener, view and join point from slots 0 to 2, in onClick's packing order, and returns
 * null because the body is void.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyHouseSkipClickClosure extends AroundClosure {
    public VerifyHouseSkipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        VerifyHouseSkipListener.onClickBody((VerifyHouseSkipListener) state[0],(View)state[1],( JoinPoint) state[2]);
       return null;

    }
}
