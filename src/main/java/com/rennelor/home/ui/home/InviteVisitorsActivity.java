/*
 * Builds a visitor-invitation screen. The user picks a visit day and time and a validity length in
 * hours, and types the visitor's phone number. The presenter then submits the invitation, and on
 * success a share dialog sends a web link for it to WeChat or QQ. Clicks on the bound views reach
 * onViewClicked, which wraps onViewClickedBody in a join point and hands it to SingleClickAspect.
 * The two picker dialogs write their choices into visitorTimeTv, effectiveTimeTv and visitTime,
 * which the share branch reads. initView fills timeSplit, hourList and minuteList, which the time
 * picker reads, so initView must run before that dialog first opens.
 */
package com.rennelor.home.ui.home;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.InviteVisitorsBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.presenter.InviteVisitorsPresenter;
import com.rennelor.home.ui.home.view.IInviteVisitorsView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InviteVisitorsActivity extends BaseActivity<InviteVisitorsPresenter> implements IInviteVisitorsView {
    /**
     * Static part describing the execution of onViewClicked. It is built once in the static
     * initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart viewClickedPart;

    static {
        // Runs once when the class loads, so viewClickedPart is set before any click arrives.
        initJoinPoints();
    }

    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    TextView houseNumTv;
    EditText visitorPhoneEt;
    TextView visitorTimeTv;
    TextView effectiveTimeTv;
    TextView shareTv;
    /**
     * Labels for today, tomorrow and the day after tomorrow. They fill the day wheel, and the
     * chosen label goes to ConvertUtil.getNextDateStr to get a date.
     */
    String[] date = new String[]{"今天", "明天", "后天"};
    //小时
    ArrayList<String> hourList = new ArrayList<>();
    //分钟
    ArrayList<String> minuteList = new ArrayList<>();
    /**
     * Clock time taken when the instance is created. initView splits it on ':' into timeSplit and
     * shows it as the default visit time, and the time wheels start from it.
     */
    private String currentHMTime = ConvertUtil.getCurrentHMTime();
    private String[] timeSplit;
    /**
     * Default visit timestamp: today's date, the current time and ":00" seconds. The time picker
     * replaces it on confirm, and the share branch sends it as it stands.
     */
    private String visitTime = ConvertUtil.getNextDateStr("今天")+ " " +currentHMTime + ":00";//接访时间

    /**
     * shareDialog is rebuilt on every successful invite. The two picker dialogs are created on
     * first open and then reused.
     */
    private Dialog shareDialog;
    private Dialog timeSelectDialog;
    private Dialog effectiveTimeSelectDialog;

    /**
     * Registers onViewClicked (public, one View parameter, returning void) as a method-execution
     * join point for the aspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("InviteVisitorsActivity.java", InviteVisitorsActivity.class);
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.InviteVisitorsActivity",
                        "android.view.View", "view", "", "void"), 124);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_visitors;
    }

    @Override
    protected InviteVisitorsPresenter attachPresenter() {
        return new InviteVisitorsPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("邀请访客");
        rightTxtTv.setText("访客记录");
        houseNumTv.setText(PreferencesUtils.getInstance().getCurrentHouseName());
        // Hour sits at index 0 and minute at index 1; showTimeSelectDialog uses both as the
        // starting wheel positions.
        timeSplit = currentHMTime.split(":");
        visitorTimeTv.setText("今天 "+currentHMTime);
        visitorPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only highlights the share button while the trimmed text has 11
                // characters. The real validation happens on click.
                shareTv.setSelected(s.toString().trim().length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hours run "0" to "23" without padding, so a list index equals its hour and
        // setSelection(hour) lands on the right entry.
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            // Minutes are padded to two digits, "00" to "59", so the index still equals the minute
            // value and minute 5 reads "05".
            if (i< 10){
                minuteList.add("0"+i);
            }else {
                minuteList.add(i + "");
            }
        }
    }


    /**
     * Holds the real click handling and runs behind the aspect. Because it is static, it reaches
     * fields through the activity argument. The share branch checks, in this order: house name and
     * id present, phone not empty, phone passing checkPhoneNum, visit time text not empty. The
     * first failure shows a toast and returns before the presenter is called.
     */
    static final void onViewClickedBody(InviteVisitorsActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.visitor_time_tv://预约访客时间
                activity.showTimeSelectDialog();
                break;
            case R.id.effective_time_tv://有效时间
                activity.showEffectiveTimeDialog();
                break;
            case R.id.share_tv://生成邀请函
                if (StringUtils.isEmpty(PreferencesUtils.getInstance().getCurrentHouseName()) ||
                        StringUtils.isEmpty(PreferencesUtils.getInstance().getCurrentHouseId())) {
                    activity.showToast("房间号为空");
                    return;
                }
                if (StringUtils.isEmpty(activity.visitorPhoneEt.getText().toString().trim())) {
                    activity.showToast("访客电话为空");
                    return;
                }
                if (!StringUtils.checkPhoneNum(activity.visitorPhoneEt.getText().toString().trim())) {
                    activity.showToast("请输入正确的电话号");
                    return;
                }
                if (StringUtils.isEmpty(activity.visitorTimeTv.getText().toString().trim()) ) {
                    activity.showToast("来访时间为空");
                    return;
                }
                // The "小时" (hours) suffix is stripped, so "3小时" is sent as "3". visitTime is the
                // field last set by the picker, not the displayed label.
                activity.mPresenter.inviteVisitors(activity.effectiveTimeTv.getText().toString().replace("小时",""),
                        PreferencesUtils.getInstance().getCurrentHouseId(), PreferencesUtils.getInstance().getCurrentHouseName(),
                        activity.visitorPhoneEt.getText().toString().trim(), activity.visitTime);
                break;
            case R.id.right_txt_tv://访客记录
                ActivityUtils.goToActivity(activity.mContext, VisitorsRecordActivity.class);
                break;
        }
    }

    /**
     * Entry point for all bound clicks. It builds a join point from the static part, this and the
     * view, and packs the activity, view and join point into the closure state. SingleClickAspect
     * then decides whether onViewClickedBody runs.
     */
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // the click body runs through the single-click aspect, which drops repeated clicks
            aspect.aroundJoinPoint(new InviteVisitorsClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 预约时间弹窗
     */
    private void showTimeSelectDialog() {
        // Built only once, so later opens keep the wheels where they were last left instead of
        // resetting to the current time.
        if (timeSelectDialog == null) {
            timeSelectDialog = DialogUtils.commonDialogWithAnimation(mContext,  R.layout.dialog_time_select);
            TextView closeTv = timeSelectDialog.findViewById(R.id.close_tv);
            TextView sureTv = timeSelectDialog.findViewById(R.id.sure_tv);
            WheelView dateWhellView = timeSelectDialog.findViewById(R.id.date_wheelview);
            WheelView hourView = timeSelectDialog.findViewById(R.id.hour_wheelview);
            WheelView minuteView = timeSelectDialog.findViewById(R.id.minute_wheelview);
            dateWhellView.getStyle().selectedTextColor = getResources().getColor(R.color.orange_font);
            hourView.getStyle().selectedTextColor = getResources().getColor(R.color.orange_font);
            minuteView.getStyle().selectedTextColor = getResources().getColor(R.color.orange_font);
            dateWhellView.setWheelAdapter(new ArrayWheelAdapter(mContext));
            List<String> dateList = Arrays.asList(date);
            dateWhellView.setWheelData(dateList);
            dateWhellView.setSelection(0);
            hourView.setWheelAdapter(new ArrayWheelAdapter(mContext));//文本数据源
            hourView.setWheelData(hourList);//数据集合
            //从0开始数，选中下标
            hourView.setSelection(ConvertUtil.convertString2int(timeSplit[0]));
            minuteView.setWheelAdapter(new ArrayWheelAdapter(mContext));//文本数据源
            minuteView.setWheelData(minuteList);//数据集合
            minuteView.setSelection(ConvertUtil.convertString2int(timeSplit[1]));
            closeTv.setOnClickListener(view -> timeSelectDialog.cancel());
            //确定
            sureTv.setOnClickListener(view -> {
                // Wheel positions index straight back into the same lists given to the wheels.
                String odiDoorDay = dateList.get(dateWhellView.getCurrentPosition());
                String odiDoorHour = hourList.get(hourView.getCurrentPosition());
                String odiDoorMin = minuteList.get(minuteView.getCurrentPosition());
                //判断大小  今天时间不能早于当前时间
                if (odiDoorDay.equals("今天")) {
                    String currentTime = ConvertUtil.getCurrentHMTime();
                    String[] currentTimeList = currentTime.split(":");
                    // Both times are turned into minutes since midnight. If it is now 14:30 (870),
                    // picking 14:05 (845) is rejected, while 14:30 itself is equal and passes.
                    // Only today is checked; tomorrow or later is accepted at any hour.
                    int odiDoorTimeMin = ConvertUtil.convertString2int(currentTimeList[0]) * 60 + ConvertUtil.convertString2int(currentTimeList[1]);
                    int odiDoorTimeHour = ConvertUtil.convertString2int(odiDoorHour);
                    int odiDoorTimeHourMin = odiDoorTimeHour * 60 + ConvertUtil.convertString2int(odiDoorMin);
                    if (odiDoorTimeMin > odiDoorTimeHourMin) {//当前时间较大
                        showToast("时间不能小于当前时间");
                        return;
                    }
                }
                // Picking tomorrow, 9 and 05 gives the date from getNextDateStr followed by "
                // 9:05:00"; the hour has no padding because hourList has none.
                visitTime = ConvertUtil.getNextDateStr(odiDoorDay)+ " " +odiDoorHour + ":"+odiDoorMin+":00";
                // Shows the day label rather than the computed date.
                visitorTimeTv.setText(odiDoorDay + " " + odiDoorHour + ":"+odiDoorMin);
                timeSelectDialog.cancel();
            });
        }
        timeSelectDialog.show();
    }

    /**
     * 有效时间选择弹窗
     */
    private void showEffectiveTimeDialog() {
        // Created once on first open and reused after that.
        if (effectiveTimeSelectDialog == null) {
            effectiveTimeSelectDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_effective_time_select);
            TextView closeTv = effectiveTimeSelectDialog.findViewById(R.id.close_tv);
            TextView sureTv = effectiveTimeSelectDialog.findViewById(R.id.sure_tv);
            WheelView timeWheelView = effectiveTimeSelectDialog.findViewById(R.id.time_wheelView);
            timeWheelView.getStyle().selectedTextColor = getResources().getColor(R.color.orange_font);
            timeWheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));//文本数据源
            ArrayList<String> timeList = new ArrayList<>();
            // Offers 1 to 24 hours; position 0 means 1 hour.
            for (int i = 1; i <= 24; i++) {
                timeList.add(i + "");
            }
            //数据集合
            timeWheelView.setWheelData(timeList);
            //从0开始数，选中下标
            timeWheelView.setSelection(0);
            closeTv.setOnClickListener(view -> effectiveTimeSelectDialog.cancel());
            sureTv.setOnClickListener(view -> {
                String effectHour = timeList.get(timeWheelView.getCurrentPosition());
                // The "小时" suffix added here is stripped again by the share branch before
                // submitting.
                effectiveTimeTv.setText(effectHour + "小时");
                effectiveTimeSelectDialog.cancel();
            });
        }
        effectiveTimeSelectDialog.show();
    }

    @Override
    public void inviteVisitorsSuc(InviteVisitorsBean inviteVisitorsBean) {
        // The id from the response becomes the last path segment of the shared link.
        showShareDialog(inviteVisitorsBean.getId());
    }

    @Override
    public void inviteVisitorsFail() {

    }

    /**
     * Makes a new dialog on each call and overwrites shareDialog. Both share buttons capture
     * visitorId.
     */
    private void showShareDialog(String visitorId) {
        shareDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_visitor_share);
        RelativeLayout shareWechatRl = shareDialog.findViewById(R.id.share_wechat_rl);
        RelativeLayout shareQqRl = shareDialog.findViewById(R.id.share_qq_rl);
        TextView cancelTv = shareDialog.findViewById(R.id.cancel_tv);
        shareWechatRl.setOnClickListener(view -> {
            goShare(SHARE_MEDIA.WEIXIN, visitorId);
        });
        shareQqRl.setOnClickListener(view -> {
            goShare(SHARE_MEDIA.QQ, visitorId);

        });
        cancelTv.setOnClickListener(view -> {
            shareDialog.cancel();
        });
        shareDialog.show();
    }

    /**
     * Builds the link from the locally stored company id and the invitation id. It shares the link
     * as a web card with a fixed title, the app icon as thumbnail and a fixed description, and
     * reports the outcome to ShareListener.
     */
    public void goShare(SHARE_MEDIA medium, String inviteVisitorId) {
        //分享的链接
        String url = "https://property.example/" + PreferencesUtils.getInstance().getLocalCompanyId()
                +"/crVisitors/h5/" + inviteVisitorId;
        //创建分享对象
        UMWeb web = new UMWeb(url);
        //分享标题
        web.setTitle("邀请访客");
        //自定义缩略图,也可以使用网络图片
        web.setThumb(new UMImage(this, R.mipmap.app_launch));
        //设置描述内容
        web.setDescription("点击查看访客二维码");
        //调用分享
        new ShareAction(this)
                .setPlatform(medium)
                .withMedia(web)
                .setCallback(new ShareListener())
                .share();

    }

    /**
     * Ignores onStart and onResult and only logs errors and cancels.
     */
    static class ShareListener implements UMShareListener {

        public ShareListener() {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("--->", "onError: ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("--->", "onCancel: ");
        }
    }
}
