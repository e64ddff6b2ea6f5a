package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonInfoActivity$ViewClickedClosure extends AroundClosure {
    public PersonInfoActivity$ViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argsObject) {
        // Arguments come from the captured state, not argsObject. The order is activity, view,
        // join point, the same order onViewClicked builds.
        Object[] args = (Object[]) this.state;
        PersonInfoActivity.performOnViewClicked((PersonInfoActivity) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
