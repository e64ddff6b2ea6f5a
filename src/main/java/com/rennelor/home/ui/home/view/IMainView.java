/*
 * Update information arrives as a raw JSON string; failure carries nothing.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.ui.base.IBaseView;

public interface IMainView extends IBaseView {

    void getUpdateInfoSuc(String jsonData);

    void getUpdateInfoFail();
}
