/*
 * Robolectric tests of verifying a room for a user who logs in without one: the app opens
 * MainActivity and then the verify screen, and the tests pick a room through the estate, building,
 * unit, floor and room lists. The room picked decides the path. A room reserved for the user's own
 * phone is approved at once. A room reserved for another phone asks for a code sent to that phone.
 * A room with no reserved owner is refused. Skipping verification must land on the mine tab.
 */
package com.rennelor.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.backend.Store;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.mine.AddOtherUserActivity;
import com.rennelor.home.ui.mine.AlreadyDeleteActivity;
import com.rennelor.home.ui.mine.CancelVerifyActivity;
import com.rennelor.home.ui.mine.HouseDetailActivity;
import com.rennelor.home.ui.mine.HouseSelectActivity;
import com.rennelor.home.ui.mine.IdentityVerifyActivity;
import com.rennelor.home.ui.mine.MineFragment;
import com.rennelor.home.ui.mine.MyHouseActivity;
import com.rennelor.home.ui.mine.SelectHouseActivity;
import com.rennelor.home.ui.mine.VerifyHouseActivity;
import com.rennelor.home.ui.mine.WaitVerifyActivity;
import com.rennelor.home.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Verifying houses, members and their approval, and switching house, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** 王强 has no house at 蓝湾物业: after login the app asks him to verify one. */
    private VerifyHouseActivity loginWithoutHouse() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000002");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        // Login shows a dialog listing companies, and tapping a row picks one.
        App.until(() -> App.dialog() != null);
        App.clickRow(App.dialog().findViewById(R.id.home_recyclerView), "蓝湾物业");
        // MainActivity starts first and the verify screen is started after it; the two next calls
        // take them in that order.
        App.next(MainActivity.class);
        return App.next(VerifyHouseActivity.class);
    }

    /**
     * Taps the estate and then each level in turn. The last tap acts at once, so the caller checks
     * whatever it started.
     */
    private HouseSelectActivity pickRoom(VerifyHouseActivity verify, String floor, String room) {
        App.clickRow(verify.findViewById(R.id.search_recyclerView), "蓝湾花园");
        HouseSelectActivity select = App.next(HouseSelectActivity.class);
        App.clickRow(select.findViewById(R.id.build_recyclerView), "1幢");
        App.clickRow(select.findViewById(R.id.unit_recyclerView), "1单元");
        App.clickRow(select.findViewById(R.id.floor_recyclerView), floor);
        App.clickRow(select.findViewById(R.id.house_recyclerView), room);
        return select;
    }

    @Test
    public void aRoomReservedForTheUsersPhoneIsVerifiedAtOnce() {
        pickRoom(loginWithoutHouse(), "4层", "401");
        // The approval reaches the store first; one second of app time then lets the app move on
        // to the house list.
        App.until(() -> app.store.isApproved(app.store.userByPhone("13800000002"), "1001B001U001F04R0401"));
        App.settle();
        App.later(Duration.ofSeconds(1));
        MyHouseActivity mine = App.next(MyHouseActivity.class);
        App.until(() -> Ui.texts(mine).contains("蓝湾花园1幢1单元401"));
        assertTrue(Ui.texts(mine).contains("业主"));
        assertTrue(Ui.texts(mine).contains("已认证"));
    }

    @Test
    public void anotherReservedPhoneGetsTheCodeThatVerifiesTheRoom() {
        HouseSelectActivity select = pickRoom(loginWithoutHouse(), "4层", "402");
        android.app.Dialog dialog = App.dialogWith(R.id.tvContent);
        // The dialog must name the reserved phone by the last four digits of the number the code
        // is sent to.
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().contains("0009"));
        App.click(dialog.findViewById(R.id.tv_code));
        App.until(() -> "验证码已发送至业主预留手机".equals(Ui.latestToast()));
        ((android.widget.EditText) dialog.findViewById(R.id.et_code)).setText(app.store.codeSentTo("13900000009", "2"));
        App.afterToast();
        App.click(dialog.findViewById(R.id.dialog_confirm_tv));
        App.until(() -> "恭喜，房间认证成功！".equals(Ui.latestToast()));
        App.later(Duration.ofSeconds(3));
        App.next(MainActivity.class);
        assertTrue(app.store.isApproved(app.store.userByPhone("13800000002"), "1001B001U001F04R0402", 10));
    }

    @Test
    public void aRoomWithoutReservedOwnerIsRefused() {
        pickRoom(loginWithoutHouse(), "3层", "303");
        // The refusal is only a toast, shown right after the room tap.
        assertEquals("该房间未预留业主信息、请联系物业", Ui.latestToast());
    }

    @Test
    public void skippingOpensTheMineTab() {
        VerifyHouseActivity verify = loginWithoutHouse();
        App.click(verify.findViewById(R.id.right_txt_tv));
        MainActivity main = App.next(MainActivity.class);
        // index_flag 3 selects the mine tab, so MineFragment is shown and HomeFragment stays
        // hidden.
        assertEquals(3, main.getIntent().getIntExtra("index_flag", 0));
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) assertFalse(f.isHidden());
            if (f instanceof com.rennelor.home.ui.home.HomeFragment) assertTrue(f.isHidden());
        }
        // without a house the party tab has nothing to load, and its refresh ends at once
        App.click(main.findViewById(R.id.tab_party_tv));
        com.scwang.smartrefresh.layout.SmartRefreshLayout party = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.rennelor.home.ui.home.PartyFragment) party = f.getView().findViewById(R.id.refresh_view);
        }
        App.pull(party, 600);
        assertFalse(party.isRefreshing());
    }
}
