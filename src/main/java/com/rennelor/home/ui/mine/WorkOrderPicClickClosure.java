/*
 * Around-closure for photo clicks; run unpacks listener, view and join point from its state and
 * calls WorkOrderPicClickListener.onClickBody.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderPicClickClosure extends AroundClosure {
    public WorkOrderPicClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WorkOrderPicClickListener.onClickBody((WorkOrderPicClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
