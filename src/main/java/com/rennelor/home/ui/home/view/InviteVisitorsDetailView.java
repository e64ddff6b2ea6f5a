/*
 * Callbacks for loading one visitor invitation's details as a VisitorsDetailBean, with no payload
 * on failure.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.VisitorsDetailBean;
import com.rennelor.home.ui.base.IBaseView;

public interface InviteVisitorsDetailView extends IBaseView {

    void getInviteVisitorsDetailSuc(VisitorsDetailBean visitorsDetailBean);

    void getInviteVisitorsDetailFail();

}
