/*
 * Loads one page of community news from the notice list endpoint. It hands the full reply model to
 * the view, or calls getCommunityNewsFail when the request fails.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.ICommunityNewsView;

public class CommunityNewsPresenter extends BasePresenter<ICommunityNewsView>{
    public CommunityNewsPresenter(ICommunityNewsView iBaseView) {
        super(iBaseView);
    }

    public void getCommunityNewsList(int index,int pageSize){
        // The third argument is a fixed category string that selects this notice type;
        // HomePresenter sends the same value for its news section.
        getApiService("https://api.example/").getNoticeList(index,pageSize, "tz_shequzixun")
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<NoticeBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getCommunityNewsFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<NoticeBean> stringBaseListCallModel) {
                        // With null data, nothing is sent to the view.
                        if(stringBaseListCallModel.getData()!=null)
                            iBaseView.getCommunityNewsSuc(stringBaseListCallModel);
                    }
                });
    }
}
