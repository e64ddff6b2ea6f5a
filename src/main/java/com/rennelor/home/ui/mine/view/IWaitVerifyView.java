/*
 * Callbacks for WaitVerifyPresenter: the WaitCheckHouseBean list, and the message from an
 * agree-or-refuse request, each paired with a failure method.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IWaitVerifyView extends IBaseView {
    void getWaitVerifyHouseSuc(List<WaitCheckHouseBean> model);
    void getWaitVerifyHouseFail();
    void agreeOrRefuseVerifySuc(String msg);
    void agreeOrRefuseVerifyFail();

}
