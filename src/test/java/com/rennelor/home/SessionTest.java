/*
 * Tests session handling: a saved login that SplashActivity reuses, a deep link that passes
 * through login to an activity detail screen, and two ways a session ends. A session can end
 * because the server forgets the token or because the password was changed by another client, and
 * both show up as a dialog after a pull-to-refresh on the home tab. The last test sends reply JSON
 * built by hand through DataSubscriber to an IBaseView that records its calls, showing which
 * callback each reply code reaches.
 */
package com.rennelor.home;

import android.app.Dialog;
import android.widget.TextView;

import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.CallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.ui.base.IBaseView;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SplashActivity;
import com.rennelor.home.utils.PreferencesUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A saved login, a deep link, and what happens when the session ends. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * The App running for the current test; its Store's sessions are cleared to make the server
     * forget tokens.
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
    public void aSavedLoginLogsInAgainFromTheSplash() {
        // After a login the home screen is closed and the server's sessions dropped, so the splash
        // must log in again from saved data, which leaves exactly one session.
        App.login(App.startToLogin(), "13800000001", "abc12345").finish();
        app.store.sessions.clear();
        App.launch(SplashActivity.class, new android.content.Intent());
        App.next(MainActivity.class);
        assertEquals(1, app.store.sessions.size());
    }

    @Test
    public void aSharedActivityLinkOpensThatActivityAfterLogin() {
        App.login(App.startToLogin(), "13800000001", "abc12345").finish();
        // The link carries activityId and tenantId; the home screen receives the id as an extra
        // and then opens the detail screen, whose class is compared by name.
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("zhdwy://app/activity?activityId=a1&tenantId=c1"));
        App.launch(SplashActivity.class, link);
        MainActivity main = App.next(MainActivity.class);
        assertEquals("a1", main.getIntent().getStringExtra("activityId"));
        android.app.Activity detail = App.next();
        assertEquals("com.rennelor.home.ui.home.HomeActivityDetailActivity", detail.getClass().getName());
        assertEquals("a1", detail.getIntent().getStringExtra("activityId"));
        App.until(() -> "冬至包饺子".equals(((TextView) detail.findViewById(R.id.activity_title_tv)).getText().toString()));
    }

    /** Pulls the home tab to refresh and returns what the dialog that follows says. */
    private static String dialogAfterRefresh(MainActivity main) {
        // A 600 pull on the refresh view makes a request that meets the ended session.
        App.pull(main.findViewById(R.id.refresh_view), 600);
        App.until(() -> App.dialog() != null);
        return ((TextView) App.dialog().findViewById(R.id.login_out_des_tv)).getText().toString();
    }

    @Test
    public void aStaleTokenShowsTheLoginFailureDialogWhoseButtonOpensLogin() {
        MainActivity main = App.home();
        // the stand-in restarted: it no longer knows the token
        app.store.sessions.clear();
        // The failure dialog comes with the saved token emptied and the saved login state turned
        // false.
        assertEquals(main.getString(R.string.login_failure), dialogAfterRefresh(main));
        assertEquals("", PreferencesUtils.getInstance().getLocalToken());
        assertFalse(PreferencesUtils.getInstance().getLocalState());
        App.click(App.dialog().findViewById(R.id.sure_tv));
        App.next(LoginActivity.class);
    }

    @Test
    public void aPasswordChangedOnAnotherPhoneShowsTheLoggedOutDialog() throws Exception {
        MainActivity main = App.home();
        // Logs in as a second client to get a token, then changes the password with it; the app's
        // own token then answers as logged out, not as a login failure.
        String token = (String) ((java.util.Map<?, ?>) post("app/common/yezhu/login",
                "account=13800000001&password=abc12345&context=c1").get("data")).get("token");
        post("app/common/yezhu/updateNewPassWord", "type=1&token=" + token + "&oldPassword=abc12345&password=other2026");
        assertEquals(main.getString(R.string.login_out), dialogAfterRefresh(main));
    }

    /** Another client's form post to the backend, and its answer. */
    private java.util.Map<?, ?> post(String path, String form) throws java.io.IOException {
        // A plain form POST; Gson reads the JSON reply into a Map, so nested objects such as
        // "data" come back as Maps too.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.url() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), java.util.Map.class);
        }
    }

    /** What each reply code does, as DataSubscriber routes it to the screen. */
    @Test
    public void replyCodesReachTheirScreenCallbacks() {
        // Codes 200 and 0 with state true reach onDataNext; every other case first shows the
        // message "m" as a toast and then calls the view callback named after it.
        assertEquals("data", route(200, true, null));
        assertEquals("data", route(0, true, null));
        assertEquals("toast:m loginFailure", route(419, false, null));
        // These four codes all lead to onLoginOut.
        for (int code : new int[]{401, 420, 422, 503}) assertEquals("toast:m onLoginOut", route(code, false, null));
        assertEquals("toast:m setPwd", route(301, false, null));
        assertEquals("toast:m goToReLogin", route(40001, false, null));
        // Code 500 still reaches onDataNext when data holds a string, and goes to onError only
        // when data is null.
        assertEquals("data", route(500, false, "138****5678"));
        assertEquals("toast:m error", route(500, false, null));
    }

    private String route(int code, boolean state, String data) {
        List<String> seen = new ArrayList<>();
        // Each callback appends its name to seen, so the joined list shows both which calls were
        // made and in what order.
        IBaseView view = new IBaseView() {
            public void setPwd() { seen.add("setPwd"); }
            public void goToReLogin() { seen.add("goToReLogin"); }
            public void loginFailure() { seen.add("loginFailure"); }
            public void showNetToast(String s) { seen.add("toast:" + s); }
            public void onLoginOut() { seen.add("onLoginOut"); }
            public void showNetError() { seen.add("netError"); }
            public <T> LifecycleTransformer<T> bindToLife() { return null; }
        };
        // Builds the reply with msg "m", and data as either JSON null or the given string in
        // quotes.
        BaseCallModel<String> model = new com.google.gson.Gson().fromJson(
                "{\"code\":" + code + ",\"state\":" + state + ",\"msg\":\"m\",\"data\":" + (data == null ? "null" : "\"" + data + "\"") + "}",
                new com.google.gson.reflect.TypeToken<BaseCallModel<String>>() { }.getType());
        // onNext is called directly, so the callbacks run before route returns.
        new DataSubscriber<CallModel>(view) {
            @Override
            protected void onDataNext(CallModel m) { seen.add("data"); }

            @Override
            protected void onError() { seen.add("error"); }
        }.onNext(model);
        // Gives, for example, "toast:m setPwd" for code 301.
        return String.join(" ", seen);
    }
}
