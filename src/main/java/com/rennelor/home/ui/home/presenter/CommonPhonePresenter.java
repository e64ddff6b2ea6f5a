/*
 * Loads the list of common phone numbers for a house id and hands it to the view. A failed request
 * and an empty list both end in getCommonPhoneFail, so the view treats an error and an empty
 * result alike.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.CommonPhoneBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.ICommonPhoneView;

public class CommonPhonePresenter extends BasePresenter<ICommonPhoneView> {
    public CommonPhonePresenter(ICommonPhoneView iBaseView) {
        super(iBaseView);
    }

    /**
     * Loads the common phone numbers for one house.
     */
    public void getCommonPhone(String hid){
        getApiService("https://api.example/").getCommonPhone(hid)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<CommonPhoneBean>>(iBaseView){

                    @Override
                    protected void onError() {
                        iBaseView.getCommonPhoneFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<CommonPhoneBean> baseListCallModel) {
                        // An empty list is routed to the failure callback rather than passed on,
                        // so getCommonPhoneSuc only receives lists with at least one entry.
                        if(baseListCallModel.getData().size()>0){
                            iBaseView.getCommonPhoneSuc(baseListCallModel.getData());
                        }else {
                            iBaseView.getCommonPhoneFail();
                        }
                    }
                });
    }

}
