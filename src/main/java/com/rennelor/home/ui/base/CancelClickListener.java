/*
 * Handles the cancel tap of the picture dialog. onClick builds a JoinPoint and hands a
 * CancelClickClosure to SingleClickAspect's around advice; onClickBody is reached only when the
 * advice proceeds, and it only dismisses the fragment's current mChangeIconDialog.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 取消选择图片，点击经 SingleClickAspect 防重复处理
 */
class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BaseUploadPicFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BaseUploadPicFragment.java", CancelClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.base.CancelClickListener",
                        "android.view.View", "v", "", "void"), 113);
    }

    CancelClickListener(BaseUploadPicFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(CancelClickListener listener, View v, JoinPoint point) {
        listener.fragment.mChangeIconDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the casts in CancelClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable from the advice unchanged, checked ones included, since the generic
     * cast is erased at run time.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
