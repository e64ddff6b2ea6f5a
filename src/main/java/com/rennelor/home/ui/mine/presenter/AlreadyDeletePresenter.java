/*
 * Fetches the deleted members of a house and hands the list to an AlreadyDeleteView.
 * getDeleteMember sends the house id to the API service's getDeleteMember, applies the base
 * scheduler transformer and subscribes a DataSubscriber. That subscriber calls getDeleteMemberFail
 * on error or getDeleteMemberSuc with the response's data list.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.DeleteUserBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.AlreadyDeleteView;

public class AlreadyDeletePresenter extends BasePresenter<AlreadyDeleteView> {
    public AlreadyDeletePresenter(AlreadyDeleteView iBaseView) {
        super(iBaseView);
    }

    public void getDeleteMember(String houseId){
        String token = "";
        getApiService("https://property.example/")
                .getDeleteMember(token,houseId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<DeleteUserBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getDeleteMemberFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<DeleteUserBean> data) {
                        // Only a non-null response reaches the view, and the list inside it is
                        // passed on without a null check, so the view may receive null.
                        if (data!=null){
                            iBaseView.getDeleteMemberSuc(data.getData());
                        }
                    }
                });
    }
}
