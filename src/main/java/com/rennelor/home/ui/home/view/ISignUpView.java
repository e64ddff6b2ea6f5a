/*
 * Callbacks for sign-up: loading the SignUpInfoBean list and saving the entered info, with the
 * save success carrying a message.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface ISignUpView extends IBaseView {

    void getSignUpInfoSuc(List<SignUpInfoBean> signUpInfoBeans);

    void getSignUpInfoFail();

    void saveSignInfoSuc(String msg);

    void saveSignInfoFail();
}
