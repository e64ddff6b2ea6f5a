/*
 * Fetches a list of WaitCheckHouseBean records and sends agree-or-refuse decisions, reporting to
 * the IWaitVerifyView given to the constructor. getWaitCheckHouse loads the list.
 * agreeOrRefuseVerify and agreeOrRefuseVerifyTenant each post a decision, and both pass only the
 * response message to agreeOrRefuseVerifySuc. The tenant variant also sends the token and user id
 * stored in PreferencesUtils, along with a zCustomerEntity. All three methods report errors
 * through getWaitVerifyHouseFail, so the view has a single failure callback for both loading and
 * deciding.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.bean.model.zCustomerEntity;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IWaitVerifyView;
import com.rennelor.home.utils.PreferencesUtils;

public class WaitVerifyPresenter extends BasePresenter<IWaitVerifyView> {
    public WaitVerifyPresenter(IWaitVerifyView view) {
        super(view);
    }

    public void getWaitCheckHouse() {
        getApiService("https://property.example/").getWaitCheckHouse("")
                .compose(this.<BaseListCallModel<WaitCheckHouseBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<WaitCheckHouseBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWaitVerifyHouseFail();
                    }
                    @Override
                    protected void onDataNext(BaseListCallModel<WaitCheckHouseBean> model) {
                        // The data from the response is handed to the view as it arrives.
                        iBaseView.getWaitVerifyHouseSuc(model.getData());
                    }
                });
    }

    /**
     * The arguments are reordered for the API call, with idcard and pid moved ahead of name and
     * phoneNo. Keep this list in step with the service signature when either changes.
     */
    public void agreeOrRefuseVerify(String agreeOrRefuse, String csign, String phoneNo, String pid, String idcard, String name, String rzId) {
        getApiService("https://property.example/").agreeOrRefuseVerify(agreeOrRefuse,csign,idcard,pid,name,phoneNo,rzId)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWaitVerifyHouseFail();
                    }
                    @Override
                    protected void onDataNext(BaseCallModel model) {
                        // Only the message text of the decision response reaches the view.
                        iBaseView.agreeOrRefuseVerifySuc(model.getMsg());
                    }
                });
    }

    /**
     * Unlike agreeOrRefuseVerify, this variant takes no idcard or name; it sends a zCustomerEntity
     * object instead.
     */
    public void agreeOrRefuseVerifyTenant(
            String agreeOrRefuse, String csign, String phone, String pid, String rzId, zCustomerEntity entity) {
        // The token and user id are read from PreferencesUtils when the method runs and placed
        // ahead of the caller's arguments, so the request carries whatever session is stored at
        // that moment.
        getApiService("https://property.example/")
                .agreeOrRefuseVerifyTenant(PreferencesUtils.getInstance().getLocalToken(),PreferencesUtils.getInstance().getLocalUserId(),agreeOrRefuse,csign,phone,pid,rzId,entity)
                .compose(this.<BaseCallModel>applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getWaitVerifyHouseFail();
                    }
                    @Override
                    protected void onDataNext(BaseCallModel model) {
                        iBaseView.agreeOrRefuseVerifySuc(model.getMsg());
                    }
                });
    }
}
