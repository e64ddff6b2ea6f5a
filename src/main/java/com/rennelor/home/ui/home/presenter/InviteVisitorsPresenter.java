/*
 * Creates a visitor invitation from the five form values. It returns the server's invitation data
 * to the view through inviteVisitorsSuc, or calls inviteVisitorsFail when the request fails.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.InviteVisitorsBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IInviteVisitorsView;

public class InviteVisitorsPresenter extends BasePresenter<IInviteVisitorsView> {
    public InviteVisitorsPresenter(IInviteVisitorsView iBaseView) {
        super(iBaseView);
    }

    /**
     * All five values go to the server as given. Nothing here checks that they are non-empty, or
     * that the visit time is in any particular format.
     */
    public void inviteVisitors(String effectiveDuration,String customerRoom,String roomName,String visitorsMobile,String visitorsTime){
        // Argument order matters: the five strings go to the service in their declared order, and
        // since all are String, swapping two at a call site still compiles.
        getApiService("https://api.example/").inviteVisitors(effectiveDuration,customerRoom,roomName,visitorsMobile,visitorsTime)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel<InviteVisitorsBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.inviteVisitorsFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<InviteVisitorsBean> stringBaseCallModel) {
                        // Only the reply object is checked for null, not its data, so
                        // inviteVisitorsSuc can be handed a null invitation and must check it
                        // before use.
                        if(stringBaseCallModel!=null)
                            iBaseView.inviteVisitorsSuc(stringBaseCallModel.getData());
                    }
                });
    }

}
