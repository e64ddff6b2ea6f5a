/*
 * Wraps one MineFragment click for an around advice; run ignores its own args and calls
 * onViewClickedBody with the fragment, view and join point kept in state.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragmentClickClosure extends AroundClosure {
	public MineFragmentClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MineFragment.onViewClickedBody((MineFragment)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
