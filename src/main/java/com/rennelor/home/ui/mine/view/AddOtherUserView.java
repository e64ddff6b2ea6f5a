/*
 * Success and failure callbacks for adding a customer; success carries a message string.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.ui.base.IBaseView;

public interface AddOtherUserView extends IBaseView {
    void addCustomerSuc(String msg);
    void addCustomerFail();
}
