/*
 * Callbacks for the notice list: loading NoticeBean lists, marking all read, and marking one read,
 * whose success and failure both carry that NoticeBean.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.IBaseView;

public interface INoticeView extends IBaseView {

    void getNoticeListSuc(BaseListCallModel<NoticeBean> noticeBeans);

    void getNoticeListFail();

    void readAllMsgSuc();

    void readAllMsgFail();

    void readMsgSuc(NoticeBean notice);


    void readMsgFail(NoticeBean notice);
}
