/*
 * Loads a paged list of notice items for an IPartyView by calling the same notice-list endpoint as
 * NoticePresenter with a fixed type value. It then forwards the list to getPartySuc, or reports
 * getPartyFail on a request error.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IPartyView;

public class PartyPresenter extends BasePresenter<IPartyView> {

    public PartyPresenter(IPartyView iBaseView) {
        super(iBaseView);
    }


    public void getCommunityNewsList(int pageNum, int pageSize) {
        getApiService("https://property.example/").getNoticeList(pageNum, pageSize, "tz_dangjian")
                .compose(this.<BaseListCallModel<NoticeBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<NoticeBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getPartyFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<NoticeBean> data) {
                        // A response with no data reaches neither view method, so the view gets no
                        // signal.
                        if (data.getData() != null)
                            iBaseView.getPartySuc(data);
                    }
                });

    }
}
