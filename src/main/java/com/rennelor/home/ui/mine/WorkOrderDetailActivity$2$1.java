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

/**
 * Click listener for one image row. It holds the context, the adapter's image list and the row's
 * position.
 */
class WorkOrderDetailActivity$2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final Context val$context;
    final List val$list;
    final int val$position;

    static {
        ajc$preClinit();
    }

    // Join point description for the click routed through SingleClickAspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("WorkOrderDetailActivity.java", WorkOrderDetailActivity$2$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.mine.WorkOrderDetailActivity$2$1",
                "android.view.View", "v", "", "void"), 178);
    }

    WorkOrderDetailActivity$2$1(Context context, List list, int i) {
        this.val$context = context;
        this.val$list = list;
        this.val$position = i;
    }

    /**
     * Collects every file path in list order, so the index passed as "position" points at the
     * tapped image in "imgs". An empty list opens nothing.
     */
    static final void onClick_aroundBody0(WorkOrderDetailActivity$2$1 listener, View v, JoinPoint point) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < listener.val$list.size(); i++) {
            strings.add(((OrderDetailBean.ImgsBean) listener.val$list.get(i)).getFilePath());
        }
        Bundle bundle = new Bundle();
        if (listener.val$list.size() > 0) {
            bundle.putStringArrayList("imgs", strings);
            bundle.putInt("position", listener.val$position);
            ActivityUtils.goToActivityWithBundle(listener.val$context, ShowPhotoActivity.class, bundle);
        }
    }

    /**
     * The body runs only if SingleClickAspect's around advice proceeds through
     * WorkOrderDetailActivity$2$1$AjcClosure1.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new WorkOrderDetailActivity$2$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Same unchecked rethrow as in WorkOrderDetailActivity: the original Throwable propagates as
     * is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
