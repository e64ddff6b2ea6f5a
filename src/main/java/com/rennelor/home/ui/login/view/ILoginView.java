/*
 * Callbacks LoginPresenter uses. getPropertyCompanySuc is shared by the login and registration
 * flows, with from set to "login" or "register".
 */
package com.rennelor.home.ui.login.view;

import com.rennelor.home.bean.model.PropertyCompanyBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface ILoginView extends IBaseView {

    /**
     * 登陆成功
     */
    void loginSuccess();
    /**
     * 所有物业公司信息获取成功
     */
    void getPropertyCompanySuc(List<PropertyCompanyBean> propertyCompanyList, String from);
    /**
     * 登陆失败
     */
    void loginFail();
    /**
     * 所有物业公司信息获取失败
     */
    void getPropertyCompanyFail();

}
