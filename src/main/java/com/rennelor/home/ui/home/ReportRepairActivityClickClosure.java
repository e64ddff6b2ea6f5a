/*
 * Unpacks the activity, the clicked view and the join point from the state array, in the order
 * onViewClicked packs them. run always returns null because the handler is void.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into SingleClickAspect and then calls onViewClickedBody.
 */
public class ReportRepairActivityClickClosure extends AroundClosure {
  public ReportRepairActivityClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReportRepairActivity.onViewClickedBody((ReportRepairActivity)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
