package com.rennelor.home.ui.home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete-button listener for one row. Its position is fixed at bind time, and it matches the list
 * only because each delete resets the adapter and rebinds all rows.
 */
class SignUpActivity$1$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    final SignUpActivity$1 adapter;

    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignUpActivity.java", SignUpActivity$1$1.class);
        ajc$tjp_0 = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.home.SignUpActivity$1$1", "android.view.View", "view", "", "void"), 96);
    }

    SignUpActivity$1$1(SignUpActivity$1 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Removes the row, rebinds the list and decrements signUpNum to match. The minus button is
     * disabled once one row remains.
     */
    static final void onClick_aroundBody0(SignUpActivity$1$1 listener, View view, JoinPoint joinPoint) {
        listener.adapter.activity.signList.remove(listener.position);
        listener.adapter.setData(listener.adapter.activity.signList);
        listener.adapter.activity.recycler.setAdapter(listener.adapter.activity.signUpAdapter);
        listener.adapter.activity.signUpNum--;
        listener.adapter.activity.signNumTv.setText(listener.adapter.activity.signUpNum + "");
        listener.adapter.activity.lessIv.setSelected(listener.adapter.activity.signUpNum > 1);
        listener.adapter.activity.lessIv.setEnabled(listener.adapter.activity.signUpNum > 1);
    }

    @Override
    public void onClick(View view) {
        // Routes the click through SingleClickAspect instead of running the body directly.
        try {
            ProceedingJoinPoint linkClosureAndJoinPoint = new SignUpActivity$1$1$AjcClosure1(new Object[]
                    {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648);

            SingleClickAspect.aspectOf().aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
