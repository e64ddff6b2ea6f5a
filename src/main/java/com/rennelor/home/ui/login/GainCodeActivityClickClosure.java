/*
 * Closure handed to SingleClickAspect: when the advice proceeds, run unpacks the {activity, view,
 * joinPoint} array stored at construction and calls GainCodeActivity.onViewClickedBody.
 */
package com.rennelor.home.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Closure that runs the click body of GainCodeActivity for SingleClickAspect. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GainCodeActivityClickClosure extends AroundClosure {
    public GainCodeActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the state saved by the constructor, not the args passed in.
        Object[] state = this.state;
        GainCodeActivity.onViewClickedBody((GainCodeActivity) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
