/*
 * Form for adding a member to a house. initView reads the house id "pId", the customer id and
 * whether the house already has a tenant from the intent, labels the tenant option to match, and
 * preselects relative. submit checks the name, then the ID card, then the phone, and shows the
 * first failing message. It then maps the chosen option to memberType and sign and disables the
 * button while the presenter adds the member. Success shows a toast, posts an "identity_verify"
 * MsgEvent and closes the screen. Failure re-enables the button.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.mine.presenter.AddOtherUserPresenter;
import com.rennelor.home.ui.mine.view.AddOtherUserView;
import com.rennelor.home.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加住户：the owner adds a relative (11) or a tenant (23; 租户成员 24 when the house already has
 * a tenant) to the house "pId". The new member is sent in the API's order.
 */
public class AddOtherUserActivity extends BaseActivity<AddOtherUserPresenter> implements AddOtherUserView {
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RadioButton relativesRb;
    RadioButton tenantRb;
    RadioGroup identityRg;
    EditText userNameEt;
    EditText userCardEt;
    EditText etPhone;
    TextView submitTv;

    private String pId;
    private String customerId;
    private boolean hasZuHu;

    @Override
    protected AddOtherUserPresenter attachPresenter() {
        return new AddOtherUserPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_other_user;
    }

    @Override
    protected void initView() {
        titleTv.setText("添加住户");
        pId = getIntent().getStringExtra("pId");
        customerId = getIntent().getStringExtra("customerId");
        hasZuHu = getIntent().getBooleanExtra("hasZuHu", false);
        tenantRb.setText(hasZuHu ? "租户成员" : "租户");
        // Preselecting relative means a radio button is checked when submit reads the group.
        identityRg.check(R.id.relatives_rb);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String name = userNameEt.getText().toString().trim();
        String idCard = userCardEt.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入姓名");
        } else if (idCard.length() != 18) {
            showToast("请输入正确的18位身份证号");
        } else if (!StringUtils.checkPhoneNum(phone)) {
            showToast("请输入正确的手机号");
        } else {
            boolean relative = identityRg.getCheckedRadioButtonId() == R.id.relatives_rb;
            // Worked cases: relative gives memberType "11" and sign "3". Tenant with an existing
            // tenant gives "24" and "3". Tenant without one gives "23" and "2".
            String memberType = relative ? "11" : (hasZuHu ? "24" : "23");
            // sign: 2 租客, 3 家庭成员 (of the owner or of the tenant)
            String sign = relative || hasZuHu ? "3" : "2";
            // Disabling the button blocks a second submit while the request is pending; only
            // addCustomerFail enables it again.
            submitTv.setEnabled(false);
            mPresenter.addCustomer(customerId, idCard, memberType, name, phone, pId, sign);
        }
    }

    @Override
    public void addCustomerSuc(String msg) {
        // Falls back to "添加成功" when the server message is empty.
        showToast(StringUtils.isNotEmpty(msg) ? msg : "添加成功");
        // The event is posted before finish, so EventBus subscribers for "identity_verify" are
        // notified even though this screen closes.
        EventBus.getDefault().post(new MsgEvent<>("identity_verify"));
        finish();
    }

    @Override
    public void addCustomerFail() {
        submitTv.setEnabled(true);
    }
}
