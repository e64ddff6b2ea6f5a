/*
 * Callbacks for the home screen's separate loads, each with its own success and failure method:
 * activities, verified houses, banners and notices arrive as plain lists, while unread messages
 * and community news arrive as BaseListCallModel wrappers.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.bean.model.BannerBean;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.bean.model.MyHouseBean;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IHomeView extends IBaseView {

    void getActivityListScu(List<ActivityBean> activityList);

    void getActivityListFail();

    void getHaveVerifyHouseSuc(List<MyHouseBean> list);

    /**
     * Success and failure of switching the current house both carry no data.
     */
    void switchCurrentHouseSuc();

    void switchCurrentHouseFail();

    void getHaveVerifyHouseFail();

    void getRecentBannerSuc(List<BannerBean> list);

    void getRecentBannerFail();

    void getRecentNoticeSuc(List<NoticeBean> list);

    void getRecentNoticeFail();

    void getUnReadMsgSuc(BaseListCallModel<MsgBean> msgBeans);

    void getUnReadMsgFail();

    void getCommunityNewsSuc(BaseListCallModel<NoticeBean> noticeBeans);

    void getCommunityNewsFail();
}
