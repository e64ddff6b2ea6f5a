/*
 * Holds the listener, the tapped view and the join point. When the single-click aspect proceeds,
 * run hands them to AlreadyDeleteBackClickListener.onClickAroundBody.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlreadyDeleteBackClickClosure extends AroundClosure {
    public AlreadyDeleteBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AlreadyDeleteBackClickListener.onClickAroundBody((AlreadyDeleteBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
