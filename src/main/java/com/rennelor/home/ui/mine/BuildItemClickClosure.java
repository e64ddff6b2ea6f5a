/*
 * Defers BuildItemClickListener.onClickBody until SingleClickAspect's around advice proceeds. run
 * reads the listener, view and join point from slots 0 to 2, in the order onClick packs them, and
 * ignores its args.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildItemClickClosure extends AroundClosure {
    public BuildItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        BuildItemClickListener.onClickBody((BuildItemClickListener) state[0],(View)state[1],( JoinPoint) state[2]);
        return null;

    }
}
