/*
 * Result callbacks for adding a face; success carries a message string.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.ui.base.IBaseView;

public interface IAddFaceView extends IBaseView {

    void addFaceSuc(String message);

    void addFaceFail();
}
