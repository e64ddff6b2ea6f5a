/*
 * Feeds the home screen from several independent requests: verified houses, switching the current
 * house, recent notices, banners, community news, unread messages and activities. Each method runs
 * one API call with the shared scheduler transformer. It maps the outcome onto a matching pair of
 * success and failure callbacks on the same view. The methods share no state and the class imposes
 * no call order, so each section can be requested on its own and fills in when its reply arrives.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.bean.model.BannerBean;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.bean.model.MyHouseBean;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IHomeView;

public class HomePresenter extends BasePresenter<IHomeView> {
    public HomePresenter(IHomeView iBaseView) {
        super(iBaseView);
    }

    public void getHaveVerifyHouse() {
        getApiService("https://api.example/").haveVerifyHouse()
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<MyHouseBean>>(iBaseView) {

                    @Override
                    protected void onError() {
                        iBaseView.getHaveVerifyHouseFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<MyHouseBean> myHouseBeanBaseListCallModel) {
                        // Unlike the notice and banner methods, this one forwards the data list
                        // without checking it, so the view receives whatever the reply holds, null
                        // included.
                        iBaseView.getHaveVerifyHouseSuc(myHouseBeanBaseListCallModel.getData());
                    }
                });
    }

    public void switchCurrentHouse(String houseId) {
        getApiService("https://api.example/").switchCurrentHouse(houseId).compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {

                    @Override
                    protected void onError() {
                        iBaseView.switchCurrentHouseFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        // switchCurrentHouseSuc carries no data; the reply body is ignored, so
                        // only the fact that a reply came back is reported.
                        iBaseView.switchCurrentHouseSuc();
                    }
                });
    }

    public void getRecentNotice() {
        getApiService("https://api.example/").getRecentNotice()
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<NoticeBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getRecentNoticeFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<NoticeBean> stringBaseListCallModel) {
                        // Null data calls neither callback, so the notice section is left as it
                        // was.
                        if (stringBaseListCallModel.getData() != null) {
                            iBaseView.getRecentNoticeSuc(stringBaseListCallModel.getData());
                        }
                    }
                });
    }

    /**
     * Banners are scoped by the community id passed in, while getRecentNotice takes no argument.
     */
    public void getRecentBanner(String communityId){
        getApiService("https://api.example/").getRecentBanner(communityId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<BannerBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getRecentBannerFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<BannerBean> stringBaseListCallModel) {
                        if (stringBaseListCallModel.getData() != null) {
                            iBaseView.getRecentBannerSuc(stringBaseListCallModel.getData());
                        }
                    }
                });
    }

    public void getCommunityNewsList(int index,int pageSize){
        // This is the same request as CommunityNewsPresenter.getCommunityNewsList, with the same
        // fixed category string, and the full reply model goes to the view.
        getApiService("https://api.example/").getNoticeList(index,pageSize, "tz_shequzixun")
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<NoticeBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getCommunityNewsFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<NoticeBean> stringBaseListCallModel) {
                        if(stringBaseListCallModel.getData()!=null)
                            iBaseView.getCommunityNewsSuc(stringBaseListCallModel);
                    }
                });
    }

    public void getUnReadMsg(int index,int pageSize,String propertyId){
        // The fourth argument is the literal "0", where MsgCenterPresenter sends an empty string
        // for the same parameter. The whole reply model reaches getUnReadMsgSuc without a null
        // check.
        getApiService("https://api.example/").getMyMsg(index,pageSize,propertyId,"0")
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<MsgBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getUnReadMsgFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<MsgBean> msgBeanBaseListCallModel) {
                        iBaseView.getUnReadMsgSuc(msgBeanBaseListCallModel);
                    }
                });
    }

    public void getActivityList(int page, int pageSize, String communityId){
        getApiService("https://api.example/").getActivityList(page + "", pageSize + "",communityId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<ActivityBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getActivityListFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<ActivityBean> stringBaseListCallModel) {
                        if(stringBaseListCallModel.getData() != null){
                            // Unlike CommunityActivityPresenter, only the data list goes to the
                            // view here, so this view's getActivityListScu takes a list rather
                            // than the reply model.
                            iBaseView.getActivityListScu(stringBaseListCallModel.getData());
                        }
                    }
                });
    }

}
