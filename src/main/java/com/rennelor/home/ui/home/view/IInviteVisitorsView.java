/*
 * Callbacks for inviting visitors: an InviteVisitorsBean on success, nothing on failure.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.InviteVisitorsBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IInviteVisitorsView extends IBaseView {

    void inviteVisitorsSuc(InviteVisitorsBean inviteVisitorsBean);

    void inviteVisitorsFail();
}
