package com.rennelor.home.ui.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
     public ItemClickClosure(java.lang.Object [] args){
        super(args);
    }
    @Override
    public java.lang.Object run(java.lang.Object[] args){
         // state is {holder, view, join point}, in the order built in
         // SelectedPicViewHolder.onClick; these casts depend on that order.
         Object[] state = (Object[]) this.state;
        ImagePickerAdapter.SelectedPicViewHolder.onClick_aroundBody0((ImagePickerAdapter.SelectedPicViewHolder) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
