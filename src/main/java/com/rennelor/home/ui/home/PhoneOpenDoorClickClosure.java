/*
 * Holds the activity and join point packed by PhoneOpenDoorActivity.onViewClicked. When
 * SingleClickAspect proceeds, it passes them to onViewClickedBody, which finishes the activity.
 */
package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body of PhoneOpenDoorActivity for SingleClickAspect
public class PhoneOpenDoorClickClosure extends AroundClosure {
    public PhoneOpenDoorClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhoneOpenDoorActivity.onViewClickedBody((PhoneOpenDoorActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
