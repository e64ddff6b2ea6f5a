/*
 * Callbacks for marking a message read and for loading a notice's details, which arrive with an
 * int code.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IMsgView extends IBaseView {

    void readMsgSuc();

    void readMsgFail();

    void getNoticeDetailSuc(NoticeBean notice, int code);

    void getNoticeDetailFail();
}
