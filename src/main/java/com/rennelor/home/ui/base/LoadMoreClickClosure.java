/*
 * Lets SingleClickAspect's around advice run LoadMoreClickListener.onClickBody; run ignores its
 * argument and uses the listener, view and join point stored at construction.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadMoreClickClosure extends AroundClosure {
   public LoadMoreClickClosure(java.lang.Object [] args){
        super(args);
    }
    @Override
    public java.lang.Object run(java.lang.Object[] args){
         Object[] state = this.state;
        LoadMoreClickListener.onClickBody((LoadMoreClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
