/*
 * Provides the public-area tab of the repair report screen: a description box, a picture grid
 * limited by maxImgCount, and a submit view. Picking, previewing and deleting pictures come
 * through the ImagePickerAdapter callbacks. Submit is handled by PublicRepairSubmitClickListener,
 * which reads this fragment's fields. uploadSuc turns a list of ResourceInfo into a comma-joined
 * id string and hands the report to the host ReportRepairActivity through addNewRepair.
 */
package com.rennelor.home.ui.home;

import com.lzy.imagepicker.bean.ImageItem;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.ResourceInfo;
import com.rennelor.home.ui.base.BasePresenter;
import com.rennelor.home.ui.base.BaseUploadPicFragment;
import com.rennelor.home.ui.base.ImagePickerAdapter;
import com.rennelor.home.utils.NoDoubleClickUtil;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;

/**
 * 描述：公区报修
 */

public class PublicRepairFragment extends BaseUploadPicFragment<BasePresenter> implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * These fields are package-private so the view binding can assign them and the submit listener
     * can read the description.
     */
    EditText reportDesTv;
    RecyclerView picRecyclerView;
    TextView submitTv;

    ReportRepairActivity activity;

    @Override
    public void onAttach(Activity activity) {
        // The cast ties this fragment to ReportRepairActivity; any other host throws
        // ClassCastException here.
        this.activity = (ReportRepairActivity) activity;
        super.onAttach(activity);
    }

    @Override
    protected void initViews() {
        ImagePicker.getInstance().setMultiMode(true);
        // Must be set before the adapter is built, because its value is passed to the adapter's
        // constructor.
        maxImgCount=4;

        // 初始化recyclerview
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        picRecyclerView.setAdapter(adapter);

        //防多点击
        NoDoubleClickUtil.preventRepeatedClick(submitTv, new PublicRepairSubmitClickListener(this));

    }

    @Override
    protected int attachLayout() {
        return R.layout.fragment_public_repair;
    }

    @Override
    protected BasePresenter attachPresenter() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
       // Position -1 starts picture selection. Any other position opens the preview of the
       // adapter's current images at that index.
       switch (position){
           case -1:
               startSelectPic(mContext);
               break;
           default:
               lookPictures((ArrayList) adapter.getImages(),position);
               break;
       }
    }

    @Override
    protected void dealWithPic(ArrayList<ImageItem> images) {
    }

    @Override
    public void onDeletePic(int position) {
        // position must be a valid index into selImageList, or remove throws. The adapter is then
        // given the shortened list.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    @Override
    protected void submitPicData() {

    }


    @Override
    public void upLoadOssFail() {

    }

    @Override
    protected void uploadSuc(ArrayList<ResourceInfo> list) {
        //图片信息
        StringBuilder picStr = new StringBuilder();
        // Joins ids with commas and no trailing comma. Ids 11, 12 and 13 give "11,12,13", a single
        // id gives just that id, and an empty list gives "".
        for (int i = 0; i < list.size(); i++) {
            ResourceInfo customerImageBean = list.get(i);
            if (i != list.size() - 1) {
                picStr.append(customerImageBean.getPicId() + ",");
            } else {
                picStr.append(customerImageBean.getPicId());
            }
        }

        // Passes type "1" and an empty desc. The host stores the type and later sends it when
        // opening the repair record screen.
        activity.addNewRepair(reportDesTv.getText().toString(),"1","",picStr.toString());
    }
}
