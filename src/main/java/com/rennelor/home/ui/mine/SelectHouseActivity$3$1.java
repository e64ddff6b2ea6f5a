package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectHouseActivity$3$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FloorInfoBean val$floorInfoBean;
    final int val$position;
    final SelectHouseActivity$3 this$1;

    static {
        ajc$preClinit();
    }

    /**
     * Describes the onClick join point. It is built once when the class loads rather than on every
     * click.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SelectHouseActivity.java", SelectHouseActivity$3$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectHouseActivity$3$1",
                "android.view.View", "view", "", "void"), 143);
    }

    SelectHouseActivity$3$1(SelectHouseActivity$3 this$1, int position, FloorInfoBean floorInfoBean) {
        this.this$1 = this$1;
        this.val$position = position;
        this.val$floorInfoBean = floorInfoBean;
    }

    /**
     * A floor click keeps the building and unit choices and only resets the house level. The house
     * list is emptied and its position set back to -1.
     */
    static final void onClick_aroundBody0(SelectHouseActivity$3$1 listener, View v, JoinPoint point) {
        listener.this$1.this$0.selectFloorPosition = listener.val$position;
        // Requests the houses on the tapped floor. The reply is routed by type in getFloorInfoSuc.
        listener.this$1.this$0.mPresenter.getFloorInfo(listener.val$floorInfoBean.getId(), listener.val$floorInfoBean.getSign());
        listener.this$1.this$0.houseAdapter.clearData();
        listener.this$1.this$0.selectHousePosition = -1;
        // Redraws this list so the highlight moves to the tapped row.
        listener.this$1.notifyDataSetChanged();
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // The state order {listener, view, point} must match the casts in the closure's run.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SelectHouseActivity$3$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
