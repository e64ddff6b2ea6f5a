/*
 * Closure whose run ignores its argument and passes its stored state to
 * SelectFloorClickListener.onClickBody; the state must be listener, view, join point in that
 * order, or the casts fail.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectFloorClickClosure extends AroundClosure {
    public SelectFloorClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectFloorClickListener.onClickBody((SelectFloorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
