/*
 * Shows four lists of FloorInfoBean items and, once one row in each is selected, opens
 * IdentityVerifyActivity with the chosen house. initView reads the building id, sign and name from
 * the starting intent and gives four adapters this activity, whose select…Position fields they
 * read to highlight rows. initData asks the presenter for floor data, and getFloorInfoSuc hands
 * each result list to one adapter by its type string. onViewClicked goes through
 * SingleClickAspect, using a join point part built in the static initializer and a closure that
 * ends in onViewClickedBody.
 */
package com.rennelor.home.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.mine.presenter.SelectHousePresenter;
import com.rennelor.home.ui.mine.view.IFloorInfoView;
import com.rennelor.home.utils.ActivityUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectHouseActivity extends BaseActivity<SelectHousePresenter> implements IFloorInfoView {
    /**
     * Built once when the class loads; onViewClicked pairs it with the current instance on every
     * click to form the join point.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;
    ImageView backIv;
    TextView titleTv;
    TextView rightTxtTv;
    ImageView rightIcon;
    TextView buildNameTv;
    RecyclerView buildRecyclerView;
    RecyclerView unitRecyclerView;
    RecyclerView floorRecyclerView;
    RecyclerView houseRecyclerView;
    private QuickRecyclerViewAdapter<FloorInfoBean> buildAdapter;
    QuickRecyclerViewAdapter<FloorInfoBean> unitAdapter;
    QuickRecyclerViewAdapter<FloorInfoBean> floorAdapter;
    QuickRecyclerViewAdapter<FloorInfoBean> houseAdapter;
    private String buildId;
    private String buildSign;
    private String buildName;
    /**
     * Each index is -1 until a row is chosen; -1 highlights no row, and goToIdentityVerify does
     * nothing while any index is still -1.
     */
    int selectBuildPosition = -1;
    int selectUnitPosition = -1;
    int selectFloorPosition = -1;
    int selectHousePosition = -1;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectHouseActivity.java", SelectHouseActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.SelectHouseActivity", "", "", "",
                "void"), 189);
    }

    @Override
    protected SelectHousePresenter attachPresenter() {
        return new SelectHousePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_selcect_house;
    }

    @Override
    protected void initView() {
        titleTv.setText("选择房间");
        Intent intent = getIntent();
        // A missing extra leaves the field null; buildId and buildSign are read only by initData
        // for the presenter query.
        buildId = intent.getStringExtra("id");
        buildSign = intent.getStringExtra("sign");
        buildName = intent.getStringExtra("buildName");
        buildNameTv.setText(buildName);
        // All four adapters share the item_floor row layout and hold this activity so their rows
        // can read the matching selection index.
        buildAdapter = new SelectBuildAdapter(this, mContext, R.layout.item_floor);
        buildRecyclerView.setAdapter(buildAdapter);
        unitAdapter = new SelectUnitAdapter(this, mContext, R.layout.item_floor);
        unitRecyclerView.setAdapter(unitAdapter);
        floorAdapter = new SelectFloorAdapter(this, mContext, R.layout.item_floor);
        floorRecyclerView.setAdapter(floorAdapter);
        houseAdapter = new SelectRoomAdapter(this, mContext, R.layout.item_floor);
        houseRecyclerView.setAdapter(houseAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getFloorInfo(buildId, buildSign);
    }

    /**
     * Reached only through SelectHouseActivityClickClosure.run; the join point argument is unused
     * and the activity just finishes.
     */
    static final void onViewClickedBody(SelectHouseActivity activity, JoinPoint point) {
        activity.finish();
    }

    // Runs the handler through SingleClickAspect so repeated clicks are filtered.
    public void onViewClicked() {
        try {
            // The join point carries this activity as both this and target. The closure state is
            // {activity, point}, in the order SelectHouseActivityClickClosure.run casts it.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, point};
            // Linking the closure with the join point lets the aspect's around advice proceed into
            // onViewClickedBody.
            aspect.aroundJoinPoint(new SelectHouseActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, leaves this method unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Each stored index must still be inside its adapter's current list, or get throws
     * IndexOutOfBoundsException.
     */
    final void goToIdentityVerify() {
        if (selectBuildPosition != -1 && selectUnitPosition != -1 && selectFloorPosition != -1 && selectHousePosition != -1) {
            String build = buildName;
            String unit = buildAdapter.getItems().get(selectBuildPosition).getName();
            String floor = unitAdapter.getItems().get(selectUnitPosition).getName();
            String room = houseAdapter.getItems().get(selectHousePosition).getName();
            String roomId = houseAdapter.getItems().get(selectHousePosition).getId();
            String pId = houseAdapter.getItems().get(selectHousePosition).getPId();
            Bundle bundle = new Bundle();
            // Names are joined with no separator: buildName "A" with names "1", "2" and "301"
            // gives "A12301".
            bundle.putString("houseName", build + unit + floor + room);
            bundle.putString("houseId", roomId);
            bundle.putString("pId", pId);
            ActivityUtils.goToActivityWithBundle(mContext, IdentityVerifyActivity.class, bundle);
        }
    }

    @Override
    public void gainCodeSuc(String msg) {

    }

    @Override
    public void gainCodeFail() {

    }

    @Override
    public void identityVerifySuc(BaseCallModel model) {

    }

    @Override
    public void identityVerifyFail() {

    }

    // The type names the level that was queried; its children fill the next list.
    @Override
    public void getFloorInfoSuc(List<FloorInfoBean> floorInfoList, String type) {
        // A null type throws NullPointerException from the string switch; a type that matches no
        // case leaves every list unchanged.
        switch (type) {
            case "building":
                unitAdapter.setData(floorInfoList);
                break;
            case "unit":
                floorAdapter.setData(floorInfoList);
                break;
            case "floor":
                houseAdapter.setData(floorInfoList);
                break;
            case "house":
                buildAdapter.setData(floorInfoList);
                break;
        }
    }

    @Override
    public void getFloorInfoFail() {

    }

    @Override
    public void updateAuthenticationPhoneFail() {

    }

    @Override
    public void updateAuthenticationPhoneSuc(String msg) {

    }

    /**
     * The cast to the inferred type, RuntimeException at the call site, is erased and never
     * checked, so a checked Throwable passes through without a throws clause; the return type only
     * lets callers write throw rethrow(...), since the method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
