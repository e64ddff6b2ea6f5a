/*
 * Backs a floor-selection and identity-verification screen by sending four kinds of request to the
 * property service and reporting each outcome to the IFloorInfoView given to the constructor.
 * Every public method follows one path: getApiService builds the call, applySchedulers is composed
 * in, and a DataSubscriber routes the result to a success or failure callback on the view. The
 * methods share only the inherited iBaseView, so they can be called in any order. Successful
 * responses are unwrapped differently per request: a list for floor info, the whole model for
 * identity checks, and only the message text for the code and phone-change requests.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IFloorInfoView;

public class SelectHousePresenter extends BasePresenter<IFloorInfoView> {
    public SelectHousePresenter(IFloorInfoView view) {
        super(view);
    }

    /**
     * Sends sectionId and sign to the service, then hands sign back unchanged with the list, so a
     * call with sign "b" ends in getFloorInfoSuc(list, "b") and the view can tell which request a
     * list belongs to.
     */
    public void getFloorInfo(String sectionId,String sign) {
        getApiService("https://property.example/").getFloorInfo(sectionId,sign)
                .compose(this.<BaseListCallModel<FloorInfoBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<FloorInfoBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getFloorInfoFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<FloorInfoBean> model) {
                        // A response whose data is null reaches neither getFloorInfoSuc nor
                        // getFloorInfoFail, so the view gets no callback at all.
                        if (null!=model.getData()){
                            iBaseView.getFloorInfoSuc(model.getData(),sign);
                        }
                    }
                });
    }
    /**
     * Forwards all six fields in the order declared; on success the whole BaseCallModel, not only
     * its message, goes to identityVerifySuc.
     */
    public void identityVerify(String certifiedId, String certifiedRoom, String idNumber, String realName, String sign, String customerId) {
        getApiService("https://property.example/").identityVerify(certifiedId,certifiedRoom,idNumber,realName,sign,customerId)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.identityVerifyFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel model) {
                        // A null model produces no callback, just as a null list does in
                        // getFloorInfo.
                        if (null!=model){
                            iBaseView.identityVerifySuc(model);
                        }
                    }
                });
    }

    /**
     * Passes telePhone and type through unchanged; on success the view receives only the response
     * message.
     */
    public void gainCode(String telePhone, String type) {
        getApiService("https://property.example/").gainVerifyCode(telePhone,type)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.gainCodeFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel model) {
                        iBaseView.gainCodeSuc(model.getMsg());
                    }
                });
    }

    /**
     * Forwards the five arguments in declared order, and on success the view receives only the
     * response message.
     */
    public void updateAuthenticationPhone(String certifiedId, String certifiedRoom, String code, String newPhone, String oldPhone) {
        getApiService("https://property.example/").updateAuthenticationPhone(certifiedId,certifiedRoom,code,newPhone,oldPhone)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.updateAuthenticationPhoneFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel model) {
                        iBaseView.updateAuthenticationPhoneSuc(model.getMsg());
                    }
                });
    }

}
