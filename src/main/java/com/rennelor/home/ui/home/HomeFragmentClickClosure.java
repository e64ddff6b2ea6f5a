/*
 * Holds a fragment, a view and a join point, and when the aspect proceeds, passes them in that
 * order to HomeFragment.onViewClickedBody.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragmentClickClosure extends AroundClosure {
    public HomeFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.onViewClickedBody((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
