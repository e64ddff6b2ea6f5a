/*
 * Carries a PicClickListener, the clicked view and its join point into SingleClickAspect's around
 * advice; running it calls onClickBody and returns null.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicClickClosure extends AroundClosure {
    public PicClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PicClickListener.onClickBody((PicClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
