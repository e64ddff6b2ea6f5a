/*
 * Fetches member roles for a house and submits identity verification, reporting both to an
 * IIdentityVerifyView. getMemberRole passes the whole response model, not just its list, to
 * getMemberRoleSuc. identityVerify passes back only the server message. Both apply the base
 * scheduler transformer and send failures to their own Fail callback.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.MemberRoleBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IIdentityVerifyView;

public class IdentityVerifyPresenter extends BasePresenter<IIdentityVerifyView> {
    public IdentityVerifyPresenter(IIdentityVerifyView iBaseView) {
        super(iBaseView);
    }

    public void getMemberRole(String houseId){
        getApiService("https://property.example/")
                .getMemberRole(houseId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<MemberRoleBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getMemberRoleFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<MemberRoleBean> data) {
                        // A null response skips the view entirely. A non-null one is handed over
                        // whole, so the view unpacks the role list itself.
                        if (data!=null){
                            iBaseView.getMemberRoleSuc(data);
                        }
                    }
                });
    }

    /**
     * Parameter order matches the identityVerify call exactly. On success the view
     * receives the server's message.
     */
    public void identityVerify(String certifiedId,String certifiedRoom,String idNumber,String realName,String sign,String customerId){
        getApiService("https://property.example/")
                .identityVerify(certifiedId,certifiedRoom,idNumber,realName,sign,customerId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.identityVerifyFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel data) {
                        // As with getMemberRole, a null response produces no callback.
                        if (data!=null){
                            iBaseView.identityVerifySuc(data.getMsg());
                        }
                    }
                });
    }
}
