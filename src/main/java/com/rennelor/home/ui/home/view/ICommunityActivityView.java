/*
 * Callbacks for loading community activities, delivered as a BaseListCallModel of ActivityBean on
 * success, with no payload on failure.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.ui.base.IBaseView;

public interface ICommunityActivityView extends IBaseView {

    void getActivityListScu(BaseListCallModel<ActivityBean> activityBeans);

    void getActivityListFail();
}
