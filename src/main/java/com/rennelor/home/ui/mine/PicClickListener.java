/*
 * Opens the photo viewer for a tapped repair picture, passing each click through SingleClickAspect
 * first. onClick builds a join point from the shared static part. It packs this listener, the view
 * and that join point into a PicClickClosure and hands it to the aspect's around advice. Running
 * the closure calls onClickBody, which collects every picture's file path and starts
 * ShowPhotoActivity at the tapped index.
 */
package com.rennelor.home.ui.mine;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.ui.base.ShowPhotoActivity;
import com.rennelor.home.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PicClickListener implements View.OnClickListener {

/**
 * Supplies the Context used to start the viewer.
 */
final RepairPicAdapter picAdapter;
final List list;
final int position;

PicClickListener(RepairPicAdapter picAdapter, List list, int position) {
        this.picAdapter = picAdapter;
        this.list = list;
        this.position = position;
        }

    /**
     * Built once when the class loads and shared by every listener; onClick needs it set before it
     * can make a join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicRepairRecordFragment.java", PicClickListener.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennelor.home.ui.mine.PicClickListener",
                        "android.view.View", "v", "", "void"),
                80);
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new PicClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Example: three beans and tapped position 1 give imgs with three paths and position 1, while
     * an empty list launches nothing. Every element must be an UploadRepairPicBean, since each one
     * is cast.
     */
    static final void onClickBody(PicClickListener picClickListener, View v, JoinPoint joinPoint) {
        ArrayList<String> imgs = new ArrayList<>();
            for (int i = 0; i < picClickListener.list.size(); i++) {
                imgs.add(((UploadRepairPicBean)(picClickListener.list.get(i))).getFilePath());
            }
            Bundle bundle = new Bundle();
            if(picClickListener.list.size()>0) {
                bundle.putStringArrayList("imgs", imgs);
                bundle.putInt("position",picClickListener.position);
                ActivityUtils.goToActivityWithBundle(picClickListener.picAdapter.mContext, ShowPhotoActivity.class, bundle);
            }
        }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
