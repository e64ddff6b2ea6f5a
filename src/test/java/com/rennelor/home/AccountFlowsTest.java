/*
 * Drives the registration, forgotten-password and first-password flows through the app's screens
 * against a backend rebuilt from the seed for each test. The helpers chain the screens in their
 * order: the login screen opens the company dialog or the code screen, a verified code opens the
 * password screen, and its result comes back before a login is tried. Codes are read back from the
 * backend's store instead of a real SMS.
 */
package com.rennelor.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.GainCodeActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SetPwdActivity;
import com.rennelor.home.ui.mine.VerifyHouseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Registering, setting a password and recovering it, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {
    /**
     * Holds the backend of the current test, whose store supplies the sent codes.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
    }

    @After
    public void tearDown() {
        // Closes the screens opened during the test and stops the backend, so the next test starts
        // from the seed again.
        app.stop();
    }

    private GainCodeActivity registerFor(LoginActivity login, int companyRow) {
        App.click(login.findViewById(R.id.phone_login_tv));
        // The company list appears in a dialog after the phone-login tap.
        App.until(() -> App.dialog() != null);
        RecyclerView list = App.dialog().findViewById(R.id.home_recyclerView);
        // Waits until the seeded companies fill three rows, so companyRow must be 0 to 2.
        App.until(() -> list.getChildCount() == 3);
        App.click(list.getChildAt(companyRow));
        return App.next(GainCodeActivity.class);
    }

    private void askCode(GainCodeActivity screen, String phone) {
        App.type(screen, R.id.phone_et, phone);
        App.click(screen.findViewById(R.id.gain_code_tv));
        App.until(() -> "验证码已发送".equals(Ui.latestToast()));
        // A disabled button after the toast shows the countdown has started.
        assertFalse("the countdown runs", screen.findViewById(R.id.gain_code_tv).isEnabled());
    }

    private void setPassword(SetPwdActivity screen, String password) {
        App.type(screen, R.id.pwd_et, password);
        App.click(screen.findViewById(R.id.store_tv));
        App.until(screen::isFinishing);
        // The password screen must finish with result code 200.
        assertEquals(200, shadowOf(screen).getResultCode());
    }

    @Test
    public void registerWithThePrintedCodeThenSetAPasswordAndLogIn() {
        LoginActivity login = App.startToLogin();
        GainCodeActivity register = registerFor(login, 0);
        askCode(register, "13900000111");
        // Types the code the backend stored for this phone.
        App.type(register, R.id.code_et, app.store.codeSentTo("13900000111", "0"));
        App.click(register.findViewById(R.id.login_tv));
        SetPwdActivity setPwd = App.next(SetPwdActivity.class);
        setPassword(setPwd, "newpass1");

        MainActivity main = App.login(login, "13900000111", "newpass1");
        // After the first login, a newly registered account is taken on to VerifyHouseActivity.
        App.next(VerifyHouseActivity.class);
        assertNotNull(main);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        GainCodeActivity register = registerFor(App.startToLogin(), 0);
        askCode(register, "13900000111");
        // Waits out the toast gap so the error toast can appear.
        App.afterToast();
        // Whatever code was sent, this picks one that differs from it.
        App.type(register, R.id.code_et, "000000".equals(app.store.codeSentTo("13900000111", "0")) ? "111111" : "000000");
        App.click(register.findViewById(R.id.login_tv));
        App.until(() -> "验证码错误或已过期".equals(Ui.latestToast()));
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() {
        LoginActivity login = App.startToLogin();
        App.click(login.findViewById(R.id.forget_pwd_tv));
        GainCodeActivity forget = App.next(GainCodeActivity.class);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.title_tv)).getText().toString());
        askCode(forget, "13800000001");
        App.type(forget, R.id.code_et, app.store.codeSentTo("13800000001", "1"));
        App.click(forget.findViewById(R.id.login_tv));
        setPassword(App.next(SetPwdActivity.class), "fresh2026");

        App.type(login, R.id.account_et, "13800000001");
        // The seeded password for this account must now be refused.
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        App.until(() -> "账号或密码错误".equals(Ui.latestToast()));
        Activity main = App.login(login, "13800000001", "fresh2026");
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void anAccountWithoutPasswordSetsItsFirstOnceAndLogsIn() {
        // Account 13800000003 has no password yet, so any login attempt leads to SetPwdActivity.
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000003");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        SetPwdActivity setPwd = App.next(SetPwdActivity.class);
        assertEquals("13800000003", setPwd.getIntent().getStringExtra("phone"));
        setPassword(setPwd, "first2026");
        App.login(login, "13800000003", "first2026");

        // Reopening the same screen with the same intent must not allow setting the password a
        // second time without a fresh code.
        SetPwdActivity again = App.launch(SetPwdActivity.class, setPwd.getIntent());
        App.type(again, R.id.pwd_et, "other2026");
        App.click(again.findViewById(R.id.store_tv));
        App.until(() -> "请先获取并验证验证码".equals(Ui.latestToast()));
    }
}
