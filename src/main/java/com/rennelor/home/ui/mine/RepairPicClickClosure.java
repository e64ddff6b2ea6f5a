/*
 * Carries the listener, the clicked view and the join point through SingleClickAspect, and run
 * passes them on to RepairPicClickListener.onClickBody; the array built in onClick must keep that
 * order.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairPicClickClosure extends AroundClosure {
	public RepairPicClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		RepairPicClickListener.onClickBody((RepairPicClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
