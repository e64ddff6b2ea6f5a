/*
 * Handles a tap on a unit row of the house picker: after SingleClickAspect lets it through,
 * onClickBody records the unit, resets the floor and room choices, empties their lists and
 * requests the next level for the chosen item. The building choice is kept.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectUnitClickListener implements View.OnClickListener {
    /**
     * Built once in the static block; each click adds only its own join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FloorInfoBean floorInfoBean;
    final int position;
    final SelectUnitAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectHouseActivity.java", SelectUnitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectUnitClickListener",
                "android.view.View", "view", "", "void"), 118);
    }

    SelectUnitClickListener(SelectUnitAdapter adapter, int position, FloorInfoBean floorInfoBean) {
        this.adapter = adapter;
        this.position = position;
        this.floorInfoBean = floorInfoBean;
    }

    static final void onClickBody(SelectUnitClickListener listener, View v, JoinPoint point) {
        listener.adapter.activity.selectUnitPosition = listener.position;
        // Floor and room belong to the old unit, so both go back to -1, meaning none; the building
        // stays chosen.
        listener.adapter.activity.selectFloorPosition = -1;
        listener.adapter.activity.selectHousePosition = -1;
        listener.adapter.activity.mPresenter.getFloorInfo(listener.floorInfoBean.getId(), listener.floorInfoBean.getSign());
        // Emptied so the previous unit's floors and rooms are not shown or tapped.
        listener.adapter.activity.floorAdapter.clearData();
        listener.adapter.activity.houseAdapter.clearData();
        // Comes after the positions change, so the redraw shows the new selection.
        listener.adapter.notifyDataSetChanged();
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Ordered as onClickBody's parameters: listener, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SelectUnitClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException, letting any Throwable from the aspect leave onClick
     * unwrapped; the call never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
