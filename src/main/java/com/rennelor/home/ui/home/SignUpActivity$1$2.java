package com.rennelor.home.ui.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennelor.home.bean.model.SignUpInfoBean;

/**
 * Watches a row's name field.
 */
class SignUpActivity$1$2 implements TextWatcher {
    final SignUpActivity$1 adapter;

    final SignUpInfoBean signUpInfoBean;

    SignUpActivity$1$2(SignUpActivity$1 adapter, SignUpInfoBean signUpInfoBean) {
        this.adapter = adapter;
        this.signUpInfoBean = signUpInfoBean;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Every change is copied straight into the row's bean, so its name always matches the field.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.signUpInfoBean.setApplyMember(charSequence.toString());
    }
}
