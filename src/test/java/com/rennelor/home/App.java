package com.rennelor.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.rennelor.backend.Backend;
import com.rennelor.backend.Store;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would, against the stand-in backend started for each test. */
public class App {
    public final Backend backend;
    public final Store store;

    private App(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    /** A fresh backend from the seed; the app's setting points every host at it. */
    public static App start() throws IOException {
        App app = new App(new Backend(Store.load(Backend.SEED)));
        app.backend.start(0);
        System.setProperty("rennelor.server", app.backend.url());
        return app;
    }

    public void stop() {
        System.clearProperty("rennelor.server");
        backend.stop();
    }

    /** Runs the main thread until cond holds, letting replies from the backend arrive. */
    public static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for replies in flight, then runs what they posted. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void later(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** A tap, then the time a user takes before the next one. */
    public static void click(View v) {
        v.performClick();
        later(Duration.ofMillis(600));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The screen the app opened next, created and shown. */
    public static Activity next() {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Activity a = next();
        assertEquals(expected, a.getClass());
        return (T) a;
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Splash, then the login screen after 2 s, agreeing to the privacy agreement if asked. */
    public static LoginActivity startToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        later(Duration.ofSeconds(2));
        LoginActivity login = next(LoginActivity.class);
        Dialog agreement = dialog();
        if (agreement != null) click(agreement.findViewById(R.id.agree_tv));
        return login;
    }

    /** Logs in from the login screen with an account of one company. */
    public static MainActivity login(LoginActivity login, String phone, String password) {
        type(login, R.id.account_et, phone);
        type(login, R.id.pwd_et, password);
        click(login.findViewById(R.id.login_tv));
        return next(MainActivity.class);
    }
}
