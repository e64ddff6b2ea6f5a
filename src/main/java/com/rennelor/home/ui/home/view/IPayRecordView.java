/*
 * Callbacks delivering the payment record list as PayRecordBean items, or a failure with no
 * payload.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.PayRecordBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IPayRecordView extends IBaseView {

    void getPayRecordSuc(List<PayRecordBean> datas);

    void getPayRecordFail();
}
