package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IAddFaceView;

public class AddFacePresenter extends BasePresenter<IAddFaceView> {

    public AddFacePresenter(IAddFaceView iBaseView) {
        super(iBaseView);
    }


    /**
     * Sends the name, id card and picture in a single call. On success the view gets only the
     * server's message text, not a data body.
     */
    public void addFace(String name, String idCard, String pic ){
        getApiService("https://api.example/").addFace(name,idCard,pic)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        ((IAddFaceView)iBaseView).addFaceFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        ((IAddFaceView)iBaseView).addFaceSuc(baseCallModel.getMsg());
                    }
                });
    }
}
