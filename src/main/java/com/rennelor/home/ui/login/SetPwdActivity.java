/*
 * Screen for setting a password, opened with a "type" extra of "forget" or "register" and a
 * "phone" extra. initView reads both extras, sets the title and agreement row, and selects the
 * save button once the input reaches six characters. Taps from the bound views reach
 * onViewClicked, which wraps each one in a join point for SingleClickAspect before
 * onViewClickedBody handles it by view id. A password that passes the checks goes to the presenter
 * with the phone, and setPwdSuc then sets result code 200 and closes the screen.
 */
package com.rennelor.home.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.login.presenter.SetPwdPresenter;
import com.rennelor.home.ui.login.view.ISetPwdView;
import com.rennelor.home.ui.mine.PrivacyAgreementActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置密码页面
 */

public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements ISetPwdView {

    //点击防抖切面的连接点
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Assigned from the layout by SetPwdActivity_ViewBinding and set back to null by its unbind.
     */
    TextView titleTv;
    EditText pwdEt;
    ImageView pwdVisibilityIv;
    TextView storeTv;
    LinearLayout agreementLl;
    TextView agreementTv;

    /**
     * Both are read from the intent in initView; phone is sent to the presenter with the new
     * password.
     */
    private String phone;
    private String type;

    static {
        // Runs once when the class loads, before any click can arrive, so onViewClicked always
        // finds the static part set.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SetPwdActivity.java", SetPwdActivity.class);
        // Describes onViewClicked(View) as a method-execution join point; every click reuses this
        // one static part and only adds its own activity and view.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.login.SetPwdActivity",
                        "android.view.View", "view", "", "void"), 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds while the base class's onCreate
        // runs.
        fitsSystemWindows = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SetPwdPresenter attachPresenter() {
        return new SetPwdPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initView() {
        // The button starts unselected and only the text watcher below changes it.
        storeTv.setSelected(false);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        phone = intent.getStringExtra("phone");
        // A type other than these two values leaves the title and the agreement row as the layout
        // defines them.
        if (type.equals("forget")) { //忘记密码进入
            titleTv.setText("请设置新登录密码");
            agreementLl.setVisibility(View.GONE);
        } else if (type.equals("register")) { //注册进入
            titleTv.setText("请设置登录密码");
            agreementLl.setVisibility(View.VISIBLE);
        }
        //监听密码输入
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only marks length: "abc123" (6 characters) selects the save button and
                // "abc12" clears it; the 6 to 18 range and the letter-and-digit check run only on
                // tap.
                if (s.toString().length() >= 6) {
                    storeTv.setSelected(true);
                } else {
                    storeTv.setSelected(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Handles a tap after the aspect has let it through; ids not listed here do nothing.
     */
    static final void onViewClickedBody(SetPwdActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                activity.finish();
                break;
            case R.id.pwd_visibility_iv://是否显示密码
                // The icon's selected state records whether the password is currently shown, and
                // each tap flips the input type and that state together.
                if (activity.pwdVisibilityIv.isSelected()) {
                    //隐藏
                    activity.pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity.pwdVisibilityIv.setSelected(false);
                } else {
                    //显示
                    activity.pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    activity.pwdVisibilityIv.setSelected(true);
                }
                // Puts the cursor at the end of the text again after the input type has changed.
                activity.pwdEt.setSelection(activity.pwdEt.getText().toString().trim().length());
                break;
            case R.id.store_tv://保存
                String pwd = activity.pwdEt.getText().toString();
                if (StringUtils.isNotEmpty(pwd)) {
                    // For example "a1b2c" (5) and a 19-character password get the length toast,
                    // while lengths 6 and 18 pass on to the character check.
                    if (pwd.length() < 6 || pwd.length() > 18) {
                        activity.showToast("密码长度6-18位");
                        return;
                    } else {
                        // Only a password that passes both checks reaches the presenter, with the
                        // phone from the intent; the outcome comes back through setPwdSuc or
                        // setPwdFail.
                        if (StringUtils.checkPwd(pwd)) {//账号密码是否字母和数字组成
                            activity.mPresenter.setNewPresenter("", activity.phone, pwd, "2", "");
                        } else {
                            activity.showToast("密码需要同时包含字母和数字");
                        }
                    }
                } else {
                    activity.showToast("密码不能为空");
                    return;
                }


                break;
            case R.id.agreement_tv://注册协议
                ActivityUtils.goToActivity(activity.mContext, PrivacyAgreementActivity.class);
                break;
        }
    }

    //经点击防抖切面调用onViewClickedBody
    public void onViewClicked(View view) {
        try {
            // A new join point is built for each click and carries this activity and the tapped
            // view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must stay activity, view, join point, because SetPwdViewClickedClosure.run reads
            // these indices.
            Object[] state = {this, view, joinPoint};
            // The aspect receives the closure and decides whether onViewClickedBody runs; anything
            // it throws, checked or not, leaves unchanged through rethrow.
            aspect.aroundJoinPoint(new SetPwdViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the slide-right animation as the screen closes.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    //实现ISetPwdView接口方法
    @Override
    public void setPwdSuc(String msg) {
        showToast(msg);
        // Code 200 reaches the caller through onActivityResult if it started this screen for a
        // result.
        setResult(200);
        finish();
    }

    @Override
    public void setPwdFail() {

    }

    /**
     * Lets onViewClicked throw any Throwable without declaring it: T is inferred as
     * RuntimeException at the call site, and the cast is not checked at run time, so the original
     * exception propagates. The method never returns, so the throw at the call site is never
     * reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
