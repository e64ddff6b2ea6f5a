/*
 * Closure handed to SingleClickAspect; proceeding runs MyHouseActivity's click body with the
 * activity, view and join point stored at construction, in that order.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyHouseActivityClickClosure extends AroundClosure {
    public MyHouseActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyHouseActivity.onViewClickedBody((MyHouseActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
