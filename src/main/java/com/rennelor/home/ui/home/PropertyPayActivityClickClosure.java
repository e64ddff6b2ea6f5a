/*
 * Carries the activity, clicked view and join point, in that order, so SingleClickAspect can run
 * PropertyPayActivity.onViewClickedBody when it proceeds.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PropertyPayActivityClickClosure extends AroundClosure {
    public PropertyPayActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (this.state);
        PropertyPayActivity.onViewClickedBody((PropertyPayActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
