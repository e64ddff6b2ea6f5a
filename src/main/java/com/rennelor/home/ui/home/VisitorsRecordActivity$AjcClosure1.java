package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Keeps activity and join point in state and calls onViewClickedAroundBody when the aspect
 * proceeds.
 */
public class VisitorsRecordActivity$AjcClosure1 extends AroundClosure {
    public VisitorsRecordActivity$AjcClosure1(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        VisitorsRecordActivity.onViewClickedAroundBody((VisitorsRecordActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
