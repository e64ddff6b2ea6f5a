/*
 * Opens HouseSelectActivity for one building row, but routes the click through SingleClickAspect
 * first. onClick builds an AspectJ join point from the static part prepared at class load. It
 * packs itself, the view and that point into a BuildItemClickClosure and hands the linked closure
 * to the aspect's around advice. The closure's run is the only path into onClickBody, which reads
 * the captured BuildBean and Context.
 */
package com.rennelor.home.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.BuildBean;
import com.rennelor.home.utils.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance. It describes
     * onClick(View) as the join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final Context context;
    final BuildBean buildBean;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VerifyHouseActivity.java", BuildItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.BuildItemClickListener",
                "android.view.View", "view", "", "void"), 97);
    }

    BuildItemClickListener(Context context, BuildBean buildBean) {
        this.context = context;
        this.buildBean = buildBean;
    }

    static final void onClickBody(BuildItemClickListener listener, View view, JoinPoint point) {
        Bundle bundle = new Bundle();
        // The keys id, sign and buildName are what the started screen receives. Their values come
        // straight from this row's BuildBean getters.
        bundle.putString("id", listener.buildBean.getId());
        bundle.putString("sign", listener.buildBean.getSign());
        bundle.putString("buildName", listener.buildBean.getName());
        ActivityUtils.goToActivityWithBundle(listener.context, HouseSelectActivity.class, bundle);
    }

    // Runs the click body through SingleClickAspect.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new BuildItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable from the advice unchanged. At the call site T is inferred as
     * RuntimeException, so checked exceptions pass without a throws clause, and the leading throw
     * there satisfies the compiler because this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
