/*
 * Keeps the activity, the tapped view and the join point in its state array. When
 * SingleClickAspect proceeds, run passes them to CancelVerifyActivity.onViewClickedAroundBody and
 * returns null.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelVerifyActivityClickClosure extends AroundClosure {
    public CancelVerifyActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelVerifyActivity.onViewClickedAroundBody((CancelVerifyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
