/*
 * First tab of the activity detail screen. It loads the activity through ActivityDetailPresenter,
 * fills the text views and a web page, then asks the host activity to load the sign-up tab using
 * the attend type from the loaded details. The activity id travels in the fragment's arguments
 * from getInstance to initViews, and initData uses it.
 */
package com.rennelor.home.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rennelor.home.R;
import com.rennelor.home.api.UrlConfig;
import com.rennelor.home.bean.model.ActivityDetailBean;
import com.rennelor.home.ui.base.BaseFragment;
import com.rennelor.home.ui.home.presenter.ActivityDetailPresenter;
import com.rennelor.home.ui.home.view.IActivityDetailView;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.WebViewUtils;

public class ActivityInfoFragment extends BaseFragment<ActivityDetailPresenter> implements IActivityDetailView {

    TextView activityStateTv;
    TextView activityTimeTv;
    TextView activityAddressTv;
    TextView aggregateTimeTv;
    TextView aggregateAddressTv;
    TextView signEndTimeTv;
    WebView activityWebView;
    TextView activityTitleTv;
    Unbinder unbinder;
    private String activityId;
    private ActivityDetailActivity activityDetailActivity;
    private int activityAttendType;

    /**
     * Use this factory rather than the constructor, so the id is kept in the arguments bundle that
     * the framework restores along with the fragment.
     */
    public static ActivityInfoFragment getInstance(String id) {
        ActivityInfoFragment activityInfoFragment = new ActivityInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", id);
        activityInfoFragment.setArguments(bundle);
        return activityInfoFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires this fragment to be hosted by ActivityDetailActivity; any other host
        // throws ClassCastException.
        activityDetailActivity = (ActivityDetailActivity) activity;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        activityId = bundle.getString("activityId");
    }

    @Override
    protected void initData() {
        // activityId must already be set by initViews.
        mPresenter.getActivityDetail(activityId);
    }

    @Override
    protected int attachLayout() {
        return R.layout.fragment_activity_info;
    }

    @Override
    protected ActivityDetailPresenter attachPresenter() {
        return new ActivityDetailPresenter(this);
    }

    @Override
    public void getActivityDetailSuc(ActivityDetailBean activityDetailBean) {
        activityTitleTv.setText(activityDetailBean.getActivityTitle());
        activityStateTv.setText(activityDetailBean.getRemark());
        activityAddressTv.setText(activityDetailBean.getActivityAddress());
        aggregateAddressTv.setText(activityDetailBean.getActivityJiheAddress());
        WebViewUtils.setWebView(mContext, activityWebView, null, false);
        // The page address joins the base, the stored company id and the detail's share URL, then
        // adds "&isApp=1". For example, company id "12" and share URL "/a?id=5" give base +
        // "12/a?id=5&isApp=1", which is then passed through UrlConfig.route.
        activityWebView.loadUrl(UrlConfig.route("https://api.example/" + PreferencesUtils.getInstance().getLocalCompanyId() + activityDetailBean.getShareUrl() + "&isApp=1"));
        // Handing the attend type to the host is what makes the sign-up tab load its data.
        activityDetailActivity.getSignUpInfo(activityDetailBean.getActivityAttendType());
    }

    @Override
    public void getActivityDetailFail() {

    }
}
