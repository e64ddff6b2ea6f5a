/*
 * Callbacks delivering the repair record list as RepairRecordBean items, or a failure with no
 * payload.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.RepairRecordBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IRepairRecordView extends IBaseView {

    void getRepairRecordSuc(List<RepairRecordBean> datas);

    void getRepairRecordFail();
}
