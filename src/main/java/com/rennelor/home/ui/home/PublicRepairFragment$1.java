package com.rennelor.home.ui.home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit-button click handler for PublicRepairFragment, routed through SingleClickAspect.
 */
class PublicRepairFragment$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final PublicRepairFragment fragment;

  static {
    // Builds the static join point description once per class, before any click can use it.
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("PublicRepairFragment.java", PublicRepairFragment$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.rennelor.home.ui.home.PublicRepairFragment$1", "android.view.View", "v", "", "void"), 56);
  }

  PublicRepairFragment$1(PublicRepairFragment fragment) {
    this.fragment = fragment;
  }
  
  /**
   * An empty description stops with a toast. When images are attached, the upload runs first and
   * submission continues in uploadSuc. Otherwise the repair is submitted right away with an empty
   * picture string.
   */
  static final void onClick_aroundBody0(PublicRepairFragment$1 listener, View view, JoinPoint joinPoint) {
    String str = listener.fragment.reportDesTv.getText().toString();
    if (StringUtils.isEmpty(str)) {
      listener.fragment.showToast("请输入问题描述");
      return;
    } 
    if (listener.fragment.adapter.getImages().size() > 0) {
      // The start time is recorded before the upload begins.
      listener.fragment.currentUploadTime = System.currentTimeMillis();
      listener.fragment.upLoadImage();
      return;
    } 
    listener.fragment.activity.addNewRepair(str, "1", "", "");
  }
  
  // Runs the click through SingleClickAspect to suppress repeated clicks
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect.aspectOf().aroundJoinPoint((new PublicRepairFragment$1$AjcClosure1(new Object[] { this, view, joinPoint }
          )).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows any Throwable, checked ones included, without wrapping, because T is inferred as an
   * unchecked type at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
