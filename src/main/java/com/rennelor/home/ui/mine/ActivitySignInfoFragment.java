/*
 * Lists the people signed up for one activity in the current house. getInstance stores the
 * activity id and attend type as arguments, initViews reads them back, and initData asks
 * SignUpPresenter for the list using the house id from PreferencesUtils. getData lets the host
 * change the attend type and reload. Rows read the type field when they are bound, so a new type
 * applies to rows bound after it is set. The save callbacks are empty because this fragment never
 * saves.
 */
package com.rennelor.home.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.ui.base.BaseFragment;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.SignUpPresenter;
import com.rennelor.home.ui.home.view.ISignUpView;
import com.rennelor.home.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 报名信息：the persons the user signed up for the activity. The attend type decides which columns
 * show: 1 name only, 2 with phone, 3 with ID card, 4 with both.
 */
public class ActivitySignInfoFragment extends BaseFragment<SignUpPresenter> implements ISignUpView {
    private String activityId;
    private int activityAttendType;
    private QuickRecyclerViewAdapter<SignUpInfoBean> signAdapter;

    /**
     * Passes values through arguments rather than the constructor, because Android keeps arguments
     * when it recreates the fragment.
     */
    public static ActivitySignInfoFragment getInstance(String activityId, int activityAttendType) {
        ActivitySignInfoFragment fragment = new ActivitySignInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putInt("activityAttendType", activityAttendType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayout() {
        return R.layout.fragment_public_repair_record;
    }

    @Override
    protected SignUpPresenter attachPresenter() {
        return new SignUpPresenter(this);
    }

    @Override
    protected void initViews() {
        activityId = getArguments().getString("activityId");
        // A missing type falls back to 1, which shows names only.
        activityAttendType = getArguments().getInt("activityAttendType", 1);
        ((SmartRefreshLayout) mRootView.findViewById(R.id.refresh_view)).setEnableLoadmore(false);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        signAdapter = new QuickRecyclerViewAdapter<SignUpInfoBean>(mContext, R.layout.item_verify_info) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<SignUpInfoBean> list) {
                SignUpInfoBean bean = list.get(position);
                // Worked cases: type 4 shows both phone and ID card, 3 shows the ID card only, and
                // 2 shows the phone only. Type 1, or any other value, hides both.
                boolean phone = activityAttendType == 2 || activityAttendType == 4;
                boolean card = activityAttendType == 3 || activityAttendType == 4;
                ((TextView) holder.getView(R.id.user_name_tv)).setText(bean.getApplyMember());
                TextView phoneTv = holder.getView(R.id.user_phone_tv);
                phoneTv.setText(bean.getMobile());
                phoneTv.setVisibility(phone ? View.VISIBLE : View.GONE);
                TextView cardTv = holder.getView(R.id.user_type_tv);
                cardTv.setText(bean.getCard());
                cardTv.setVisibility(card ? View.VISIBLE : View.GONE);
                // The item layout's agree and refuse buttons are hidden, because this list only
                // displays entries.
                holder.getView(R.id.agree_tv).setVisibility(View.GONE);
                holder.getView(R.id.refuse_tv).setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(signAdapter);
    }

    /** Reloads the sign-ups, shown for this attend type. */
    public void getData(int activityAttendType) {
        // The type is stored before the request, so rows bound from the answer use the new type.
        this.activityAttendType = activityAttendType;
        // Without a presenter only the type is stored and no request is made.
        if (mPresenter != null) {
            mPresenter.getSignUpInfo(activityId, PreferencesUtils.getInstance().getCurrentHouseId());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initViews having already read activityId from the arguments.
        mPresenter.getSignUpInfo(activityId, PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    public void getSignUpInfoSuc(List<SignUpInfoBean> signUpInfoBeans) {
        // Sets the empty placeholder before setData, so an empty list shows "暂无报名信息".
        signAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无报名信息", true);
        signAdapter.setData(signUpInfoBeans);
    }

    @Override
    public void getSignUpInfoFail() {
        // A failure keeps any rows already shown and only sets the placeholder.
        signAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无报名信息", true);
    }

    @Override
    public void saveSignInfoSuc(String msg) {
    }

    @Override
    public void saveSignInfoFail() {
    }
}
