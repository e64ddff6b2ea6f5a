/*
 * Handles a tap on a room row of the house picker: once SingleClickAspect lets the tap proceed,
 * onClickBody records the room, requests its info by id and sign, redraws the highlight, then
 * either goes on to identity checks or explains why not. Building, unit and floor choices are left
 * unchanged.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectRoomClickListener implements View.OnClickListener {
    /**
     * Made once by the static block, so a click only adds its own join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FloorInfoBean floorInfoBean;
    final int position;
    final SelectRoomAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectHouseActivity.java", SelectRoomClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectRoomClickListener",
                "android.view.View", "view", "", "void"), 165);
    }

    SelectRoomClickListener(SelectRoomAdapter adapter, int position, FloorInfoBean floorInfoBean) {
        this.adapter = adapter;
        this.position = position;
        this.floorInfoBean = floorInfoBean;
    }

    static final void onClickBody(SelectRoomClickListener listener, View v, JoinPoint point) {
        // The last level, so nothing below it needs resetting.
        listener.adapter.activity.selectHousePosition = listener.position;
        listener.adapter.activity.mPresenter.getFloorInfo(listener.floorInfoBean.getId(), listener.floorInfoBean.getSign());
        listener.adapter.notifyDataSetChanged();
        // A customer name of exactly "-" marks a room with no owner on record; the user gets a
        // toast instead of the identity screen, though the room stays selected.
        if (listener.floorInfoBean.getCustomerName().equals("-")) {
            listener.adapter.activity.showToast("该房间未预留业主信息、请联系物业");
        } else {
            listener.adapter.activity.goToIdentityVerify();
        }
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    @Override
    public void onClick(View v) {
        try {
            // Ties this click to the static part built once for the class.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Listener, view and join point, in onClickBody's parameter order.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SelectRoomClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T becomes RuntimeException at the call, so a checked Throwable from the aspect escapes
     * onClick unchanged; this never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
