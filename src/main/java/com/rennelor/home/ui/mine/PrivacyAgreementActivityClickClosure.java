/*
 * Holds the activity and join point in its state array and, when run, passes them to
 * PrivacyAgreementActivity.performOnViewClicked, ignoring the run argument.
 */
package com.rennelor.home.ui.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacyAgreementActivityClickClosure extends AroundClosure {
    public PrivacyAgreementActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argsObject) {
        Object[] args = this.state;
        PrivacyAgreementActivity.performOnViewClicked((PrivacyAgreementActivity) args[0], (JoinPoint) args[1]);
        return null;
    }
}
