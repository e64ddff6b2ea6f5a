/*
 * Carries the activity, clicked view and join point into SingleClickAspect. When run, it passes
 * them from its state array to VisitorsDetailActivity.onViewClickedAroundBody and ignores the args
 * given to run.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VisitorsDetailActivityClickClosure extends AroundClosure {
    public VisitorsDetailActivityClickClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        VisitorsDetailActivity.onViewClickedAroundBody((VisitorsDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
