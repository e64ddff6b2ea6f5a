/*
 * Callbacks a view receives when an OSSUtil upload ends: success with the object key, optionally
 * echoing the caller's position and screen size, or failure.
 */
package com.rennelor.home.api.oss;

import com.rennelor.home.ui.base.IBaseView;

public interface IOSSView extends IBaseView {

    void getOssPathNameSuccess(String ossPathName);

    void getOssPathNameSuccess(String ossPathName, int clickPosition, int screenWidth, int screenHeight);

    void getOssPathNameFail();
}
