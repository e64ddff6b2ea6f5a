/*
 * Lets SingleClickAspect run the authentication dialog's confirm click: run takes the fragment,
 * view and join point from the state array and passes them to HomeFragment.authConfirmBody.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthConfirmClickClosure extends AroundClosure {
    public AuthConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.authConfirmBody((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
