/*
 * Carries a SubmitClickListener, the clicked view and the join point through SingleClickAspect's
 * around advice, in that index order. run unpacks them and performs the submit through
 * onClickBody.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure {
  public SubmitClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // fetch args 执行方法参数，如果有
    Object[] state = this.state;
    // fetch target 执行方法所在的对象
    SubmitClickListener listener = (SubmitClickListener)state[0];
    // fetch arg 执行方法的第一个参数
    View view = (View)state[1];
    // fetch point
    JoinPoint point = (JoinPoint)state[2];
    SubmitClickListener.onClickBody(listener, view, point);
    return null;
  }
}
