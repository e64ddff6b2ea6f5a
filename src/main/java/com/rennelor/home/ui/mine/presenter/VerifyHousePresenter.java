/*
 * Loads buildings matching a name and reports them to the IVerifyHouseView passed to the
 * constructor. The request goes through getApiService and applySchedulers, then a DataSubscriber
 * calls getAllBuildSuc with the unwrapped list or getAllBuildFail on error.
 */
package com.rennelor.home.ui.mine.presenter;

import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.BuildBean;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.mine.view.IVerifyHouseView;

public class VerifyHousePresenter extends BasePresenter<IVerifyHouseView> {
    public VerifyHousePresenter(IVerifyHouseView view) {
        super(view);
    }

    /**
     * Loads the building list matching name into IVerifyHouseView.
     */
    public void getAllBuild(String name) {
        getApiService("https://property.example/").getAllBuild(name)
                .compose(this.<BaseListCallModel<BuildBean>>applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<BuildBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.getAllBuildFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<BuildBean> model) {
                        // When the response carries no list, neither getAllBuildSuc nor
                        // getAllBuildFail is called.
                        if (null != model.getData()) {
                            iBaseView.getAllBuildSuc(model.getData());
                        }
                    }
                });
    }
}
