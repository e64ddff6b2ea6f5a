/*
 * Lets SingleClickAspect run a house-row click: run takes the fragment, chosen MyHouseBean, view
 * and join point from the state array and hands them to HomeFragment.houseItemBody.
 */
package com.rennelor.home.ui.home;

import android.view.View;

import com.rennelor.home.bean.model.MyHouseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HouseItemClickClosure extends AroundClosure {
    public HouseItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.houseItemBody((HomeFragment) state[0], (MyHouseBean) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
