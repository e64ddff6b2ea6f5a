/*
 * Hosts three fragments in one container and switches between them by hiding all but one. initView
 * adds all three hidden, wires each tab to showTab and shows the tab named in the intent. initData
 * handles the one-time routing extras and asks the presenter about updates, passing the installed
 * version name. onNewIntent lets a later intent switch tabs, and an update reply is passed on to
 * the mine fragment.
 */
package com.rennelor.home.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.home.presenter.MainPresenter;
import com.rennelor.home.ui.home.view.IMainView;
import com.rennelor.home.ui.mine.MineFragment;
import com.rennelor.home.ui.mine.VerifyHouseActivity;
import com.rennelor.home.utils.ActivityUtils;
import com.rennelor.home.utils.StringUtils;

/**
 * 主页：tabs 首页 (1), 党建 (2) and 我的 (3); the int extra "index_flag" picks the tab. A login
 * without a house ("identity" "1") goes on to house verification; a shared activity link
 * ("activityId") opens that activity; a newer version on the server offers the update.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {
    private final HomeFragment homeFragment = new HomeFragment();
    private final PartyFragment partyFragment = new PartyFragment();
    private final MineFragment mineFragment = new MineFragment();
    /**
     * The index order matches the tabs and the 1-based "index_flag": flag 2 maps to index 1, the
     * party fragment.
     */
    private final Fragment[] fragments = {homeFragment, partyFragment, mineFragment};
    private TextView[] tabs;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter attachPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tab_home_tv), findViewById(R.id.tab_party_tv), findViewById(R.id.tab_mine_tv)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment).hide(fragment);
        }
        // commitNow attaches the fragments before showTab runs its own transaction.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        // Defaults to flag 1, the home tab; showTab turns out-of-range values into home.
        showTab(getIntent().getIntExtra("index_flag", 1) - 1);
    }

    @Override
    protected void initData() {
        // House verification takes priority over opening a shared activity, so at most one of the
        // two runs.
        if ("1".equals(getIntent().getStringExtra("identity"))) {
            ActivityUtils.goToActivity(mContext, VerifyHouseActivity.class);
        } else if (StringUtils.isNotEmpty(getIntent().getStringExtra("activityId"))) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", getIntent().getStringExtra("activityId"));
            ActivityUtils.goToActivityWithBundle(mContext, HomeActivityDetailActivity.class, bundle);
        }
        try {
            // Looks up this app's own package; if that lookup throws, the error is only printed
            // and no update check is made.
            mPresenter.getUpdateInfo(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        // Only an intent with "index_flag" switches tabs; the routing extras from initData are not
        // read again here.
        if (intent.hasExtra("index_flag")) {
            showTab(intent.getIntExtra("index_flag", 1) - 1);
        }
    }

    private void showTab(int index) {
        // A flag of 0 or 4 gives index -1 or 3, and either one shows home.
        if (index < 0 || index >= fragments.length) {
            index = 0;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.orange_font : R.color.black_font));
        }
        // The state-loss-tolerant commit lets a tab switch from onNewIntent go ahead even after
        // the activity's state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /** A newer version: the mine tab offers it and installs the download. */
    @Override
    public void getUpdateInfoSuc(String jsonData) {
        if (StringUtils.isNotEmpty(jsonData)) {
            mineFragment.getUpdateInfoSuc(jsonData);
        }
    }

    @Override
    public void getUpdateInfoFail() {
    }
}
