/*
 * Result callbacks for SetPwdPresenter's password change.
 */
package com.rennelor.home.ui.login.view;

import com.rennelor.home.ui.base.IBaseView;

public interface ISetPwdView extends IBaseView {
    /**
     * 设置密码成功
     */
    void setPwdSuc(String message);

    void setPwdFail();

}
