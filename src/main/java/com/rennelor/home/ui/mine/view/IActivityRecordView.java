/*
 * On success the implementer receives the whole BaseListCallModel of ActivityRecordBean rather
 * than an unwrapped list, so it reads the data itself.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.ActivityRecordBean;
import com.rennelor.home.ui.base.IBaseView;

public interface IActivityRecordView extends IBaseView {
    void getActivityRecordSuc(BaseListCallModel<ActivityRecordBean> model);
    void getActivityRecordFail();
}
