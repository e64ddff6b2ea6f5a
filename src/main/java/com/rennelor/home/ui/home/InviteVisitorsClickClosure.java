/*
 * Holds one InviteVisitorsActivity click so an around advice can let it proceed; run then calls
 * onViewClickedBody with the state stored at construction.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteVisitorsClickClosure extends AroundClosure {
    public InviteVisitorsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored; state holds the activity, view and join point, in that
        // order.
        InviteVisitorsActivity.onViewClickedBody((InviteVisitorsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
