/*
 * Handles the confirm button of the member dialog for one chosen member, and dealMember makes a
 * new instance each time the dialog shows. onClick sends the click through SingleClickAspect, and
 * onClickBody then closes the dialog and asks the activity's presenter to remove the member. Owner
 * and tenant types go to deleteTenant with a comma-joined content string, and the other types go
 * to deleteMember by member id.
 */
package com.rennelor.home.ui.mine;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.HouseDetailBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HouseDetailConfirmClickListener implements View.OnClickListener {
    /**
     * Read at click time for houseId, phone, the dialog and the presenter, so the activity must
     * still hold the values dealMember set.
     */
    final HouseDetailActivity activity;

    /**
     * The member this dialog showing is about.
     */
    final HouseDetailBean houseDetailBean;

    HouseDetailConfirmClickListener(HouseDetailActivity activity, HouseDetailBean houseDetailBean) {
        this.activity = activity;
        this.houseDetailBean = houseDetailBean;
    }

    /**
     * Static descriptor of onClick's execution, built once by the static block and used by every
     * onClick call to make its JoinPoint.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HouseDetailActivity.java", HouseDetailConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.HouseDetailConfirmClickListener", "android.view.View",
                        "view", "", "void"), 198);
    }

    /**
     * Static so the closure can pass the listener in.
     */
    static final void onClickBody(HouseDetailConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // dealDialog is not null here because this listener is only set on a view inside that
        // dialog.
        listener.activity.dealDialog.cancel();
        // Joins house id, member id, a fixed 1, then 1 for an owner or 2 otherwise: house "h1",
        // member "m7", type 23 gives "h1,m7,1,2". Only deleteTenant receives it.
        String content = listener.activity.houseId + "," + listener.houseDetailBean.getId() + "," + "1," + (listener.houseDetailBean.getMemberType() == 10 ? "1" : "2");
        switch (listener.houseDetailBean.getMemberType()) {
            // Cases match the adapter's type labels: 10 and 23 end the relation through
            // deleteTenant, while 11, 12, 24 and 25 remove the member by id through deleteMember.
            case 10:
                //解除业主关系
                listener.activity.mPresenter.deleteTenant(content, "0", listener.activity.phone);
                break;
            case 23:
                //解除租户关系
                listener.activity.mPresenter.deleteTenant(content, "0", listener.activity.phone);
                break;
            case 11:
            case 12:
                //移除亲属
                listener.activity.mPresenter.deleteMember(listener.houseDetailBean.getId(), listener.activity.houseId, "0", listener.activity.phone);
                break;
            case 24:
            case 25:
                //移除租户成员
                listener.activity.mPresenter.deleteMember(listener.houseDetailBean.getId(), listener.activity.houseId, "0", listener.activity.phone);
                break;
            default:
                if (listener.houseDetailBean.getSign() == 2) {
                    if (listener.houseDetailBean.getMemberType() == 23) {
                        //解除租户关系
                        listener.activity.mPresenter.deleteTenant(content, "0", listener.activity.phone);
                    } else {
                        //移除租户成员
                        listener.activity.mPresenter.deleteMember(listener.houseDetailBean.getId(), listener.activity.houseId, "0", listener.activity.phone);
                    }
                } else {
                    //移除亲属
                    listener.activity.mPresenter.deleteMember(listener.houseDetailBean.getId(), listener.activity.houseId, "0", listener.activity.phone);
                }
                break;
        }
    }

    // the click is routed through SingleClickAspect before onClickBody runs
    @Override
    public void onClick(View v) {
        // The order {this, v, joinPoint} must match what HouseDetailConfirmClickClosure.run
        // unpacks.
        try {
            // this is both the executing object and target of the JoinPoint, with v as its one
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new HouseDetailConfirmClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the aspect or the body on unchanged, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
