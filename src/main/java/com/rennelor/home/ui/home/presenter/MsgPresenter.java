/*
 * Backs the single-notice screen: getNoticeDetail loads one notice by id and readMsg marks a
 * message read. Unlike the other presenters here, getNoticeDetail subscribes with a plain rx
 * Observer and reads the reply code itself. It then chooses between success, a login-failure path,
 * a sign-out path and a plain toast.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IMsgView;

import rx.Observer;

public class MsgPresenter extends BasePresenter<IMsgView> {
    public MsgPresenter(IMsgView iBaseView) {
        super(iBaseView);
    }

    public void readMsg(String id){
        getApiService("https://api.example/").readMsg(id).compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.readMsgFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        iBaseView.readMsgSuc();
                    }
                });
    }

    public void getNoticeDetail(String id){
        getApiService("https://api.example/").getNoticeDetail(id)
                .compose(applySchedulers())
                .subscribe(new Observer<BaseCallModel<NoticeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseView.getNoticeDetailFail();
                    }

                    @Override
                    public void onNext(BaseCallModel<NoticeBean> gzlBaseCallBean) {
                        // A reply counts as success when its code is 200 or its state flag is
                        // true, and the code is passed along so the view can tell this case from
                        // the 301 one below.
                        if (gzlBaseCallBean.getCode() == 200 || gzlBaseCallBean.isState()) {
                            iBaseView.getNoticeDetailSuc(gzlBaseCallBean.getData(),gzlBaseCallBean.getCode());
                        }else if(gzlBaseCallBean.getCode() == 419){
                            iBaseView.showNetToast(gzlBaseCallBean.getMsg());
                            iBaseView.loginFailure();
                        }else  if(gzlBaseCallBean.getCode() == 503 ||
                                gzlBaseCallBean.getCode() == 422 || gzlBaseCallBean.getCode() == 401||
                                gzlBaseCallBean.getCode() == 420
                                ) {
                            iBaseView.showNetToast(gzlBaseCallBean.getMsg());
                            iBaseView.onLoginOut();
                        }else if(gzlBaseCallBean.getCode() == 301){
                            iBaseView.getNoticeDetailSuc(gzlBaseCallBean.getData(),gzlBaseCallBean.getCode());
                        }else {
                            iBaseView.showNetToast(gzlBaseCallBean.getMsg());
                        }

                    }
                });
    }
}
