/*
 * Drives the home screen: current house name, notice ticker, banners, activities and news, fetched
 * through HomePresenter and returned through the IHomeView callbacks. initViews wires views and
 * reads the current house from PreferencesUtils; initData starts the notice, banner, news and
 * verified-house requests. The verified-house answer picks and stores the current house, gates the
 * shortcut buttons, then requests unread messages and activities. Three click handlers pass a
 * closure and JoinPoint to SingleClickAspect, which runs the matching static body method when it
 * lets the click through. Choosing a house updates fields and PreferencesUtils, then reloads what
 * depends on it.
 */
package com.rennelor.home.ui.home;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.api.BaseListCallModel;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.bean.model.BannerBean;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.bean.model.MyHouseBean;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.customview.BannerView;
import com.rennelor.home.customview.TextSwitcherAnimation;
import com.rennelor.home.ui.base.BaseFragment;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.HomePresenter;
import com.rennelor.home.ui.home.view.IHomeView;
import com.rennelor.home.ui.mine.VerifyHouseActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {
    private static final String TAG = "MainActivity";
    /**
     * Static join point descriptors, each built once in the static block below and reused on every
     * click; Factory.makeJP joins one with the live target and clicked view so SingleClickAspect
     * can tell which handler fired. This one describes onViewClicked.
     */
    private static JoinPoint.StaticPart viewClickedPart;
    /**
     * Describes the confirm button's onClick inside the authentication dialog.
     */
    private static JoinPoint.StaticPart authConfirmPart;
    /**
     * Describes a row's onClick inside the house-switch dialog.
     */
    private static JoinPoint.StaticPart houseItemPart;
    @BindView(R.id.top_bg_iv)
    ImageView topBgIv;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.common_tel_ll)
    LinearLayout commonTelLl;
    @BindView(R.id.phone_open_ll)
    LinearLayout phoneOpenLl;
    @BindView(R.id.face_login_ll)
    LinearLayout faceLoginLl;
    @BindView(R.id.invite_visitor_ll)
    LinearLayout inviteVisitorLl;
    @BindView(R.id.report_repair_ll)
    LinearLayout reportRepairLl;
    @BindView(R.id.property_pay_ll)
    LinearLayout propertyPayLl;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.more_house_ll)
    LinearLayout moreHouseLL;
    @BindView(R.id.more_house_iv)
    ImageView moreHouseIv;
    @BindView(R.id.red_dot_iv)
    ImageView redDotIv;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.text_switch)
    TextSwitcher textSwitch;
    @BindView(R.id.more_notice_iv)
    ImageView moreNoticeTv;
    @BindView(R.id.more_activity_tv)
    TextView moreActivityTv;
    @BindView(R.id.activity_recyclerView)
    RecyclerView activityRecyclerView;
    @BindView(R.id.news_recyclerView)
    RecyclerView newsRecyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.no_notice_bg_ll)
    TextView noNoticeTv;
    @BindView(R.id.more_news_tv)
    TextView moreNewsTv;
    @BindView(R.id.home_banner_view)
    BannerView homeBannerView;
    /**
     * Starts empty and is replaced in initViews from PreferencesUtils; houseItemBody and
     * getHaveVerifyHouseSuc change it together with the stored id, and the house dialog marks the
     * row whose property id equals it.
     */
    String currentHouseId = "";
    String currentHouseName;
    /**
     * Built on the first showAuthenticationDialog call and reused afterwards; the cancel button
     * and authConfirmBody both close it.
     */
    Dialog authenticationDialog;
    /**
     * Built with homeAdapter on the first switchCurrentHouse call; houseItemBody cancels it, which
     * works because its rows only exist inside this dialog.
     */
    Dialog myHomeDialog;
    private QuickRecyclerViewAdapter<ActivityBean> activityAdapter;
    private TextSwitcherAnimation textSwitcherAnimation;
    /**
     * Starts empty, so until getHaveVerifyHouseSuc answers, every shortcut opens the
     * authentication dialog; that callback replaces it and substitutes an empty list for null.
     */
    private List<MyHouseBean> verifyHouseList = new ArrayList<>();
    private QuickRecyclerViewAdapter<MyHouseBean> homeAdapter;
    /**
     * Set by getRecentNoticeSuc; the ticker's click handler maps the shown title back to an entry
     * here.
     */
    private List<NoticeBean> noticeList;
    private QuickRecyclerViewAdapter<NoticeBean> communityNewAdapter;
    /**
     * Holds the banners in the same order as the paths handed to homeBannerView, so the page
     * position from a banner click indexes the matching bean.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    // Join points for the click handlers that are dispatched through SingleClickAspect
    static {
        // Each makeSJP pairs the execution kind with a handler's signature: modifier, method name,
        // declaring class, parameter type and name, exceptions and return type.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.HomeFragment", "android.view.View",
                        "view", "", "void"), 257);
        authConfirmPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.home.HomeFragment$5", "android.view.View",
                        "view", "", "void"), 320);
        houseItemPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennelor.home.ui.home.HomeFragment$6$1", "android.view.View",
                        "view", "", "void"), 349);
    }

    @Override
    protected int attachLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // The message icon opens the message center directly, without the single-click aspect or
        // the verified-house check that the shortcut buttons go through.
        msgIv.setOnClickListener(v -> {
            ActivityUtils.goToActivity(mContext, MsgCenterActivity.class);
        });
        // Registered here so onMessageEvent receives events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, titleLl);
        currentHouseName = PreferencesUtils.getInstance().getCurrentHouseName();
        currentHouseId = PreferencesUtils.getInstance().getCurrentHouseId();
        // A stored name means a house was chosen before. Otherwise the placeholder text is shown
        // with the dropdown arrow; getHaveVerifyHouseSuc compares the title with that exact
        // placeholder to know no house is chosen yet, so the strings must stay identical.
        if (StringUtils.isNotEmpty(currentHouseName)) {
            homeTv.setText(currentHouseName);
        } else {
            homeTv.setText("未认证房间");
            Drawable drawable = getResources().getDrawable(R.mipmap.home_top_choice);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // size is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            homeTv.setCompoundDrawables(null, null, drawable, null);
        }
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(refreshLayout -> {
            // Tells other subscribers to reload for the current house, then reloads this fragment.
            // onMessageEvent here handles only read_msg and refresh_main, so this post does not
            // loop back into initData.
            EventBus.getDefault().post(new MsgEvent<>("switch_house"));
            initData();
        });
        // The switcher alternates between two views made here; each gets its own click listener,
        // since either one can be showing a notice.
        textSwitch.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView textView = new TextView(mContext);
                textView.setTextSize(ConvertUtil.dip2px(mContext, 6));
                textView.setTextColor(getResources().getColor(R.color.black_font));
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setOnClickListener(v -> {
                    // Finds the first notice whose title equals the shown text; with no match the
                    // index stays 0 and the first notice opens. For titles [A, B] showing B, the
                    // index is 1.
                    String title = textView.getText().toString();
                    int noticeIndex = 0;
                    for (int i = 0; i < noticeList.size(); i++) {
                        if (title.equals(noticeList.get(i).getTitle())) {
                            noticeIndex = i;
                            break;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("noticeId", noticeList.get(noticeIndex).getId());
                    ActivityUtils.goToActivityWithBundle(mContext, NoticeDetailActivity.class, bundle);
                });
                return textView;
            }
        });
        activityAdapter = new QuickRecyclerViewAdapter<ActivityBean>(mContext, R.layout.item_activity) {
            @Override
            protected void bindData(SuperViewHolder viewHolder, int position, List<ActivityBean> dataList) {
                ActivityBean activityBean = dataList.get(position);
                LinearLayout ll = viewHolder.getView(R.id.item_activity_ll);
                // Only a lone activity gets full-width params with 10dp side margins; with two or
                // more items each row keeps the params from item_activity.
                if (dataList.size() == 1) {
                    LinearLayout.LayoutParams llPapams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llPapams.setMargins(ConvertUtil.dip2px(mContext, 10), 0, ConvertUtil.dip2px(mContext, 10), 0);
                    ll.setLayoutParams(llPapams);
                }
                ImageView activityImgIv = viewHolder.getView(R.id.activity_img_iv);
                ImageLoaderUtil.loadImage(mContext, activityBean.getFilePath(), activityImgIv);
                TextView activityStateTv = viewHolder.getView(R.id.activity_state_tv);
                activityStateTv.setText(activityBean.getState());
                // The state view is marked selected only when the state text equals that exact
                // literal, which drives its selected-state look.
                activityStateTv.setSelected(activityBean.getState().equals("报名中"));
                TextView activityNameTv = viewHolder.getView(R.id.activity_name_tv);
                activityNameTv.setText(activityBean.getTitle());
                TextView timeTv = viewHolder.getView(R.id.activity_time_tv);
                // Shows only the first 16 characters of the sign-up end time.
                timeTv.setText(activityBean.getBmEndTime().substring(0, 16));
                TextView addressTv = viewHolder.getView(R.id.activity_address_tv);
                addressTv.setText(activityBean.getActivityAddress());
                viewHolder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", activityBean.getId());
                    ActivityUtils.goToActivityWithBundle(mContext, HomeActivityDetailActivity.class, bundle);
                });
            }
        };
        activityRecyclerView.setAdapter(activityAdapter);
        communityNewAdapter = new QuickRecyclerViewAdapter<NoticeBean>(mContext, R.layout.item_community_news) {
            @Override
            protected void bindData(SuperViewHolder viewHolder, int position, List<NoticeBean> dataList) {
                NoticeBean noticeBean = dataList.get(position);
                TextView newsTitleTv = viewHolder.getView(R.id.news_title_tv);
                newsTitleTv.setText(noticeBean.getTitle());
                ImageView newsImageIv = viewHolder.getView(R.id.news_image_iv);
                ImageLoaderUtil.loadImage(mContext, noticeBean.getCoverImgFilePath(), newsImageIv);
                viewHolder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", noticeBean.getId());
                    ActivityUtils.goToActivityWithBundle(mContext, NoticeDetailActivity.class, bundle);
                });
            }
        };
        // Text and image shown by the adapter when the news list has no rows.
        communityNewAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无资讯", true);
        newsRecyclerView.setAdapter(communityNewAdapter);
        homeBannerView.setOnBannerPageClick(new BannerView.OnBannerPageClick() {
            @Override
            public void onBannerPageClick(View view, int position) {
                // Related type "1" opens a notice detail, but only when the related id is
                // non-empty; type "2" opens the activity detail without that check; any other type
                // ignores the click.
                if ("1".equals(bannerBeans.get(position).getRelatedType())) {
                    if (!TextUtils.isEmpty(bannerBeans.get(position).getRelatedId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("noticeId", bannerBeans.get(position).getRelatedId());
                        ActivityUtils.goToActivityWithBundle(mContext, NoticeDetailActivity.class, bundle);
                    }
                } else if ("2".equals(bannerBeans.get(position).getRelatedType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", bannerBeans.get(position).getRelatedId());
                    ActivityUtils.goToActivityWithBundle(mContext, HomeActivityDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected HomePresenter attachPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initData() {
        // The four requests are independent and each answer returns through its own Suc or Fail
        // callback. Unread messages and activities are requested from getHaveVerifyHouseSuc
        // instead, since they need the house id chosen there.
        mPresenter.getRecentNotice();
        mPresenter.getRecentBanner(bannerProjectId());
        mPresenter.getCommunityNewsList(mPage, mRows);
        mPresenter.getHaveVerifyHouse();
    }

    /**
     * The stored house id cut at its first "B", so 12B5 sends 12 and an id without B is sent
     * whole. An empty stored id sends "0".
     */
    private static String bannerProjectId() {
        String currentHouseId = PreferencesUtils.getInstance().getCurrentHouseId();
        return TextUtils.isEmpty(currentHouseId) ? "0" : currentHouseId.split("B")[0];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msg) {
        // read_msg rechecks the unread count for the stored house; refresh_main reloads
        // everything; any other type, including switch_house, is ignored here.
        if (msg.getMsgType().equals("read_msg")) {
            mPresenter.getUnReadMsg(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
        } else if (msg.getMsgType().equals("refresh_main")) {
            initData();
        }
    }

    /**
     * This runs only through HomeFragmentClickClosure after SingleClickAspect lets the click
     * through. With no verified house, every button shows the authentication dialog instead of
     * navigating.
     */
    static void onViewClickedBody(HomeFragment fragment, View view, JoinPoint point) {
        Bundle bundle = new Bundle();
        if (fragment.verifyHouseList.size() == 0) {
            fragment.showAuthenticationDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.common_tel_ll://常用电话
                ActivityUtils.goToActivity(fragment.mContext, CommonPhoneActivity.class);

                break;
            case R.id.phone_open_ll://手机开门
                ActivityUtils.goToActivity(fragment.mContext, PhoneOpenDoorActivity.class);
                bundle.putString("title", "手机开门");
                break;
            case R.id.face_login_ll://刷脸通行
                ActivityUtils.goToActivity(fragment.mContext, FacePassActivity.class);
                bundle.putString("title", "刷脸通行");

                break;
            case R.id.invite_visitor_ll://邀请访客
                ActivityUtils.goToActivity(fragment.mContext, InviteVisitorsActivity.class);
                bundle.putString("title", "邀请访客");

                break;
            case R.id.report_repair_ll://报事报修
                ActivityUtils.goToActivity(fragment.mContext, ReportRepairActivity.class);

                break;
            case R.id.property_pay_ll://物业缴费
                ActivityUtils.goToActivity(fragment.mContext, PropertyPayActivity.class);

                break;
            case R.id.more_house_ll://切换房间
                // With exactly one verified house this row does nothing; with more it opens the
                // house picker.
                if (fragment.verifyHouseList.size() == 0) {
                    ActivityUtils.goToActivity(fragment.mContext, VerifyHouseActivity.class);

                } else if (fragment.verifyHouseList.size() > 1) {
                    fragment.switchCurrentHouse();
                }
                break;
            case R.id.more_notice_iv://运营通知
                ActivityUtils.goToActivity(fragment.mContext, NoticeActivity.class);
                break;
            case R.id.more_news_tv://社区资讯
                ActivityUtils.goToActivity(fragment.mContext, CommunityNewsActivity.class);

                break;
            case R.id.more_activity_tv://生活圈
                ActivityUtils.goToActivity(fragment.mContext, CommunityActivity.class);

                break;

        }
    }

    @OnClick({R.id.common_tel_ll, R.id.phone_open_ll, R.id.face_login_ll, R.id.invite_visitor_ll, R.id.report_repair_ll,
            R.id.property_pay_ll, R.id.more_house_ll, R.id.more_notice_iv, R.id.more_news_tv, R.id.more_activity_tv})
    public void onViewClicked(View view) {
        try {
            // The fragment is both this and target of the join point and the view is its single
            // argument. The state array carries the fragment, view and join point, and the
            // aspect's around advice decides whether the closure's run reaches onViewClickedBody.
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new HomeFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint is declared to throw Throwable; sneakyThrow passes any of them on
            // unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    static void authConfirmBody(HomeFragment fragment, View view, JoinPoint point) {
        // Closes the dialog before opening the verification screen; authenticationDialog exists
        // here because this body is only reached from that dialog's confirm button.
        fragment.authenticationDialog.cancel();
        ActivityUtils.goToActivity(fragment.mContext, VerifyHouseActivity.class);
    }

    private void showAuthenticationDialog() {
        // Created and wired once; later calls only show the same dialog again.
        if (authenticationDialog == null) {
            authenticationDialog = DialogUtils.commonDialog(mContext, R.layout.authentication_home, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView cancelTv = authenticationDialog.findViewById(R.id.cancel_tv);
            TextView sureTv = authenticationDialog.findViewById(R.id.sure_tv);
            // Cancel just closes the dialog, with no aspect and no navigation.
            cancelTv.setOnClickListener(v -> {
                authenticationDialog.cancel();
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Here the anonymous listener is the join point's this and target, while
                        // the state array carries HomeFragment.this so AuthConfirmClickClosure can
                        // call the static body with the fragment.
                        JoinPoint point = Factory.makeJP(authConfirmPart, this, this, v);
                        SingleClickAspect aspect = SingleClickAspect.aspectOf();
                        Object[] state = {HomeFragment.this, v, point};
                        aspect.aroundJoinPoint(new AuthConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            });
        }
        authenticationDialog.show();
    }

    static void houseItemBody(HomeFragment fragment, MyHouseBean myHouseBean, View view, JoinPoint point) {
        // Updates the fields and PreferencesUtils before asking the presenter to switch, so
        // bannerProjectId and the requests in switchCurrentHouseSuc read the new id.
        // notifyDataSetChanged re-binds the rows so the selected mark moves: choosing 12B5 while
        // 12B3 was current selects the 12B5 row only.
        fragment.currentHouseId = myHouseBean.getPropertyId();
        fragment.currentHouseName = myHouseBean.getPropertyName();
        fragment.homeTv.setText(fragment.currentHouseName);
        PreferencesUtils.getInstance().putCurrentHouseId(fragment.currentHouseId);
        PreferencesUtils.getInstance().putCurrentHouseName(fragment.currentHouseName);
        fragment.mPresenter.switchCurrentHouse(fragment.currentHouseId);
        fragment.homeAdapter.notifyDataSetChanged();
        fragment.myHomeDialog.cancel();
    }

    private void switchCurrentHouse() {
        // The adapter is made with the dialog, so homeAdapter exists whenever houseItemBody runs.
        if (myHomeDialog == null) {
            myHomeDialog = DialogUtils.commonDialog(mContext, R.layout.dialog_my_home, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
            RecyclerView recyclerView = myHomeDialog.findViewById(R.id.home_recyclerView);
            homeAdapter = new QuickRecyclerViewAdapter<MyHouseBean>(mContext, R.layout.item_my_home) {
                @Override
                protected void bindData(SuperViewHolder viewHolder, int position, List<MyHouseBean> dataList) {
                    MyHouseBean myHouseBean = dataList.get(position);
                    ImageView selectIv = viewHolder.getView(R.id.select_iv);
                    TextView homeNameTv = viewHolder.getView(R.id.home_name_tv);
                    homeNameTv.setText(myHouseBean.getPropertyName());
                    // Hides the divider under the last row: with three rows, positions 0 and 1
                    // keep it and position 2 hides it.
                    viewHolder.getView(R.id.line_view).setVisibility(position == (dataList.size() - 1) ? View.GONE : View.VISIBLE);
                    selectIv.setSelected(currentHouseId.equals(myHouseBean.getPropertyId()));
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                JoinPoint point = Factory.makeJP(houseItemPart, this, this, v);
                                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                                // Adds the row's bean after the fragment so houseItemBody knows
                                // which house was picked; HouseItemClickClosure casts the four
                                // entries in this order.
                                Object[] state = {HomeFragment.this, myHouseBean, v, point};
                                aspect.aroundJoinPoint(new HouseItemClickClosure(state).linkClosureAndJoinPoint(69648));
                            } catch (Throwable throwable) {
                                throw sneakyThrow(throwable);
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(homeAdapter);
        }
        // Refills the list on every show, so houses loaded after the first open still appear.
        homeAdapter.setData(verifyHouseList);
        myHomeDialog.show();
    }

    @Override
    public void getHaveVerifyHouseSuc(List<MyHouseBean> myHouseBeans) {
        // A missing list counts as no house.
        this.verifyHouseList = myHouseBeans != null ? myHouseBeans : new ArrayList<>();
        // With houses: a placeholder title means none is chosen, so the first house is adopted,
        // stored and switched to. More than one house shows the dropdown arrow; exactly one
        // replaces any other shown name with it and drops the arrow. With none, the placeholder
        // returns, the stored house is cleared and the authentication dialog opens.
        if (myHouseBeans != null && myHouseBeans.size() > 0) {
            if (homeTv.getText().toString().equals("未认证房间")) {
                MyHouseBean myHouseBean = myHouseBeans.get(0);
                homeTv.setText(myHouseBean.getPropertyName());
                PreferencesUtils.getInstance().putCurrentHouseName(myHouseBean.getPropertyName());
                PreferencesUtils.getInstance().putCurrentHouseId(myHouseBean.getPropertyId());
                currentHouseId = myHouseBeans.get(0).getPropertyId();
                mPresenter.switchCurrentHouse(currentHouseId);
            }
            if (myHouseBeans.size() > 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.home_top_choice);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                homeTv.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Covers a stored house that is no longer the user's only verified house, for
                // example a name kept from an earlier session.
                if (!homeTv.getText().toString().equals(myHouseBeans.get(0).getPropertyName())) {
                    MyHouseBean myHouseBean = myHouseBeans.get(0);
                    homeTv.setText(myHouseBean.getPropertyName());
                    PreferencesUtils.getInstance().putCurrentHouseName(myHouseBean.getPropertyName());
                    PreferencesUtils.getInstance().putCurrentHouseId(myHouseBean.getPropertyId());
                    currentHouseId = myHouseBeans.get(0).getPropertyId();
                    mPresenter.switchCurrentHouse(currentHouseId);
                }

                homeTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            homeTv.setText("未认证房间");
            Drawable drawable = getResources().getDrawable(R.mipmap.home_top_choice);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            homeTv.setCompoundDrawables(null, null, drawable, null);
            // Clearing the stored id makes bannerProjectId send "0" on the next banner request.
            PreferencesUtils.getInstance().putCurrentHouseName("");
            PreferencesUtils.getInstance().putCurrentHouseId("");
            showAuthenticationDialog();
        }
        // Reads PreferencesUtils rather than the field so both requests use the house stored just
        // above; with no house they send an empty id.
        mPresenter.getUnReadMsg(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
        mPresenter.getActivityList(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Override
    public void getHaveVerifyHouseFail() {

    }

    @Override
    public void switchCurrentHouseSuc() {
        // The banners belong to the new house's project, as in initData.
        mPresenter.getRecentBanner(bannerProjectId());
        // With one house nothing else is reloaded here, since getHaveVerifyHouseSuc already
        // requested messages and activities after switching.
        if (verifyHouseList.size() > 1) {
            mPresenter.getRecentNotice();
            mPresenter.getCommunityNewsList(mPage, mRows);
            mPresenter.getUnReadMsg(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
            mPresenter.getActivityList(mPage, mRows, PreferencesUtils.getInstance().getCurrentHouseId());
            EventBus.getDefault().post(new MsgEvent<>("switch_house"));
        }
    }

    @Override
    public void switchCurrentHouseFail() {

    }

    @Override
    public void getRecentNoticeSuc(List<NoticeBean> noticeBeans) {
        // Only this success callback ends the pull-to-refresh indicator; the notice,
        // unread-message, activity and news failures also end it.
        refreshView.finishRefresh();
        this.noticeList = noticeBeans;
        if (noticeBeans.size() > 0) {
            // The old animation is stopped before a new one is made, so only one cycles through
            // the notices.
            textSwitch.clearAnimation();
            if (textSwitcherAnimation != null) {
                textSwitcherAnimation.stop();
            }
            textSwitcherAnimation = new TextSwitcherAnimation(textSwitch, noticeBeans);
            textSwitcherAnimation.create();
            noNoticeTv.setVisibility(View.GONE);
            textSwitch.setVisibility(View.VISIBLE);
            moreNoticeTv.setVisibility(View.VISIBLE);
        } else {
            // An empty notice list hides the ticker and the more icon and shows the no-notice
            // text.
            noNoticeTv.setVisibility(View.VISIBLE);
            textSwitch.setVisibility(View.GONE);
            moreNoticeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecentNoticeFail() {
        refreshView.finishRefresh();
    }

    @Override
    public void getUnReadMsgFail() {
        refreshView.finishRefresh();
    }

    @Override
    public void getUnReadMsgSuc(BaseListCallModel<MsgBean> baseModel) {
        // The red dot shows only when parms is present and reports a total count above zero.
        if (baseModel.getParms() != null && baseModel.getParms().getTotalCount() > 0) {
            redDotIv.setVisibility(View.VISIBLE);
        } else {
            redDotIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActivityListFail() {
        // On failure the adapter gets its empty-state info and redraws.
        activityAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无活动", true);
        activityAdapter.notifyDataSetChanged();
        refreshView.finishRefresh();

    }

    @Override
    public void getActivityListScu(List<ActivityBean> rows) {
        activityAdapter.setEmptyInfo(R.mipmap.home_empty, "暂无活动", true);
        // An empty list clears the adapter so its empty-state info shows, and hides the more link.
        if (rows.size() > 0) {
            activityAdapter.setData(rows);
            moreActivityTv.setVisibility(View.VISIBLE);
        } else {
            activityAdapter.clearData();
            moreActivityTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommunityNewsFail() {
        refreshView.finishRefresh();
    }

    @Override
    public void getCommunityNewsSuc(BaseListCallModel<NoticeBean> baseListCallModel) {
        // Same rule as activities: rows fill the adapter and show the more link, none clears it
        // and hides the link.
        if (baseListCallModel.getData().size() > 0) {
            communityNewAdapter.setData(baseListCallModel.getData());
            moreNewsTv.setVisibility(View.VISIBLE);
        } else {
            communityNewAdapter.clearData();
            moreNewsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecentBannerSuc(List<BannerBean> bannerBeans) {
        // Paths follow the beans' order, and bannerBeans is replaced in the same call so click
        // positions index the beans behind the current pages.
        ArrayList<String> pathList = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            pathList.add(bannerBeans.get(i).getUrl());
        }
        this.bannerBeans = bannerBeans;
        homeBannerView.setPathList(pathList, topBgIv);

    }

    @Override
    public void getRecentBannerFail() {

    }

    @Override
    public void onDestroy() {
        // Guarded by isRegistered because registration happens in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // Rethrows any throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged even when checked; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
