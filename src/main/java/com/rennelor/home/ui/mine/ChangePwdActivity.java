/*
 * Screen where the user changes their password. It checks the old and new entries locally, then
 * passes them to the presenter together with the stored account and company id, and reacts to the
 * success callback. Clicks enter through onViewClicked, which packs the activity, the view and a
 * join point into a closure and hands it to the single-click aspect. The aspect decides whether
 * the closure runs onViewClickedBody. The static initializer builds the join-point description
 * before any click can arrive. A text watcher on the new-password field marks the save button
 * selected once the entry is longer than six characters.
 */
package com.rennelor.home.ui.mine;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.login.presenter.SetPwdPresenter;
import com.rennelor.home.ui.login.view.ISetPwdView;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChangePwdActivity extends BaseActivity<SetPwdPresenter> implements ISetPwdView{
    /**
     * Built once by the static initializer; every click's join point is made from this shared
     * description.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    EditText olePwdEt;
    EditText newPwdEt;
    ImageView pwdVisibilityIv;
    TextView storeTv;

    static {
        initJoinPoints();
    }

    // Describes onViewClicked for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ChangePwdActivity.java", ChangePwdActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.ChangePwdActivity",
                        "android.view.View", "view", "", "void"), 77);
    }

    @Override
    protected SetPwdPresenter attachPresenter() {
        return new SetPwdPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        titleTv.setText("修改密码");
        //监听新密码是否输入
        newPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marks the save button selected from the seventh character on, e.g. "abc1234"
                // selects it but "abc123" does not; nothing in this watcher clears the selection.
                if (s.toString().length() > 6) {
                    storeTv.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Runs the real click handling once the aspect lets the click through, dispatching on the view
     * id; ids not listed here do nothing.
     */
    static final void onViewClickedBody(ChangePwdActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.pwd_visibility_iv:
                // The eye icon's selected state records whether the password is shown, so a click
                // on a selected icon switches the field back to masked text.
                if (activity.pwdVisibilityIv.isSelected()) {
                    activity.newPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity.pwdVisibilityIv.setSelected(false);
                } else {
                    activity.newPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    activity.pwdVisibilityIv.setSelected(true);
                }
                // Puts the cursor at the length of the trimmed text, e.g. for "abc12" followed by
                // two spaces (7 characters) the cursor goes to 5, before the spaces.
                activity.newPwdEt.setSelection(activity.newPwdEt.getText().toString().trim().length());
                break;
            case R.id.store_tv:
                activity.changePwd();
                break;
        }
    }

    /**
     * Entry point for the view binding: builds a join point with this activity as both this and
     * target and the view as argument, then lets SingleClickAspect's around advice decide whether
     * the closure runs; any throwable is passed on unchanged through rethrow.
     */
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ChangePwdActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Checks run in order: old password non-empty, new password non-empty, new length 6 to 18
     * inclusive, then StringUtils.checkPwd; the first failure shows its toast and returns, so at
     * most one message appears. "abc" stops at the length check, while "abcdefg" reaches checkPwd.
     */
    private void changePwd() {
        String olePasswordStr = olePwdEt.getText().toString();
        String passwordStr = newPwdEt.getText().toString();
        if(StringUtils.isEmpty(olePasswordStr)){
            showToast("请输入旧密码");
            return;
        }
        if(StringUtils.isEmpty(passwordStr)){
            showToast("请输入新密码");
            return;
        }
        if(passwordStr.length() < 6 ||passwordStr.length()>18){
            showToast("密码长度6-18位");
            return;
        }
        if(!StringUtils.checkPwd(passwordStr)){
            showToast("密码需要同时包含字母和数字");
            return;
        }
        // Sends the old password, stored account, new password, a fixed "1" and the stored company
        // id; the answer comes back through setPwdSuc or setPwdFail.
        mPresenter.setNewPresenter(olePasswordStr,PreferencesUtils.getInstance().getLocalAccount(),
                passwordStr,"1",PreferencesUtils.getInstance().getLocalCompanyId()
                );
    }

    @Override
    public void setPwdSuc(String msg) {
        // Shows the presenter's message before calling goToReLogin.
        showToast(msg);
        goToReLogin();
    }

    @Override
    public void setPwdFail() {

    }

    /**
     * The cast to T lets a checked Throwable leave onViewClicked without being declared or
     * wrapped; the RuntimeException return type lets callers write "throw rethrow(...)" so the
     * branch ends for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
