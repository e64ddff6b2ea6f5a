/*
 * Opens the photo viewer for a tapped repair picture. onClick hands the tap to SingleClickAspect
 * through RepairPicClickClosure, and when the aspect lets it through, onClickBody collects every
 * picture's file path and starts ShowPhotoActivity at the tapped position. The list and position
 * are fixed when RepairPicAdapter.bindData builds the listener.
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

class RepairPicClickListener implements View.OnClickListener{
    final RepairPicAdapter adapter;
    /**
     * Raw list of UploadRepairPicBean items shared with the adapter; onClickBody casts each
     * element, so any other element type fails there.
     */
    final List list;
    final int position;

    /**
     * Built once in the static block to describe onClick to the aspect; each click makes a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    RepairPicClickListener(RepairPicAdapter adapter, List list, int position){
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InnerRepairRecordFragment.java", RepairPicClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.RepairPicClickListener", "android.view.View", "v", "", "void"), 81);
    }

    static {
        initJoinPoints();
    }

    // Routes the click through SingleClickAspect so repeated taps are ignored
    @Override
    public void onClick(View v) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new RepairPicClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect or from onClickBody leave unchanged through the rethrow
            // helper.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(RepairPicClickListener listener, View v, JoinPoint joinPoint) {
        ArrayList<String> pics = new ArrayList<>();
        // Paths keep the list's order so that position still points at the tapped picture: a tap
        // on the third of four pictures opens the viewer at index 2.
        for (int i = 0; i < listener.list.size(); i++) {
            pics.add(((UploadRepairPicBean) listener.list.get(i)).getFilePath());
        }
        Bundle bundle = new Bundle();
        // An empty list starts nothing.
        if (listener.list.size() > 0) {
            bundle.putStringArrayList("imgs", pics);
            bundle.putInt("position", listener.position);
            ActivityUtils.goToActivityWithBundle(listener.adapter.mContext, ShowPhotoActivity.class,
                    bundle);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
