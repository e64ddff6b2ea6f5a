/*
 * Builds a repair report form inside ReportRepairActivity, made of a description field, a grid of
 * up to four pictures and a repair time picked from a wheel dialog. Submitting goes through
 * SubmitClickListener, which either hands the report to the activity at once or starts a picture
 * upload whose success callback, uploadSuc, sends it with the joined picture ids. Taps on the time
 * label go through onViewClicked and SingleClickAspect, then through
 * InnerRepairFragmentClickClosure and onViewClickedBody, to reach showTimeSelectDialog. onAttach
 * and view binding must both have run before initViews or any click handler uses these fields.
 */
package com.rennelor.home.ui.home;

import com.lzy.imagepicker.bean.ImageItem;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.ResourceInfo;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.base.BaseUploadPicFragment;
import com.rennelor.home.ui.base.ImagePickerAdapter;
import com.rennelor.home.utils.ConvertUtil;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.NoDoubleClickUtil;
import com.lzy.imagepicker.ImagePicker;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InnerRepairFragment extends BaseUploadPicFragment<BasePresenter> implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Static description of onViewClicked used for every join point. The static block fills it
     * once, before any instance exists.
     */
    private static JoinPoint.StaticPart onViewClickedPart;

    static {
        initStaticParts();
    }

    // join point description of onViewClicked, handed to the single click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("InnerRepairFragment.java", InnerRepairFragment.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.InnerRepairFragment", "", "", "", "void"), 168);
    }

    EditText reportDesTv;
    RecyclerView pciRecyclerView;
    TextView submitTv;
    ReportRepairActivity activity;
    TextView repairTimeTv;
    private Dialog timeSelectDialog;

    @Override
    public void onAttach(Activity activity) {
        // Attaching to a host of any other type throws ClassCastException here, before the base
        // class sees the activity.
        this.activity = (ReportRepairActivity) activity;
        super.onAttach(activity);
    }

    @Override
    protected int attachLayout() {
        return R.layout.fragment_inner_reparir;
    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    /**
     * Wheel labels for the three selectable days. The first is the default and the only one
     * checked against the current time.
     */
    String[] date = new String[]{"今天", "明天", "后天"};
    ArrayList<String> hourList = new ArrayList<>();
    ArrayList<String> minuteList = new ArrayList<>();
    /**
     * Captured once, when the fragment object is created, as hours and minutes joined by a colon.
     * Both the preset wheel positions and the default repairTime come from it.
     */
    private String currentHMTime = ConvertUtil.getCurrentHMTime();
    private String[] timeSplit;
    String repairTime = ConvertUtil.getNextDateStr("今天") + " " + currentHMTime;
    @Override
    protected void initViews() {
        ImagePicker.getInstance().setMultiMode(true);
        // Splits the captured time, so "14:07" gives "14" and "07", whose numeric values become
        // wheel indices in showTimeSelectDialog.
        timeSplit = currentHMTime.split(":");
        repairTimeTv.setText("今天"+" "+currentHMTime);
        // Hours are unpadded "0" to "23" and minutes are zero-padded "00" to "59", so in both
        // lists the index equals the numeric value. That is what lets a time be used directly as a
        // wheel position.
        for(int a=0;a<24;a++){
            hourList.add(a+"");
        }
        for(int b=0;b<60;b++){
            if(b<10){
                minuteList.add("0"+b);
            }else{
                minuteList.add(b+"");
            }
        }
        // The limit is set before the adapter is built because the adapter takes it as a
        // constructor argument.
        maxImgCount = 4;
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        pciRecyclerView.setAdapter(adapter);

        NoDoubleClickUtil.preventRepeatedClick(submitTv, new SubmitClickListener(this));
    }

    @Override
    public void upLoadOssFail() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the add slot, which opens the picker. Any other position previews the
        // current images, starting at that one.
        if (position != -1) {
            lookPictures((ArrayList) adapter.getImages(), position);
        } else {
            startSelectPic(mContext);
        }
    }

    @Override
    public void onDeletePic(int position) {
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    @Override
    protected void uploadSuc(ArrayList<ResourceInfo> infos) {
        String desStr = reportDesTv.getText().toString();
        // Joins picture ids with commas and no trailing comma, so ids 11, 12 and 13 give
        // "11,12,13". An empty result list gives an empty string.
        StringBuilder resourceStr = new StringBuilder();
        for (int i = 0; i < infos.size(); i++) {
            ResourceInfo resourceInfo = infos.get(i);
            if (i != infos.size() - 1) {
                resourceStr.append(resourceInfo.getPicId()+",");
            } else {
                resourceStr.append(resourceInfo.getPicId());
            }
        }
        activity.addNewRepair(desStr, "2",repairTime, resourceStr.toString());
    }

    @Override
    protected void submitPicData() {
        //不需要提交
    }

    @Override
    protected void dealWithPic(ArrayList<ImageItem> stringArrayList) {

    }

    static final void onViewClickedBody(InnerRepairFragment fragment, JoinPoint point) {
        fragment.showTimeSelectDialog();
    }

    /**
     * Shows the time dialog only through SingleClickAspect's around advice, which receives a
     * closure and decides whether onViewClickedBody runs.
     */
    public void onViewClicked() {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {fragment, point} must match the indices read in
            // InnerRepairFragmentClickClosure.run.
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new InnerRepairFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves unchanged, checked exceptions included, without
            // being wrapped or declared.
            throw rethrow(throwable);
        }
    }

    private void showTimeSelectDialog() {
        // The dialog and its wheels are built on the first call only. Later calls show the same
        // dialog again, so the wheels keep the last selection instead of resetting to the current
        // time.
        if (timeSelectDialog == null) {
            timeSelectDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_time_select);
            TextView closeTv = timeSelectDialog.findViewById(R.id.close_tv);
            TextView sureTv = timeSelectDialog.findViewById(R.id.sure_tv);
            WheelView dateWheelView = timeSelectDialog.findViewById(R.id.date_wheelview);
            WheelView hourWheelView = timeSelectDialog.findViewById(R.id.hour_wheelview);
            WheelView minuteWheelView = timeSelectDialog.findViewById(R.id.minute_wheelview);
            dateWheelView.getStyle().selectedTextColor=getResources().getColor(R.color.orange_font);
            hourWheelView.getStyle().selectedTextColor=getResources().getColor(R.color.orange_font);
            minuteWheelView.getStyle().selectedTextColor=getResources().getColor(R.color.orange_font);
            dateWheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));
            List list = Arrays.asList(date);
            dateWheelView.setWheelData(list);
            dateWheelView.setSelection(0);

            hourWheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));
            hourWheelView.setWheelData(hourList);
            hourWheelView.setSelection(ConvertUtil.convertString2int(timeSplit[0]));

            minuteWheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));
            minuteWheelView.setWheelData(minuteList);
            minuteWheelView.setSelection(ConvertUtil.convertString2int(timeSplit[1]));


            closeTv.setOnClickListener(v -> timeSelectDialog.cancel());

            sureTv.setOnClickListener(v -> {
                String dateSelect = (String) list.get(dateWheelView.getCurrentPosition());
                String hour = hourList.get(hourWheelView.getCurrentPosition());
                String minute = minuteList.get(minuteWheelView.getCurrentPosition());
//                以上均是字符串所以要转变为数字
//                选择今天时，将时分换算成分钟数，不能早于当前时间
                if(dateSelect.equals("今天")){
                    // Same-day check in minutes since midnight. At 14:30 now is 870, so picking
                    // 14:15 (855) shows a toast and keeps the dialog open, while 14:30 itself is
                    // accepted.
                    String[] timeNow = ConvertUtil.getCurrentHMTime().split(":");
                    int hourNow = ConvertUtil.convertString2int(timeNow[0])*60;
                    int minuteFinal = ConvertUtil.convertString2int(timeNow[1]);
                    int hourSelect = ConvertUtil.convertString2int(hour)*60;
                    int minuteSelect = ConvertUtil.convertString2int(minute);
                    if((hourNow+minuteFinal)>(hourSelect+minuteSelect)){
                        showToast("时间不能小于当前时间");
                        return;
                    }
                }
                // Stores the date string for the chosen day, then hour, minute and zero seconds.
                // Hours are not padded, so choosing 9:05 gives "9:05:00" after the date.
                repairTime = ConvertUtil.getNextDateStr(dateSelect)+" "+hour+":"+minute+":00";
                repairTimeTv.setText(dateSelect+" "+hour+":"+minute);
                timeSelectDialog.cancel();
            });
        }
        timeSelectDialog.show();

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave a method that declares none. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
