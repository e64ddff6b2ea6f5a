/*
 * Handles taps on the repair form's submit button for one InnerRepairFragment. onClick builds a
 * join point and hands SingleClickAspect a SubmitClickClosure. If the advice proceeds, the closure
 * calls onClickBody, which checks the form and submits it.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;
    final InnerRepairFragment fragment;

    static {
        initStaticParts();
    }

    // join point description of onClick, handed to the single click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("InnerRepairFragment.java", SubmitClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.home.SubmitClickListener",
                        "android.view.View", "v", "", "void"), 85);
    }

    SubmitClickListener(InnerRepairFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(SubmitClickListener listener, View v, JoinPoint point) {
        InnerRepairFragment fragment = listener.fragment;
        String desStr = fragment.reportDesTv.getText().toString();
        // An empty description stops with a toast. With pictures selected, the upload starts and
        // the report is sent later from the fragment's uploadSuc. Without pictures, the report is
        // sent at once with an empty picture id string.
        if (StringUtils.isEmpty(desStr)) {
            fragment.showToast("请输入问题描述");
        } else if (fragment.adapter.getImages().size() > 0) {
            fragment.currentUploadTime = System.currentTimeMillis();
            fragment.upLoadImage();
        } else {
            fragment.activity.addNewRepair(desStr, "2", fragment.repairTime, "");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {listener, view, point} must match the indices read in
            // SubmitClickClosure.run.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SubmitClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
