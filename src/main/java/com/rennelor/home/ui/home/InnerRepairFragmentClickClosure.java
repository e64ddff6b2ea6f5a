/*
 * Carries the fragment and its join point through SingleClickAspect's around advice. When the
 * advice proceeds, run reads them back by index and shows the time dialog through
 * onViewClickedBody.
 */
package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InnerRepairFragmentClickClosure extends AroundClosure {
  public InnerRepairFragmentClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // fetch args 执行方法参数，如果有
    Object[] state = this.state;
    // fetch target 执行方法所在的对象
    InnerRepairFragment fragment = (InnerRepairFragment)state[0];
    // fetch point
    JoinPoint point = (JoinPoint)state[1];
    InnerRepairFragment.onViewClickedBody(fragment, point);
    return null;
  }
}
