/*
 * Loads the paged notice list and marks notices read, singly or all at once, for an INoticeView.
 * Every method asks getApiService for the service at one fixed base URL and composes the call
 * through the base class's applySchedulers. It then subscribes a DataSubscriber whose onError and
 * onDataNext call the matching fail or success method on the view.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.INoticeView;

public class NoticePresenter extends BasePresenter<INoticeView> {

    public NoticePresenter(INoticeView iBaseView) {
        super(iBaseView);
    }


    public void getNoticeList(int pageNum, int pageSize) {
        // The third argument is left empty, while PartyPresenter calls this same endpoint with a
        // fixed value instead.
        getApiService("https://property.example/").getNoticeList(pageNum, pageSize, "")
                .compose(this.<BaseListCallModel<NoticeBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<NoticeBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getNoticeListFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<NoticeBean> data) {
                        // A response without data calls neither view method, so the view gets no
                        // signal at all.
                        if (data.getData() != null)
                            iBaseView.getNoticeListSuc(data);
                    }
                });

    }

    public void readMsg(final NoticeBean noticeBean) {
        // noticeBean must not be null, since its id is read before the request is built; the same
        // item is handed back to the view on both outcomes.
        getApiService("https://property.example/").readMsg(noticeBean.getMessageId())
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.readMsgFail(noticeBean);
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        iBaseView.readMsgSuc(noticeBean);
                    }
                });
    }


    public void readAllMsg() {
        getApiService("https://property.example/").readAllMsg("1")
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                       iBaseView.readAllMsgFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                       iBaseView.readAllMsgSuc();
                    }
                });
    }
}
