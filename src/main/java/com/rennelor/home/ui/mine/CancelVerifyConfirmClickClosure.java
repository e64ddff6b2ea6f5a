/*
 * Keeps the confirm listener, the tapped view and the join point in its state. run is called when
 * SingleClickAspect lets the tap through, and it passes them to
 * CancelVerifyConfirmClickListener.onClickAroundBody.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

 public class CancelVerifyConfirmClickClosure extends AroundClosure {
     public CancelVerifyConfirmClickClosure(Object[] args){
         super(args);
     }

     @Override
     public Object run(Object[] args){
         Object[] state=this.state;
         CancelVerifyConfirmClickListener.onClickAroundBody((CancelVerifyConfirmClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
         return null;
     }
 }
