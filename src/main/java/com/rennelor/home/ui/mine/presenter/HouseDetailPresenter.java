/*
 * Loads a house's details and removes people from it, reporting each result to an
 * IHouseDetailView. Each of the three methods builds one API call, applies the base scheduler
 * transformer and subscribes a DataSubscriber that maps failure to a Fail callback and data to a
 * Suc callback. deleteTenant and deleteMember use different endpoints but report through the same
 * deleteMemberFail and deleteMemberSuc pair, so the callback alone cannot tell the view which
 * request finished.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.HouseDetailBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IHouseDetailView;
import com.rennelor.home.utils.LogUtil;

public class HouseDetailPresenter extends BasePresenter<IHouseDetailView> {
    public HouseDetailPresenter(IHouseDetailView iBaseView) {
        super(iBaseView);
    }

    /**
     * Only the house id is sent, and the result arrives as a list of HouseDetailBean.
     */
    public void getHouseDetail(String houseId){
        getApiService("https://property.example/")
                .getHouseDetail(houseId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<HouseDetailBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getHouseDetailFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<HouseDetailBean> data) {
                        // The success callback fires only when the list inside the response is
                        // non-null; otherwise the view gets no callback.
                        if (data.getData()!=null){
                            iBaseView.getHouseDetailSuc(data.getData());
                        }
                    }
                });
    }

    /**
     * Sends ids, yzType and phone in the order it receives them, and the server's message goes to
     * deleteMemberSuc.
     */
    public void deleteTenant(String ids,String yzType,String phone){
        getApiService("https://property.example/")
                .deleteTenant(ids,yzType,phone)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.deleteMemberFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        iBaseView.deleteMemberSuc(data.getMsg());
                    }
                });

    }

    public void deleteMember(String memberId,String houseId,String yzType,String phone){
        LogUtil.d("");
        // Arguments reach newDeleteMember in a different order from this method's parameters, with
        // the member id last; yzType is not sent. Check the API signature before reordering.
        getApiService("https://property.example/")
         .newDeleteMember("",phone, houseId,memberId)
         .compose(applySchedulers())
         .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.deleteMemberFail();
                    }
                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        iBaseView.deleteMemberSuc(data.getMsg());
                    }
                });

    }

}
