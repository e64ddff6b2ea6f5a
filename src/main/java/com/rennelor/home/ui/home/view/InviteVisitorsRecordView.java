/*
 * Callbacks for visitor invitation records, a BaseListCallModel of VisitorsRecordBean, and for
 * deleting one record, where success returns its list position and a message.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.VisitorsRecordBean;
import com.rennelor.home.ui.base.IBaseView;

public interface InviteVisitorsRecordView extends IBaseView {

    void getInviteVisitorsRecordSuc(BaseListCallModel<VisitorsRecordBean> data);

    void getInviteVisitorsRecordFail();

    void deleteSuc(int position, String msg);

    void deleteFail();
}
