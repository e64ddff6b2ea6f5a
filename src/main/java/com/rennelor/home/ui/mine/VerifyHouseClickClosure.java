/*
 * Defers VerifyHouseActivity.onViewClickedBody until the aspect proceeds. run reads the activity
 * from slot 0 and the join point from slot 1, matching how onViewClicked packs them.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyHouseClickClosure extends AroundClosure {
    public VerifyHouseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        VerifyHouseActivity.onViewClickedBody((VerifyHouseActivity) state[0], (JoinPoint) state[1]);
        return null;

    }
}
