/*
 * Lets SingleClickAspect's around advice run SelectedPicViewHolder.onClickBody; run ignores its
 * argument and uses the holder, view and join point stored at construction.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
     public ItemClickClosure(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args){
         Object[] state = this.state;
        ImagePickerAdapter.SelectedPicViewHolder.onClickBody((ImagePickerAdapter.SelectedPicViewHolder) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
