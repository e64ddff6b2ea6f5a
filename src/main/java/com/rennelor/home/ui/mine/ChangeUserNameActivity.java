/*
 * Screen for editing the user's nickname. The save button reads the trimmed text and, if it is
 * non-empty, asks the presenter to change the name for the stored account; on success the screen
 * shows the message and closes. Clicks go through onViewClicked into the single-click aspect,
 * whose closure calls onViewClickedBody. The activity implements the whole person-info view
 * interface, but only the name-change success callback does anything; the other callbacks have
 * empty bodies.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.mine.presenter.PersonInfoPresenter;
import com.rennelor.home.ui.mine.view.IPersonView;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChangeUserNameActivity extends BaseActivity<PersonInfoPresenter> implements IPersonView {
    /**
     * Built once in the static initializer; every click's join point refers to it.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    EditText userNameEt;
    TextView storeTv;

    static {
        initJoinPoints();
    }

    // Describes onViewClicked for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ChangeUserNameActivity.java", ChangeUserNameActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.ChangeUserNameActivity",
                        "android.view.View", "view", "", "void"), 54);
    }

    @Override
    protected PersonInfoPresenter attachPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_change_user_name;
    }

    @Override
    protected void initView() {
        titleTv.setText("修改呢称");
    }

    /**
     * Dispatches on the view id once the aspect allows the click; other ids do nothing.
     */
    static final void onViewClickedBody(ChangeUserNameActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.store_tv:
                // Trimmed before the check, so a name made only of spaces counts as empty and
                // shows the prompt instead of reaching the presenter.
                String name = activity.userNameEt.getText().toString().trim();
                if(StringUtils.isNotEmpty(name)){
                    activity.mPresenter.changeUserName(name,PreferencesUtils.getInstance().getLocalAccount());
                }else{
                    activity.showToast("请输入昵称");
                }
                break;
        }
    }

    /**
     * Builds a join point with the view as argument, wraps this, the view and the join point in a
     * closure for the aspect, and passes on any throwable unchanged.
     */
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ChangeUserNameActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void changeUserNameSuc(String message) {
        // Shows the presenter's message, then closes the screen.
        showToast(message);
        finish();
    }

    @Override
    public void changeUserNameFail() {

    }

    @Override
    public void getUserInfoSuc(UserInfoBean bean) {

    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void loginOutSuc(String result) {

    }

    @Override
    public void loginOutFail() {

    }

    /**
     * The cast to T lets a checked Throwable escape onViewClicked undeclared; the return type
     * exists only so callers can write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
