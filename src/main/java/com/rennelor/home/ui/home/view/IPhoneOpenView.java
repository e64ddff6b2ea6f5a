/*
 * Callbacks for door opening: loading the OpenDoorBean list, then the result of an open request,
 * whose success carries a message.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.OpenDoorBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IPhoneOpenView extends IBaseView {

    void getPhoneOpenSuc(List<OpenDoorBean> openDoorBeans);

    void getPhoneOpenFail();

    void openDoorSuc(String msg);

    void openDoorFail();
}
