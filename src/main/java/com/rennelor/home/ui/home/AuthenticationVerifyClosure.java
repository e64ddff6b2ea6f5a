/*
 * Wraps one click for SingleClickAspect: run reads the listener, view and join point from the
 * state array in that order and calls handleAuthenticationClick.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthenticationVerifyClosure extends AroundClosure {
    public AuthenticationVerifyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthenticationVerifyListener.handleAuthenticationClick((AuthenticationVerifyListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
