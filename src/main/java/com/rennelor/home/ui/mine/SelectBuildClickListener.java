/*
 * Handles a tap on a building row of the house picker: the tap passes through SingleClickAspect,
 * and when it proceeds, onClickBody marks the building selected, clears every deeper choice and
 * asks the presenter for the level under it. Each row has its own listener holding its position
 * and item.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectBuildClickListener implements View.OnClickListener {
    /**
     * Filled once by the static block, so each click only builds its own join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FloorInfoBean floorInfoBean;
    final int position;
    final SelectBuildAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectHouseActivity.java", SelectBuildClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectBuildClickListener",
                "android.view.View", "view", "", "void"), 91);
    }

    SelectBuildClickListener(SelectBuildAdapter adapter, int position, FloorInfoBean floorInfoBean) {
        this.adapter = adapter;
        this.position = position;
        this.floorInfoBean = floorInfoBean;
    }

    static final void onClickBody(SelectBuildClickListener listener, View v, JoinPoint point) {
        // A new building makes any unit, floor or room chosen under the old one meaningless, so
        // those return to -1, meaning none.
        listener.adapter.activity.selectBuildPosition = listener.position;
        listener.adapter.activity.selectUnitPosition = -1;
        listener.adapter.activity.selectFloorPosition = -1;
        listener.adapter.activity.selectHousePosition = -1;
        listener.adapter.activity.mPresenter.getFloorInfo(listener.floorInfoBean.getId(), listener.floorInfoBean.getSign());
        // Emptied so rows from the previous building are neither shown nor tapped.
        listener.adapter.activity.unitAdapter.clearData();
        listener.adapter.activity.floorAdapter.clearData();
        listener.adapter.activity.houseAdapter.clearData();
        // Comes after the position change so the rebound rows show the new highlight.
        listener.adapter.notifyDataSetChanged();
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    @Override
    public void onClick(View v) {
        try {
            // Packed in the order onClickBody takes its parameters: listener, view, join point.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SelectBuildClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so a checked Throwable from the aspect leaves
     * onClick unwrapped; this never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
