/*
 * Carries the arguments of one onViewClicked call into SingleClickAspect and, if the aspect
 * proceeds, replays the click through WXPayEntryActivity.onViewClickedImpl.
 */
package com.rennelor.home.wxapi;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXPayEntryActivityClickClosure extends AroundClosure {
    public WXPayEntryActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // state holds the array handed to the constructor; the objects argument is not read.
        Object[] args = this.state;
        WXPayEntryActivity.onViewClickedImpl((WXPayEntryActivity)args[0],(View)args[1],(JoinPoint)args[2]);
        return null;
    }
}
