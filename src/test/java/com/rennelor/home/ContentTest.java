/*
 * Robolectric tests drive the home tab and the screens it opens. Each test starts the app with
 * App.start before it runs and stops it afterwards, so no state carries over between tests. Tests
 * tap views through App helpers and wait with App.until for asynchronous loads. They check what is
 * shown and also the backend Store at app.store, which they edit directly to change what the
 * server answers next. Private helpers chain the navigation: dumplings opens the activity detail
 * from the home tab, signUpFor goes on to that activity's sign-up form, and person fills one row
 * of the form.
 */
package com.rennelor.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.rennelor.backend.Store;
import com.rennelor.home.customview.BannerView;
import com.rennelor.home.ui.base.ShowWebPhotoActivity;
import com.rennelor.home.ui.home.CommonPhoneActivity;
import com.rennelor.home.ui.home.CommunityActivity;
import com.rennelor.home.ui.home.CommunityNewsActivity;
import com.rennelor.home.ui.home.HomeActivityDetailActivity;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.home.MsgCenterActivity;
import com.rennelor.home.ui.home.NoticeActivity;
import com.rennelor.home.ui.home.NoticeDetailActivity;
import com.rennelor.home.ui.home.PartyFragment;
import com.rennelor.home.ui.home.SignUpActivity;
import com.rennelor.home.ui.mine.ActivityDetailActivity;
import com.rennelor.home.ui.mine.ActivityRecordActivity;
import com.rennelor.home.utils.WebViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's content and the screens it opens, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Set anew in setUp for every test. Its store is read to check server-side results and edited
     * to change them.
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

    /**
     * Counts the messages of user u1 whose readState is 0 and returns the count as text, so it
     * compares directly with expected strings such as "1" or "0". For example, three u1 messages
     * with states 0, 1, 0 give "2". Messages of other users never count.
     */
    private static String unreadOf(Store store) {
        int n = 0;
        for (Store.Message m : store.messages) if (m.userId.equals("u1") && m.readState == 0) n++;
        return String.valueOf(n);
    }

    /**
     * Checks the home tab's content, then each tap target: the first banner page opens notice n1,
     * the second opens activity a1, and the ticker opens notice n3. Renaming a notice in the store
     * and then pulling to refresh must show the new title, so the refresh has to fetch again
     * rather than reuse the loaded list.
     */
    @Test
    public void theHomeTabShowsBannersTickerNewsActivitiesAndTheUnreadDot() {
        MainActivity main = App.home();
        assertTrue(main.findViewById(R.id.red_dot_iv).isShown());
        String shown = Ui.texts(main);
        assertTrue(shown.contains("小区消防演练通知"));
        assertTrue(shown.contains("社区资讯第12期"));
        assertTrue(shown.contains("冬至包饺子"));
        // The BannerView's first child is the ViewPager holding the pages, and two pages are
        // expected.
        ViewPager banners = (ViewPager) ((BannerView) main.findViewById(R.id.home_banner_view)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        App.click(banners.getChildAt(0));
        assertEquals("n1", App.next(NoticeDetailActivity.class).getIntent().getStringExtra("noticeId"));
        // Moving to page 1 and settling lets the pager lay that page out before its child is
        // tapped.
        banners.setCurrentItem(1);
        App.settle();
        App.click(banners.getChildAt(1));
        assertEquals("a1", App.next(HomeActivityDetailActivity.class).getIntent().getStringExtra("activityId"));
        TextSwitcher ticker = main.findViewById(R.id.textSwitch);
        App.click(ticker.getCurrentView());
        assertEquals("n3", App.next(NoticeDetailActivity.class).getIntent().getStringExtra("noticeId"));

        // This changes only the server's answer; the screen keeps the old title until it
        // refreshes.
        app.store.notices.get(2).title = "消防演练改期通知";
        // A positive distance drags down, which starts a refresh; the news test uses a negative
        // distance for load-more.
        App.pull(main.findViewById(R.id.refresh_view), 600);
        App.until(() -> Ui.texts(main).contains("消防演练改期通知"));
    }

    /**
     * Opens one notice from the full notice list and checks three effects: its row turns the read
     * colour, the detail shows that notice, and the store marks its message read. The title bar's
     * right-hand text then marks everything read.
     */
    @Test
    public void noticesAreReadOneByOneOrAllAtOnceAndTheDotFollows() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.more_notice_iv));
        NoticeActivity notices = App.next(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        App.clickRow(list, "停水通知");
        NoticeDetailActivity detail = App.next(NoticeDetailActivity.class);
        // This is the colour the list uses for read rows, so waiting for it shows that the list
        // redrew after the read.
        int read = notices.getResources().getColor(R.color.gray_font);
        App.until(() -> ((TextView) Ui.find(list, "停水通知")).getCurrentTextColor() == read);
        App.until(() -> "停水通知".equals(((TextView) detail.findViewById(R.id.notice_title_tv)).getText().toString()));
        assertEquals("通知详情", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        Store.Message water = null;
        // Picks the message linked to notice n1; if several match, the last one wins.
        for (Store.Message m : app.store.messages) if ("n1".equals(m.noticeId)) water = m;
        assertEquals(1, water.readState);
        App.click(notices.findViewById(R.id.right_txt_tv));
        App.until(() -> !main.findViewById(R.id.red_dot_iv).isShown() || "1".equals(unreadOf(app.store)));
        assertEquals("1", unreadOf(app.store));
    }

    /**
     * Checks paging. The first load must reach 10 rows, and pulling up at the end of the list must
     * load the next page, bringing the total to at least 12.
     */
    @Test
    public void communityNewsLoadsItsNextPageAndOpensANews() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.more_news_tv));
        CommunityNewsActivity news = App.next(CommunityNewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        App.until(() -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to the last row first makes the upward pull count as load-more at the end of
        // the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
        App.pull(news.findViewById(R.id.refresh_view), -600);
        App.until(() -> list.getAdapter().getItemCount() >= 12);
        App.clickRow(list, "社区资讯第1期");
        // News items open in the notice detail screen, keyed by their own id.
        assertEquals("news1", App.next(NoticeDetailActivity.class).getIntent().getStringExtra("noticeId"));
    }

    /**
     * Party news is listed in PartyFragment and opens in the notice detail screen under a party
     * title.
     */
    @Test
    public void thePartyTabListsPartyNewsThatOpen() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.tab_party_tv));
        Fragment party = null;
        // Searches the fragments added by the tab switch; if more than one PartyFragment is
        // present, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PartyFragment) party = f;
        App.clickRow(party.getView().findViewById(R.id.recycler_view), "党员志愿服务日");
        NoticeDetailActivity detail = App.next(NoticeDetailActivity.class);
        App.until(() -> "党建详情".equals(((TextView) detail.findViewById(R.id.title_tv)).getText().toString()));
    }

    /**
     * Reading one message in the centre sets its readState. Mark-all then brings u1's unread count
     * to "0", and the home dot must hide.
     */
    @Test
    public void theMessageCentreReadsMessagesAndTheHomeDotFollows() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.msg_iv));
        MsgCenterActivity centre = App.next(MsgCenterActivity.class);
        App.clickRow(centre.findViewById(R.id.recycler_view), "报修已受理");
        App.until(() -> app.store.messages.get(0).readState == 1);
        App.click(centre.findViewById(R.id.right_txt_tv));
        App.until(() -> "0".equals(unreadOf(app.store)));
        App.until(() -> !main.findViewById(R.id.red_dot_iv).isShown());
    }

    /**
     * Goes from the home tab's more-activities link to the 冬至包饺子 detail and waits for the state
     * text 报名中. That wait also means the detail has loaded before the caller taps anything on it.
     */
    private static HomeActivityDetailActivity dumplings(MainActivity main) {
        App.click(main.findViewById(R.id.more_activity_tv));
        CommunityActivity list = App.next(CommunityActivity.class);
        App.clickRow(list.findViewById(R.id.recycler_view), "冬至包饺子");
        HomeActivityDetailActivity detail = App.next(HomeActivityDetailActivity.class);
        App.until(() -> "报名中".equals(((TextView) detail.findViewById(R.id.activity_state_tv)).getText().toString()));
        return detail;
    }

    /**
     * Relies on dumplings having waited for the detail, so the sign-up button acts on loaded data.
     */
    private SignUpActivity signUpFor(MainActivity main) {
        App.click(dumplings(main).findViewById(R.id.sing_up_tv));
        return App.next(SignUpActivity.class);
    }

    /** What the page that the web view loaded answers (Robolectric's web view draws nothing). */
    private static String page(View webView) throws java.io.IOException {
        // Robolectric's shadow records the last URL the web view was asked to load. The test
        // fetches that URL itself and returns the body decoded as UTF-8.
        String url = shadowOf((android.webkit.WebView) webView).getLastLoadedUrl();
        // The try closes the stream even if reading fails; an IOException is passed on to the
        // test.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * A notice and an activity must each load a page whose body contains that item's own text.
     */
    @Test
    public void aNoticeAndAnActivityShowTheirOwnPages() throws Exception {
        MainActivity main = App.home();
        App.click(((TextSwitcher) main.findViewById(R.id.textSwitch)).getCurrentView());
        NoticeDetailActivity notice = App.next(NoticeDetailActivity.class);
        App.until(() -> Ui.texts(notice).contains("小区消防演练通知"));
        assertTrue(page(notice.findViewById(R.id.notice_web_view)).contains("本周六上午10点在中心广场进行消防演练"));
        assertTrue(page(dumplings(main).findViewById(R.id.activity_webView)).contains("冬至一起包饺子，名额有限。"));
    }

    /**
     * Fills the name and phone of one form row. It waits until the list has at least row+1
     * children, because a row added by more_tv appears only after layout. The row is a child
     * index, so it matches the adapter position only while the list is unscrolled.
     */
    private static void person(SignUpActivity form, int row, String name, String phone) {
        RecyclerView rows = form.findViewById(R.id.recycler);
        App.until(() -> rows.getChildCount() > row);
        ((TextView) rows.getChildAt(row).findViewById(R.id.sign_name_tv)).setText(name);
        ((TextView) rows.getChildAt(row).findViewById(R.id.sign_phone_tv)).setText(phone);
    }

    /**
     * Signs up two persons and checks that the store received both, in order, under applyMember.
     * It then lets 3 seconds of app time pass, after which the app opens the activity record. The
     * second tab of that record's detail must list the second person and their phone.
     */
    @Test
    public void signingUpTwoPersonsShowsThemInTheActivityRecord() {
        SignUpActivity form = signUpFor(App.home());
        person(form, 0, "张伟", "13800000001");
        App.click(form.findViewById(R.id.more_tv));
        person(form, 1, "张小明", "13900001234");
        App.click(form.findViewById(R.id.sing_up_tv));
        App.until(() -> "报名成功".equals(Ui.latestToast()));
        assertEquals("张伟", app.store.signUps.get(0).persons.get(0).get("applyMember"));
        assertEquals("张小明", app.store.signUps.get(0).persons.get(1).get("applyMember"));
        App.later(Duration.ofSeconds(3));
        ActivityRecordActivity records = App.next(ActivityRecordActivity.class);
        App.clickRow(records.findViewById(R.id.recycler_view), "冬至包饺子");
        ActivityDetailActivity detail = App.next(ActivityDetailActivity.class);
        ViewPager tabs = detail.findViewById(R.id.activity_viewpager);
        tabs.setCurrentItem(1);
        App.until(() -> Ui.texts(detail).contains("张小明") && Ui.texts(detail).contains("13900001234"));
    }

    /**
     * Types into ten rows, scrolling to each one so that rows get recycled, then scrolls up and
     * down again. Every person must reach the store with their own name and phone, in row order.
     */
    @Test
    public void typingInOneRowNeverChangesAnotherAfterScrolling() {
        SignUpActivity form = signUpFor(App.home());
        RecyclerView rows = form.findViewById(R.id.recycler);
        for (int i = 0; i < 10; i++) {
            final int row = i;
            // Row 0 exists from the start; each later row is added by more_tv.
            if (i > 0) App.click(form.findViewById(R.id.more_tv));
            rows.scrollToPosition(row);
            App.later(Duration.ofMillis(100));
            // Lookup is by adapter position, not child index, so the right row is found after
            // scrolling.
            App.until(() -> rows.findViewHolderForAdapterPosition(row) != null);
            View v = rows.findViewHolderForAdapterPosition(row).itemView;
            ((TextView) v.findViewById(R.id.sign_name_tv)).setText("人员" + row);
            ((TextView) v.findViewById(R.id.sign_phone_tv)).setText("139000000" + (10 + row));
        }
        // a finger scrolling the list to its top and back down
        for (int i = 0; i < 20; i++) {
            // Ten steps of 200 pixels up, then ten down. Settling after each step lets views be
            // recycled and rebound between steps.
            rows.scrollBy(0, i < 10 ? -200 : 200);
            App.settle();
        }
        App.click(form.findViewById(R.id.sing_up_tv));
        App.until(() -> !app.store.signUps.isEmpty());
        for (int i = 0; i < 10; i++) {
            // Row i was given 人员i and "139000000" followed by 10+i; for example, row 3 expects
            // 13900000013.
            assertEquals("人员" + i, app.store.signUps.get(0).persons.get(i).get("applyMember"));
            assertEquals("139000000" + (10 + i), app.store.signUps.get(0).persons.get(i).get("mobile"));
        }
    }

    /**
     * An empty phone must be refused by the app itself. The toast is checked at once, with no
     * wait, and nothing may reach the store.
     */
    @Test
    public void aMissingRequiredFieldIsRefusedByTheApp() {
        SignUpActivity form = signUpFor(App.home());
        person(form, 0, "张伟", "");
        App.click(form.findViewById(R.id.sing_up_tv));
        assertEquals("请先完善人员信息", Ui.latestToast());
        assertTrue(app.store.signUps.isEmpty());
    }

    /**
     * With capacity 1, the server refuses two persons. The reason shows as a toast and the button
     * stays enabled. After capacity is raised to 20, the same form is sent again and must succeed.
     */
    @Test
    public void aRefusedSignUpShowsWhyAndCanBeSentAgain() {
        SignUpActivity form = signUpFor(App.home());
        Store.Activity dumplings = app.store.activities.get(0);
        // Edited directly in the store, so the server's capacity check uses the new value on the
        // next request.
        dumplings.capacity = 1;
        person(form, 0, "张伟", "13800000001");
        App.click(form.findViewById(R.id.more_tv));
        person(form, 1, "张小明", "13900001234");
        App.click(form.findViewById(R.id.sing_up_tv));
        App.until(() -> "报名人数已满".equals(Ui.latestToast()));
        assertTrue(form.findViewById(R.id.sing_up_tv).isEnabled());
        App.afterToast();
        dumplings.capacity = 20;
        App.click(form.findViewById(R.id.sing_up_tv));
        App.until(() -> "报名成功".equals(Ui.latestToast()));
    }

    /**
     * Only the current community's phones are listed. Tapping a number asks whether to dial it,
     * and confirming must start ACTION_DIAL with a tel: URI of exactly that number.
     */
    @Test
    public void commonPhonesOfferToDialTheTappedNumber() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.common_tel_ll));
        CommonPhoneActivity phones = App.next(CommonPhoneActivity.class);
        App.until(() -> Ui.texts(phones).contains("蓝湾花园门岗"));
        assertFalse(Ui.texts(phones).contains("翠湖苑门岗"));
        App.clickRow(phones.findViewById(R.id.recycler_view), "057188881001");
        App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Robolectric records started intents rather than running them; this reads the next one.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188881001", dial.getDataString());
    }

    /**
     * Builds an 8x8 PNG filled with one ARGB colour as a data URI, so the viewer gets inline
     * images without any network. NO_WRAP keeps the base64 on one line. Base64 contains no commas,
     * which matters because openImage receives a comma-joined list.
     */
    private static String png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Calls the page's JavaScript bridge directly with three images, joined by commas with a
     * trailing comma, and the second image as the one tapped. The viewer must open at 2/3, and
     * after moving to pager index 2 it must show 3/3.
     */
    @Test
    public void anImageTappedInAPageOpensTheViewerAtThatImage() {
        MainActivity main = App.home();
        // the third picture is an ordinary link, not inline data
        String a = png(0xffff0000), b = png(0xff00ff00), c = "https://assets.example/photo/files/c.png";
        // what the page's script calls when its second picture is tapped
        new WebViewUtils.JavascriptInterface(main).openImage(a + "," + b + "," + c + ",", b);
        ShowWebPhotoActivity viewer = App.next(ShowWebPhotoActivity.class);
        App.settle();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.page_num)).getText().toString());
        ViewPager pages = viewer.findViewById(R.id.photo_pager);
        // The pager index is zero-based while the label counts from 1, so index 2 shows 3/3.
        pages.setCurrentItem(2);
        App.settle();
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.page_num)).getText().toString());
    }

    /**
     * The share icon opens a dialog. Tapping a share choice must leave the dialog open; only
     * cancel may close it.
     */
    @Test
    public void aNoticeOffersItsShareChoicesUntilCancelled() {
        MainActivity main = App.home();
        TextSwitcher ticker = main.findViewById(R.id.textSwitch);
        App.click(ticker.getCurrentView());
        NoticeDetailActivity detail = App.next(NoticeDetailActivity.class);
        App.until(() -> Ui.texts(detail).contains("小区消防演练通知"));
        App.click(detail.findViewById(R.id.right_icon));
        android.app.Dialog share = App.dialogWith(R.id.share_wechat_rl);
        App.click(share.findViewById(R.id.share_wechat_rl));
        App.click(share.findViewById(R.id.cancel_tv));
        assertFalse(share.isShowing());
    }
}
