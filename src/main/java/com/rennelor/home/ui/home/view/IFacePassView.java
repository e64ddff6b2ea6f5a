/*
 * Callbacks for face-pass data: one UserFaceBean on success, no payload on failure.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.UserFaceBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IFacePassView extends IBaseView {

    void getFacePassDataSuc(UserFaceBean userFaceBeans);

    void getFacePassDateFail();
}
