package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignUpActivity$1$1$AjcClosure1 extends AroundClosure {
    public SignUpActivity$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs the row-delete body when SingleClickAspect lets the click proceed. state holds the
     * listener, view and join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SignUpActivity$1$1.onClick_aroundBody0((SignUpActivity$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
