/*
 * Robolectric tests of the house screens under the mine tab: applying for a room, the owner
 * approving or refusing, cancelling, adding, removing and leaving members, and switching house on
 * the home tab. Several tests log in as two users in turn through myHouses, first the applicant
 * and then the owner. The Store at app.store carries the application between those sessions and is
 * also checked or edited directly. Helpers build on each other: pick302 feeds applyFor302,
 * ownersHouse feeds addRelative, and unloadedDetail removes a membership after the list has
 * already shown it.
 */
package com.rennelor.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.backend.Store;
import com.rennelor.home.customview.BannerView;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.mine.AddOtherUserActivity;
import com.rennelor.home.ui.mine.AlreadyDeleteActivity;
import com.rennelor.home.ui.mine.CancelVerifyActivity;
import com.rennelor.home.ui.mine.HouseDetailActivity;
import com.rennelor.home.ui.mine.IdentityVerifyActivity;
import com.rennelor.home.ui.mine.MyHouseActivity;
import com.rennelor.home.ui.mine.SelectHouseActivity;
import com.rennelor.home.ui.mine.WaitVerifyActivity;
import com.rennelor.home.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My houses, members, applications and their approval, and the house switch on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HouseMembersTest {
    /**
     * The store's id of the room these tests click as 蓝湾花园1幢1单元302, used to query its members.
     */
    private static final String ROOM = "1001B001U001F03R0302";
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in (as a user coming back to the login screen) and opens 我的房屋 from the mine tab. */
    private MyHouseActivity myHouses(String phone, String companyName) {
        // A user who accepted the agreement earlier is launched straight into the login screen;
        // otherwise App.startToLogin walks there from a fresh start. This lets a second login
        // within the same test work.
        LoginActivity login = PreferencesUtils.getInstance().getSecretAgreement()
                ? App.launch(LoginActivity.class, new Intent()) : App.startToLogin();
        MainActivity main = App.login(login, phone, "abc12345", companyName);
        // Without a current house, the app opens one more screen after login, and that screen has
        // to be moved past before the mine tab is used.
        if (PreferencesUtils.getInstance().getCurrentHouseId().isEmpty()) App.next();
        App.settle();
        App.click(main.findViewById(R.id.tab_mine_tv));
        App.click(main.findViewById(R.id.my_house_rl));
        MyHouseActivity houses = App.next(MyHouseActivity.class);
        App.settle();
        return houses;
    }

    /** 王强 picks 302 (owned by 张伟) in the room picker, which opens the identity form next. */
    private void pick302() {
        // Logs in as the applicant only to set up the session, then closes the house list.
        myHouses("13800000002", "蓝湾物业").finish();
        // Opens the room picker directly with the extras the intent carries, for estate id 1001.
        Intent pick = new Intent().putExtra("id", "1001").putExtra("sign", "house").putExtra("buildName", "蓝湾花园");
        SelectHouseActivity select = App.launch(SelectHouseActivity.class, pick);
        App.clickRow(select.findViewById(R.id.build_recyclerView), "1幢");
        App.clickRow(select.findViewById(R.id.unit_recyclerView), "1单元");
        App.clickRow(select.findViewById(R.id.floor_recyclerView), "3层");
        App.clickRow(select.findViewById(R.id.house_recyclerView), "302");
    }

    /** 王强 applies for 302 through the room picker and the identity form. */
    private MyHouseActivity applyFor302(int role) {
        pick302();
        IdentityVerifyActivity form = App.next(IdentityVerifyActivity.class);
        App.settle();
        // The relatives choice must be visible, which requires the role list to have loaded.
        assertTrue(form.findViewById(R.id.relatives_rb).isShown());
        // role is the view id of the radio button to tap, such as R.id.relatives_rb.
        App.click(form.findViewById(role));
        App.type(form, R.id.user_name_et, "王强");
        App.type(form, R.id.user_card_et, "330102199003033456");
        App.click(form.findViewById(R.id.submit_tv));
        // Submission succeeds when a dialog shows the submitted message. One second of app time
        // then moves the app on to the house list.
        App.until(() -> App.dialog() != null && Ui.find(App.dialog().getWindow().getDecorView(), "认证申请已提交，请等待审核") != null);
        App.later(Duration.ofSeconds(1));
        MyHouseActivity houses = App.next(MyHouseActivity.class);
        App.until(() -> Ui.texts(houses).contains("审核中"));
        return houses;
    }

    /**
     * Logs in as the owner, whose house list must show the pending-message bar, and opens it. It
     * checks that the applicant and the role text appear, then taps the answer row. The wait
     * screen finishes once the answer has been handled.
     */
    private void ownerAnswers(String answer, String applicantRole) {
        MyHouseActivity houses = myHouses("13800000001", null);
        assertTrue(houses.findViewById(R.id.house_msg_rl).isShown());
        App.click(houses.findViewById(R.id.house_msg_rl));
        WaitVerifyActivity wait = App.next(WaitVerifyActivity.class);
        App.until(() -> Ui.texts(wait).contains("王强"));
        assertTrue(Ui.texts(wait).contains(applicantRole));
        RecyclerView houseRows = wait.findViewById(R.id.recycler_view);
        App.clickRow(houseRows, answer);
        App.until(wait::isFinishing);
    }

    /**
     * Stopping the backend before the form requests its roles means the roles never load.
     * Submitting must still end with the button enabled again.
     */
    @Test
    public void theIdentityFormWhoseRolesDidNotLoadStillSubmits() {
        pick302();
        // the network drops as the form opens
        app.backend.stop();
        IdentityVerifyActivity form = App.next(IdentityVerifyActivity.class);
        App.settle();
        App.type(form, R.id.user_name_et, "王强");
        App.type(form, R.id.user_card_et, "330102199003033456");
        App.click(form.findViewById(R.id.submit_tv));
        App.until(() -> form.findViewById(R.id.submit_tv).isEnabled());
    }

    @Test
    public void aRelativesApplicationIsApprovedByTheOwner() {
        applyFor302(R.id.relatives_rb);
        ownerAnswers("同意", "亲属");
        Store.User wang = app.store.userByPhone("13800000002");
        assertTrue(app.store.isApproved(wang, ROOM, 11));
    }

    @Test
    public void aTenantsApplicationRefusedByTheOwnerIsGone() {
        applyFor302(R.id.tenant_rb);
        ownerAnswers("不同意", "租户");
        Store.User wang = app.store.userByPhone("13800000002");
        // A refused application leaves no active membership in that room.
        assertEquals(null, app.store.activeMember(wang, ROOM));
    }

    @Test
    public void aPendingApplicationCanBeCancelled() {
        MyHouseActivity houses = applyFor302(R.id.relatives_rb);
        // Tapping the pending row opens the cancel screen, which must load without the
        // not-verified toast.
        App.clickRow(houses.findViewById(R.id.recycler_view), "蓝湾花园1幢1单元302");
        CancelVerifyActivity cancel = App.next(CancelVerifyActivity.class);
        App.settle();
        assertFalse("您未认证该房屋".equals(Ui.latestToast()));
        App.click(cancel.findViewById(R.id.cancel_verify_tv));
        App.click(App.dialogWith(R.id.sure_tv).findViewById(R.id.sure_tv));
        App.until(cancel::isFinishing);
        assertEquals("取消成功", Ui.latestToast());
        assertEquals(null, app.store.activeMember(app.store.userByPhone("13800000002"), ROOM));
    }

    /**
     * Logs in as the owner, opens the room's detail, and waits for the owner's name so later taps
     * act on loaded data.
     */
    private HouseDetailActivity ownersHouse() {
        MyHouseActivity houses = myHouses("13800000001", null);
        App.clickRow(houses.findViewById(R.id.recycler_view), "蓝湾花园1幢1单元302");
        HouseDetailActivity detail = App.next(HouseDetailActivity.class);
        App.until(() -> "张伟".equals(((TextView) detail.findViewById(R.id.tvName)).getText().toString()));
        return detail;
    }

    /**
     * Adds a member through the add form. The name appearing in the detail list shows that the
     * detail reloaded after the form finished.
     */
    private void addRelative(HouseDetailActivity detail, String name, String phone) {
        App.click(detail.findViewById(R.id.tvOperate));
        AddOtherUserActivity add = App.next(AddOtherUserActivity.class);
        App.type(add, R.id.user_name_et, name);
        App.type(add, R.id.user_card_et, "330102201001014567");
        App.type(add, R.id.etPhone, phone);
        App.click(add.findViewById(R.id.submit_tv));
        App.until(add::isFinishing);
        App.until(() -> Ui.texts(detail).contains(name));
    }

    @Test
    public void theOwnerAddsAndRemovesAMemberWhoIsThenListedAsRemoved() {
        HouseDetailActivity detail = ownersHouse();
        addRelative(detail, "张小明", "13900001234");
        App.clickRow(detail.findViewById(R.id.recycler_view), "张小明");
        RecyclerView members = detail.findViewById(R.id.recycler_view);
        App.click(members.getChildAt(0).findViewById(R.id.ivDelete));
        App.click(App.dialogWith(R.id.sure_tv).findViewById(R.id.sure_tv));
        App.until(() -> !Ui.texts(detail).contains("张小明"));
        App.click(detail.findViewById(R.id.tvDelete));
        AlreadyDeleteActivity removed = App.next(AlreadyDeleteActivity.class);
        App.until(() -> Ui.texts(removed).contains("张小明"));
        // Removed members are shown masked: the phone keeps its first 3 and last 4 digits, and the
        // 18-digit ID number keeps its first 6 and last 4.
        assertTrue(Ui.texts(removed).contains("139****1234"));
        assertTrue(Ui.texts(removed).contains("330102********4567"));
    }

    @Test
    public void aMemberWhoIsNotTheOwnerLeavesTheHouse() {
        // The owner first adds the second user's phone as a member, so that user can log in and
        // leave.
        addRelative(ownersHouse(), "王强", "13800000002");
        MyHouseActivity houses = myHouses("13800000002", "蓝湾物业");
        App.clickRow(houses.findViewById(R.id.recycler_view), "蓝湾花园1幢1单元302");
        HouseDetailActivity detail = App.next(HouseDetailActivity.class);
        App.until(() -> Ui.texts(detail).contains("王强"));
        // For a member who is not the owner, the operate button offers leaving the house.
        assertEquals("退出房屋", ((TextView) detail.findViewById(R.id.tvOperate)).getText().toString());
        App.click(detail.findViewById(R.id.tvOperate));
        App.click(App.dialogWith(R.id.sure_tv).findViewById(R.id.sure_tv));
        App.until(detail::isFinishing);
        assertEquals(null, app.store.activeMember(app.store.userByPhone("13800000002"), ROOM));
        // Leaving must not touch the owner's own approval.
        assertTrue(app.store.isApproved(app.store.userByPhone("13800000001"), ROOM, 10));
    }

    /** The house is taken from the user after the list showed it: its detail cannot load. */
    private HouseDetailActivity unloadedDetail(MyHouseActivity houses, String phone) {
        // Marks the store membership removed behind the list already shown, so the detail request
        // for that same row fails with the not-verified toast.
        app.store.activeMember(app.store.userByPhone(phone), ROOM).removed = true;
        App.clickRow(houses.findViewById(R.id.recycler_view), "蓝湾花园1幢1单元302");
        HouseDetailActivity detail = App.next(HouseDetailActivity.class);
        App.until(() -> "您未认证该房屋".equals(Ui.latestToast()));
        return detail;
    }

    @Test
    public void withoutItsDetailTheOwnersButtonsDoNothing() {
        // With no detail loaded, neither button may start a screen, so Robolectric's next started
        // activity stays null.
        HouseDetailActivity detail = unloadedDetail(myHouses("13800000001", null), "13800000001");
        App.click(detail.findViewById(R.id.tvOperate));
        App.click(detail.findViewById(R.id.tvDelete));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutItsDetailAMemberCannotLeave() {
        addRelative(ownersHouse(), "王强", "13800000002");
        HouseDetailActivity detail = unloadedDetail(myHouses("13800000002", "蓝湾物业"), "13800000002");
        App.click(detail.findViewById(R.id.tvOperate));
        // no one is asked about
        assertNull(ReflectionHelpers.getField(detail, "dealDialog"));
    }

    /**
     * Switching house on the home tab must update the server's current house, the label, the
     * stored preference and the banners, and must close the picker.
     */
    @Test
    public void switchingHouseOnTheHomeTabChangesLabelAndServerState() {
        MainActivity main = App.home();
        // the banners of the house switched to are fetched again
        app.store.banners.remove(1);
        App.click(main.findViewById(R.id.more_house_ll));
        App.clickRow(App.dialogWith(R.id.home_recyclerView).findViewById(R.id.home_recyclerView), "蓝湾花园2幢1单元101");
        // The server's current house for the user, under key c1, must change first; the label and
        // stored preference are then checked.
        App.until(() -> "1001B002U001F01R0101".equals(app.store.userByPhone("13800000001").currHouse.get("c1")));
        assertEquals("蓝湾花园2幢1单元101", ((TextView) main.findViewById(R.id.home_tv)).getText().toString());
        assertEquals("1001B002U001F01R0101", PreferencesUtils.getInstance().getCurrentHouseId());
        // Passes if no dialog is up, or if the dialog that is up is not the house picker.
        assertFalse(App.dialog() != null && App.dialog().findViewById(R.id.home_recyclerView) != null);
        BannerView banners = main.findViewById(R.id.home_banner_view);
        // The banner store lost one entry before the switch, so a single page shows that the
        // banners were fetched again.
        App.until(() -> ((ViewPager) banners.getChildAt(0)).getAdapter().getCount() == 1);
    }
}
