package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into SingleClickAspect and runs the real click body once the aspect
 * lets it through.
 */
public class PublicRepairFragment$1$AjcClosure1 extends AroundClosure {
  public PublicRepairFragment$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State indexes must match the array built in PublicRepairFragment$1.onClick: listener, view,
    // join point.
    PublicRepairFragment$1.onClick_aroundBody0((PublicRepairFragment$1)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
