/*
 * Callbacks WxPayPresenter invokes; the Cmb pair also serves its Rcb state queries.
 */
package com.rennelor.home.ui.home.view;

import com.rennelor.home.ui.base.IBaseView;

public interface IWxPayView extends IBaseView {

    void getWxPayStateSuc();

    void getWxPayStateFail();

    void getCmbStateFail();

    void getCmbPayStateSuc();
}
