/*
 * Wraps one SetPwdActivity click for an around advice; when the advice proceeds, run hands the
 * stored activity, view and join point to onViewClickedBody.
 */
package com.rennelor.home.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetPwdViewClickedClosure extends AroundClosure {
    public SetPwdViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The constructor's array sets the order read here: activity, then view, then join point.
        SetPwdActivity activity = (SetPwdActivity) state[0];
        SetPwdActivity.onViewClickedBody(activity, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
