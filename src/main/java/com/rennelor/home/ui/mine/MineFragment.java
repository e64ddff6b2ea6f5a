/*
 * Drives the "mine" tab: it shows the app version, the cache size and the user's name, avatar and
 * current house, and it opens the related screens. User info is loaded through MinePresenter only
 * while a local company name is stored: on first load, on pull-down, on house-switch or refresh
 * events from EventBus, and on return from a started activity when the local state flag is set.
 * Results come back through getUserInfoSuc or getUserInfoFail. Clicks pass through
 * SingleClickAspect into onViewClickedBody. The update check asks the presenter for a download
 * URL, registers a receiver for the finished download and starts DownLoadService once storage
 * permission is granted.
 */
package com.rennelor.home.ui.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ServiceUtils;
import com.rennelor.home.R;
import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.download.DownLoadService;
import com.rennelor.home.ui.base.BaseFragment;
import com.rennelor.home.ui.mine.presenter.MinePresenter;
import com.rennelor.home.ui.mine.view.IMIineView;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.DataCleanManager;
import com.rennelor.home.utils.DialogUtils;
import com.rennelor.home.utils.ImageLoaderUtil;
import com.rennelor.home.utils.NewPermissionUtil;
import com.rennelor.home.utils.PreferencesUtils;
import com.rennelor.home.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter>
        implements IMIineView{
    /**
     * ButterKnife injects these views from fragment_mine, and each field is null until binding has
     * run.
     */
    @BindView(R.id.user_info_ll)
    LinearLayout userInfoLl;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_house_tv)
    TextView userHouseTv;
    @BindView(R.id.my_house_rl)
    RelativeLayout myHouseRl;
    @BindView(R.id.my_order_rl)
    RelativeLayout myOrderRl;
    @BindView(R.id.activity_record_rl)
    RelativeLayout activityRecordRl;
    @BindView(R.id.fix_record_rl)
    RelativeLayout fixRecordRl;
    @BindView(R.id.clean_rl)
    RelativeLayout cleanRl;
    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.check_update_rl)
    RelativeLayout checkUpdateRl;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read once in initViews from preferences. Every user-info request is skipped while it is
     * empty, and a later change in preferences is not seen until the view is set up again.
     */
    private String localCompanyName;
    //下载更新版本广播接收者
    private BroadcastReceiver updateReceiver;

    /**
     * Static description of onViewClicked, built once when the class loads; Factory.makeJP
     * combines it with each click's fragment and view.
     */
    private static JoinPoint.StaticPart viewClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        viewClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.MineFragment", "android.view.View", "view", "", "void"), 144);
    }

    @Override
    protected int attachLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The version name is shown next to the update row; a missing package only logs and leaves
        // the text unchanged.
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            String packageName = mContext.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            versionTv.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Registered once, even when the view is created again; unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The cache size is read here, again on every pull-down and again after cleaning, so the
        // label follows the real size.
        String dataSize = DataCleanManager.getCacheSize(mContext);
        cacheSizeTv.setText(dataSize);

        localCompanyName = PreferencesUtils.getInstance().getLocalCompanyName();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a company name no request is made, so the spinner is stopped here
                // directly; otherwise getUserInfoSuc or getUserInfoFail stops it.
                if (StringUtils.isNotEmpty(localCompanyName))
                    getUserInfo();
                else
                    refreshLayout.finishRefresh();
                String size = DataCleanManager.getCacheSize(mContext);
                cacheSizeTv.setText(size);
            }
        });
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    public void getUserInfo() {
        if (StringUtils.isNotEmpty(localCompanyName))
            mPresenter.getUserInfo(localCompanyName);
    }

    @Override
    protected MinePresenter attachPresenter() {
        return new MinePresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        // Only these two message types trigger a reload and any other event is ignored. getMsgType
        // must not be null, because equals is called on it.
        if (event.getMsgType().equals("switch_house") || event.getMsgType().equals("refresh_main")) {
            if (StringUtils.isNotEmpty(localCompanyName))
                mPresenter.getUserInfo(localCompanyName);
        }
    }

    // Routes the click through SingleClickAspect so repeated taps are ignored
    @OnClick({R.id.my_house_rl, R.id.my_order_rl, R.id.privacy_agreement_rl, R.id.activity_record_rl,
            R.id.fix_record_rl, R.id.clean_rl, R.id.check_update_rl,R.id.user_info_ll})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
            // The array order must match the casts in MineFragmentClickClosure.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new MineFragmentClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the click body is rethrown unchanged, checked
            // exceptions included, through the generic rethrow helper.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the real click handling once the aspect lets the click through. Because the method is
     * static, every view and field is reached through the fragment argument, and joinPoint is not
     * read.
     */
    static final void onViewClickedBody(MineFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.my_house_rl:
                ActivityUtils.goToActivity(fragment.mContext, MyHouseActivity.class);
                break;
            case R.id.my_order_rl:
                ActivityUtils.goToActivity(fragment.mContext, OrderActivity.class);
                break;
            case R.id.privacy_agreement_rl:
                ActivityUtils.goToActivity(fragment.mContext, PrivacyAgreementActivity.class);
                break;
            case R.id.activity_record_rl:
                ActivityUtils.goToActivity(fragment.mContext, ActivityRecordActivity.class);
                break;
            case R.id.fix_record_rl:
                ActivityUtils.goToActivity(fragment.mContext, RepairRecordActivity.class);
                break;
            case R.id.clean_rl:
                // Both caches are cleared before the size is read again, so the label shows what
                // is left after cleaning.
                DataCleanManager.cleanExternalCache(fragment.mContext);
                DataCleanManager.cleanInternalCache(fragment.mContext);
                fragment.showToast("清理成功");
                String dataSize = DataCleanManager.getCacheSize(fragment.mContext);
                fragment.cacheSizeTv.setText(dataSize);
                break;
            case R.id.check_update_rl:
                fragment.checkUpdate();
                break;
            case R.id.user_info_ll:
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), PersonInfoActivity.class);
                // onActivityResult reloads user info whatever the request code.
                fragment.startActivityForResult(intent, ActivityUtils.REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * 检测app更新的接口
     */
    private void checkUpdate() {
        // Sends the installed version name to the presenter, which answers through
        // getUpdateInfoSuc or getUpdateInfoFail.
        PackageManager packageManager = mContext.getPackageManager();
        try {
            String packageName = mContext.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            mPresenter.getUpdateInfo(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfoSuc(UserInfoBean data) {
        // The spinner is stopped first, so it ends even when data is null and nothing else
        // changes.
        refreshLayout.finishRefresh();
        if (data != null) {
            ImageLoaderUtil.loadHeadImage(mContext, data.getHeadImg(), headIv);
            if (StringUtils.isNotEmpty(data.getName())) {
                userNameTv.setText(data.getName());
            } else {
                // The fallback name takes characters 7 to 10 of the login account, e.g.
                // "abcdefg1234" gives "用户1234". A shorter or missing account is taken whole.
                String account = data.getLoginAccount() == null ? "" : data.getLoginAccount();
                String tail = account.length() >= 11 ? account.substring(7, 11) : account;
                userNameTv.setText("用户" + tail);
                data.setName("用户" + tail);
            }
            // The stored user name is always the one shown, including the fallback built above.
            PreferencesUtils.getInstance().putLocalUserName(data.getName());
            // An empty current house name is replaced by the placeholder before it is displayed.
            if (StringUtils.isEmpty(data.getCurrHouseName())) {
                data.setCurrHouseName("未认证小区");
            }
            userHouseTv.setText(data.getCurrHouseName());
        }
    }

    @Override
    public void getUserInfoFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getUpdateInfoFail() {
        // A failed check shows the same up-to-date dialog as an empty URL does, and its update
        // button only closes the dialog.
        DialogUtils.versionDialog(mContext, false, "您的版本已是最新", true,
                new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void update(Dialog dialog) {
                        dialog.cancel();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void getUpdateInfoSuc(String updateUrl) {
        if (StringUtils.isNotEmpty(updateUrl)) {
            // The receiver answers only intents with this action; onReceive reads the downloaded
            // file's path from the downloadFile extra.
            IntentFilter intentFilter = new IntentFilter("com.rennelor.home");
            // A receiver left from an earlier check is unregistered before a new one replaces it,
            // so at most one is registered at a time and onDestroy can unregister the current one.
            if (updateReceiver != null) {
                mContext.unregisterReceiver(updateReceiver);
            }
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Intent localIntent = new Intent(Intent.ACTION_VIEW);
                    String path = intent.getStringExtra("downloadFile");
                    // Installation is only offered when the file exists, has this app's package
                    // name and carries the same signature set as the installed app; otherwise the
                    // broadcast is ignored.
                    if (!isSameSignedPackage(context, path)) {
                        return;
                    }
                    // 由于没有在Activity环境下启动Activity,设置下面的标签
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android N a file URI cannot be handed to another app, so the APK is
                        // shared through FileProvider with read permission granted on the content
                        // URI.
                        localIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(getContext(),
                                "com.rennelor.home.fileProvider",
                                new File(path));
                        localIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        localIntent.setDataAndType(Uri.fromFile(new File(path)),
                                "application/vnd.android.package-archive");
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(localIntent);
                }
            };
            mContext.registerReceiver(updateReceiver, intentFilter);
            DialogUtils.versionDialog(mContext, true, "检测到新版本", true,
                    new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void update(Dialog dialog) {
                            dialog.cancel();
                            // The download starts only after both storage permissions are granted;
                            // updateUrl is captured from this call.
                            NewPermissionUtil.getPermission(getActivity(), mContext, new NewPermissionUtil
                                    .NextActionListener() {
                                @Override
                                public void nextAction() {
                                    // 启动更新服务，进行更新
                                    Intent downIntent = new Intent(mContext, DownLoadService.class);
                                    Bundle data = new Bundle();
                                    data.putString("url", updateUrl);
                                    downIntent.putExtras(data);
                                    ServiceUtils.startService(downIntent);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            DialogUtils.versionDialog(mContext, false, "您的版本已是最新", true,
                    new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void update(Dialog dialog) {
                            dialog.cancel();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // User info is reloaded only when a company name is known and the stored local state flag
        // is true. The request code is not checked, so a return from any started activity
        // qualifies.
        if (StringUtils.isNotEmpty(localCompanyName)) {
            boolean localState = PreferencesUtils.getInstance().getLocalState();
            if(localState){
                mPresenter.getUserInfo(localCompanyName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in getUpdateInfoSuc. EventBus is unregistered only when
        // registered, which matches the guard in initViews.
        if (updateReceiver != null)
            mContext.unregisterReceiver(updateReceiver);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Compares the APK at path with the installed app. It returns false for an empty path, a
     * missing or non-regular file, an unreadable archive, another package name, or missing or
     * empty signatures. Signatures are compared as sets, so order and duplicates don't matter:
     * archive {A,B} equals installed {B,A}.
     */
    private static boolean isSameSignedPackage(Context context, String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Throws any Throwable unchecked. The cast to T is erased, so a checked exception passes
     * without a throws clause, and the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
