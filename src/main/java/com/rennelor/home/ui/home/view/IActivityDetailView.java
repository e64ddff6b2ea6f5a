/*
 * Callbacks for loading one activity's details: the ActivityDetailBean on success, nothing on
 * failure.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.bean.model.ActivityDetailBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IActivityDetailView extends IBaseView {

    void getActivityDetailSuc(ActivityDetailBean data);

    void getActivityDetailFail();

}
