/*
 * Closure the single-click aspect runs when it lets a click through; run reads the activity, view
 * and join point from state in the order onViewClicked stored them and calls onViewClickedBody.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChangeUserNameActivityClickClosure extends AroundClosure {
    public ChangeUserNameActivityClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChangeUserNameActivity.onViewClickedBody((ChangeUserNameActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
