/*
 * Carries FacePassActivity's click arguments into SingleClickAspect and, when the aspect proceeds,
 * runs the real click body.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FacePassActivityClickClosure extends AroundClosure {

    public FacePassActivityClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses the state captured at construction, not the args passed in, so the casts must
        // follow the order in onViewClicked.
        FacePassActivity.onViewClickedBody(
                (FacePassActivity) state[0]
        ,(View) state[1]
        ,(JoinPoint) state[2]
        );
        return null;
    }
}
