/*
 * Closure given to SingleClickAspect for the last image page: run reads the {listener, view,
 * joinPoint} state stored at construction, calls LastPageClickListener.onClickBody and returns
 * null, since the click returns nothing.
 */
package com.rennelor.home.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Closure that runs the last-page click body of ImageFragment for SingleClickAspect. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LastPageClickClosure extends AroundClosure {
    public LastPageClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageFragment.LastPageClickListener.onClickBody((ImageFragment.LastPageClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
