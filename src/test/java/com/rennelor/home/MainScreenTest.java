/*
 * Checks the main screen reached after login: the bottom tabs switch which fragment is visible, an
 * update dialog appears on entry only after logging into the second company of the multi-company
 * account, and the guide's last page leads to login. Each test starts its own App in setUp and
 * stops it in tearDown. The shown helper finds the visible tab by asking each fragment whether it
 * is hidden.
 */
package com.rennelor.home;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.rennelor.home.bean.AppStatus;
import com.rennelor.home.ui.home.HomeFragment;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.home.PartyFragment;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.WelcomeActivity;
import com.rennelor.home.ui.mine.MineFragment;
import com.rennelor.home.utils.AppStatusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, its update check, and the guide. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The tab fragments stay in the fragment manager, so the visible one is the first that is not
     * hidden; it returns null when all are hidden.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    @Test
    public void tabsSwitchBetweenHomePartyAndMine() {
        MainActivity main = App.home();
        assertTrue(shown(main) instanceof HomeFragment);
        App.click(main.findViewById(R.id.tab_party_tv));
        assertTrue(shown(main) instanceof PartyFragment);
        // The party list fills later, so its text is waited for after the tab switch itself has
        // been asserted.
        App.until(() -> Ui.texts(shown(main).getView()).contains("党员志愿服务日"));
        App.click(main.findViewById(R.id.tab_mine_tv));
        assertTrue(shown(main) instanceof MineFragment);
        // The mine tab must show the logged-in user's name in user_name_tv.
        assertEquals("张伟", ((TextView) shown(main).getView().findViewById(R.id.user_name_tv)).getText().toString());
        App.click(main.findViewById(R.id.tab_home_tv));
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000002");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        App.until(() -> App.dialog() != null);
        // Row 1 of the picker is the company for which the server reports a newer version.
        App.click(((android.support.v7.widget.RecyclerView) App.dialog().findViewById(R.id.home_recyclerView)).getChildAt(1));
        App.next(MainActivity.class);
        App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must carry the new-version message and still be showing when checked.
        assertEquals("检测到新版本", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        App.home();
        // App.home's login leaves no alert dialog at all, so getLatestAlertDialog returns null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theGuidesLastPageOpensLogin() {
        // Nothing in the app starts the guide; here it opens inside the running app.
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        // The guide is opened with an empty Intent after the status is set to normal.
        WelcomeActivity welcome = App.launch(WelcomeActivity.class, new android.content.Intent());
        android.support.v4.view.ViewPager pager = welcome.findViewById(R.id.pager);
        // Jumping to index count - 1 and then settling gives the last page a view before it is
        // clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        App.settle();
        // The pager's last child is clicked, taken after settle as the view of the last page.
        App.click(pager.getChildAt(pager.getChildCount() - 1));
        App.next(LoginActivity.class);
        // The guide must be finishing once LoginActivity has been opened.
        assertTrue(welcome.isFinishing());
    }
}
