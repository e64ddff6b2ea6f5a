/*
 * Carries the activity and its join point into SingleClickAspect's around advice; running it calls
 * onViewClickedBody, which finishes the activity.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairRecordActivityClosure extends AroundClosure {
    public RepairRecordActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RepairRecordActivity.onViewClickedBody((RepairRecordActivity) state[0],(JoinPoint) state[1]);
        return null;
    }
}
