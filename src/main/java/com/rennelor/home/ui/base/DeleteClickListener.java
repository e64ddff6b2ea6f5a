/*
 * Handles taps on the delete icon of one picked-photo row in ImagePickerAdapter. onClick builds a
 * join point from the static part set up once in the static block. It packs that join point,
 * itself and the view into a DeleteClickClosure and hands it to SingleClickAspect. When the
 * closure runs, onClickBody reports the stored position to the adapter's listener, if one is set.
 */
package com.rennelor.home.ui.base;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {
    // join point info for the click handling woven by SingleClickAspect
    private static JoinPoint.StaticPart onClickPart;

    static {
        Factory factory = new Factory("ImagePickerAdapter.java", DeleteClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennelor.home.ui.base.DeleteClickListener", "android.view.View", "v", "",
                        "void"), 106);
    }

      final  ImagePickerAdapter.SelectedPicViewHolder holder;
      /**
       * Fixed when bind creates this listener, so it is the row index at bind time; each bind
       * makes a new listener.
       */
      final   int position;

    DeleteClickListener(ImagePickerAdapter.SelectedPicViewHolder holder,int position){

        this.holder=holder;
        this.position=position;
    }

    static final void onClickBody(DeleteClickListener clickListener, View v, JoinPoint point) {
        if (clickListener.holder.adapter().listener != null) {
            clickListener.holder.adapter().listener.onDeletePic(clickListener.position);
        }
    }

    // the click goes through SingleClickAspect, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            Object[] args = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new DeleteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
