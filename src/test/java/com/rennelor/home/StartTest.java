/*
 * Checks the app's first screens under Robolectric. The splash must start LoginActivity between
 * 1.9 s and 2 s. The privacy agreement shown there either stores consent and keeps the login
 * screen, or shows a toast and ends the process. The exit is caught by installing a
 * SecurityManager whose checkExit throws ExitCalled, so the status can be checked instead of the
 * JVM stopping. tearDown closes the screens between tests.
 */
package com.rennelor.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SplashActivity;
import com.rennelor.home.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, then login with the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        App.closeScreens();
    }

    private LoginActivity startToLogin() {
        SplashActivity splash = App.launch(SplashActivity.class, new Intent());
        // Nothing may be started after 1900 ms, and LoginActivity must be after 100 ms more, which
        // pins the splash delay between 1.9 s and 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return App.next(LoginActivity.class);
    }

    @Test
    public void freshInstallShowsPrivacyAgreementAndAgreeingStoresConsent() {
        LoginActivity login = startToLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(PreferencesUtils.getInstance().getSecretAgreement());

        dialog.findViewById(R.id.agree_tv).performClick();
        // Idling the main looper runs whatever the click posted before consent and the dialog are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferencesUtils.getInstance().getSecretAgreement());
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertEquals("登录", ((TextView) login.findViewById(R.id.login_tv)).getText().toString());
    }

    @Test
    public void refusingThePrivacyAgreementClosesTheApp() {
        startToLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.refuse_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("不同意隐私协议，退出程序", Ui.latestToast());
        assertFalse(PreferencesUtils.getInstance().getSecretAgreement());

        SecurityManager before = System.getSecurityManager();
        // checkExit throws instead of letting System.exit stop the JVM; checkPermission is left
        // empty so that installing this manager does not block other calls.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The exit comes within one second of clock after the refusal; idleFor runs it, so
            // ExitCalled surfaces here, and finally puts the previous manager back whatever
            // happens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fail("the app did not exit");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(before);
        }
    }

    /**
     * A SecurityException subclass, the type checkExit may throw, carrying the exit status for the
     * assertion.
     */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }
}
