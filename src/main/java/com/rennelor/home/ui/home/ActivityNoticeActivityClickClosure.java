/*
 * The aspect calls this closure to run the guarded click. It unpacks the activity and join point
 * saved at construction and calls onViewClickedBody.
 */
package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityNoticeActivityClickClosure extends AroundClosure {
  public ActivityNoticeActivityClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ActivityNoticeActivity.onViewClickedBody((ActivityNoticeActivity)state[0], (JoinPoint)state[1]);
    // Always null, because the click action is void.
    return null;
  }
}
