/*
 * Callback pairs for loading a UserInfoBean and for an update request whose success returns a
 * message.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IMIineView extends IBaseView {
    void getUserInfoSuc(UserInfoBean model);
    void getUserInfoFail();
    void getUpdateInfoSuc(String msg);
    void getUpdateInfoFail();
}
