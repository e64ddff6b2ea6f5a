package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.FloorInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectHouseActivity$4$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FloorInfoBean val$floorInfoBean;
    final int val$position;
    final SelectHouseActivity$4 this$1;

    static {
        ajc$preClinit();
    }

    /**
     * Describes the onClick join point. It is built once when the class loads rather than on every
     * click.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SelectHouseActivity.java", SelectHouseActivity$4$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.SelectHouseActivity$4$1",
                "android.view.View", "view", "", "void"), 165);
    }

    SelectHouseActivity$4$1(SelectHouseActivity$4 this$1, int position, FloorInfoBean floorInfoBean) {
        this.this$1 = this$1;
        this.val$position = position;
        this.val$floorInfoBean = floorInfoBean;
    }

    /**
     * A house click records the selection and sends a query for that item.
     */
    static final void onClick_aroundBody0(SelectHouseActivity$4$1 listener, View v, JoinPoint point) {
        listener.this$1.this$0.selectHousePosition = listener.val$position;
        listener.this$1.this$0.mPresenter.getFloorInfo(listener.val$floorInfoBean.getId(), listener.val$floorInfoBean.getSign());
        listener.this$1.notifyDataSetChanged();
        // A customer name of exactly "-" shows a toast and stays on this screen. Any other name
        // tries to open identity verification.
        if (listener.val$floorInfoBean.getCustomerName().equals("-")) {
            listener.this$1.this$0.showToast("该房间未预留业主信息、请联系物业");
        } else {
            // Navigation happens only if the building, unit and floor positions are also set.
            listener.this$1.this$0.goToIdentityVerify();
        }
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // The state order {listener, view, point} must match the casts in the closure's run.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SelectHouseActivity$4$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
