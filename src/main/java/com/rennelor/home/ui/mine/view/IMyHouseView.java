/*
 * Two independent callback pairs: one delivers WaitCheckHouseBean records, the other
 * MyVerifyHouseBean records, and each has its own failure method.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.MyVerifyHouseBean;
import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IMyHouseView extends IBaseView {
    void getWaitVerifyHouseSuc(List<WaitCheckHouseBean> model);
    void getWaitVerifyHouseFail();
    void getVerifyHouseSuc(List<MyVerifyHouseBean> mode);
    void getVerifyHouseFail();
}
