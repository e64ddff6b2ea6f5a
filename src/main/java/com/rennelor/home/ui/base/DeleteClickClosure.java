/*
 * Lets SingleClickAspect's around advice run DeleteClickListener.onClickBody: slots 0 to 2 of the
 * state array hold the listener, the clicked view and the join point.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickClosure extends AroundClosure {
   public DeleteClickClosure(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args){
         Object[] state = this.state;
        DeleteClickListener.onClickBody((DeleteClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
