/*
 * Leaves the verification screen for MainActivity when the skip text is tapped, passing the click
 * through SingleClickAspect first. onClick wraps itself, the view and a join point into a
 * VerifyHouseSkipClickClosure. It builds the join point from the static part created once at class
 * load. onClickBody runs only when the aspect runs that closure.
 */
package com.rennelor.home.ui.mine;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.ui.home.MainActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VerifyHouseSkipListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; it describes
     * onClick(View).
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final VerifyHouseActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VerifyHouseActivity.java", VerifyHouseSkipListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.VerifyHouseSkipListener",
                "android.view.View", "view", "", "void"), 115);
    }

    VerifyHouseSkipListener(VerifyHouseActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(VerifyHouseSkipListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.activity.getApplicationContext(), MainActivity.class);
        // setFlags replaces any existing flags before the two addFlags calls. CLEAR_TASK takes
        // effect only together with NEW_TASK, so the current task is emptied and MainActivity
        // becomes its root, leaving no screen to go back to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index_flag", 3);
        listener.activity.startActivity(intent);
    }

    // Runs the click body through SingleClickAspect.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new VerifyHouseSkipClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable from the advice unchanged; T is inferred as RuntimeException where it
     * is called.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
