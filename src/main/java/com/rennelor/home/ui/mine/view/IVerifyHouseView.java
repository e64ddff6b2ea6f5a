/*
 * Receives the building list from VerifyHousePresenter.getAllBuild, or its failure.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.BuildBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IVerifyHouseView extends IBaseView {
    void getAllBuildSuc(List<BuildBean> model);
    void getAllBuildFail();
}
