/*
 * Screen where a user enters a phone number and SMS code, either to register (type "register") or
 * to verify identity for a password reset (type "forget"). initView reads the type and company
 * extras; clicks arrive through the view binding at onViewClicked, which passes them through
 * SingleClickAspect and the click closure to onViewClickedBody. The gain-code button starts a
 * 60-second countdown on handler and asks the presenter for a code, and the login button sends the
 * phone and code to the presenter. The presenter's callbacks then either save the login data and
 * open MainActivity, or open SetPwdActivity for a result. When SetPwdActivity returns with the
 * shared request code, this screen closes.
 */
package com.rennelor.home.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.bean.model.LoginUserBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.presenter.GainCodePresenter;
import com.rennelor.home.ui.login.view.IGainCodeView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.AppStatusManager;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description 验证手机
 */

public class GainCodeActivity extends BaseActivity<GainCodePresenter> implements IGainCodeView {

    /**
     * Static description of the onViewClicked execution, built once by initStaticParts and reused
     * in every click's join point.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    ImageView backIv;
    TextView titleTv;
    EditText phoneEt;
    EditText codeEt;
    TextView gainCodeTv;
    TextView loginTv;
    LinearLayout agreementLl;
    TextView agreementTv;

    private String type;
    private String companyId;
    private String companyName;

    /**
     * 取验证码
     */
    private int gainTime = 60;
    /**
     * Drives the resend countdown on the main thread. Each message 0 shows gainTime, then
     * decrements it and reposts itself one second later, until it reaches 0 and the button text
     * and enabled state are restored. Starting from 60, the label runs 60s, 59s … 0s, about 61
     * ticks before the button can be tapped again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                gainCodeTv.setText(gainTime + "s");
                if (gainTime > 0) {
                    gainTime--;
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    gainCodeTv.setText("获取验证码");
                    gainCodeTv.setEnabled(true);
                }
            }
        }
    };

    private Dialog secretAgreementDialog;//保密协议Dialog

    static {
        // Runs when the class loads, so viewClickedStaticPart is set before any click builds a
        // join point.
        initStaticParts();
    }

    /**
     * 点击事件的切点信息，供 SingleClickAspect 使用
     */
    private static void initStaticParts() {
        Factory factory = new Factory("GainCodeActivity.java", GainCodeActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.login.GainCodeActivity",
                        "android.view.View", "view", "", "void"), 156);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fitsSystemWindows = true;
        super.onCreate(savedInstanceState);

    }

    @Override
    protected GainCodePresenter attachPresenter() {
        return new GainCodePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Starts unselected; the code watcher below selects it only while the code has exactly 6
        // characters.
        loginTv.setSelected(false);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Empty company extras become an empty string; each extra is read twice, once for the
        // check and once for the value.
        companyId = StringUtils.isEmpty(intent.getStringExtra("companyId")) ? "" : intent.getStringExtra("companyId");
        companyName = StringUtils.isEmpty(intent.getStringExtra("companyName")) ? "" : intent.getStringExtra("companyName");
        // Only "forget" and "register" change the title and button text; any other type keeps the
        // layout's texts. Both hide the agreement row but keep its space (INVISIBLE), and only
        // forget also disables the agreement link.
        if (type.equals("forget")) {
            titleTv.setText("忘记密码");
            loginTv.setText("验证");
            agreementLl.setVisibility(View.INVISIBLE);
            agreementTv.setEnabled(false);

        } else if (type.equals("register")) {
            titleTv.setText("业主注册/认证");
            loginTv.setText("注册  ");
            agreementLl.setVisibility(View.INVISIBLE);
        }


        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is checked on every change, so typing or pasting exactly 11
                // characters moves focus to the code field, and going past 11 does nothing more.
                if (s.toString().length() == 11) {
                    codeEt.setFocusable(true);
                    codeEt.setFocusableInTouchMode(true);
                    codeEt.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state only reflects a 6-character code; the click handler itself
                // checks only that the fields are non-empty.
                if (s.toString().length() == 6) {
                    loginTv.setSelected(true);
                } else {
                    loginTv.setSelected(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Click handling that runs after SingleClickAspect lets the click through. It is static, so
     * the activity arrives as a parameter and its fields are reached through it.
     */
    static final void onViewClickedBody(GainCodeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.gain_code_tv:
                activity.gainCode();
                break;
            case R.id.login_tv:
                // Login checks phone, then code, for emptiness only, and stops with one toast at
                // the first gap; the phone format is checked only in gainCode.
                String phone = activity.phoneEt.getText().toString().trim();
                String code = activity.codeEt.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    activity.showToast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    activity.showToast("请输入验证码");
                    return;
                }
                // Any type other than "register", including "forget", goes to the password-reset
                // verification call.
                if (activity.type.equals("register")) {
                    //注册
                    activity.mPresenter.registerAccount(phone, activity.companyId, code);
                } else {
                    //验证
                    activity.mPresenter.forgetPwdVerify(phone, code);
                }
                break;
            case R.id.agreement_tv:
                activity.passAgreement();
                break;
        }
    }

    /**
     * 点击事件经 SingleClickAspect 防重复点击后执行
     */
    public void onViewClicked(View view) {
        // Builds a join point for this call and hands SingleClickAspect a closure holding
        // {activity, view, joinPoint}; the aspect's around advice decides whether
        // onViewClickedBody runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new GainCodeActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice propagate unchanged, without wrapping and
            // without declaring it.
            throw rethrow(throwable);
        }
    }

    /**
     * 阅读隐私协议
     */
    private void passAgreement() {
        // The dialog is built on first use and reused for later taps.
        if (secretAgreementDialog == null) {
            initPrivacyAgreementDialog();
        }
        secretAgreementDialog.show();
    }

    /**
     * 初始化隐私协议Dialog
     */
    public void initPrivacyAgreementDialog() {
        // Refuse and close each cancel the dialog, which also fires the cancel listener, and each
        // then shows a toast and exits the process one second later.
        secretAgreementDialog = DialogUtils.privacyAgreement(mContext, R.layout.dialog_privacy_agreement);
        secretAgreementDialog.setCanceledOnTouchOutside(false);
        ImageView closeIv = secretAgreementDialog.findViewById(R.id.close_iv);
        TextView agreementContentTv = secretAgreementDialog.findViewById(R.id.agreement_content_tv);
        TextView agreeTv = secretAgreementDialog.findViewById(R.id.agree_tv);
        TextView refuseTv = secretAgreementDialog.findViewById(R.id.refuse_tv);
        refuseTv.setOnClickListener(v -> {
            secretAgreementDialog.cancel();
            showToast("不同意隐私协议，退出程序");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 1000);
        });
        closeIv.setOnClickListener(v -> {
            secretAgreementDialog.cancel();
            showToast("不同意隐私协议，退出程序");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 1000);
        });
        // Fires on every cancel, including those from agree, refuse and close. It schedules an
        // exit only while the stored agreement flag is false.
        secretAgreementDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!PreferencesUtils.getInstance().getSecretAgreement()) {
                    showToast("不同意隐私协议，退出程序");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            System.exit(0);
                        }
                    }, 1000);
                }
            }
        });
        agreeTv.setOnClickListener(v -> {
            // Must come before cancel(), because the cancel listener reads this flag during the
            // cancel and would otherwise schedule an exit.
            PreferencesUtils.getInstance().putSecretAgreement(true);
            secretAgreementDialog.cancel();
        });
    }

    /**
     * 获取验证码
     */
    private void gainCode() {
        String phone = phoneEt.getText().toString().trim();
        // Empty input and a rejected format each only show a toast; the countdown and request
        // start only for a number that StringUtils.checkPhoneNum accepts.
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtils.checkPhoneNum(phone)) {
            gainCodeTv.setEnabled(false);
            // Clears any pending tick before resetting to 60, so a repeated request cannot run two
            // countdown chains at once.
            handler.removeMessages(0);
            gainTime = 60;
            // The first message shows 60s and then ticks every second; the presenter gets "1" for
            // forget and "0" for any other type.
            handler.sendEmptyMessage(0);
            //获取验证码
            mPresenter.gainCode(phone, type.equals("forget") ? "1" : "0");
        } else {
            showToast("手机号格式有误，请重新输入");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void gainCodeSuc(String msg) {
        showToast(msg);
    }

    /**
     * 获取验证码接口失败
     */
    @Override
    public void gainCodeFail() {
        // Stops the countdown and restores the button at once, so the user can retry without
        // waiting.
        handler.removeMessages(0);
        gainCodeTv.setText("获取验证码");
        gainCodeTv.setEnabled(true);
    }

    /**
     * 注册接口请求失败
     */
    @Override
    public void registerFail() {

    }

    /**
     * 忘记-验证接口请求失败
     */
    @Override
    public void verifyFail() {

    }

    /**
     * 显示接口返回的提示
     */
    @Override
    public void showNetToast(String msg) {
        // Empty messages are not shown, but the match below is still checked.
        if (StringUtils.isNotEmpty(msg)) {
            showToast(msg);
        }
        // When the server reports that the number does not exist and must register first, this
        // screen opens again in register mode after 2 seconds, with the same company id and name;
        // the current instance stays open.
        if ("此手机号不存在,请先去注册！".equals(msg)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "register");
                    bundle.putString("companyId", companyId);
                    bundle.putString("companyName", companyName);
                    ActivityUtils.goToActivityWithBundle(mContext, GainCodeActivity.class, bundle);
                }
            }, 2000);
        }
    }

    /**
     * 注册-获取用户id
     *
     * @param bean
     */
    @Override
    public void registerSuc(BaseCallModel<LoginUserBean> bean, String phone) {
        showToast(bean.getMsg());

        LoginUserBean data = bean.getData();
        // A non-empty token means the account can log in straight away, so its data is saved and
        // MainActivity opens; otherwise the user goes on to set a password.
        if (data != null && StringUtils.isNotEmpty(data.getToken())) {
            //已返回token，保存登录信息并进入首页
            PreferencesUtils.getInstance().putLocalToken(data.getToken());
            PreferencesUtils.getInstance().putLocalAccount(phone);
            PreferencesUtils.getInstance().putLocalCompanyId(companyId);
            PreferencesUtils.getInstance().putLocalCompanyName(companyName);
            PreferencesUtils.getInstance().putLocalUserName(data.getUserName());
            PreferencesUtils.getInstance().putLocalUserId(data.getUserId());
            PreferencesUtils.getInstance().putCurrentHouseName(data.getCurrHouseName());
            PreferencesUtils.getInstance().putCurrentHouseId(data.getCurrHouseId());
            MainApp.getInstance().setReLoginFlag(false);
            AppStatusManager.getInstance().setAppStatus(1);

            Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
            // setFlags replaces all flags, so NO_HISTORY is set first and addFlags then adds
            // CLEAR_TASK and NEW_TASK, which clear the existing task, including this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no current house id, MainActivity also gets the extra identity "1".
            if (TextUtils.isEmpty(data.getCurrHouseId())){
                intent.putExtra("identity", "1");
            }
            startActivity(intent);
            finish();
        } else {

            //未返回token，进入设置密码界面
            Bundle bundle = new Bundle();
            // Started for a result, so onActivityResult closes this screen when SetPwdActivity
            // returns.
            bundle.putString("type", type);
            bundle.putString("phone", phone);
            ActivityUtils.goActivityForResult(this, SetPwdActivity.class, bundle);
            this.overridePendingTransition(R.anim.push_left1, R.anim.push_left2);
        }
    }

    /**
     * 找回密码-验证身份
     */
    @Override
    public void verifySuc(String phone, String msg) {
        // Same hand-off as registerSuc without a token: SetPwdActivity opens for a result with the
        // type and phone.
        showToast(msg);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("phone", phone);
        ActivityUtils.goActivityForResult(this, SetPwdActivity.class, bundle);
        this.overridePendingTransition(R.anim.push_left1, R.anim.push_left2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including cancel, closes this screen on return from SetPwdActivity.
        if (requestCode == ActivityUtils.REQUEST_CODE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed before the handler is dropped, so none run after the
        // screen is destroyed.
        handler.removeMessages(0);
        handler = null;
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
