/*
 * Carries onViewClicked's activity, view and JoinPoint through SingleClickAspect and, when run,
 * unpacks them in that order into HouseDetailActivity.onViewClickedBody, returning null.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HouseDetailActivityClickClosure extends AroundClosure {
    public HouseDetailActivityClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseDetailActivity.onViewClickedBody((HouseDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
