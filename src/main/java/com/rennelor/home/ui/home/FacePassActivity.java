/*
 * Shows the face-pass screen: the user's own entry in a header card and the other household
 * members in a refreshable list, each with a button to enter or update a face photo.
 * FacePassPresenter loads the data and reports back through getFacePassDataSuc or
 * getFacePassDateFail. Tapping a member's button, or the header button once data has loaded, calls
 * addFace, which stores the customer id and offers camera capture or a gallery pick once
 * permissions are granted. onActivityResult then sends a picked image with that id to
 * CameraResultActivity, or reloads the data for other results. Clicks on the back and header
 * buttons pass through SingleClickAspect before reaching onViewClickedBody.
 */
package com.rennelor.home.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.UserFaceBean;
import com.rennelor.home.customview.MLImageView;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.ShowPhotoActivity;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.home.presenter.FacePassPresenter;
import com.rennelor.home.ui.home.view.IFacePassView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.NewPermissionUtil;
import com.rennelor.home.utils.StringUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FacePassActivity extends BaseActivity<FacePassPresenter> implements IFacePassView {

    // Static join point of onViewClicked, passed to the single-click aspect
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    static {
        // Runs when the class loads, so onViewClickedStaticPart is set before any onViewClicked
        // call reads it.
        initJoinPoints();
    }

    /**
     * View fields are package-private so FacePassActivity_ViewBinding can assign them; they stay
     * null until bound and are nulled again by its unbind.
     */
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    /**
     * Rows for the other members; the header layout is attached to it as a head view in initView.
     */
    private QuickRecyclerViewAdapter<UserFaceBean.FaceBean> facePassAdapter;
    MLImageView myHeadImgIv;
    TextView userNameTv;
    TextView userTypeTv;
    TextView setUserImgTv;
    /**
     * Replaced on each addFace call; the dialog's click handlers read this field, so they act on
     * whichever dialog it holds at click time.
     */
    Dialog addFaceDialog;
    private ArrayList<ImageItem> images;

    /**
     * Request code for the gallery pick, checked again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Id of the member whose face is being added; written by addFace and read when the gallery
     * result returns, so addFace must run before the picker is opened. Empty until then.
     */
    private String customerId = "";

    /**
     * Describes onViewClicked as public, taking one View named view and returning void;
     * onViewClicked builds a join point from it on every click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FacePassActivity.java", FacePassActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.home.FacePassActivity",
                        "android.view.View", "view", "", "void"), 210);
    }

    @Override
    protected FacePassPresenter attachPresenter() {
        return new FacePassPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("刷脸通行");
        // Loading more is turned off; a pull-down asks the presenter for the whole data set again.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getFacePassData();
            }
        });
        facePassAdapter = new QuickRecyclerViewAdapter<UserFaceBean.FaceBean>(mContext, R.layout.item_face_pass) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<UserFaceBean.FaceBean> list) {
                UserFaceBean.FaceBean bean = list.get(position);
                ImageView userHeadImgIv = holder.getView(R.id.user_head_img_iv);
                TextView userNameTv = holder.getView(R.id.user_name_tv);
                TextView userTypeTv = holder.getView(R.id.user_type_tv);
                // 10 shows "业主" (owner), 11 and 12 show "亲属" (relative), 23 shows "租户" (tenant),
                // 24 and 25 show "租户成员" (tenant member); any other value leaves the text as it
                // was.
                switch (bean.getMemberType()) {
                    case 10:
                        userTypeTv.setText("业主");
                        break;
                    case 11:
                    case 12:
                        userTypeTv.setText("亲属");
                        break;
                    case 23:
                        userTypeTv.setText("租户");
                        break;
                    case 25:
                    case 24:
                        userTypeTv.setText("租户成员");
                        break;
                }
                // Opens ShowPhotoActivity with a one-image list at position 0; nothing happens
                // when the member has no photo path.
                userHeadImgIv.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(bean.getFilePath());
                    if (StringUtils.isNotEmpty(bean.getFilePath())) {
                        mBundle.putStringArrayList("imgs", imgs);
                        mBundle.putInt("position", 0);
                        ActivityUtils.goToActivityWithBundle(mContext, ShowPhotoActivity.class, mBundle);
                    }

                });
                // Members without a photo get the default head image.
                if (StringUtils.isNotEmpty(bean.getFilePath())) {
                    ImageLoaderUtil.loadImage(mContext, bean.getFilePath(), userHeadImgIv);
                } else {
                    userHeadImgIv.setImageResource(R.mipmap.userhead);
                }

                userNameTv.setText(bean.getName());

                TextView setUserImgTv = holder.getView(R.id.set_user_img_tv);
                // "更新" (update) when a photo exists, "录入" (enter) otherwise; both cases call
                // addFace with this row's id.
                setUserImgTv.setText(StringUtils.isNotEmpty(bean.getFilePath()) ? "更新" : "录入");
                setUserImgTv.setOnClickListener(v -> addFace(bean.getId()));

            }
        };

        // The header row scrolls with the list because it lives inside the adapter.
        View head = getTouchView(R.layout.head_face_pass);
        TextView addFaceTv = head.findViewById(R.id.add_face_tv);
        facePassAdapter.setHeadView(head);
        recyclerView.setAdapter(facePassAdapter);


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_face_pass;
    }

    @Override
    protected void initData() {
        mPresenter.getFacePassData();
    }

    /**
     * 添加人脸
     */
    private void addFace(String customerId) {
        // Single mode, together with the limit of 1 set below, makes the picker return one image.
        ImagePicker.getInstance().setMultiMode(false);
        this.customerId = customerId;
        addFaceDialog = DialogUtils.commonDialogWithAnimation(mContext, R.layout.dialog_add_face);
        TextView photoTv = addFaceDialog.findViewById(R.id.photo_tv);
        TextView selectPhotoTv = addFaceDialog.findViewById(R.id.select_photo_tv);
        ImageView closeTv = addFaceDialog.findViewById(R.id.close_iv);
        closeTv.setOnClickListener(v -> {
            if (addFaceDialog.isShowing()) {
                addFaceDialog.cancel();
            }
        });

        // Camera route: after camera and storage permissions are granted, the dialog closes and
        // CustomPhoto1Activity starts for a result with the customer id in its bundle.
        photoTv.setOnClickListener(v -> NewPermissionUtil.getPermission(this, mContext, new NewPermissionUtil.NextActionListener() {

            @Override
            public void nextAction() {
                addFaceDialog.cancel();
                Bundle bundle = new Bundle();
                bundle.putString("customerId", customerId);
                ActivityUtils.goActivityForResult(FacePassActivity.this, CustomPhoto1Activity.class, bundle);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));

        // Gallery route: same permissions, then ImageGridActivity starts with REQUEST_CODE_SELECT
        // and its result arrives in onActivityResult.
        selectPhotoTv.setOnClickListener(v -> NewPermissionUtil.getPermission(this, mContext, new NewPermissionUtil.NextActionListener() {

            @Override
            public void nextAction() {
                addFaceDialog.cancel();
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        addFaceDialog.show();

    }

    /**
     * First entry of the mine list from the latest successful load; while it is null, the header
     * button does nothing.
     */
    private UserFaceBean.FaceBean mineFaceBean;

    /**
     * Static, so the activity is passed in explicitly; it is reached only through
     * FacePassActivityClickClosure.run.
     */
    static final void onViewClickedBody(FacePassActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            case R.id.set_user_img_tv:
                UserFaceBean.FaceBean mineFaceBean = activity.mineFaceBean;
                if (mineFaceBean != null) {
                    activity.addFace(mineFaceBean.getId());
                }
                break;
        }
    }

    // Click handling runs through SingleClickAspect to drop repeated clicks
    public void onViewClicked(View view) {
        try {
            // Records this activity as both this and target and the clicked view as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in FacePassActivityClickClosure.run: activity, view,
            // join point.
            Object[] args = {this, view, joinPoint};
            // The body runs only if the aspect proceeds, which invokes the closure's run with the
            // args above.
            aspect.aroundJoinPoint(new FacePassActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handled only when it matches REQUEST_CODE_SELECT and carries data;
        // any other result code reloads the data, whatever the request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Index 0 is the one image the single-select picker returned.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imageInfo", images.get(0));
                bundle.putString("customerId", customerId);
                ActivityUtils.goActivityForResult(FacePassActivity.this, CameraResultActivity.class, bundle);
            }
        } else {
            mPresenter.getFacePassData();
        }
    }

    private List<UserFaceBean.FaceBean> mine;

    @Override
    public void getFacePassDataSuc(UserFaceBean bean) {
        // Called on both success and failure so that a pull-to-refresh spinner always stops.
        refreshView.finishRefresh();
        List<UserFaceBean.FaceBean> datas = bean.getMember();
        mine = bean.getMine();

        // With an empty mine list the header card keeps its old content and mineFaceBean keeps its
        // previous value.
        if (mine.size() > 0) {
            mineFaceBean = mine.get(0);
            // The image is loaded even when the path is empty; the preview click is attached only
            // when a path exists.
            ImageLoaderUtil.loadImage(mContext, mineFaceBean.getFilePath(), myHeadImgIv);
            if (StringUtils.isNotEmpty(mineFaceBean.getFilePath())) {
                // Reads mineFaceBean when clicked, so it shows the most recently loaded photo.
                myHeadImgIv.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(mineFaceBean.getFilePath());
                    if (imgs.size() > 0) {
                        mBundle.putStringArrayList("imgs", imgs);
                        mBundle.putInt("position", 0);
                        ActivityUtils.goToActivityWithBundle(mContext, ShowPhotoActivity.class, mBundle);
                    }

                });
            }
            userNameTv.setText(mineFaceBean.getName());
            switch (mineFaceBean.getMemberType()) {
                case 10:
                    userTypeTv.setText("业主");
                    break;
                case 11:
                case 12:
                    userTypeTv.setText("亲属");
                    break;
                case 23:
                    userTypeTv.setText("租户");
                    break;
                case 25:
                case 24:
                    userTypeTv.setText("租户成员");
                    break;
            }
            String filePath = mineFaceBean.getFilePath();
            setUserImgTv.setText(StringUtils.isNotEmpty(filePath) ? "更新" : "录入");

        }

        // An empty member list hides the whole RecyclerView, including the header row inside it.
        if (datas.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            facePassAdapter.setData(datas);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFacePassDateFail() {
        // Failure only ends the refresh; the views keep the last loaded data.
        refreshView.finishRefresh();
    }

    /**
     * The cast to T is unchecked, so the original throwable is thrown as is; at the call site T is
     * inferred as RuntimeException, so no throws clause is needed, and the throw there satisfies
     * flow analysis even though this never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
