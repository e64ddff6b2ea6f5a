/*
 * Defers WaitVerifyActivity.onViewClickedBody until the aspect proceeds. run reads the activity
 * from slot 0 and the join point from slot 1, as onViewClicked packs them.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitVerifyClickClosure extends AroundClosure {
    public WaitVerifyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        WaitVerifyActivity.onViewClickedBody((WaitVerifyActivity) state[0], (JoinPoint) state[1]);
        return null;

    }
}
