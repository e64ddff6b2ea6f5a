/*
 * Callbacks for loading party items as a BaseListCallModel of NoticeBean, the same model used for
 * notices.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IPartyView extends IBaseView {

    void getPartySuc(BaseListCallModel<NoticeBean> noticeBeans);

    void getPartyFail();
}
