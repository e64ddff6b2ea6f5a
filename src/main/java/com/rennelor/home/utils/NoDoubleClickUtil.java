/*
 * Wraps a view's clicks in an RxBinding observable throttled with throttleFirst, so a burst of
 * taps reaches the listener once per window. The two overloads differ only in using a fixed
 * two-second window versus a window the caller gives in seconds.
 */
package com.rennelor.home.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observer;

/**
 * 防抖动
 */

public class NoDoubleClickUtil {

    public static void preventRepeatedClick(final View view,final View.OnClickListener onClickListener){

        // RxView.clicks installs its own click listener on the view, replacing any set earlier.
        // Example with a 2 s window: taps at 0 s, 1 s and 2.5 s forward only the ones at 0 s and
        // 2.5 s.
        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒内只响应第一次点击
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onClickListener.onClick(view);
                    }
                });
    }

    public static void preventRepeatedClick(final View view,final View.OnClickListener onClickListener, long t){

        RxView.clicks(view)
                .throttleFirst(t, TimeUnit.SECONDS)//t秒内只响应第一次点击
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onClickListener.onClick(view);
                    }
                });
    }

}
