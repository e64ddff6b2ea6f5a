/*
 * Carries the confirm listener, clicked view and JoinPoint through SingleClickAspect and, when
 * run, unpacks them in that order into HouseDetailConfirmClickListener.onClickBody, returning
 * null.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HouseDetailConfirmClickClosure extends AroundClosure {
    public HouseDetailConfirmClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseDetailConfirmClickListener.onClickBody((HouseDetailConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
