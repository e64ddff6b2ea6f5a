/*
 * Carries the activity, clicked view and join point from CustomPhoto1Activity.onViewClicked. When
 * the aspect proceeds, it calls handleViewClicked with them in that array order.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomPhoto1ActivityClickClosure extends AroundClosure {
  public CustomPhoto1ActivityClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CustomPhoto1Activity.handleViewClicked((CustomPhoto1Activity)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
