/*
 * Registers a member's face in two chained requests. uploadFace posts the photo as a multipart
 * form, and when the server answers with at least one uploaded picture it calls addFace with that
 * picture's id. The customerId and propertyId given to uploadFace are captured by the subscriber
 * and passed to addFace unchanged. Both steps report failure through the same addFaceFail
 * callback, so the view cannot tell a failed upload from a failed link.
 */
package com.rennelor.home.ui.home.presenter;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.home.view.IAddFaceView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddFacePresenter extends BasePresenter<IAddFaceView> {

    public AddFacePresenter(IAddFaceView iBaseView) {
        super(iBaseView);
    }


    /**
     * Sends the customer, the uploaded picture and the property in a single call. On success the
     * view gets only the server's message text, not a data body.
     */
    public void addFace(String customerId, String imgId, String propertyId ){
        getApiService("https://api.example/").addFace(customerId,imgId,propertyId)
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseCallModel>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.addFaceFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel baseCallModel) {
                        iBaseView.addFaceSuc(baseCallModel.getMsg());
                    }
                });
    }

    /**
     * Uploads the face photo, then saves the uploaded picture as the member's face.
     */
    public void uploadFace(final String customerId, String path, final String propertyId) {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The token and user id are read from local preferences at call time and sent as plain
        // form fields next to the file.
        builder.addFormDataPart("token", PreferencesUtils.getInstance().getLocalToken());
        builder.addFormDataPart("userId", PreferencesUtils.getInstance().getLocalUserId());
        // The part keeps the file's own name, and its body reads the file at the given path;
        // nothing here checks that the file exists first.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        getApiService("https://api.example/").uploadFacePic(builder.build().parts())
                .compose(applySchedulers())
                .subscribe(new DataSubscriber<BaseListCallModel<UploadRepairPicBean>>(iBaseView) {
                    @Override
                    protected void onError() {
                        iBaseView.addFaceFail();
                    }

                    @Override
                    protected void onDataNext(BaseListCallModel<UploadRepairPicBean> model) {
                        // Only the first uploaded picture is used. A null or empty list counts as
                        // failure: a reply with data [] goes straight to addFaceFail and never
                        // calls addFace.
                        if (model.getData() != null && !model.getData().isEmpty()) {
                            addFace(customerId, model.getData().get(0).getId(), propertyId);
                        } else {
                            iBaseView.addFaceFail();
                        }
                    }
                });
    }
}
