/*
 * Carries the activity, view and join point packed by NoticeDetailActivity.onViewClicked. When
 * SingleClickAspect lets the click proceed, it calls onViewClickedBody with them, in that order.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body of NoticeDetailActivity for SingleClickAspect
public class NoticeDetailClickClosure extends AroundClosure {
    public NoticeDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NoticeDetailActivity.onViewClickedBody((NoticeDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
