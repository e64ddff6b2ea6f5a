/*
 * Holds the activity and join point for SingleClickAspect. When run, it hands them from its state
 * array to VisitorsRecordActivity.onViewClickedAroundBody and ignores run's own argument.
 */
package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VisitorsRecordActivityClickClosure extends AroundClosure {
    public VisitorsRecordActivityClickClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        VisitorsRecordActivity.onViewClickedAroundBody((VisitorsRecordActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
