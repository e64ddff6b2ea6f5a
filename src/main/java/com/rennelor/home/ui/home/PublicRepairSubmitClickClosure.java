package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into SingleClickAspect and runs the real click body once the aspect
 * lets it through.
 */
public class PublicRepairSubmitClickClosure extends AroundClosure {
  public PublicRepairSubmitClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State indexes must match the array built in PublicRepairSubmitClickListener.onClick:
    // listener, view, join point.
    PublicRepairSubmitClickListener.onClickBody((PublicRepairSubmitClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
