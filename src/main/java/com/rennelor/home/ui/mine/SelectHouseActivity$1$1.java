package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectHouseActivity$1$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FloorInfoBean val$floorInfoBean;
    final int val$position;
    final SelectHouseActivity$1 this$1;

    static {
        ajc$preClinit();
    }

    /**
     * Describes the onClick join point. It is built once when the class loads rather than on every
     * click.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SelectHouseActivity.java", SelectHouseActivity$1$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectHouseActivity$1$1",
                "android.view.View", "view", "", "void"), 91);
    }

    SelectHouseActivity$1$1(SelectHouseActivity$1 this$1, int position, FloorInfoBean floorInfoBean) {
        this.this$1 = this$1;
        this.val$position = position;
        this.val$floorInfoBean = floorInfoBean;
    }

    /**
     * A building click resets the unit, floor and house selections to -1 and empties their lists.
     * This stops old positions from indexing lists that belonged to another building.
     */
    static final void onClick_aroundBody0(SelectHouseActivity$1$1 listener, View v, JoinPoint point) {
        listener.this$1.this$0.selectBuildPosition = listener.val$position;
        listener.this$1.this$0.selectUnitPosition = -1;
        listener.this$1.this$0.selectFloorPosition = -1;
        listener.this$1.this$0.selectHousePosition = -1;
        // Asks for the children of the tapped item. getFloorInfoSuc fills the next list according
        // to the reply's type.
        listener.this$1.this$0.mPresenter.getFloorInfo(listener.val$floorInfoBean.getId(), listener.val$floorInfoBean.getSign());
        listener.this$1.this$0.unitAdapter.clearData();
        listener.this$1.this$0.floorAdapter.clearData();
        listener.this$1.this$0.houseAdapter.clearData();
        // Only this list is redrawn, so the old and new highlights update here.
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
            aspect.aroundJoinPoint(new SelectHouseActivity$1$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
