/*
 * Runs the login screen: on first start it shows a privacy-agreement dialog and ends the process
 * unless the user agrees, then initialises the app, queues an empty push alias, refills the saved
 * account and, when a saved login state exists, logs in without a click. Button taps go through
 * onViewClicked to goLogin, the company-list request or the forgot-password screen, and the
 * presenter answers through the ILoginView callbacks. When more than one property company comes
 * back, a dialog lists them and a tap either logs in with that company or opens registration.
 * mHandler and mAliasCallback form a retry loop for the push alias that onDestroy stops.
 */
package com.rennelor.home.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.leo.click.SingleClick;

import com.rennelor.home.MainApp;
import com.rennelor.home.R;
import com.rennelor.home.bean.model.PropertyCompanyBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.presenter.LoginPresenter;
import com.rennelor.home.ui.login.view.ILoginView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.AppStatusManager;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.NetUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;

import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    EditText accountEt;
    EditText pwdEt;
    TextView loginTv;
    TextView phoneLoginTv;
    TextView forgetPwdTv;
    LinearLayout loginLl;

    /**
     * Adapter of the company-choice dialog; a new one replaces it on every initCompanyDialog call.
     */
    private QuickRecyclerViewAdapter<PropertyCompanyBean> CompanyAdapter;
    /**
     * Index of the tapped row in the company dialog, or -1 for none; each row compares its
     * position against it to draw the selected mark, and cancelling the dialog sets it back to -1.
     */
    int selectCompanyPosition = -1;

    private Dialog secretAgreementDialog;
    private Dialog allPropertyCompanyDialog;
    /**
     * Read from the launching intent in initData; loginSuccess forwards it and tenantId to
     * MainActivity only when it is not empty.
     */
    private String activityId;
    private String tenantId;

    private static final String TAG = "LoginActivity";
    private static final int MSG_SET_ALIAS = 1002;

    /**
     * Takes MSG_SET_ALIAS messages whose obj is the alias string and hands that alias to JPush
     * with mAliasCallback, so a failed attempt can post another message back here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Result of an alias request: 0 is logged as success, 6002 (logged as a timeout) sends the
     * same alias again through mHandler, and any other code is only logged with no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 = 60000 ms; the loop repeats while JPush keeps returning 6002,
                    // until onDestroy removes the pending message.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before calling super.onCreate so the value is already true when the base class runs.
        fitsSystemWindows = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter attachPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        // While the agreement flag is not stored, app initialisation and login restore wait for
        // the agree button in the dialog, which makes the same two calls.
        if (!PreferencesUtils.getInstance().getSecretAgreement()) { //隐私协议
            passAgreement();
        } else {
            MainApp.getInstance().init();
            initLoginInfo();
        }

        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the account text is exactly 11 characters, focus jumps to the password
                // field; a value of any other length leaves focus where it is.
                if (s.toString().length() == 11) {
                    pwdEt.setFocusable(true);
                    pwdEt.setFocusableInTouchMode(true);
                    pwdEt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = accountEt.getText().toString();
                // The login button is drawn selected only for an 11-character account and a
                // password of at least 6 characters; e.g. 11 digits with password "12345" leaves
                // it unselected. It is recomputed only when the password text changes, and goLogin
                // runs its own checks on click.
                if (account.length() == 11 && s.toString().length() >= 6) {
                    loginTv.setSelected(true);
                } else {
                    loginTv.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras may be null when the screen is opened without them.
        activityId = intent.getStringExtra("activityId");
        tenantId = intent.getStringExtra("tenantId");
    }

    protected void initLoginInfo() {
        // Queues a request with an empty alias; the handler runs it after this method returns.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,""));
        // A missing network only shows an error; the rest still runs, including the automatic
        // login below.
        if(!NetUtil.isNetworkAvailable(mContext)) {
            showNetError();
        }
        String localAccount = PreferencesUtils.getInstance().getLocalAccount();
        if (StringUtils.isNotEmpty(localAccount)) {
            accountEt.setText(localAccount);
            accountEt.setSelection(localAccount.length());
        }
        // A true saved state fills in the stored password and sends a login with the stored
        // company, without any click.
        boolean localState = PreferencesUtils.getInstance().getLocalState();
        if (localState) {
            String localPsd = PreferencesUtils.getInstance().getLocalPsd();
            pwdEt.setText(localPsd);
            String localCompanyId = PreferencesUtils.getInstance().getLocalCompanyId();
            String localCompanyName = PreferencesUtils.getInstance().getLocalCompanyName();
            mPresenter.loginAccount(localAccount, localPsd, localCompanyId, localCompanyName);
            loginTv.setSelected(true);
        } else {
            loginTv.setSelected(false);
        }
    }

    /**
     * The three buttons are routed here by the view binding; any other id falls through the switch
     * and nothing happens.
     */
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv://点击登录
                goLogin();
                break;
            case R.id.phone_login_tv://点击手机号注册
                // The reply arrives in getPropertyCompanySuc with a type string that decides
                // between registration and login.
                mPresenter.getAllPropertyCompany();
                break;
            case R.id.forget_pwd_tv://忘记密码
                forgetPwd();
                break;
        }
    }

    /**
     * Builds the dialog on first use and shows it; later calls reuse the same instance.
     */
    private void passAgreement() {
        if (secretAgreementDialog == null) {
            initPrivacyAgreementDialog();
        }
        secretAgreementDialog.show();
    }

    /**
     * 隐私协议Dialog
     */
    public void initPrivacyAgreementDialog() {
        // Outside taps are blocked so the user has to choose; close and refuse each cancel the
        // dialog, show a toast and end the process after 1000 ms.
        secretAgreementDialog = DialogUtils.privacyAgreement(mContext, R.layout.dialog_privacy_agreement);
        secretAgreementDialog.setCanceledOnTouchOutside(false);

        ImageView close_iv = secretAgreementDialog.findViewById(R.id.close_iv);
        TextView agreement_content_tv = secretAgreementDialog.findViewById(R.id.agreement_content_tv);//协议内容
        TextView agree_tv = secretAgreementDialog.findViewById(R.id.agree_tv);//同意
        TextView refuse_tv = secretAgreementDialog.findViewById(R.id.refuse_tv);//不同意

        close_iv.setOnClickListener(v -> {
            secretAgreementDialog.cancel();
            showToast("不同意隐私协议，退出程序");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 1000);
        });

        refuse_tv.setOnClickListener(v -> {
            secretAgreementDialog.cancel();
            showToast("不同意隐私协议，退出程序");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 1000);
        });

        // Runs for every cancel, including the one made by the agree button, so it checks the
        // stored flag: after agreeing the flag is already true and nothing happens, while a
        // back-key cancel without agreement ends the process.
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

        // The flag is written before cancel(), so the cancel listener sees agreement and does not
        // exit.
        agree_tv.setOnClickListener(v -> {
            PreferencesUtils.getInstance().putSecretAgreement(true);
            MainApp.getInstance().init();
            initLoginInfo();
            secretAgreementDialog.cancel();
        });

    }

    //点击登录
    private void goLogin() {
        // Checks run in order and stop at the first failure: empty account, empty password, then
        // phone format; only an account that passes checkPhoneNum reaches the presenter.
        String account = accountEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString().trim();

        if (StringUtils.isEmpty(account)) {
            showToast("账号不能为空");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        //校验手机号是否正确
        if (StringUtils.checkPhoneNum(account)) {
            // Only account and password are passed here; the loginAccount calls that carry a
            // company are made from getPropertyCompanySuc and the company dialog.
            mPresenter.prepareLoginAccount(account, pwd);
        } else {
            showToast("手机号格式有误，请重新输入");
        }
    }

    /**
     * 点击注册
     */
    final void goRegister(String companyId, String companyName) {
        if (allPropertyCompanyDialog != null && allPropertyCompanyDialog.isShowing()) {
            allPropertyCompanyDialog.cancel();
        }

        Bundle bundle = new Bundle();
        bundle.putString("type", "register");
        bundle.putString("companyId", companyId);
        bundle.putString("companyName",companyName);
        ActivityUtils.goToActivityWithBundle(mContext, GainCodeActivity.class, bundle);
        overridePendingTransition(R.anim.push_left1, R.anim.push_left2);
    }

    //点击忘记密码
    private void forgetPwd() {
        // Forgot-password mode passes no phone or company, unlike setPwd and goRegister.
        Bundle bundle = new Bundle();
        bundle.putString("type","forget");
        ActivityUtils.goToActivityWithBundle(mContext, GainCodeActivity.class, bundle);
        overridePendingTransition(R.anim.push_left1, R.anim.push_left2);
    }

    @Override
    public void loginSuccess() {
        MainApp.getInstance().setReLoginFlag(false);
        AppStatusManager.getInstance().setAppStatus(1);
        // With no stored house id MainActivity opens with identity "1"; with one, a non-empty
        // activityId forwards both extras, otherwise goToActivityFinish is used.
        String currentHouseId = PreferencesUtils.getInstance().getCurrentHouseId();
        if (TextUtils.isEmpty(currentHouseId)) {
            Bundle bundle = new Bundle();
            bundle.putString("identity", "1");
            ActivityUtils.goToActivityWithBundle(mContext, MainActivity.class, bundle);
        } else {
            if (StringUtils.isNotEmpty(activityId)) {
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("tenantId", tenantId);
                ActivityUtils.goToActivityWithBundle(mContext, MainActivity.class, bundle);
            } else {
                ActivityUtils.goToActivityFinish(mContext, MainActivity.class);
            }
        }
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void setPwd() {
        // Clears the password field and opens SetPwdActivity in forget mode with the typed account
        // as phone.
        pwdEt.setText("");
        String account = accountEt.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("type","forget");
        bundle.putString("phone", account);
        ActivityUtils.goToActivityWithBundle(mContext, SetPwdActivity.class, bundle);
    }

    @Override
    public void getPropertyCompanySuc(List<PropertyCompanyBean> list,String type) {
        // More than one company opens the choice dialog; otherwise the first entry is used at
        // once, for "register" or "login", and any other type does nothing.
        if (list.size() > 1) {
            initCompanyDialog(list,type);
            allPropertyCompanyDialog.show();
        } else {
            PropertyCompanyBean bean = list.get(0);
            if(type.equals("register")) {
                goRegister(bean.getUserId(),bean.getUserName());
            } else if (type.equals("login")) {
                String account = accountEt.getText().toString().trim();
                String pwd = pwdEt.getText().toString().trim();
                mPresenter.loginAccount(account, pwd,bean.getUserId(),bean.getUserName());
            }
        }
    }

    @Override
    public void getPropertyCompanyFail() {

    }

    /**
     * Rows of the company dialog; type decides whether a tap logs in or registers, while the
     * selection lives in the activity field selectCompanyPosition, which the dialog's cancel
     * listener also resets.
     */
    class CompanyListAdapter extends QuickRecyclerViewAdapter<PropertyCompanyBean> {

        private final String type;

        public CompanyListAdapter(Context mContext, int mLayoutId,String type) {
            super(mContext, mLayoutId);
            this.type = type;
        }

        @Override
        protected void bindData(SuperViewHolder holder,int position, List<PropertyCompanyBean> data) {
            PropertyCompanyBean bean = data.get(position);
            ImageView selectIv = holder.getView(R.id.select_iv);
            TextView nameTv = holder.getView(R.id.home_name_tv);
            nameTv.setText(bean.getUserName());
            // Hides the divider on the last row only; e.g. with 3 companies rows 0 and 1 show it
            // and row 2 does not.
            holder.getView(R.id.line_view).setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
            selectIv.setSelected(position == selectCompanyPosition);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    //选择的物业公司的position
                    selectCompanyPosition = position;
                    // Redraws every row so only the tapped one shows the selected mark.
                    notifyDataSetChanged();
                    // Any type other than "login" goes to registration.
                    if(type.equals("login")) {
                        String account = accountEt.getText().toString().trim();
                        String pwd = pwdEt.getText().toString().trim();
                        //传login界面的账号和密码 传选择的物业id和名称
                        mPresenter.loginAccount(account,pwd,bean.getUserId(),bean.getUserName());
                    } else {
                        goRegister(bean.getUserId(),bean.getUserName());
                    }
                }
            });

        }
    }

    /**
     * Fills the dialog before getPropertyCompanySuc shows it; the cancel listener is attached only
     * when the dialog is first built and resets the selection so a reopened list starts with
     * nothing selected.
     */
    private void initCompanyDialog(List<PropertyCompanyBean> list, String type) {
        // The dialog is created once; each call gives it a new adapter with this list and type.
        if (allPropertyCompanyDialog == null) {
            allPropertyCompanyDialog = DialogUtils.commonDialog(mContext,R.layout.dialog_my_home,
                    Gravity.CENTER,ViewGroup.LayoutParams.MATCH_PARENT);
            allPropertyCompanyDialog.setOnCancelListener(dialog -> selectCompanyPosition = -1);
        }
        RecyclerView recyclerView = allPropertyCompanyDialog.findViewById(R.id.home_recyclerView);
        CompanyAdapter = new CompanyListAdapter(mContext, R.layout.item_my_home,type);
        CompanyAdapter.setData(list);
        recyclerView.setAdapter(CompanyAdapter);
    }

    /**
     * 重新登录
     */
    @Override
    public void goToReLogin() {

    }

    @Override
    protected void onDestroy() {
        // Drops a pending alias retry so the handler makes no further JPush call for this closed
        // screen.
        mHandler.removeMessages(MSG_SET_ALIAS);
        super.onDestroy();
    }
}
