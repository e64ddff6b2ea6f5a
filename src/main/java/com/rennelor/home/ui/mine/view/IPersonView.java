/*
 * Three callback pairs: user info delivered as a UserInfoBean, plus a name change and a logout
 * whose successes each carry a message.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IPersonView extends IBaseView {
    void getUserInfoSuc(UserInfoBean model);
    void getUserInfoFail();
    void changeUserNameSuc(String msg);
    void changeUserNameFail();
    void loginOutSuc(String msg);
    void loginOutFail();
}
