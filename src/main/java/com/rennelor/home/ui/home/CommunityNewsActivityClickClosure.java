/*
 * Carries the activity and join point that CommunityNewsActivity.onViewClicked packs into its
 * state. When the aspect proceeds, it calls handleViewClicked with them, in that array order.
 */
package com.rennelor.home.ui.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityNewsActivityClickClosure extends AroundClosure {
  public CommunityNewsActivityClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CommunityNewsActivity.handleViewClicked((CommunityNewsActivity)state[0],(JoinPoint)state[1]);
    return null;
  }
}
