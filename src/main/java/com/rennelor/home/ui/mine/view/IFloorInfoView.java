/*
 * Callbacks that SelectHousePresenter invokes, one success and one failure method for each of its
 * four requests.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IFloorInfoView extends IBaseView {
    /**
     * sign is the value that was passed to getFloorInfo, returned unchanged.
     */
    void getFloorInfoSuc(List<FloorInfoBean> data,String sign);
    void getFloorInfoFail();
    void identityVerifySuc(BaseCallModel baseModel);
    void identityVerifyFail();
    void gainCodeSuc(String msg);
    void gainCodeFail();
    void updateAuthenticationPhoneSuc(String msg);
    void updateAuthenticationPhoneFail();
}
