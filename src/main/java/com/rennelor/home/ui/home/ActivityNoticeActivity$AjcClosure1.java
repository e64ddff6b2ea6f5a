package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityNoticeActivity$AjcClosure1 extends AroundClosure {
  public ActivityNoticeActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // state holds the activity and then the join point, in the order onViewClicked packed them.
    Object[] state = (Object[])this.state;
    ActivityNoticeActivity.onViewClicked_aroundBody0((ActivityNoticeActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}
