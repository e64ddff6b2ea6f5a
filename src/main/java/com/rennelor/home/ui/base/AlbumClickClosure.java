/*
 * Carries the album listener, the clicked view and its join point into SingleClickAspect; when the
 * aspect calls run, that state is unpacked and AlbumClickListener.onClickBody runs.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumClickClosure extends AroundClosure {
    public AlbumClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AlbumClickListener.onClickBody((AlbumClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
