/*
 * Delivers a list of DeleteUserBean records on success, or a failure signal with no arguments.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.DeleteUserBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface AlreadyDeleteView extends IBaseView {
    void getDeleteMemberSuc(List<DeleteUserBean> data);
    void getDeleteMemberFail();
}
