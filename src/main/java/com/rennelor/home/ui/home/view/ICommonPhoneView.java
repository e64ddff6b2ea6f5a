/*
 * Callbacks delivering a list of CommonPhoneBean entries on success, or a failure with no payload.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.CommonPhoneBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface ICommonPhoneView extends IBaseView {

    void getCommonPhoneSuc(List<CommonPhoneBean> commonPhoneBeans);

    void getCommonPhoneFail();
}
