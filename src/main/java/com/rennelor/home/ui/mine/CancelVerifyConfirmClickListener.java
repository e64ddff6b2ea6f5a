/*
 * Handles the confirm button of the cancel-verification dialog in CancelVerifyActivity. onClick
 * routes the tap through SingleClickAspect using a CancelVerifyConfirmClickClosure. When the
 * aspect proceeds, onClickAroundBody closes the dialog and calls the presenter according to the
 * activity's member type.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class CancelVerifyConfirmClickListener implements View.OnClickListener {
     /**
      * Set once by the static block and shared by every instance, since each time the dialog is
      * shown a new listener is made.
      */
     private static JoinPoint.StaticPart clickJoinPoint = null;

     static {
         initJoinPoints();
     }

     private static void initJoinPoints() {
         Factory f = new Factory("CancelVerifyActivity.java",CancelVerifyConfirmClickListener.class);
         clickJoinPoint=f.makeSJP("method-execution",f.makeMethodSig("1","onClick","com.rennelor.home.ui.mine.CancelVerifyConfirmClickListener","android.view.View","view","",
                 "void"),101);
     }
     final CancelVerifyActivity activity;

     CancelVerifyConfirmClickListener(CancelVerifyActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View view){
         try {
             JoinPoint joinPoint=Factory.makeJP(clickJoinPoint,this,this,view);
             SingleClickAspect aspect=SingleClickAspect.aspectOf();
             Object[] args={this,view,joinPoint};
             aspect.aroundJoinPoint(new CancelVerifyConfirmClickClosure(args).linkClosureAndJoinPoint(
                     69648));
         } catch (Throwable thrown) {
             throw rethrow(thrown);
         }
     }

     // Original click body, run by the single-click aspect
     static final void onClickAroundBody(CancelVerifyConfirmClickListener listener,View view,JoinPoint joinPoint){
            // The dialog is cancelled before any request is sent, so it closes whatever the member
            // type is.
            listener.activity.dealDialog.cancel();
            // For a houseId of "h1" the content is "h1,,1,2", and only the tenant case sends it.
            String content = listener.activity.houseId + ",,1,2";
            // Types 11, 12, 24 and 25 call deleteMember with the house id, and types 10 and 23
            // call deleteTenant with content. Any other value, including the default 0, sends
            // nothing.
            switch (listener.activity.sign) {
                case 11:
                case 12:
                    //亲属
                    listener.activity.mPresenter.deleteMember("", listener.activity.houseId, "1", listener.activity.phone);
                    break;
                case 10:
                case 23:
                    //租户
                    listener.activity.mPresenter.deleteTenant(content, "1", listener.activity.phone);
                    break;
                case 24:
                case 25:
                    //租户成员
                    listener.activity.mPresenter.deleteMember("", listener.activity.houseId, "1", listener.activity.phone);
                    break;
            }
         }

     // Rethrows any throwable without declaring it
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
     }

     }
