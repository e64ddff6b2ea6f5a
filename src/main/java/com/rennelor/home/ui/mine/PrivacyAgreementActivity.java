/*
 * Shows the user agreement and privacy policy screen, with its title text and a back icon. The
 * back click goes through SingleClickAspect by way of a closure to performOnViewClicked, which
 * finishes the activity. No presenter is attached, and agreementContentTv is bound but not filled
 * in by this class.
 */
package com.rennelor.home.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.BasePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description  用户协议和隐私政策
 */
public class PrivacyAgreementActivity extends BaseActivity {

    /**
     * Describes the execution of the no-argument onViewClicked. It is set by the static block when
     * the class loads.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TextView agreementContentTv;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacyAgreementActivity.java", PrivacyAgreementActivity.class);
        // The empty parameter strings match onViewClicked, which takes no arguments.
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.PrivacyAgreementActivity",
                        "", "", "", "void"), 45);
    }

    @Override
    protected BasePresenter attachPresenter() {
        // Returns null, so this screen has no presenter to call.
        return null;
    }

    @Override
    protected void initView() {
        titleTv.setText("\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_privacy_agreement;
    }

    /**
     * The join point is not read; every call simply finishes the activity.
     */
    static final void performOnViewClicked(PrivacyAgreementActivity activity, JoinPoint point) {
        activity.finish();
    }

    public void onViewClicked() {
        // Routes the click body through SingleClickAspect
        try {
            // No argument is added after this and target because onViewClicked takes none.
            JoinPoint point = Factory.makeJP(viewClickedStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order activity, join point must match the indices that the closure's run casts.
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new PrivacyAgreementActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
