/*
 * Handles the delete button of a person row. onClick wraps the listener, the view and a fresh join
 * point in SignUpDeleteClickClosure and hands it to SingleClickAspect, which decides whether
 * onClickBody runs. onClickBody removes the row's person from the activity's signList, passes the
 * list back to the adapter and reattaches the adapter. It then lowers signUpNum and updates the
 * counter text and the less button.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SignUpDeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    final SignUpAdapter adapter;

    /**
     * Row index captured at bind time; onClickBody removes this index from signList.
     */
    final int position;

    static {
        // Prepares clickJoinPoint once, before any click arrives.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SignUpActivity.java", SignUpDeleteClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.home.SignUpDeleteClickListener", "android.view.View", "view", "", "void"), 96);
    }

    SignUpDeleteClickListener(SignUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(SignUpDeleteClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.activity.signList.remove(listener.position);
        listener.adapter.setData(listener.adapter.activity.signList);
        listener.adapter.activity.recycler.setAdapter(listener.adapter.activity.signUpAdapter);
        listener.adapter.activity.signUpNum--;
        listener.adapter.activity.signNumTv.setText(listener.adapter.activity.signUpNum + "");
        listener.adapter.activity.lessIv.setSelected(listener.adapter.activity.signUpNum > 1);
        // The less button stays enabled only while more than one row remains. With 3 rows, a
        // delete leaves 2 and the button stays enabled.
        listener.adapter.activity.lessIv.setEnabled(listener.adapter.activity.signUpNum > 1);
    }

    @Override
    public void onClick(View view) {
        try {
            ProceedingJoinPoint joinPoint = new SignUpDeleteClickClosure(new Object[]
                    {this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);

            SingleClickAspect.aspectOf().aroundJoinPoint(joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in SignUpActivity, so a checked throwable from the aspect
        // passes through onClick undeclared.
        throw (T) thrown;
    }
}
