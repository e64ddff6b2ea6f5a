/*
 * Around closure whose state array holds the activity and join point; running it calls the click
 * body of CostRecordDetailActivity, which finishes that activity.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CostRecordDetailOnViewClickedClosure extends AroundClosure {
    public CostRecordDetailOnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        // The indexes follow the array built in onViewClicked, activity first and join point
        // second; run's own arguments are not used.
        CostRecordDetailActivity.onViewClickedBody((CostRecordDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
