/*
 * Carries the delete listener, view and join point. When SingleClickAspect proceeds, it runs
 * SignUpDeleteClickListener.onClickBody with them and returns null, since the body returns
 * nothing.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignUpDeleteClickClosure extends AroundClosure {
    public SignUpDeleteClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SignUpDeleteClickListener.onClickBody((SignUpDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
