/*
 * Copies the text of a row's name field into its SignUpInfoBean on every change, so the bean
 * always holds the whole current name.
 */
package com.rennelor.home.ui.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennelor.home.bean.model.SignUpInfoBean;

class SignUpNameWatcher implements TextWatcher {
    final SignUpAdapter adapter;

    final SignUpInfoBean signUpInfoBean;

    SignUpNameWatcher(SignUpAdapter adapter, SignUpInfoBean signUpInfoBean) {
        this.adapter = adapter;
        this.signUpInfoBean = signUpInfoBean;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // charSequence is the field's full text after the change, not just the inserted part.
        this.signUpInfoBean.setApplyMember(charSequence.toString());
    }
}
