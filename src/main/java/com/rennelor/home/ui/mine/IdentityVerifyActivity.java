/*
 * Takes a name and an 18-character ID number for a house and submits them through
 * IdentityVerifyPresenter. On start it reads houseName, houseId and pId from the launching intent
 * and asks the presenter for the house's member roles. getMemberRoleSuc stores those roles,
 * decides whether the relatives option is shown and labels the tenant option. The radio group
 * listener keeps the sign code in step with the chosen option, and each click passes through
 * SingleClickAspect before reaching onViewClickedBody, which picks a customerId from the stored
 * roles and calls identityVerify. On success a dialog is shown; one second later an EventBus event
 * is posted and MyHouseActivity is opened.
 */
package com.rennelor.home.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.MemberRoleBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.mine.presenter.IdentityVerifyPresenter;
import com.rennelor.home.ui.mine.view.IIdentityVerifyView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class IdentityVerifyActivity extends BaseActivity<IdentityVerifyPresenter> implements IIdentityVerifyView {

    /**
     * Static join-point description, built once by the static initializer and reused for every
     * click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RadioButton relativesRb;
    RadioButton tenantRb;
    RadioGroup identityRg;
    EditText userNameEt;
    EditText userCardEt;
    TextView submitTv;

    private String houseName;
    private String houseId;
    private Dialog identityDialog;
    /**
     * Label for the tenant option; getMemberRoleSuc replaces it when any role has memberType 23,
     * and the radio listener compares it with this default to choose sign 23 or 24.
     */
    private String role = "租户";
    /**
     * Starts empty, so a submit before the roles arrive leaves customerId unchanged instead of
     * failing.
     */
    private List<MemberRoleBean> data = new ArrayList<>();
    /**
     * Code sent with the request; it starts at 11 to match the relatives option, and only the
     * radio group listener changes it.
     */
    private String sign = "11";
    private String customerId;
    private boolean containYeZhu = false;
    private String pId;

    static {
        initStaticParts();
    }

    // Join point metadata used by SingleClickAspect to guard onViewClicked against repeated clicks
    private static void initStaticParts() {
        Factory factory = new Factory("IdentityVerifyActivity.java", IdentityVerifyActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.IdentityVerifyActivity",
                        "android.view.View", "view", "", "void"), 134);
    }

    @Override
    protected IdentityVerifyPresenter attachPresenter() {
        return new IdentityVerifyPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("身份认证");

        Intent intent = getIntent();
        houseName = intent.getStringExtra("houseName");
        houseId = intent.getStringExtra("houseId");
        pId = intent.getStringExtra("pId");

        // Example: with role still at its default, checking the tenant option gives sign 23; after
        // roles that include memberType 23 have been loaded, it gives 24.
        identityRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.relatives_rb:
                        sign = "11";
                        break;
                    case R.id.tenant_rb:
                        if (role.equals("租户")) {
                            sign = "23";
                        } else {
                            sign = "24";
                        }
                        break;
                }
            }
        });

        userCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button looks active only at exactly 18 characters, and the keyboard
                // is hidden at that length; submit checks the length again, so this state is
                // visual only.
                if (s.toString().length() == 18) {
                    submitTv.setSelected(true);
                    hintKeyboard();
                } else {
                    submitTv.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getMemberRole(houseId);
    }

    /**
     * The actual click handling. It is reached only through SingleClickAspect via
     * IdentityVerifyActivityClickClosure, never called directly.
     */
    static final void onViewClickedBody(IdentityVerifyActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.submit_tv:
                String userName = activity.userNameEt.getText().toString();
                String userCard = activity.userCardEt.getText().toString();

                if (StringUtils.isEmpty(userName)) {
                    activity.showToast("姓名不能为空");
                    return;
                }

                if (StringUtils.isEmpty(userCard)) {
                    activity.showToast("身份证号不能为空");
                    return;
                }

                if (userCard.length() == 18) {

                    // With sign 11, the first role with memberType 10 supplies customerId; with
                    // any other sign, the first role of a different type does. Example: roles
                    // [type 23 id A, type 10 id B] give B for sign 11 and A otherwise. If no role
                    // matches, customerId keeps its previous value, which is null on a first
                    // submit.
                    if (activity.sign.equals("11")) {
                        for (int i = 0; i < activity.data.size(); i++) {
                            MemberRoleBean bean = activity.data.get(i);
                            if (bean.getMemberType() == 10) {
                                activity.customerId = bean.getId();
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < activity.data.size(); i++) {
                            MemberRoleBean bean = activity.data.get(i);
                            if (bean.getMemberType() != 10) {
                                activity.customerId = bean.getId();
                                break;
                            }
                        }
                    }

                    // The button stays disabled until the presenter reports success or failure, so
                    // only one request runs at a time.
                    activity.submitTv.setEnabled(false);
                    activity.mPresenter.identityVerify(activity.houseId, activity.houseName, userCard, userName,
                            activity.sign, activity.customerId);
                } else {
                    activity.showToast("请输入正确的18位身份证号");
                }

                break;
        }
    }

    public void onViewClicked(View view) {
        try {
            // Packs the activity, the clicked view and the join point into the closure state; the
            // aspect decides whether to run the body, which reads them back by position.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new IdentityVerifyActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect threw, checked exceptions included, without this method
            // having to declare them.
            throw rethrow(throwable);
        }
    }

    @Override
    public void getMemberRoleSuc(BaseListCallModel<MemberRoleBean> model) {
        // Every role is scanned before the radio group is touched, so when the tenant option is
        // checked below, the listener already sees the updated role.
        data = model.getData();
        for (int i = 0; i < data.size(); i++) {
            MemberRoleBean bean = data.get(i);
            if (bean.getMemberType() == 10) {
                containYeZhu = true;
            }
            if (bean.getMemberType() == 23) {
                role = "租户成员";
            }
        }

        if (containYeZhu) {
            relativesRb.setVisibility(View.VISIBLE);
        } else {
            relativesRb.setVisibility(View.GONE);
            // With no memberType-10 role, the relatives option is hidden and tenant is checked; if
            // tenant was not already checked, this also recomputes sign through the listener.
            identityRg.check(R.id.tenant_rb);
        }

        tenantRb.setText(role);
    }

    @Override
    public void getMemberRoleFail() {

    }

    @Override
    public void identityVerifyFail() {
        submitTv.setEnabled(true);
    }

    @Override
    public void identityVerifySuc(String msg) {

        if (identityDialog == null) {
            identityDialog = DialogUtils.whiteBgDialog(mContext, R.layout.dialog_identity, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (!identityDialog.isShowing()) {
            identityDialog.show();
        }

        submitTv.setEnabled(true);

        // The one-second delay keeps the dialog on screen before the event is posted and the next
        // screen opens; the runnable runs on the looper of the thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MsgEvent("identity_verify"));
                ActivityUtils.goToActivity(mContext, MyHouseActivity.class);
            }
        }, 1000);

    }


    @Override
    protected int initLayout() {
        return R.layout.activity_identity_verify;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (identityDialog != null) {
            identityDialog.dismiss();
            identityDialog = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
