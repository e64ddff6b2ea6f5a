/*
 * Created on each bind by SignUpAdapter, it ties one row's card field to that row's bean and
 * reaches the activity through the adapter.
 */
package com.rennelor.home.ui.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.rennelor.home.bean.model.SignUpInfoBean;

/**
 * Watches a row's card field.
 */
class SignUpCardWatcher implements TextWatcher {
    final SignUpAdapter adapter;

    final SignUpInfoBean signUpInfoBean;

    SignUpCardWatcher(SignUpAdapter adapter, SignUpInfoBean signUpInfoBean) {
        this.adapter = adapter;
        this.signUpInfoBean = signUpInfoBean;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every change is stored. At exactly 18 characters the keyboard is also hidden.
        this.signUpInfoBean.setCard(charSequence.toString());
        // Only a length of exactly 18 triggers this. Typing on to 19 does not, while deleting from
        // 19 back to 18 hides the keyboard again.
        if (charSequence.toString().length() == 18) {
            this.adapter.activity.hintKeyboard();
        }
    }
}
