package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignUpActivityClickClosure extends AroundClosure {
    public SignUpActivityClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Runs onViewClickedBody when SingleClickAspect lets the click proceed. state holds
     * the activity, view and join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SignUpActivity.onViewClickedBody((SignUpActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
