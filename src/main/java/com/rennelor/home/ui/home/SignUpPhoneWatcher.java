/*
 * Keeps a row's SignUpInfoBean mobile in step with its phone field. When the text reaches 11
 * characters, it moves focus to the same row's card field.
 */
package com.rennelor.home.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.rennelor.home.bean.model.SignUpInfoBean;

class SignUpPhoneWatcher implements TextWatcher {
    final SignUpAdapter adapter;

    /**
     * The card field of the same row, passed in by the adapter at bind time.
     */
    final EditText signCardNumTv;

    final SignUpInfoBean signUpInfoBean;

    SignUpPhoneWatcher(SignUpAdapter adapter, SignUpInfoBean signUpInfoBean, EditText editText) {
        this.adapter = adapter;
        this.signUpInfoBean = signUpInfoBean;
        this.signCardNumTv = editText;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The mobile follows the text; once it is exactly 11 characters, focus moves to the card
        // field.
        this.signUpInfoBean.setMobile(charSequence.toString());
        // The test is equality, not "at least": typing the 11th character moves focus, but a 12th
        // character does not trigger it again.
        if (charSequence.toString().length() == 11) {
            this.signCardNumTv.setFocusable(true);
            this.signCardNumTv.setFocusableInTouchMode(true);
            this.signCardNumTv.requestFocus();
        }
    }
}
