/*
 * Two callback pairs, one for loading house detail as a list of HouseDetailBean and one for
 * deleting a member, whose success carries a message.
 */
package com.rennelor.home.ui.mine.view;

import com.rennelor.home.bean.model.HouseDetailBean;
import com.rennelor.home.ui.base.IBaseView;

import java.util.List;

public interface IHouseDetailView extends IBaseView {
    void getHouseDetailSuc(List<HouseDetailBean> model);
    void getHouseDetailFail();
    void deleteMemberSuc(String msg);
    void deleteMemberFail();

}
