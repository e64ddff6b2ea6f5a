/*
 * Callbacks for reporting a repair: loading a RepairOrderBean, then adding a new repair, whose
 * outcome carries no data.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.RepairOrderBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IReportRepairView extends IBaseView {

    void getRepairOrderSuc(RepairOrderBean repairOrderBean);

    void getRepairOrderFail();

    void addNewRepairSuc();

    void addNewRepairFail();
}
