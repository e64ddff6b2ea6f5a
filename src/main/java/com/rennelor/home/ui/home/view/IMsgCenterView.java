/*
 * Callbacks for the message center: loading MsgBean lists, marking all messages read, and marking
 * one read, whose success and failure both carry the affected MsgBean.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IMsgCenterView extends IBaseView {

    void getMsgListSuc(BaseListCallModel<MsgBean> msgBeans);

    void getMsgListFail();

    void readAllMsgSuc();

    void readAllMsgFail();

    void readMsgSuc(MsgBean msg);

    void readMsgFail(MsgBean msg);
}
