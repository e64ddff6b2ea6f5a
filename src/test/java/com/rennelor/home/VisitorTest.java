/*
 * Drives the home screens against the in-process backend from App and checks both what the UI
 * shows and what lands in its Store. Each test gets a fresh App in setUp, with camera and storage
 * permissions granted, and tearDown stops it. The invitation tests fill in the form and read back
 * the saved times. passes seeds invitations straight into the store for the record list. The door,
 * face-pass and camera tests follow activities through App.next and App.returnTo and inspect the
 * store's openings and members and the files the backend served.
 */
package com.rennelor.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.rennelor.backend.Store;
import com.rennelor.home.ui.home.CameraResultActivity;
import com.rennelor.home.ui.home.CustomPhoto1Activity;
import com.rennelor.home.ui.home.FacePassActivity;
import com.rennelor.home.ui.home.InviteVisitorsActivity;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.home.PhoneOpenDoorActivity;
import com.rennelor.home.ui.home.VisitorsDetailActivity;
import com.rennelor.home.ui.home.VisitorsRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wx.wheelview.widget.WheelView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visitor passes, opening doors and face pass, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    /**
     * Replaced in each setUp; assertions read its store and backend.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
        // Granted ahead so the app's permission checks for camera and storage succeed without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Opens the invite form from the home screen's visitor tile and returns the activity it
     * started.
     */
    private InviteVisitorsActivity invite(MainActivity main) {
        App.click(main.findViewById(R.id.invite_visitor_ll));
        return App.next(InviteVisitorsActivity.class);
    }

    @Test
    public void anInvitationForTomorrowIsSharedWithTheVisitor() {
        InviteVisitorsActivity invite = invite(App.home());
        App.type(invite, R.id.visitor_phone_et, "13912345678");
        App.click(invite.findViewById(R.id.visitor_time_tv));
        android.app.Dialog wheels = App.dialogWith(R.id.date_wheelview);
        ((WheelView) wheels.findViewById(R.id.date_wheelview)).setSelection(1);
        ((WheelView) wheels.findViewById(R.id.hour_wheelview)).setSelection(9);
        ((WheelView) wheels.findViewById(R.id.minute_wheelview)).setSelection(15);
        App.click(wheels.findViewById(R.id.sure_tv));
        assertEquals("明天 9:15", ((TextView) invite.findViewById(R.id.visitor_time_tv)).getText().toString());
        App.click(invite.findViewById(R.id.effective_time_tv));
        android.app.Dialog hours = App.dialogWith(R.id.time_wheelView);
        ((WheelView) hours.findViewById(R.id.time_wheelView)).setSelection(3);
        App.click(hours.findViewById(R.id.sure_tv));
        App.click(invite.findViewById(R.id.share_tv));
        // The share dialog appears once the invitation is saved, so the store is read only after
        // it shows.
        App.dialogWith(R.id.share_wechat_rl);
        Store.Invitation pass = app.store.invitations.get(0);
        // endsWith checks only the clock time because the date depends on the current day; the
        // message argument shows the actual value on failure.
        assertTrue(pass.visitTime, pass.visitTime.endsWith(" 09:15:00"));
        assertTrue(pass.invalidTime, pass.invalidTime.endsWith(" 13:15:00"));
    }

    @Test
    public void anInvitationAtTheTimeFirstShownCarriesItsSeconds() {
        InviteVisitorsActivity invite = invite(App.home());
        App.type(invite, R.id.visitor_phone_et, "13912345678");
        App.click(invite.findViewById(R.id.effective_time_tv));
        // Neither wheel is moved, so the visit time stays as first shown.
        App.click(App.dialogWith(R.id.time_wheelView).findViewById(R.id.sure_tv));
        App.click(invite.findViewById(R.id.share_tv));
        // the backend takes a visit time with its seconds
        App.dialogWith(R.id.share_wechat_rl);
        assertEquals(1, app.store.invitations.size());
    }

    @Test
    public void aMalformedVisitorPhoneIsRefusedByTheApp() {
        InviteVisitorsActivity invite = invite(App.home());
        // Seven digits are refused by the app before any request, so the store stays empty.
        App.type(invite, R.id.visitor_phone_et, "1391234");
        App.click(invite.findViewById(R.id.share_tv));
        assertEquals("请输入正确的电话号", Ui.latestToast());
        assertTrue(app.store.invitations.isEmpty());
    }

    /**
     * Seeds one invitation per visit time for the same room and inviter u1. Phones are numbered
     * from the store's size: with an empty store the first gets 13912345000 and the second
     * 13912345001. A visit in 2000 expires at 2000-01-01 12:00:00, any other at 2099-01-01
     * 12:00:00.
     */
    private void passes(String... times) {
        for (String t : times) {
            Store.Invitation i = new Store.Invitation();
            i.id = app.store.newId("v");
            i.houseId = "1001B001U001F03R0302";
            i.roomName = "蓝湾花园1幢1单元302";
            i.inviterId = "u1";
            i.inviterName = "张伟";
            i.visitorPhone = "1391234" + (5000 + app.store.invitations.size());
            i.visitTime = t;
            i.invalidTime = t.startsWith("2000") ? "2000-01-01 12:00:00" : "2099-01-01 12:00:00";
            app.store.invitations.add(i);
        }
    }

    @Test
    public void aRecordIsSwipedAwayAndAnotherShowsItsDetail() {
        // The first pass is already expired, the second still valid.
        passes("2000-01-01 10:00:00", "2098-12-31 10:00:00");
        InviteVisitorsActivity invite = invite(App.home());
        App.click(invite.findViewById(R.id.right_txt_tv));
        VisitorsRecordActivity records = App.next(VisitorsRecordActivity.class);
        SwipeMenuRecyclerView list = records.findViewById(R.id.recycler_view);
        // Rows load after a request, so the list is polled until the first phone shows.
        App.until(() -> Ui.texts(list).contains("13912345000"));
        // Row order is not fixed, so the row showing 13912345000 is picked, child 0 or else child
        // 1.
        int row = Ui.texts(list.getChildAt(0)).contains("13912345000") ? 0 : 1;
        // A 400 px swipe to the left opens the row's right menu; its first item leads to a confirm
        // alert, accepted with the positive button.
        App.swipe(list, list.getChildAt(row), -400);
        ViewGroup menu = list.getChildAt(row).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        App.click(menu.getChildAt(0));
        App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        App.until(() -> !Ui.texts(list).contains("13912345000"));
        // The store keeps the entry at index 0 and flags it deleted.
        assertTrue(app.store.invitations.get(0).deleted);

        App.clickRow(list, "13912345001");
        VisitorsDetailActivity detail = App.next(VisitorsDetailActivity.class);
        App.until(() -> Ui.texts(detail).contains("蓝湾花园1幢1单元302"));
        // The detail shows the expiry of the remaining pass, 2099-01-01 12:00.
        assertTrue(Ui.texts(detail).contains("2099-01-01 12:00"));
        assertTrue(detail.findViewById(R.id.share_tv).isEnabled());

        // with the network gone, a refresh ends without rows lost
        detail.finish();
        app.backend.stop();
        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_view);
        App.pull(refresh, 600);
        App.until(() -> !refresh.isRefreshing());
        assertTrue(Ui.texts(list).contains("13912345001"));
    }

    @Test
    public void aDoorOfTheHouseOpensAndTheOpeningIsKept() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.phone_open_ll));
        PhoneOpenDoorActivity doors = App.next(PhoneOpenDoorActivity.class);
        // Only the doors of the user's own building and unit appear, not another building's door
        // or the estate gate.
        App.until(() -> Ui.texts(doors).contains("1幢1单元门"));
        assertFalse(Ui.texts(doors).contains("2幢1单元门"));
        assertFalse(Ui.texts(doors).contains("翠湖苑大门"));
        RecyclerView list = doors.findViewById(R.id.recycler_view);
        // Once both rows are laid out, the open button of the second one is clicked.
        App.until(() -> list.getChildCount() == 2);
        App.click(list.getChildAt(1).findViewById(R.id.open_door_tv));
        App.until(() -> "开门成功".equals(Ui.latestToast()));
        // One opening is recorded and it carries the user id u1.
        assertEquals(1, app.store.openings.size());
        assertTrue(app.store.openings.get(0).contains("u1"));
    }

    /**
     * Opens face pass from the home screen and waits until the member list has loaded.
     */
    private FacePassActivity facePass() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.face_login_ll));
        FacePassActivity faces = App.next(FacePassActivity.class);
        App.until(() -> Ui.texts(faces).contains("张伟"));
        return faces;
    }

    @Test
    public void aPickedAndCroppedPhotoBecomesTheUsersFace() throws Exception {
        // One photo must exist before the picker grid loads.
        Gallery.withPhotos(1);
        FacePassActivity faces = facePass();
        App.click(faces.findViewById(R.id.set_user_img_tv));
        App.clickText(App.dialogWith(R.id.select_photo_tv).getWindow().getDecorView(), "从相册选择");
        ImageGridActivity gallery = App.next(ImageGridActivity.class);
        App.settle();
        // The grid is reached by position: the second child of the content view's first child.
        GridView photos = (GridView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ImageCropActivity crop = App.next(ImageCropActivity.class);
        App.clickText(crop.getWindow().getDecorView(), "确定");
        // Each finished activity's result goes back one step, crop to gallery, then gallery to
        // face pass, which then starts CameraResultActivity.
        App.returnTo(gallery, crop);
        App.returnTo(faces, gallery);
        CameraResultActivity result = App.next(CameraResultActivity.class);
        App.click(result.findViewById(R.id.submit_tv));
        // Submitting ends with the result screen finishing, so waiting on isFinishing covers the
        // upload round trip.
        App.until(result::isFinishing);
        App.returnTo(faces, result);
        Store.Member zhang = app.store.member("m1");
        // The new face path is a backend file under /files/; the backend serving that path shows
        // the app fetched the new photo.
        assertTrue(zhang.facePath.startsWith("/files/"));
        App.until(() -> app.backend.served.contains(zhang.facePath));
    }

    @Test
    public void theCameraShotGoesToCroppingAndTheCameraIsReleasedWhileAway() {
        FacePassActivity faces = facePass();
        App.click(faces.findViewById(R.id.set_user_img_tv));
        App.clickText(App.dialogWith(R.id.photo_tv).getWindow().getDecorView(), "拍照");
        CustomPhoto1Activity camera = App.next(CustomPhoto1Activity.class);
        // The camera is read from the private field mCamera to reach its Robolectric shadow.
        Camera device = ReflectionHelpers.getField(camera, "mCamera");
        App.click(camera.findViewById(R.id.btn_photo_aca));
        // the device focuses; Robolectric's camera then delivers its (empty) picture
        shadowOf(device).invokeAutoFocusCallback(true, device);
        App.next(ImageCropActivity.class);
        // the shot stays in the app's own folder
        assertEquals(new java.io.File(camera.getCacheDir(), "face.jpg").getPath(),
                ImagePicker.getInstance().getSelectedImages().get(0).path);

        // Pausing and stopping must release the camera; starting and resuming again must open a
        // new, unreleased one.
        App.controllerOf(camera).pause().stop();
        assertTrue(shadowOf(device).isReleased());
        App.controllerOf(camera).start().resume();
        Camera again = ReflectionHelpers.getField(camera, "mCamera");
        assertFalse(shadowOf(again).isReleased());
        // one preview, of the camera now open, beside the layout's own view
        assertEquals(2, ((ViewGroup) camera.findViewById(R.id.m_preview_layout)).getChildCount());
    }
}
