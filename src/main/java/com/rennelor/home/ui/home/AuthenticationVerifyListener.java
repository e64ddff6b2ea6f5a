/*
 * Handles the confirm button of the authentication dialog by sending each click through
 * SingleClickAspect instead of acting on it directly. onClick builds a join point from the static
 * part made in the static block. It packs that join point into an AuthenticationVerifyClosure and
 * hands the closure to the aspect's around advice. If the aspect proceeds, the closure calls
 * handleAuthenticationClick, which closes the dialog and opens VerifyHouseActivity.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.ui.mine.VerifyHouseActivity;
import com.rennelor.home.utils.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AuthenticationVerifyListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final HomeActivityDetailActivity activity;

    /**
     * This must finish before any onClick, since makeJP reads clickJoinPoint; the static block
     * ensures that.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeActivityDetailActivity.java", AuthenticationVerifyListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.home.AuthenticationVerifyListener", "android.view.View", "view", "", "void"), 153);
    }

    static {
        initJoinPoints();
    }

    AuthenticationVerifyListener(HomeActivityDetailActivity activityDetailActivity) {
        this.activity = activityDetailActivity;
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order this, view, joinPoint must match the indexes that
            // AuthenticationVerifyClosure.run reads.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new AuthenticationVerifyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * When reached from the dialog's confirm button, authenticationDialog is already set, because
     * showAuthenticationDialog assigns it before attaching this listener.
     */
    static final void handleAuthenticationClick(AuthenticationVerifyListener authenticationVerifyListener, View view, JoinPoint joinPoint) {
        authenticationVerifyListener.activity.authenticationDialog.cancel();
        ActivityUtils.goToActivity(authenticationVerifyListener.activity.mContext, VerifyHouseActivity.class);

    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
