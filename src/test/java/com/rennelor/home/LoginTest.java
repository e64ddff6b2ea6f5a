/*
 * Drives the login screen under Robolectric against the backend that App.start provides, and
 * checks both what the screens show and what PreferencesUtils holds afterwards. Each test gets its
 * own App in setUp and stops it in tearDown, and some tests look into app.store to see what
 * reached the server. Account 13800000001 goes straight to the main screen, while 13800000002
 * first gets a company picker dialog. Empty and malformed phone numbers are expected to be refused
 * by the app itself, with a toast.
 */
package com.rennelor.home;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in from the app's start on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept per test so tests can read app.store and tearDown can stop this same instance.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loginWithOneCompanyOpensMainAndSavesTheSession() {
        // App.login returns the MainActivity it reaches, and settle runs before the saved session
        // values are read.
        MainActivity main = App.login(App.startToLogin(), "13800000001", "abc12345");
        App.settle();
        PreferencesUtils prefs = PreferencesUtils.getInstance();
        assertTrue(prefs.getLocalState());
        assertFalse(prefs.getLocalToken().isEmpty());
        assertEquals("u1", prefs.getLocalUserId());
        // The current house id saved for this account must match the house shown as the home title
        // below.
        assertEquals("1001B001U001F03R0302", prefs.getCurrentHouseId());
        assertEquals("蓝湾花园1幢1单元302", ((TextView) main.findViewById(R.id.home_tv)).getText().toString());
    }

    @Test
    public void accountOfSeveralCompaniesPicksOneFirst() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000002");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        // This account gets a picker dialog instead of the main screen; its list fills later,
        // hence the second wait for two rows.
        App.until(() -> App.dialog() != null);
        Dialog picker = App.dialog();
        RecyclerView list = picker.findViewById(R.id.home_recyclerView);
        App.until(() -> list.getChildCount() == 2);
        // Row 1 is the second company, and choosing it must save company id c2 together with that
        // company's house id.
        assertEquals("翠苑物业", ((TextView) list.getChildAt(1).findViewById(R.id.home_name_tv)).getText().toString());
        App.click(list.getChildAt(1));
        App.next(MainActivity.class);
        assertEquals("c2", PreferencesUtils.getInstance().getLocalCompanyId());
        assertEquals("2001B001U001F05R0501", PreferencesUtils.getInstance().getCurrentHouseId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000001");
        App.type(login, R.id.pwd_et, "wrong123");
        App.click(login.findViewById(R.id.login_tv));
        // The expected text comes from the server's reply, and the saved login state stays false.
        App.until(() -> "账号或密码错误".equals(Ui.latestToast()));
        assertFalse(PreferencesUtils.getInstance().getLocalState());
    }

    @Test
    public void theAppRefusesAnEmptyPhoneItself() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        // The empty-account check is asserted straight after the click, with no wait.
        assertEquals("账号不能为空", Ui.latestToast());
    }

    @Test
    public void theAppRefusesAMalformedPhoneItself() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "1380000");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        assertEquals("手机号格式有误，请重新输入", Ui.latestToast());
        // An empty session map shows the seven-digit phone never produced a login on the server.
        assertTrue(app.store.sessions.isEmpty());
    }

    @Test
    public void theCompanyPickerRunsTheFlowItWasOpenedFor() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000002");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        App.until(() -> App.dialog() != null);
        // The password-login picker is cancelled, and the phone-login button then opens its own
        // picker with three rows instead of two.
        App.dialog().cancel();
        App.click(login.findViewById(R.id.phone_login_tv));
        App.until(() -> App.dialog() != null);
        RecyclerView list = App.dialog().findViewById(R.id.home_recyclerView);
        App.until(() -> list.getChildCount() == 3);
        App.click(list.getChildAt(0));
        // Choosing row 0 must continue the phone flow to GainCodeActivity with type register, and
        // still no session may exist.
        assertEquals("register", App.next(com.rennelor.home.ui.login.GainCodeActivity.class).getIntent().getStringExtra("type"));
        assertTrue(app.store.sessions.isEmpty());
    }
}
