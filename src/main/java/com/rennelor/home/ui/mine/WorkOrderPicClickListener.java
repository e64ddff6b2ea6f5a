/*
 * Opens the full-screen photo viewer for one repair photo while keeping the whole list. Each bound
 * row gets its own listener holding the context, the adapter's image list and the row position.
 * onClick wraps the call in a join point and WorkOrderPicClickClosure, and the body runs only if
 * SingleClickAspect proceeds.
 */
package com.rennelor.home.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.bean.model.OrderDetailBean;
import com.rennelor.home.ui.base.ShowPhotoActivity;
import com.rennelor.home.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkOrderPicClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final Context context;
    /**
     * A raw list whose elements are cast to OrderDetailBean.ImgsBean in onClickBody; any other
     * element type fails there with a ClassCastException.
     */
    final List list;
    final int position;

    static {
        initJoinPoints();
    }

    // Join point description for the click routed through SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("WorkOrderDetailActivity.java", WorkOrderPicClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.WorkOrderPicClickListener",
                "android.view.View", "v", "", "void"), 178);
    }

    WorkOrderPicClickListener(Context context, List list, int position) {
        this.context = context;
        this.list = list;
        this.position = position;
    }

    /**
     * Collects every file path in list order and passes them with this row's position, so the
     * viewer can page through all the photos starting at the tapped one; an empty list opens
     * nothing.
     */
    static final void onClickBody(WorkOrderPicClickListener listener, View v, JoinPoint point) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < listener.list.size(); i++) {
            strings.add(((OrderDetailBean.ImgsBean) listener.list.get(i)).getFilePath());
        }
        Bundle bundle = new Bundle();
        if (listener.list.size() > 0) {
            bundle.putStringArrayList("imgs", strings);
            bundle.putInt("position", listener.position);
            ActivityUtils.goToActivityWithBundle(listener.context, ShowPhotoActivity.class, bundle);
        }
    }

    /**
     * The body runs only if SingleClickAspect's around advice proceeds through
     * WorkOrderPicClickClosure.
     */
    @Override
    public void onClick(View v) {
        try {
            // The listener is both this and target; the state order must match what
            // WorkOrderPicClickClosure.run unpacks.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new WorkOrderPicClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
