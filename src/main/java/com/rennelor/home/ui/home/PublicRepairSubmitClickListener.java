/*
 * Handles the public repair submit view. onClick wraps the listener, the clicked view and a join
 * point in a PublicRepairSubmitClickClosure and passes it to SingleClickAspect, which decides
 * whether onClickBody runs. onClickBody checks the description, then either starts the picture
 * upload or submits the report straight to the host activity.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublicRepairSubmitClickListener implements View.OnClickListener {
  /**
   * Built once in the static initializer and reused for every click's join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final PublicRepairFragment fragment;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("PublicRepairFragment.java", PublicRepairSubmitClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.rennelor.home.ui.home.PublicRepairSubmitClickListener", "android.view.View", "v", "", "void"), 56);
  }

  PublicRepairSubmitClickListener(PublicRepairFragment fragment) {
    this.fragment = fragment;
  }
  
  static final void onClickBody(PublicRepairSubmitClickListener listener, View view, JoinPoint joinPoint) {
    String desStr = listener.fragment.reportDesTv.getText().toString();
    if (StringUtils.isEmpty(desStr)) {
      listener.fragment.showToast("请输入问题描述");
      return;
    } 
    // When pictures are selected, submission goes through the upload. When none are, the report is
    // sent at once with an empty picture string.
    if (listener.fragment.adapter.getImages().size() > 0) {
      listener.fragment.currentUploadTime = System.currentTimeMillis();
      listener.fragment.upLoadImage();
      return;
    } 
    listener.fragment.activity.addNewRepair(desStr, "1", "", "");
  }
  
  // Runs the click through SingleClickAspect to suppress repeated clicks
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      SingleClickAspect.aspectOf().aroundJoinPoint((new PublicRepairSubmitClickClosure(new Object[] { this, view, joinPoint }
          )).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows any Throwable unchanged, checked ones included, without wrapping it. The
   * RuntimeException return type only lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
