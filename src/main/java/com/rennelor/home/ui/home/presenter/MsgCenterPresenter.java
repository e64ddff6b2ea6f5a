/*
 * Drives the message center list. getMsgList loads a page of messages for a property, readMsg
 * marks one message read and readAllMsg marks them all. readMsg keeps the MsgBean it was given and
 * returns that same object in both its success and failure callbacks, so the view knows which
 * message the result is for.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IMsgCenterView;

public class MsgCenterPresenter extends BasePresenter<IMsgCenterView>{
    public MsgCenterPresenter(IMsgCenterView iBaseView) {
        super(iBaseView);
    }

    public void getMsgList(int index,int pageSize,String propertyId){

        // The fourth argument is an empty string here, whereas HomePresenter.getUnReadMsg sends
        // "0" in the same place. Null data calls neither callback.
        getApiService("https://api.example/").getMyMsg(index,pageSize,propertyId,"")
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<MsgBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getMsgListFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<MsgBean> msgBeanBaseListCallModel) {
                        if(msgBeanBaseListCallModel.getData()!=null){
                            iBaseView.getMsgListSuc(msgBeanBaseListCallModel);
                        }
                    }
                });
    }

    public void readMsg(final MsgBean msgBean){
        // msgBean must not be null, since its id is read before the request is built.
        getApiService("https://api.example/").readMsg(msgBean.getId()).
                compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.readMsgFail(msgBean);
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        iBaseView.readMsgSuc(msgBean);
                    }
                });
    }

    public void readAllMsg(){
        // The argument is the fixed string "2", and the success callback carries no data, only
        // that a reply came back.
        getApiService("https://api.example/").readAllMsg("2").
                compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.readAllMsgFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        iBaseView.readAllMsgSuc();
                    }
                });
    }
}
