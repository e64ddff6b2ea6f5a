/*
 * Around closure that holds the activity, the clicked view and the join point; when the
 * single-click aspect proceeds, run unpacks that state in order and calls onViewClickedBody.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChangePwdActivityClickClosure extends AroundClosure {
    public ChangePwdActivityClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChangePwdActivity.onViewClickedBody((ChangePwdActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
