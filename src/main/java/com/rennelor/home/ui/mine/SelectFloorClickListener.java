/*
 * Handles a tap on a floor row of the house picker: through SingleClickAspect, onClickBody records
 * the floor, clears the room choice and list, and asks the presenter for the rooms under the
 * chosen item's id and sign. Building and unit choices stay as they were.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectFloorClickListener implements View.OnClickListener {
    /**
     * Made once by the static block; each click adds only its own join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FloorInfoBean floorInfoBean;
    final int position;
    final SelectFloorAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectHouseActivity.java", SelectFloorClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectFloorClickListener",
                "android.view.View", "view", "", "void"), 143);
    }

    SelectFloorClickListener(SelectFloorAdapter adapter, int position, FloorInfoBean floorInfoBean) {
        this.adapter = adapter;
        this.position = position;
        this.floorInfoBean = floorInfoBean;
    }

    static final void onClickBody(SelectFloorClickListener listener, View v, JoinPoint point) {
        // Only the room level lies below a floor, so it alone is reset; building and unit
        // positions are kept.
        listener.adapter.activity.selectFloorPosition = listener.position;
        listener.adapter.activity.mPresenter.getFloorInfo(listener.floorInfoBean.getId(), listener.floorInfoBean.getSign());
        listener.adapter.activity.houseAdapter.clearData();
        // -1 means no room selected.
        listener.adapter.activity.selectHousePosition = -1;
        // After the position change, so rebinding moves the highlight to this row.
        listener.adapter.notifyDataSetChanged();
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same order as onClickBody's parameters: listener, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SelectFloorClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException, so whatever the aspect throws passes out of onClick as it
     * is; this never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
