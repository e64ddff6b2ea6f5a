/*
 * Carries the activity, the clicked view and the join point from onViewClicked to
 * SingleClickAspect and, when the aspect proceeds, passes them to
 * IdentityVerifyActivity.onViewClickedBody.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

final class IdentityVerifyActivityClickClosure extends AroundClosure {

    public IdentityVerifyActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run arguments are ignored; the values stored at construction are used, in the order
        // onViewClicked packed them.
        IdentityVerifyActivity.onViewClickedBody((IdentityVerifyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
