/*
 * Drives login in two steps and also loads the company list used for registration.
 * prepareLoginAccount sends the account and password and gets back a list of companies.
 * loginAccount sends the account, password and a company id, and on success saves the session
 * through PreferencesUtils. prepareLoginAccount and getAllPropertyCompany both report through
 * getPropertyCompanySuc, told apart by the tag "login" or "register". Both login steps report
 * failure through loginFail.
 */
package com.rennelor.home.ui.login.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.CompanyBean;
import com.rennelor.home.bean.model.LoginUserBean;
import com.rennelor.home.bean.model.PropertyCompanyBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.login.view.ILoginView;
import com.rennelor.home.utils.PreferencesUtils;

import java.util.ArrayList;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView view) {
        super(view);
    }

    /**
     * 准备登录后获取物业公司
     */
    public void prepareLoginAccount(String userAccount, String userPsd) {
        getApiService().prepareLogin(userAccount, userPsd)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<CompanyBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.loginFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<CompanyBean> data) {
                        // A null response or an empty list gives the view no callback, so the
                        // screen sees neither getPropertyCompanySuc nor loginFail.
                        if (data != null && data.getData().size() > 0) {
                            // Each CompanyBean becomes the PropertyCompanyBean type the view
                            // takes. The company id goes into userId and propertyCompanyName into
                            // userName, so those two fields carry the company. For example, a
                            // company with id 7 named "Park" becomes userId 7, userName "Park".
                            ArrayList<PropertyCompanyBean> companyList = new ArrayList<>();
                            for (int i = 0; i < data.getData().size(); i++) {
                                CompanyBean companyBean = data.getData().get(i);
                                PropertyCompanyBean propertyCompanyBean = new PropertyCompanyBean();
                                propertyCompanyBean.setUserId(companyBean.getId());
                                propertyCompanyBean.setUserName(companyBean.getPropertyCompanyName());
                                companyList.add(propertyCompanyBean);
                            }
                            iBaseView.getPropertyCompanySuc(companyList, "login");
                        }
                    }
                });
    }
    /**
     * 登录
     */
    public void loginAccount(final String userAccount, final String userPsd, final String companyId, final String companyName) {
        getApiService().goLogin(userAccount, userPsd, companyId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<LoginUserBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.loginFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<LoginUserBean> data) {
                        // Null data is treated as neither success nor failure: nothing is stored
                        // and the view is not called.
                        if (data.getData() != null) {
                            LoginUserBean userBean = data.getData();
                            // The token, user name, user id and current house come from the
                            // response. The password, account, company id and company name come
                            // from this method's arguments.
                            PreferencesUtils.getInstance().putLocalToken(userBean.getToken());
                            PreferencesUtils.getInstance().putLocalPsd(userPsd);
                            PreferencesUtils.getInstance().putLocalAccount(userAccount);
                            PreferencesUtils.getInstance().putLocalCompanyId(companyId);
                            PreferencesUtils.getInstance().putLocalCompanyName(companyName);
                            PreferencesUtils.getInstance().putLocalUserName(userBean.getUserName());
                            PreferencesUtils.getInstance().putLocalUserId(userBean.getUserId());

                            PreferencesUtils.getInstance().putCurrentHouseName(userBean.getCurrHouseName());
                            PreferencesUtils.getInstance().putCurrentHouseId(userBean.getCurrHouseId());

                            // The logged-in flag is written only after every other value is
                            // stored, just before the view is told.
                            PreferencesUtils.getInstance().putLocalState(true);
                            iBaseView.loginSuccess();
                        }
                    }
                });
    }

    /**
     * 获取所有物业公司
     */
    public void getAllPropertyCompany() {
        getApiService().getAllPropertyCompany()
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<PropertyCompanyBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getPropertyCompanyFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<PropertyCompanyBean> data) {
                        // As in prepareLoginAccount, a null response or an empty list produces no
                        // callback. The server's list is passed on as it is, with the "register"
                        // tag.
                        if (data != null && data.getData().size() > 0) {
                            iBaseView.getPropertyCompanySuc(data.getData(), "register");
                        }
                    }
                });
    }
}
