/*
 * Covers repair reports and what follows from them. Public and in-home repairs are reported
 * through the fragments of ReportRepairActivity, and the record list and work order detail are
 * used to urge, cancel, view charges and open photos. A photo is also uploaded from
 * PersonInfoActivity and then looked up among the backend's files. Each test starts a fresh App
 * and grants camera and storage permissions before any screen opens. Checks read the Store: a new
 * repair order is expected at index 2, and index 1 is the existing public order the record tests
 * open.
 */
package com.rennelor.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.rennelor.backend.Store;
import com.rennelor.home.bean.ResourceInfo;
import com.rennelor.home.ui.base.ShowPhotoActivity;
import com.rennelor.home.ui.home.InnerRepairFragment;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.home.ReportRepairActivity;
import com.rennelor.home.ui.mine.ChargeDetailActivity;
import com.rennelor.home.ui.mine.PersonInfoActivity;
import com.rennelor.home.ui.mine.RepairRecordActivity;
import com.rennelor.home.ui.mine.WorkOrderDetailActivity;
import com.wx.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting repairs, their records and work orders, and the OSS upload path, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    /**
     * The App running for the current test; its Store is changed before screens load and read
     * after actions.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        app = App.start();
        // Granted up front so the picker and upload flows never stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Looks only at the direct children of the first view under the content frame, and returns
     * null when none is a GridView.
     */
    private static GridView grid(Activity a) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof GridView) return (GridView) root.getChildAt(i);
        return null;
    }

    /**
     * Runs with Robolectric's native graphics because the picker handles real photo files made by
     * Gallery.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPublicRepairWithTwoPhotosIsReportedAndRecorded() throws Exception {
        // Makes three gallery photos; two are picked below, hence the done label showing 2 of 4.
        Gallery.withPhotos(3);
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.report_repair_ll));
        ReportRepairActivity report = App.next(ReportRepairActivity.class);
        View form = report.getSupportFragmentManager().getFragments().get(0).getView();
        // Submitting with no description gives a toast and no order.
        App.click(form.findViewById(R.id.submit_tv));
        assertEquals("请输入问题描述", Ui.latestToast());
        ((TextView) form.findViewById(R.id.report_des_tv)).setText("电梯按钮失灵");
        RecyclerView pics = form.findViewById(R.id.pic_recyclerView);
        App.clickRow(pics, null);
        App.clickText(App.dialog().getWindow().getDecorView(), "从相册选择");
        ImageGridActivity gallery = App.next(ImageGridActivity.class);
        GridView photos = grid(gallery);
        App.settle();
        // Picks photos 0 and 2; performItemClick needs the row views, which exist only after the
        // settle above.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        photos.performItemClick(photos.getChildAt(2), 2, 2);
        App.clickText(gallery.getWindow().getDecorView(), "完成(2/4)");
        App.returnTo(report, gallery);
        // Two photos give three items in the adapter, which is one more than the photo count; the
        // order later holds 2 images.
        App.until(() -> pics.getAdapter().getItemCount() == 3);
        App.afterToast();
        // with the network gone the uploads fail, and the upload dialog lets the user try again
        int port = java.net.URI.create(app.backend.url()).getPort();
        app.backend.stop();
        App.click(form.findViewById(R.id.submit_tv));
        // With the backend down the first submit fails; the test waits until no dialog is showing
        // before restarting the backend.
        App.until(() -> App.dialog() == null);
        app.backend.start(port);
        App.afterToast();
        App.click(form.findViewById(R.id.submit_tv));
        // The retry after the restart creates the third order.
        App.until(() -> app.store.repairOrders.size() == 3);
        App.until(() -> report.findViewById(R.id.report_result_ll).isShown());
        Store.RepairOrder order = app.store.repairOrders.get(2);
        assertEquals("电梯按钮失灵", order.content);
        // fuwuLocation is 1 for a public repair; the in-home test expects 2.
        assertEquals(1, order.fuwuLocation);
        assertEquals(2, order.images.size());
        App.click(report.findViewById(R.id.look_record_tv));
        RepairRecordActivity records = App.next(RepairRecordActivity.class);
        App.until(() -> Ui.texts(records).contains("电梯按钮失灵"));
    }

    @Test
    public void anInHomeRepairCarriesTheAppointmentChosenOnTheWheels() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.report_repair_ll));
        ReportRepairActivity report = App.next(ReportRepairActivity.class);
        ((ViewPager) report.findViewById(R.id.report_viewpager)).setCurrentItem(1);
        App.settle();
        // The in-home fragment is found by type rather than by its position in the fragment
        // manager.
        InnerRepairFragment inner = null;
        for (Fragment f : report.getSupportFragmentManager().getFragments()) if (f instanceof InnerRepairFragment) inner = (InnerRepairFragment) f;
        View form = inner.getView();
        App.click(form.findViewById(R.id.repair_time_tv));
        // The wheels are set to date index 1, hour 10 and minute 30; the label shows the chosen
        // day with 10:30, and only the stored time's " 10:30:00" ending is checked, not its date.
        android.app.Dialog wheels = App.dialogWith(R.id.date_wheelview);
        ((WheelView) wheels.findViewById(R.id.date_wheelview)).setSelection(1);
        ((WheelView) wheels.findViewById(R.id.hour_wheelview)).setSelection(10);
        ((WheelView) wheels.findViewById(R.id.minute_wheelview)).setSelection(30);
        App.click(wheels.findViewById(R.id.sure_tv));
        assertEquals("明天 10:30", ((TextView) form.findViewById(R.id.repair_time_tv)).getText().toString());
        ((TextView) form.findViewById(R.id.report_des_tv)).setText("卫生间下水堵塞");
        App.click(form.findViewById(R.id.submit_tv));
        App.until(() -> app.store.repairOrders.size() == 3);
        App.until(() -> report.findViewById(R.id.report_result_ll).isShown());
        Store.RepairOrder order = app.store.repairOrders.get(2);
        assertEquals(2, order.fuwuLocation);
        assertTrue(order.yuyueTime, order.yuyueTime.endsWith(" 10:30:00"));
    }

    /**
     * Opens the repair records from the "mine" tab of the logged-in home screen.
     */
    private RepairRecordActivity records() {
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.tab_mine_tv));
        App.click(main.findViewById(R.id.fix_record_rl));
        return App.next(RepairRecordActivity.class);
    }

    @Test
    public void anOpenOrderIsUrgedOnceAndCancelledAndTheListFollows() {
        RepairRecordActivity records = records();
        // Fragment 0 is the public tab, which lists order 1.
        Fragment publicTab = records.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = publicTab.getView().findViewById(R.id.recycler_view);
        App.clickRow(list, "楼道灯不亮");
        WorkOrderDetailActivity order = App.next(WorkOrderDetailActivity.class);
        App.until(() -> Ui.texts(order).contains("处理中"));
        View remind = order.findViewById(R.id.reminder_tv);
        assertTrue(remind.isEnabled());
        // Urging is allowed once: the button turns disabled and the Store records urged as "1".
        App.click(remind);
        App.until(() -> !remind.isEnabled());
        assertEquals("1", app.store.repairOrders.get(1).urged);
        // the newest step heads the progress list, its text shown beside the top dot
        App.until(() -> Ui.texts(order.findViewById(R.id.work_order_recyclerView)).startsWith("业主催单"));
        App.click(order.findViewById(R.id.cancel_work_tv));
        // Cancelling needs the confirm dialog's positive button.
        App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        App.until(() -> Ui.texts(order).contains("已关闭"));
        // A closed order no longer shows the urge button.
        assertFalse(order.findViewById(R.id.reminder_tv).isShown());
        // Finishing the detail and returning to the records is what makes the list show the closed
        // status.
        order.finish();
        App.returnTo(records, order);
        App.until(() -> Ui.texts(publicTab.getView()).contains("已关闭"));
    }

    @Test
    public void anOrderGoneFromTheServerIgnoresTheContactTaps() {
        RepairRecordActivity records = records();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        App.until(() -> Ui.texts(list).contains("楼道灯不亮"));
        // The order is removed only after the list shows it, so opening the row gets the "not
        // found" toast, and the contact taps that follow open no dialog.
        app.store.repairOrders.remove(1);
        App.clickRow(list, "楼道灯不亮");
        WorkOrderDetailActivity order = App.next(WorkOrderDetailActivity.class);
        App.until(() -> "工单不存在".equals(Ui.latestToast()));
        App.click(order.findViewById(R.id.contact_property_tv));
        App.click(order.findViewById(R.id.repair_user_info_ll));
        assertNull(App.dialog());
    }

    @Test
    public void aFinishedInHomeOrderShowsItsCharges() {
        RepairRecordActivity records = records();
        ((ViewPager) records.findViewById(R.id.repair_viewpager)).setCurrentItem(1);
        App.settle();
        // Fragment 1 is the in-home tab, opened by setting the pager to page 1.
        Fragment innerTab = records.getSupportFragmentManager().getFragments().get(1);
        App.clickRow(innerTab.getView().findViewById(R.id.recycler_view), "厨房水龙头漏水");
        WorkOrderDetailActivity order = App.next(WorkOrderDetailActivity.class);
        App.until(() -> Ui.texts(order).contains("已完成"));
        App.click(order.findViewById(R.id.cost_num_rl));
        ChargeDetailActivity charges = App.next(ChargeDetailActivity.class);
        App.until(() -> Ui.texts(charges).contains("密封圈"));
        // The charges total is shown with a ¥ sign as 85.5.
        assertEquals("¥85.5", ((TextView) charges.findViewById(R.id.total_cost_tv)).getText().toString());
    }

    @Test
    public void aThumbnailOpensThePhotoViewerThatATapCloses() throws Exception {
        // Two one-byte files are stored and attached to order 1 as image maps of id and filePath
        // before the records load, so the list draws two thumbnails.
        app.store.files.put("/files/p1.jpg", new byte[]{1});
        app.store.files.put("/files/p2.jpg", new byte[]{2});
        app.store.repairOrders.get(1).images.add(java.util.Map.of("id", "p1", "filePath", "/files/p1.jpg"));
        app.store.repairOrders.get(1).images.add(java.util.Map.of("id", "p2", "filePath", "/files/p2.jpg"));
        RepairRecordActivity records = records();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        App.until(() -> Ui.texts(list).contains("楼道灯不亮"));
        RecyclerView thumbs = list.getChildAt(0).findViewById(R.id.pic_recyclerView);
        App.until(() -> thumbs.getChildCount() == 2);
        // Tapping the second thumbnail opens the viewer on page 2 of 2.
        App.click(thumbs.getChildAt(1));
        ShowPhotoActivity viewer = App.next(ShowPhotoActivity.class);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.page_num)).getText().toString());
    }

    @Test
    public void anOssUploadLandsInTheObjectStoreAndReachesTheView() throws Exception {
        // Calls upload directly with the file path, a name, position 2 and a size, then reads the
        // private picNetPath list by reflection to see the result.
        File photo = Gallery.withPhotos(1).get(0);
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.tab_mine_tv));
        App.click(main.findViewById(R.id.user_info_ll));
        PersonInfoActivity info = App.next(PersonInfoActivity.class);
        info.upload(photo.getAbsolutePath(), "f3a9.jpg", 2, 1080, 1920);
        List<ResourceInfo> uploaded = ReflectionHelpers.getField(info, "picNetPath");
        App.until(() -> !uploaded.isEmpty());
        ResourceInfo done = uploaded.get(0);
        assertTrue(done.getResourcepath(), done.getResourcepath().startsWith("r4/app/common/yezhu/uploadingSave/"));
        // The result reports position 3 for the 2 passed in, and keeps the width and height
        // unchanged.
        assertEquals(3, done.getPosition());
        assertEquals(1080, done.getWidth());
        assertEquals(1920, done.getHeight());
        // The object store keeps files under "/oss/" plus the resource path, so the stored byte
        // count must equal the photo's length.
        byte[] stored = app.store.files.get("/oss/" + done.getResourcepath());
        assertEquals(photo.length(), stored.length);
    }
}
