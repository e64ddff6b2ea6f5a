/*
 * Exercises the mine tab and the profile screens opened from it, checking each change both on
 * screen and in the store or request log of the App started for each test. Helpers chain the
 * navigation: mineTab logs in and switches to the tab, personInfo opens the profile and waits for
 * the phone field, pickHead goes through the album picker and cropper back to the profile, and
 * downloadUpdate carries the update check through to a written APK. The tests cover reloading,
 * renaming, the head image, password change, logout, the privacy page, cache cleaning, update
 * installs and rebuilding the tab's view.
 */
package com.rennelor.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.rennelor.home.bean.ResourceInfo;
import com.rennelor.home.download.DownLoadService;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.mine.ChangePwdActivity;
import com.rennelor.home.ui.mine.ChangeUserNameActivity;
import com.rennelor.home.ui.mine.MineFragment;
import com.rennelor.home.ui.mine.PersonInfoActivity;
import com.rennelor.home.ui.mine.PrivacyAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the profile screens on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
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
     * Uses the shared password; App.login returns the MainActivity it reaches, so only accounts
     * that log straight in fit here.
     */
    private MainActivity mineTab(String phone) {
        MainActivity main = App.login(App.startToLogin(), phone, "abc12345");
        App.settle();
        App.click(main.findViewById(R.id.tab_mine_tv));
        return main;
    }

    /**
     * Looks the fragment up by type rather than visibility, so it is still found while another tab
     * is shown; null if it was never added.
     */
    private static Fragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f;
        return null;
    }

    /**
     * The view under id must be a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The phone field fills only once the profile data arrives, so waiting for a non-empty text
     * keeps later checks from reading a blank screen.
     */
    private PersonInfoActivity personInfo(MainActivity main) {
        App.click(main.findViewById(R.id.user_info_ll));
        PersonInfoActivity info = App.next(PersonInfoActivity.class);
        App.until(() -> text(info, R.id.user_phone_tv).length() > 0);
        return info;
    }

    @Test
    public void mineTabShowsNameHouseAndReloadsOnPull() {
        MainActivity main = mineTab("13800000001");
        assertEquals("张伟", text(main, R.id.user_name_tv));
        assertEquals("蓝湾花园1幢1单元302", text(main, R.id.user_house_tv));
        // The store is changed after the first load, so only a reload can show the new name.
        app.store.userByPhone("13800000001").name = "张大伟";
        // a head image given by its whole address
        app.store.files.put("/files/h1.jpg", new byte[]{1});
        app.store.userByPhone("13800000001").headImg = "https://assets.example/photo/files/h1.jpg";
        // A pull of 600 on the refresh view starts the reload; the new name and a request for the
        // head image's path are both waited for.
        App.pull(mine(main).getView().findViewById(R.id.refresh), 600);
        App.until(() -> "张大伟".equals(text(main, R.id.user_name_tv)));
        App.until(() -> app.backend.served.contains("/files/h1.jpg"));
    }

    @Test
    public void anAccountWithoutNameShowsUserAndTheEndOfItsPhone() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000002");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        App.until(() -> App.dialog() != null);
        App.click(((android.support.v7.widget.RecyclerView) App.dialog().findViewById(R.id.home_recyclerView)).getChildAt(1));
        MainActivity main = App.next(MainActivity.class);
        App.settle();
        // The account has no name, so the tab builds one from a fixed prefix plus the last four
        // digits of 13800000002, that is 0002.
        assertEquals("用户0002", text(main, R.id.user_name_tv));
    }

    @Test
    public void aPickedPhotoBecomesTheHeadImage() throws Exception {
        // Two photos are placed for the picker; index 1 is picked first and index 0 for the
        // second, failing upload.
        File photo = Gallery.withPhotos(2).get(1);
        // Camera and storage permissions are granted up front so the picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoActivity info = personInfo(mineTab("13800000001"));
        pickHead(info, 1);
        // headImg turning non-empty shows the server stored the upload, and the screen must then
        // fetch that same path.
        App.until(() -> !app.store.userByPhone("13800000001").headImg.isEmpty());
        String head = app.store.userByPhone("13800000001").headImg;
        App.until(() -> app.backend.served.contains(head));
        // The source photo must still exist after cropping and upload.
        assertTrue(photo.exists());
        // the screen keeps where the server put the picture
        List<ResourceInfo> uploaded = ReflectionHelpers.getField(info, "picNetPath");
        assertEquals(head, uploaded.get(0).getResourcepath());

        // with the network gone the upload fails, and its dialog lets the screen go
        app.backend.stop();
        // The second pick goes through the same picker with the backend stopped, and passes only
        // once no dialog is left showing.
        pickHead(info, 0);
        App.until(() -> App.dialog() == null);
    }

    /**
     * Each step waits for its next screen: head row, the album option in the chooser dialog, a
     * grid item, the crop confirm, then back through the grid to the profile.
     */
    private static void pickHead(PersonInfoActivity info, int photo) {
        App.click(info.findViewById(R.id.user_head_rl));
        App.clickText(App.dialog().getWindow().getDecorView(), "从相册选择");
        ImageGridActivity grid = App.next(ImageGridActivity.class);
        GridView photos = findGrid(grid);
        App.settle();
        // The same index is passed as view position, position and id.
        photos.performItemClick(photos.getChildAt(photo), photo, photo);
        ImageCropActivity crop = App.next(ImageCropActivity.class);
        App.clickText(crop.getWindow().getDecorView(), "确定");
        // returnTo runs for the crop first and the grid second, the reverse of the order they were
        // opened over the profile.
        App.returnTo(grid, crop);
        App.returnTo(info, grid);
    }

    private static GridView findGrid(Activity a) {
        // The grid must be a direct child of the first view under android.R.id.content; findGrid
        // returns null if it is not there.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof GridView) return (GridView) root.getChildAt(i);
        return null;
    }

    @Test
    public void changingTheNameShowsOnProfileAndMineTab() {
        MainActivity main = mineTab("13800000001");
        PersonInfoActivity info = personInfo(main);
        App.click(info.findViewById(R.id.user_name_rl));
        ChangeUserNameActivity rename = App.next(ChangeUserNameActivity.class);
        App.click(rename.findViewById(R.id.store_tv));
        // Saving with an empty field gives the enter-a-name toast, and the name is typed only
        // after that.
        assertEquals("请输入昵称", Ui.latestToast());
        App.type(rename, R.id.user_name_et, "伟哥");
        App.click(rename.findViewById(R.id.store_tv));
        App.returnTo(info, rename);
        App.until(() -> "伟哥".equals(text(info, R.id.user_name_tv)));
        // Finishing the profile by hand and returning to main checks that the mine tab shows the
        // new name too.
        info.finish();
        App.returnTo(main, info);
        App.until(() -> "伟哥".equals(text(main, R.id.user_name_tv)));
    }

    @Test
    public void changingThePasswordSendsToLoginWhereOnlyTheNewOneWorks() {
        PersonInfoActivity info = personInfo(mineTab("13800000001"));
        App.click(info.findViewById(R.id.change_pwd_rl));
        ChangePwdActivity change = App.next(ChangePwdActivity.class);
        App.type(change, R.id.ole_pwd_et, "abc12345");
        // A new password of three characters breaks the 6 to 18 length rule named in the toast.
        App.type(change, R.id.new_pwd_et, "ab1");
        App.click(change.findViewById(R.id.store_tv));
        assertEquals("密码长度6-18位", Ui.latestToast());
        // afterToast sits between the two toast checks, so the next check reads a new toast.
        App.afterToast();
        App.type(change, R.id.ole_pwd_et, "wrong999");
        App.type(change, R.id.new_pwd_et, "next2027");
        App.click(change.findViewById(R.id.store_tv));
        App.until(() -> "原密码错误".equals(Ui.latestToast()));
        // The new-password field still holds next2027, so only the old password is typed again.
        App.type(change, R.id.ole_pwd_et, "abc12345");
        App.click(change.findViewById(R.id.store_tv));
        // A successful change lands on login, and the store then holds no session.
        LoginActivity login = App.next(LoginActivity.class);
        assertTrue(app.store.sessions.isEmpty());
        App.type(login, R.id.account_et, "13800000001");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        // The old password is refused, and App.login with the new one must still reach the main
        // screen.
        App.until(() -> "账号或密码错误".equals(Ui.latestToast()));
        App.login(login, "13800000001", "next2027");
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServer() {
        PersonInfoActivity info = personInfo(mineTab("13800000001"));
        // The first token in the store is kept so its removal can be checked after logout.
        String token = app.store.sessions.keySet().iterator().next();
        App.click(info.findViewById(R.id.login_out_tv));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the confirm dialog starts the logout.
        App.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        App.next(LoginActivity.class);
        assertTrue(!app.store.sessions.containsKey(token));
    }

    @Test
    public void thePrivacyAgreementOpensFromMineAndFromSetPassword() {
        MainActivity main = mineTab("13800000001");
        App.click(main.findViewById(R.id.privacy_agreement_rl));
        PrivacyAgreementActivity page = App.next(PrivacyAgreementActivity.class);
        assertTrue(text(page, R.id.agreement_content_tv).contains("个人信息"));
        // SetPwdActivity is launched directly with type register and a phone, to check that its
        // agreement link also opens the page.
        android.content.Intent setPwd = new android.content.Intent(main, com.rennelor.home.ui.login.SetPwdActivity.class)
                .putExtra("type", "register").putExtra("phone", "13900000111");
        Activity screen = App.launch(com.rennelor.home.ui.login.SetPwdActivity.class, setPwd);
        App.click(screen.findViewById(R.id.agreement_tv));
        App.next(PrivacyAgreementActivity.class);
    }

    @Test
    public void cleaningTheCacheShowsItsSizeDrop() throws Exception {
        // A file of 50 × 1024 = 51200 bytes in the cache directory gives the size label something
        // to show in KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp");
        try (FileOutputStream os = new FileOutputStream(cached)) {
            os.write(new byte[50 * 1024]);
        }
        MainActivity main = mineTab("13800000001");
        // Refreshing after the file was written lets the label count it before it is read.
        App.pull(mine(main).getView().findViewById(R.id.refresh), 600);
        String before = text(main, R.id.cache_size_tv);
        assertTrue(before, before.endsWith("KB"));
        App.click(main.findViewById(R.id.clean_rl));
        assertEquals("清理成功", Ui.latestToast());
        // After cleaning the label must read 0B and differ from the value before.
        assertEquals("0B", text(main, R.id.cache_size_tv));
        assertNotEquals(before, text(main, R.id.cache_size_tv));
    }

    /**
     * Logs into row 1 of the multi-company account; the update dialog shown on entry is dismissed
     * so later dialogs can be told apart.
     */
    private MainActivity mineTabOfCompanyTwo() {
        LoginActivity login = App.startToLogin();
        App.type(login, R.id.account_et, "13800000002");
        App.type(login, R.id.pwd_et, "abc12345");
        App.click(login.findViewById(R.id.login_tv));
        App.until(() -> App.dialog() != null);
        App.click(((android.support.v7.widget.RecyclerView) App.dialog().findViewById(R.id.home_recyclerView)).getChildAt(1));
        MainActivity main = App.next(MainActivity.class);
        App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        App.click(main.findViewById(R.id.tab_mine_tv));
        return main;
    }

    /** Checks for an update on the mine tab, accepts it and runs the download the app starts. */
    private File downloadUpdate(MainActivity main) {
        // Storage permissions are granted so the APK can be written to external files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the recorded dialogs makes the next latest dialog the offer from this click,
        // not one from earlier.
        ShadowAlertDialog.reset();
        App.click(main.findViewById(R.id.check_update_rl));
        App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本", shadowOf(offer).getMessage().toString());
        App.click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        // Accepting the offer starts DownLoadService; under Robolectric a started service is only
        // recorded, so it is built from that Intent and run by hand.
        android.content.Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        org.robolectric.Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        // The download lands as update.apk in external files; the wait needs both a request for
        // the 1.1 APK and a non-empty file.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "update.apk");
        App.until(() -> app.backend.served.contains("/download/app-1.1.apk") && apk.length() > 0);
        App.settle();
        return apk;
    }

    @Test
    public void anUpdateSignedLikeTheAppIsHandedToTheInstaller() throws Exception {
        MainActivity main = mineTabOfCompanyTwo();
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The same certificate is given to the installed package and registered for the download's
        // path, so the two signatures match.
        android.content.pm.Signature cert = new android.content.pm.Signature("30820122300d06092a864886f70d0101");
        shadowOf(pm).getInternalMutablePackageInfo("com.rennelor.home").signatures = new android.content.pm.Signature[]{cert};
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "update.apk");
        // This host's package parser drops APK signatures, so it is told the download's certificate.
        android.content.pm.PackageInfo archive = new android.content.pm.PackageInfo();
        archive.packageName = "com.rennelor.home";
        archive.signatures = new android.content.pm.Signature[]{cert};
        // Registered before the download, under the path the app will write to.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        downloadUpdate(main);
        // Installing means a VIEW of the package-archive type, with a URI from the app's file
        // provider.
        android.content.Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.rennelor.home.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void anUpdateThatIsNotTheAppsOwnIsNotInstalled() throws Exception {
        // No signatures are set here, so the file is kept but no activity may be started.
        File apk = downloadUpdate(mineTabOfCompanyTwo());
        assertTrue(apk.length() > 0);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noNewerVersionSaysTheAppIsUpToDate() {
        MainActivity main = mineTab("13800000001");
        App.click(main.findViewById(R.id.check_update_rl));
        App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // For a one-company account the check ends in the up-to-date message.
        assertEquals("您的版本已是最新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theMineTabSurvivesItsViewBeingRebuilt() {
        MainActivity main = mineTab("13800000001");
        Fragment mine = mine(main);
        // Detach and attach with commitNow tear down and rebuild the fragment's view at once, and
        // the name must be filled into the new view.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        App.settle();
        assertEquals("张伟", ((TextView) mine.getView().findViewById(R.id.user_name_tv)).getText().toString());
    }
}
