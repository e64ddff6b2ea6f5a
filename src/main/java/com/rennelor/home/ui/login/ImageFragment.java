/*
 * Shows one page of an image pager. getInstance stores the page index and the whole array of
 * resource ids as arguments, and onCreateView decodes resIds[position] into a bitmap shown in an
 * ImageView stretched to fill (FIT_XY). Only the last page gets a click listener; its clicks pass
 * through SingleClickAspect and LastPageClickClosure before ActivityUtils.goToActivityFinish is
 * called with LoginActivity. onDestroy recycles the decoded bitmap.
 */
package com.rennelor.home.ui.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.BitmapUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageFragment extends Fragment {

    /**
     * The full array is stored so each page can tell whether it is the last one; position must be
     * a valid index into resId.
     */
    public static ImageFragment getInstance(int position, int[] resId) {
        ImageFragment mFragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putIntArray("resId", resId);
        mFragment.setArguments(args);
        return mFragment;

    }

    /**
     * Kept in a field so onDestroy can recycle it.
     */
    private Bitmap bitmap;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        int position = getArguments().getInt("position");
        int[] resIds = getArguments().getIntArray("resId");
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        bitmap = BitmapUtil.readBitMap(getActivity(),resIds[position]);
        imageView.setImageBitmap(bitmap);

        // With three images, for example, only position 2 gets the listener.
        if(position == resIds.length -1){
            // 最后一页，点击进入登录界面
            imageView.setOnClickListener(new LastPageClickListener(this));
        }

        return imageView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRecycled check stops a bitmap from being recycled twice.
        if(bitmap!=null&&!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 最后一页的点击监听，经 SingleClickAspect 防重复点击后执行
     */
    static class LastPageClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer and shared by the join points of every listener
         * instance.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
        final ImageFragment fragment;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("ImageFragment.java", LastPageClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.login.ImageFragment$LastPageClickListener",
                            "android.view.View", "v", "", "void"), 53);
        }

        LastPageClickListener(ImageFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs only when SingleClickAspect proceeds, and opens LoginActivity from the fragment's
         * context.
         */
        static final void onClickBody(LastPageClickListener listener, View v, JoinPoint joinPoint) {
            ActivityUtils.goToActivityFinish(listener.fragment.getContext(), LoginActivity.class);
        }

        @Override
        public void onClick(View v) {
            try {
                // Same pattern as the activity: the closure carries {listener, view, joinPoint},
                // and the aspect's around advice decides whether onClickBody runs.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, v, joinPoint};
                aspect.aroundJoinPoint(new LastPageClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
