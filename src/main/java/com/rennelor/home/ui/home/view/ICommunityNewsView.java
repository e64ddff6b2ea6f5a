/*
 * Callbacks for loading community news as a BaseListCallModel of NoticeBean; failure carries no
 * payload.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.IBaseView;

public interface ICommunityNewsView extends IBaseView {

    void getCommunityNewsSuc(BaseListCallModel<NoticeBean> noticeBeans);

    void getCommunityNewsFail();

}
