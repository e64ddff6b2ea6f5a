package com.rennelor.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.rennelor.backend.Backend;
import com.rennelor.backend.Store;
import com.rennelor.home.bean.AppStatus;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SplashActivity;
import com.rennelor.home.utils.AppStatusManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        // a fresh process: the app has not been through its splash yet
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_RECYCLE);
        App app = new App(new Backend(Store.load(Backend.SEED)));
        app.backend.start(0);
        System.setProperty("rennelor.server", app.backend.url());
        return app;
    }

    /** Closes every screen the test opened (as the system would), then the backend. */
    public void stop() {
        closeScreens();
        System.clearProperty("rennelor.server");
        backend.stop();
    }

    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen the app already closed
            }
        }
        screens.clear();
    }

    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Opens a screen as the system does: created, started, resumed and shown. */
    public static <T extends Activity> T launch(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        screens.add(controller);
        return controller.setup().get();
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

    /** The app shows no toast within 2 s (real time) of the last one: a user reads it first. */
    public static void afterToast() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the time a user takes before the next one. */
    public static void click(View v) {
        v.performClick();
        later(Duration.ofMillis(600));
    }

    /** A finger pulling the view's content down (refresh), or up when dy is negative (load more). */
    public static void pull(View v, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = dy > 0 ? 20 : v.getHeight() - 20;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        later(Duration.ofMillis(600));
    }

    /** Taps the visible view whose text is exactly text. */
    public static void clickText(View root, String text) {
        View v = Ui.find(root, text);
        if (v == null) fail("no view shows " + text);
        click(v);
    }

    /** Taps the row of the list that shows text (null: its last row), once the list shows it. */
    public static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        View[] found = new View[1];
        until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            found[0] = text == null ? (list.getChildCount() > 0 ? list.getChildAt(list.getChildCount() - 1) : null) : Ui.find(list, text);
            return found[0] != null;
        });
        View v = found[0];
        while (!v.hasOnClickListeners() && v != list) v = (View) v.getParent();
        click(v);
    }

    /** The closed screen's result reaches the screen that opened it. */
    public static void returnTo(Activity opener, Activity closed) {
        until(closed::isFinishing);
        shadowOf(opener).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        later(Duration.ofMillis(100));
    }

    /** A finger swiping across the list's row horizontally by dx (negative: to the left). */
    public static void swipe(android.support.v7.widget.RecyclerView list, View row, int dx) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = dx < 0 ? list.getWidth() - 20 : 20;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 8f, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        later(Duration.ofMillis(600));
    }

    /** The controller of a screen the test opened, to pause or resume it as the system would. */
    public static ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : screens) if (c.get() == a) return c;
        return null;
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
            return launch(c, intent);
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

    /** Waits for the dialog that holds the view id, and returns it. */
    public static Dialog dialogWith(int id) {
        until(() -> dialog() != null && dialog().findViewById(id) != null);
        return dialog();
    }

    /** Splash, then the login screen after 2 s, agreeing to the privacy agreement if asked. */
    public static LoginActivity startToLogin() {
        launch(SplashActivity.class, new Intent());
        later(Duration.ofSeconds(2));
        LoginActivity login = next(LoginActivity.class);
        Dialog agreement = dialog();
        if (agreement != null) click(agreement.findViewById(R.id.agree_tv));
        return login;
    }

    /** 张伟 logged in from the app's start, his main screen loaded. */
    public static MainActivity home() {
        MainActivity main = login(startToLogin(), "13800000001", "abc12345");
        settle();
        return main;
    }

    /** Logs in from the login screen with an account of one company. */
    public static MainActivity login(LoginActivity login, String phone, String password) {
        return login(login, phone, password, null);
    }

    /** Logs in, picking the company by name when the account has several (null: it has one). */
    public static MainActivity login(LoginActivity login, String phone, String password, String companyName) {
        type(login, R.id.account_et, phone);
        type(login, R.id.pwd_et, password);
        click(login.findViewById(R.id.login_tv));
        if (companyName != null) {
            clickRow(dialogWith(R.id.home_recyclerView).findViewById(R.id.home_recyclerView), companyName);
        }
        return next(MainActivity.class);
    }
}
