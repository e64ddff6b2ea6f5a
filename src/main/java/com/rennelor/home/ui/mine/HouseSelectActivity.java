/*
 * Walks the user down a four-level property tree (building, then unit, then floor, then room),
 * each level shown as a three-column grid in its own RecyclerView with only one grid visible at a
 * time. Tapping an item stores its position, hides its grid, shows the next one and asks the
 * presenter for that node's children. getFloorInfoSuc routes each reply to an adapter by the
 * category it carries. The four selected positions are shared by the adapters, the breadcrumb
 * labels and the verification step, with -1 meaning nothing is chosen at that level. Choosing a
 * room with an owner on record starts identity verification, which may open a dialog that asks for
 * an SMS code with a 60-second resend countdown.
 */
package com.rennelor.home.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.mine.presenter.SelectHousePresenter;
import com.rennelor.home.ui.mine.view.IFloorInfoView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IFloorInfoView, so the presenter reports results through the *Suc and *Fail callbacks
 * below instead of returning values.
 */
public class HouseSelectActivity extends BaseActivity<SelectHousePresenter> implements IFloorInfoView {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rightIcon)
    ImageView rightIcon;
    @BindView(R.id.right_txt_tv)
    TextView rightTxtTv;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    /**
     * One adapter per level; each holds that level's items so positions stored in the select
     * fields can be looked up later in goToIdentityVerify and ConfirmClickListener.
     */
    QuickRecyclerViewAdapter<FloorInfoBean> buildAdapter;
    QuickRecyclerViewAdapter<FloorInfoBean> unitAdapter;
    QuickRecyclerViewAdapter<FloorInfoBean> floorAdapter;
    QuickRecyclerViewAdapter<FloorInfoBean> houseAdapter;
    @BindView(R.id.build_recycler_view)
    RecyclerView buildRecyclerView;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.unit_recycler_view)
    RecyclerView unitRecyclerView;
    @BindView(R.id.tv_floor_name)
    TextView tvFloorName;
    @BindView(R.id.floor_recycler_view)
    RecyclerView floorRecyclerView;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.house_recycler_view)
    RecyclerView houseRecyclerView;
    /**
     * Id and sign of the starting node from the launching Intent, used only for the first
     * getFloorInfo call in initData.
     */
    private String buildId;
    private String buildSign;
    /**
     * Index of the chosen item in the matching adapter, or -1 for none; choosing or resetting a
     * level always sets every deeper level back to -1 so a stale deeper index is never paired with
     * a new parent.
     */
    int selectBuildPosition = -1;
    int selectUnitPosition = -1;
    int selectFloorPosition = -1;
    int selectHousePosition = -1;
    /**
     * The dialog views are found again each time the code dialog is built, so these fields always
     * point at the most recently shown dialog.
     */
    private TextView dialog_cancel_tv;
    private TextView dialog_confirm_tv;
    EditText et_code;
    TextView tv_code;
    /**
     * Seconds left before another code may be requested; reset to 60 by GainCodeClickListener and
     * counted down by the handler.
     */
    int gainTime = 60;
    String buildName;
    /**
     * Runs the resend countdown on the main thread: each message 0 shows the current value and,
     * while it is above zero, decrements it and posts itself again one second later. From 60 the
     * label shows "60s" through "0s" over 60 seconds, and the next pass, seeing 0, restores the
     * label and re-enables the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tv_code.setText(gainTime + "s");
                    if (gainTime > 0) {
                        gainTime--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        tv_code.setText("获取验证码");
                        tv_code.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Starts at the building level, and the skip action on the right is made visible here.
        titleTv.setText("选择楼栋");
        rightTxtTv.setVisibility(View.VISIBLE);
        rightTxtTv.setText("跳过");
        Intent intent = getIntent();
        buildId = intent.getStringExtra("id");
        buildSign = intent.getStringExtra("sign");
        buildName = intent.getStringExtra("buildName");
        // The breadcrumb labels each begin with "/" so the project, building, unit, floor and room
        // names read as a path when shown side by side.
        tvProjectName.setText("/" + buildName);
        // 初始化楼栋
        buildAdapter = new BuildAdapter(mContext, R.layout.item_house_select);
        buildRecyclerView.setAdapter(buildAdapter);
        // All four grids use the same item layout and three columns; only visibility decides which
        // one the user sees.
        GridLayoutManager buildManager = new GridLayoutManager(mContext, 3);
        buildRecyclerView.setLayoutManager(buildManager);
        // 初始化单元
        unitAdapter = new UnitAdapter(mContext, R.layout.item_house_select);
        unitRecyclerView.setAdapter(unitAdapter);
        GridLayoutManager unitManager = new GridLayoutManager(mContext, 3);
        unitRecyclerView.setLayoutManager(unitManager);
        // 初始化楼层
        floorAdapter = new FloorAdapter(mContext, R.layout.item_house_select);
        floorRecyclerView.setAdapter(floorAdapter);
        GridLayoutManager floorManager = new GridLayoutManager(mContext, 3);
        floorRecyclerView.setLayoutManager(floorManager);
        // 初始化房间
        houseAdapter = new HouseAdapter(mContext, R.layout.item_house_select);
        houseRecyclerView.setAdapter(houseAdapter);
        GridLayoutManager houseManager = new GridLayoutManager(mContext, 3);
        houseRecyclerView.setLayoutManager(houseManager);
    }

    @Override
    protected void initData() {
        // Loads the first level; the reply is placed by getFloorInfoSuc according to its category.
        mPresenter.getFloorInfo(buildId, buildSign);
    }

    @Override
    protected void onDestroy() {
        // Drops the code countdown so it does not run on after the screen is gone.
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * 楼栋adapter
     */
    class BuildAdapter extends QuickRecyclerViewAdapter<FloorInfoBean> {

        BuildAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindData(SuperViewHolder holder, final int position, final List<FloorInfoBean> items) {
            TextView tvName = holder.getView(R.id.tv_name);
            final FloorInfoBean floorInfo = items.get(position);
            tvName.setText(floorInfo.getName());
            if (selectBuildPosition == position) {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_28f68d53_r4);
                tvName.setTextColor(getResources().getColor(R.color.f68d53));
            } else {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_f4f4f4_r4);
                tvName.setTextColor(getResources().getColor(R.color.black_font));
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a building resets unit, floor and room selections, switches to the
                    // unit grid and requests this building's children.
                    selectBuildPosition = position;
                    titleTv.setText("选择单元");
                    tvBuildName.setText("/" + floorInfo.getName());
                    buildRecyclerView.setVisibility(View.GONE);
                    unitRecyclerView.setVisibility(View.VISIBLE);
                    floorRecyclerView.setVisibility(View.GONE);
                    houseRecyclerView.setVisibility(View.GONE);
                    selectUnitPosition = -1;
                    selectFloorPosition = -1;
                    selectHousePosition = -1;
                    mPresenter.getFloorInfo(floorInfo.getId(), floorInfo.getSign());
                    // The deeper adapters are emptied so items from a previously chosen building
                    // are not shown while the new list is awaited.
                    unitAdapter.clearData();
                    floorAdapter.clearData();
                    houseAdapter.clearData();
                    // Rebinds this grid so the new highlight is applied when the user comes back
                    // to it through the breadcrumb.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 单元adapter
     */
    class UnitAdapter extends QuickRecyclerViewAdapter<FloorInfoBean> {

        UnitAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindData(SuperViewHolder holder, final int position, final List<FloorInfoBean> items) {
            TextView tvName = holder.getView(R.id.tv_name);
            final FloorInfoBean floorInfo = items.get(position);
            tvName.setText(floorInfo.getName());
            if (selectUnitPosition == position) {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_28f68d53_r4);
                tvName.setTextColor(getResources().getColor(R.color.f68d53));
            } else {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_f4f4f4_r4);
                tvName.setTextColor(getResources().getColor(R.color.black_font));
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the building choice and resets only floor and room, then moves on to
                    // the floor grid.
                    selectUnitPosition = position;
                    titleTv.setText("选择楼层");
                    tvUnitName.setText("/" + floorInfo.getName());
                    unitRecyclerView.setVisibility(View.GONE);
                    floorRecyclerView.setVisibility(View.VISIBLE);
                    houseRecyclerView.setVisibility(View.GONE);
                    selectFloorPosition = -1;
                    selectHousePosition = -1;
                    mPresenter.getFloorInfo(floorInfo.getId(), floorInfo.getSign());
                    floorAdapter.clearData();
                    houseAdapter.clearData();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 楼层adapter
     */
    class FloorAdapter extends QuickRecyclerViewAdapter<FloorInfoBean> {

        FloorAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindData(SuperViewHolder holder, final int position, final List<FloorInfoBean> items) {
            TextView tvName = holder.getView(R.id.tv_name);
            final FloorInfoBean floorInfo = items.get(position);
            tvName.setText(floorInfo.getName());
            if (selectFloorPosition == position) {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_28f68d53_r4);
                tvName.setTextColor(getResources().getColor(R.color.f68d53));
            } else {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_f4f4f4_r4);
                tvName.setTextColor(getResources().getColor(R.color.black_font));
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps building and unit, moves to the room grid and clears any room list and
                    // room choice left from another floor.
                    selectFloorPosition = position;
                    titleTv.setText("选择房间");
                    tvFloorName.setText("/" + floorInfo.getName());
                    floorRecyclerView.setVisibility(View.GONE);
                    houseRecyclerView.setVisibility(View.VISIBLE);
                    mPresenter.getFloorInfo(floorInfo.getId(), floorInfo.getSign());
                    houseAdapter.clearData();
                    selectHousePosition = -1;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 房间adapter
     */
    class HouseAdapter extends QuickRecyclerViewAdapter<FloorInfoBean> {

        HouseAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindData(SuperViewHolder holder, final int position, final List<FloorInfoBean> items) {
            TextView tvName = holder.getView(R.id.tv_name);
            final FloorInfoBean floorInfo = items.get(position);
            tvName.setText(floorInfo.getName());
            if (selectHousePosition == position) {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_28f68d53_r4);
                tvName.setTextColor(getResources().getColor(R.color.f68d53));
            } else {
                tvName.setBackgroundResource(R.drawable.shape_bg_full_f4f4f4_r4);
                tvName.setTextColor(getResources().getColor(R.color.black_font));
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room position must be stored before goToIdentityVerify runs, because
                    // that method reads it to find the room id and name.
                    selectHousePosition = position;
                    tvHouseName.setText("/" + floorInfo.getName());
                    mPresenter.getFloorInfo(floorInfo.getId(), floorInfo.getSign());
                    notifyDataSetChanged();
                    // A customer name of "-" is taken to mean no owner is on record for the room,
                    // so verification is not attempted and the user is told to contact property
                    // management.
                    if (floorInfo.getCustomerName().equals("-")) {
                        showToast("该房间未预留业主信息、请联系物业");
                    } else {
                        goToIdentityVerify();
                    }
                }
            });
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_house_select;
    }

    @Override
    protected SelectHousePresenter attachPresenter() {
        return new SelectHousePresenter(this);
    }

    /**
     * category 为所请求上级节点的类型，返回的数据属于下一级
     */
    @Override
    public void getFloorInfoSuc(List<FloorInfoBean> data, String category) {
        // The category names the level of the node that was queried, so the list fills the next
        // level down: a building reply fills units, a unit reply fills floors, a floor reply fills
        // rooms. The building grid is filled only by a "house" reply, and any other category is
        // ignored.
        switch (category){
            case "building":
                unitAdapter.setData(data);
                break;
            case "unit":
                floorAdapter.setData(data);
                break;
            case "floor":
                houseAdapter.setData(data);
                break;
            case "house":
                buildAdapter.setData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void getFloorInfoFail() {

    }

    @OnClick({R.id.back_iv, R.id.right_txt_tv, R.id.tv_project_name, R.id.tv_build_name, R.id.tv_unit_name, R.id.tv_floor_name, R.id.tv_house_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_txt_tv:
                // Skip goes to the main screen on a new, cleared task, so this screen and those
                // before it are dropped from the back stack; "index_flag" 3 is passed along for
                // MainActivity to read.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("index_flag", 3);
                startActivity(intent);
                break;
            case R.id.tv_project_name:
                finish();
                break;
            case R.id.tv_build_name:
                // Going back to buildings clears all four selections and all deeper labels. The
                // other adapters keep their last lists but stay hidden until a new building is
                // chosen, which clears them.
                titleTv.setText("选择楼栋");
                selectBuildPosition = -1;
                selectUnitPosition = -1;
                selectFloorPosition = -1;
                selectHousePosition = -1;
                tvBuildName.setText("");
                tvUnitName.setText("");
                tvFloorName.setText("");
                tvHouseName.setText("");
                buildRecyclerView.setVisibility(View.VISIBLE);
                unitRecyclerView.setVisibility(View.GONE);
                floorRecyclerView.setVisibility(View.GONE);
                houseRecyclerView.setVisibility(View.GONE);
                // Only the grid being shown is rebound, which removes its highlight now that its
                // position is -1.
                buildAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_unit_name:
                // The building choice stays, so its label and the units already loaded for it are
                // reused without a new request.
                titleTv.setText("选择单元");
                selectUnitPosition = -1;
                selectFloorPosition = -1;
                selectHousePosition = -1;
                tvUnitName.setText("");
                tvFloorName.setText("");
                tvHouseName.setText("");
                buildRecyclerView.setVisibility(View.GONE);
                unitRecyclerView.setVisibility(View.VISIBLE);
                floorRecyclerView.setVisibility(View.GONE);
                houseRecyclerView.setVisibility(View.GONE);
                unitAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_floor_name:
                // Building and unit choices stay; only the floor and room choices and labels are
                // cleared.
                titleTv.setText("选择楼层");
                selectFloorPosition = -1;
                selectHousePosition = -1;
                tvFloorName.setText("");
                tvHouseName.setText("");
                buildRecyclerView.setVisibility(View.GONE);
                unitRecyclerView.setVisibility(View.GONE);
                floorRecyclerView.setVisibility(View.VISIBLE);
                houseRecyclerView.setVisibility(View.GONE);
                floorAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_house_name:
                // Only the room choice is cleared; the floor's room list is already loaded and is
                // shown again.
                titleTv.setText("选择房间");
                selectHousePosition = -1;
                tvHouseName.setText("");
                buildRecyclerView.setVisibility(View.GONE);
                unitRecyclerView.setVisibility(View.GONE);
                floorRecyclerView.setVisibility(View.GONE);
                houseRecyclerView.setVisibility(View.VISIBLE);
                houseAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when every level has a choice; otherwise it does nothing. The floor is not part of
     * the description, which joins project, building, unit and room names with no separator, so
     * "P", "B1", "U2" and "R301" give "PB1U2R301".
     */
    final void goToIdentityVerify() {
        if (selectBuildPosition != -1 && selectUnitPosition != -1 && selectFloorPosition != -1 && selectHousePosition != -1) {
            String projectName = buildName;
            String building = buildAdapter.getItems().get(selectBuildPosition).getName();
            String unit = unitAdapter.getItems().get(selectUnitPosition).getName();
            String room = houseAdapter.getItems().get(selectHousePosition).getName();
            String roomId = houseAdapter.getItems().get(selectHousePosition).getId();
            // The account comes from the locally stored login; the result comes back through
            // identityVerifySuc or identityVerifyFail.
            mPresenter.identityVerify(roomId, projectName + building + unit + room, "", PreferencesUtils.getInstance().getLocalAccount(), "", "");
        }
    }

    @Override
    public void identityVerifyFail() {

    }

    @Override
    public void identityVerifySuc(BaseCallModel model) {
        // Success without a phone number to confirm goes straight on: after 1 second the verify
        // event is posted and the house list opens. A refusal without one shows its message.
        // Otherwise the data holds a masked phone number and a code dialog is shown.
        if (model.isState() && TextUtils.isEmpty((String) model.getData())) {
            // The delay runs on a new Handler made here, which onDestroy does not clear, so the
            // event and the navigation still happen if the screen closes within that second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //发送认证消息
                    EventBus.getDefault().post(new MsgEvent<>("identity_verify"));
                    ActivityUtils.goToActivity(mContext, MyHouseActivity.class);
                }
            }, 1000);
        } else if (TextUtils.isEmpty((String) model.getData())) {
            showToast(model.getMsg());
        } else {
            Dialog identityDialog = DialogUtils.commonDialog(mContext, R.layout.dialog_identity_phone, Gravity.CENTER,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            TextView tvContent = identityDialog.findViewById(R.id.tvContent);
            et_code = identityDialog.findViewById(R.id.et_code);
            tv_code = identityDialog.findViewById(R.id.tv_code);
            dialog_cancel_tv = identityDialog.findViewById(R.id.dialog_cancel_tv);
            dialog_confirm_tv = identityDialog.findViewById(R.id.dialog_confirm_tv);
            String maskPhone = (String) model.getData();
            // Only the last four characters of the masked number are put into the hint text, so
            // the value must be at least four characters long; a 7-character value yields its
            // characters 4 to 7.
            String hint = getResources().getString(R.string.identity_phone_hint, maskPhone.substring(maskPhone.length() - 4));
            tvContent.setText(hint);
            // Each listener keeps the model it was built with, so the masked number used for the
            // code request and for confirmation is the one from this verify reply.
            tv_code.setOnClickListener(new GainCodeClickListener(model));
            dialog_cancel_tv.setOnClickListener(new CancelClickListener(identityDialog));
            dialog_confirm_tv.setOnClickListener(new ConfirmClickListener(model, identityDialog));
            identityDialog.show();
        }
    }

    /**
     * Requests an SMS code for the masked number and starts the 60-second lock on the request
     * button.
     */
    class GainCodeClickListener implements OnClickListener {
        final BaseCallModel baseCallModel;

        GainCodeClickListener(BaseCallModel baseCallModel) {
            super();
            this.baseCallModel = baseCallModel;
        }

        @Override
        public void onClick(View v) {
            // The button is disabled before the countdown starts, so repeated taps cannot queue a
            // second countdown chain on the handler.
            tv_code.setEnabled(false);
            gainTime = 60;
            // Sends the first tick at once, so "60s" shows right away and later ticks come at
            // one-second intervals.
            handler.sendEmptyMessage(0);
            // The result comes back through gainCodeSuc or gainCodeFail.
            mPresenter.gainCode((String) baseCallModel.getData(), "2");
        }
    }

    class CancelClickListener implements OnClickListener {
        final Dialog identityDialog;

        CancelClickListener(Dialog identityDialog) {
            super();
            this.identityDialog = identityDialog;
        }

        @Override
        public void onClick(View v) {
            identityDialog.dismiss();
        }
    }

    /**
     * Sends the entered code with the selected room to bind the account's phone to that room.
     */
    class ConfirmClickListener implements OnClickListener {
        final BaseCallModel baseCallModel;
        final Dialog identityDialog;

        ConfirmClickListener(BaseCallModel baseCallModel, Dialog identityDialog) {
            super();
            this.baseCallModel = baseCallModel;
            this.identityDialog = identityDialog;
        }

        @Override
        public void onClick(View v) {
            // An empty code is refused with a toast and the dialog stays open so the user can
            // enter one.
            if (TextUtils.isEmpty(et_code.getText().toString())) {
                showToast("请输入验证码");
                return;
            }

            String projectName = buildName;
            // The selections are read when the button is tapped, so they must still be those set
            // when the dialog opened; leaving the room grid through a breadcrumb sets positions to
            // -1.
            String building = buildAdapter.getItems().get(selectBuildPosition).getName();
            String unit = unitAdapter.getItems().get(selectUnitPosition).getName();
            String room = houseAdapter.getItems().get(selectHousePosition).getName();
            String roomId = houseAdapter.getItems().get(selectHousePosition).getId();
            // The masked number from the verify reply is sent as the last argument so the request
            // names the same phone the code was sent to.
            mPresenter.updateAuthenticationPhone(roomId, projectName + building + unit + room, et_code.getText().toString(), PreferencesUtils.getInstance().getLocalAccount(), (String) baseCallModel.getData());
            // The dialog closes as soon as the request is sent, whatever the result turns out to
            // be.
            identityDialog.dismiss();
        }
    }

    @Override
    public void gainCodeSuc(String msg) {
        // The server's message is shown; the countdown keeps running so a new code cannot be asked
        // for before it ends.
        showToast(msg);
    }

    @Override
    public void gainCodeFail() {
        // Stops the countdown at once and restores the button, so the user can ask again without
        // waiting out the rest of the 60 seconds.
        handler.removeMessages(0);
        tv_code.setText("获取验证码");
        tv_code.setEnabled(true);
    }

    @Override
    public void updateAuthenticationPhoneSuc(String msg) {
        // The toast text is fixed and the server message in msg is not shown.
        showToast("恭喜，房间认证成功！");
        // After three seconds the verify event is posted, then the main screen opens, which is
        // unlike the direct-success path that opens MyHouseActivity after one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //发送认证消息
                EventBus.getDefault().post(new MsgEvent<>("identity_verify"));
                ActivityUtils.goToActivity(mContext, MainActivity.class);
            }
        }, 3000);
    }

    @Override
    public void updateAuthenticationPhoneFail() {

    }
}
