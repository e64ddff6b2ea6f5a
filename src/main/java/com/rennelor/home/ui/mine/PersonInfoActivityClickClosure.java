/*
 * Holds the activity, clicked view and join point in its state array and, when run, passes them to
 * PersonInfoActivity.performOnViewClicked.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonInfoActivityClickClosure extends AroundClosure {
    public PersonInfoActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argsObject) {
        // run ignores argsObject and reads the array given to the constructor.
        Object[] args = this.state;
        PersonInfoActivity.performOnViewClicked((PersonInfoActivity) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
