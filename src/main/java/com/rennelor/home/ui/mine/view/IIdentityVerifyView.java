/*
 * The role list arrives as the whole BaseListCallModel. Unlike IFloorInfoView, identityVerifySuc
 * here receives only a message string.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.MemberRoleBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IIdentityVerifyView extends IBaseView {
    void getMemberRoleSuc(BaseListCallModel<MemberRoleBean> model);
    void getMemberRoleFail();
    void identityVerifySuc(String msg);
    void identityVerifyFail();
}
