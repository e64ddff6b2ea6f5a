/*
 * Handles the take-photo tap of the picture dialog. onClick builds a JoinPoint and passes a
 * TakePhotoClickClosure to SingleClickAspect's around advice, so onClickBody runs only if the
 * advice proceeds. onClickBody asks for camera and storage permissions, with a
 * TakePhotoPermissionListener as the next action.
 */
package com.rennelor.home.ui.base;

import android.content.Context;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.utils.NewPermissionUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 拍照，申请权限后打开相机，点击经 SingleClickAspect 防重复处理
 */
class TakePhotoClickListener implements View.OnClickListener {
    /**
     * Static description of this onClick execution, set once in the static block and shared by
     * every JoinPoint made in onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BaseUploadPicFragment fragment;
    final Context context;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BaseUploadPicFragment.java", TakePhotoClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.base.TakePhotoClickListener",
                        "android.view.View", "v", "", "void"), 120);
    }

    TakePhotoClickListener(BaseUploadPicFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    static final void onClickBody(TakePhotoClickListener listener, View v, JoinPoint point) {
        NewPermissionUtil.getPermission(listener.fragment.getActivity(), listener.context, new TakePhotoPermissionListener(listener)
                , "android.permission.CAMERA"
                , "android.permission.WRITE_EXTERNAL_STORAGE"
                , "android.permission.READ_EXTERNAL_STORAGE"
        );
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // State order must match the casts in TakePhotoClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new TakePhotoClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast is erased, so any Throwable, checked ones included, leaves onClick as is;
     * the RuntimeException return type only lets the caller write throw.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
