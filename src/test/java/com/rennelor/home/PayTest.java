/*
 * Drives the property fee screens under Robolectric, checking what the screens show against the
 * orders the backend Store records. Each test logs in through App and opens the bill list with
 * bills, then selects rows, pays through a channel or opens the records. WeChat replies are
 * injected by weChatAnswers, which hands a response to an entry activity through the SDK's
 * MMessageActV2 from a context that reports WeChat's package name. What the app shows afterwards
 * follows the Store: bill amounts set before login, or the paid flag set once an order exists. A
 * new order is read at payOrders index 2, since each payment is expected to make the list three
 * long.
 */
package com.rennelor.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennelor.backend.Store;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.home.MainActivity;
import com.rennelor.home.ui.home.PropertyPayActivity;
import com.rennelor.home.ui.login.BaseWebActivity;
import com.rennelor.home.ui.mine.CostDetailActivity;
import com.rennelor.home.ui.mine.CostRecordDetailActivity;
import com.rennelor.home.ui.mine.OrderActivity;
import com.rennelor.home.wxapi.WXEntryActivity;
import com.rennelor.home.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fees: the bills, paying through the app's channels (which answer unpaid), and the records. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The App running for the current test; tests read and change its store and backend directly.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        // A fresh App per test keeps Store changes, such as edited amounts or paid flags, from
        // reaching the next test.
        app = App.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Logs in with the given phone and the fixed password, taps the fee entry on the home screen
     * and returns the fee screen once it is loaded.
     */
    private PropertyPayActivity bills(String phone, String companyName) {
        MainActivity main = App.login(App.startToLogin(), phone, "abc12345", companyName);
        App.settle();
        App.click(main.findViewById(R.id.property_pay_ll));
        PropertyPayActivity pay = App.next(PropertyPayActivity.class);
        RecyclerView list = pay.findViewById(R.id.recycler);
        // Both conditions matter: with an empty adapter, getChildAt on the list returns null, and
        // the pay button must be on screen before payBy taps it.
        App.until(() -> !((QuickRecyclerViewAdapter<?>) list.getAdapter()).getItems().isEmpty()
                && pay.findViewById(R.id.go_pay_tv).isShown());
        return pay;
    }

    /**
     * Returns the total exactly as displayed, so the asserts also check its formatting ("0.00" but
     * also "98.5").
     */
    private static String total(Activity pay) {
        return ((TextView) pay.findViewById(R.id.total_pay_tv)).getText().toString();
    }

    /** The WeChat app's part: its answer, sent to the app the way the WeChat SDK carries it. */
    private static void weChatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        // Since the wrapper's package name is WeChat's, the message sent below carries WeChat as
        // its sender.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is this app's own entry activity, which is WXPayEntryActivity for pay results
        // and WXEntryActivity for a mini program's return.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // The response fields, errCode among them, go into the bundle that the entry activity
        // reads.
        resp.toBundle(args.bundle);
        // WeChat marks what it sends with the open API token
        args.bundle.putString("wx_token_key", args.token);
        // A false return fails the test here, rather than later while it waits for the entry
        // activity.
        assertTrue(MMessageActV2.send(weChat, args));
    }

    /**
     * Sets only errCode; the tests use ERR_OK, ERR_USER_CANCEL and ERR_COMM.
     */
    private static PayResp payResp(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        return resp;
    }

    /** Ticks WeChat or Alipay in the pay dialog and pays. */
    private static void payBy(PropertyPayActivity pay, int row) {
        // Opens the pay dialog, finds it as the dialog holding pay_tv, ticks the channel row
        // (wechat_rl or zfb_rl) and confirms.
        App.click(pay.findViewById(R.id.go_pay_tv));
        android.app.Dialog dialog = App.dialogWith(R.id.pay_tv);
        App.click(dialog.findViewById(row));
        App.click(dialog.findViewById(R.id.pay_tv));
    }

    @Test
    public void billsAreSelectedTotalledExactlyAndOpened() {
        // 312.6 + 42.15 + 150.09 and 312.6 + 150.09 run off as plain double sums
        app.store.bills.get(4).amount = 150.09;
        // With bill 4 at 150.09, the three selected subjects sum to 312.6 + 42.15 + 150.09 =
        // 504.84.
        PropertyPayActivity pay = bills("13800000001", null);
        RecyclerView list = pay.findViewById(R.id.recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("504.84", total(pay));
        // Tapping row 1's check view unticks it: 504.84 − 42.15 = 462.69.
        App.click(list.getChildAt(1).findViewById(R.id.pay_type_tv));
        assertEquals("462.69", total(pay));
        // drawn again, the row stays unchecked
        list.getAdapter().notifyDataSetChanged();
        App.later(java.time.Duration.ofMillis(100));
        assertFalse(list.getChildAt(1).findViewById(R.id.pay_type_tv).isSelected());
        View header = pay.findViewById(R.id.total_select_tv);
        // The header toggles every row: the first click reticks all (504.84), and the second
        // clears all (0.00).
        App.click(header);
        assertEquals("504.84", total(pay));
        App.click(header);
        assertEquals("0.00", total(pay));
        // With nothing selected, the pay button shows a toast instead of opening the dialog.
        App.click(pay.findViewById(R.id.go_pay_tv));
        assertEquals("请选择要支付的费用", Ui.latestToast());
        // Reticking only row 1 makes the total that row's 42.15.
        App.click(list.getChildAt(1).findViewById(R.id.pay_type_tv));
        assertEquals("42.15", total(pay));
        // Tapping the row itself, not its check view, opens that subject's month by month detail,
        // which must list the month and amount held in the store.
        App.click(list.getChildAt(0));
        CostDetailActivity months = App.next(CostDetailActivity.class);
        App.until(() -> Ui.texts(months.getWindow().getDecorView()).contains("2026-12"));
        assertTrue(Ui.texts(months.getWindow().getDecorView()).contains("156.3"));
    }

    @Test
    public void weChatPaymentIsCancelledFailsOrStaysUnpaid() {
        PropertyPayActivity pay = bills("13800000001", null);
        RecyclerView list = pay.findViewById(R.id.recycler);
        // leave the last subject unpaid: the ids and amounts sent end without a comma
        App.click(list.getChildAt(2).findViewById(R.id.pay_type_tv));
        payBy(pay, R.id.wechat_rl);
        App.until(() -> app.store.payOrders.size() == 3 && "wx".equals(app.store.payOrders.get(2).channel));
        Store.PayOrder order = app.store.payOrders.get(2);
        // The two subjects still ticked give four fee ids, so the order carries fee ids rather
        // than one id per subject.
        assertEquals(Arrays.asList("f1", "f2", "f3", "f4"), order.feeIds);
        // WeChat is pay type 6 with channel "wx"; elsewhere in this file direct Alipay is 7 and
        // the bank channels are 15 and 17.
        assertEquals(6, order.payType);
        assertEquals(354.75, order.payMoney, 0.001);

        // A cancel closes the entry activity without showing a result.
        weChatAnswers(WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_USER_CANCEL));
        WXPayEntryActivity cancelled = App.next(WXPayEntryActivity.class);
        assertTrue(cancelled.isFinishing());

        weChatAnswers(WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_COMM));
        WXPayEntryActivity failed = App.next(WXPayEntryActivity.class);
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.pay_state_tv)).getText().toString());

        // Even ERR_OK shows the failure text here, because the order in the Store is not marked
        // paid; aPaidOrderShowsSuccess differs only in that flag.
        weChatAnswers(WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_OK));
        WXPayEntryActivity unpaid = App.next(WXPayEntryActivity.class);
        App.until(() -> unpaid.findViewById(R.id.pay_result_ll).isShown());
        assertEquals("支付失败", ((TextView) unpaid.findViewById(R.id.pay_state_tv)).getText().toString());
        // the bills are still owed, and the list reloaded
        App.until(() -> list.getAdapter().getItemCount() == 3);
        // After the reload all three rows are ticked again, giving the full 504.75.
        assertEquals("504.75", total(pay));
    }

    @Test
    public void aPaidOrderShowsSuccess() {
        PropertyPayActivity pay = bills("13800000001", null);
        payBy(pay, R.id.wechat_rl);
        App.until(() -> app.store.payOrders.size() == 3 && "wx".equals(app.store.payOrders.get(2).channel));
        // the test plays the billing side that the stand-in never plays: the order was paid
        app.store.payOrders.get(2).paid = true;
        weChatAnswers(WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_OK));
        WXPayEntryActivity paid = App.next(WXPayEntryActivity.class);
        App.until(() -> paid.findViewById(R.id.pay_result_ll).isShown());
        assertEquals("缴费成功", ((TextView) paid.findViewById(R.id.pay_state_tv)).getText().toString());
        // After a success the fee screen hides its pay bar.
        App.until(() -> pay.findViewById(R.id.go_pay_ll).getVisibility() == View.GONE);
        // The result page's record link leads to the order list.
        App.click(paid.findViewById(R.id.look_record_tv));
        App.next(OrderActivity.class);
    }

    /** Alipay through a bank: its cashier page opens, and coming back the order is found unpaid. */
    private void bankCashierLeavesTheOrderUnpaid(PropertyPayActivity pay, int payType, String channel) {
        // For these companies the Alipay row opens a web cashier (BaseWebActivity); the order it
        // creates is read at index 2.
        payBy(pay, R.id.zfb_rl);
        BaseWebActivity cashier = App.next(BaseWebActivity.class);
        Store.PayOrder order = app.store.payOrders.get(2);
        assertEquals(payType, order.payType);
        assertEquals(channel, order.channel);
        // The fee screen is stopped while the cashier is in front, then restarted, started and
        // resumed after back is pressed, repeating the lifecycle of a real return; the result
        // panel is expected only once the screen is back in front.
        App.controllerOf(pay).pause().stop();
        cashier.onBackPressed();
        App.returnTo(pay, cashier);
        App.controllerOf(pay).restart().start().resume();
        App.until(() -> pay.findViewById(R.id.pay_result_ll).isShown());
        assertEquals("支付失败", ((TextView) pay.findViewById(R.id.pay_state_tv)).getText().toString());
        // back_tv closes the result panel and shows the pay bar again.
        App.click(pay.findViewById(R.id.back_tv));
        assertTrue(pay.findViewById(R.id.pay_ll).isShown());
    }

    @Test
    public void ruralBankPaymentOpensTheCashierAndStaysUnpaid() {
        // 禾丰物业 pays through the rural bank
        bankCashierLeavesTheOrderUnpaid(bills("13800000004", null), 17, "rcb");
    }

    @Test
    public void bankPaymentOpensTheCashierOrTheMiniProgramAndStaysUnpaid() {
        // 翠苑物业 pays through its bank
        PropertyPayActivity pay = bills("13800000002", "翠苑物业");
        assertEquals("98.5", total(pay));
        // After the cashier, index 2 is taken, so the WeChat payment below becomes order 3 with
        // channel "cmbwx".
        bankCashierLeavesTheOrderUnpaid(pay, 15, "cmb");

        payBy(pay, R.id.wechat_rl);
        App.until(() -> app.store.payOrders.size() == 4 && "cmbwx".equals(app.store.payOrders.get(3).channel));
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        back.errCode = BaseResp.ErrCode.ERR_OK;
        // For this channel WeChat's reply is a mini program launch result sent to WXEntryActivity,
        // which then opens WXPayEntryActivity to show the outcome.
        weChatAnswers(WXEntryActivity.class, back);
        App.next(WXEntryActivity.class);
        WXPayEntryActivity result = App.next(WXPayEntryActivity.class);
        App.until(() -> result.findViewById(R.id.pay_result_ll).isShown());
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_state_tv)).getText().toString());
    }

    @Test
    public void recordsListThePaidOrdersWithTheirMonths() {
        // App.home stands for the logged-in home screen here; the records list for this account is
        // expected to hold two paid orders.
        MainActivity main = App.home();
        App.click(main.findViewById(R.id.tab_mine_tv));
        App.click(main.findViewById(R.id.my_order_rl));
        OrderActivity records = App.next(OrderActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        App.until(() -> list.getAdapter().getItemCount() == 2);
        App.settle();
        // Row 0 must show its total, and its detail the month, the fee item and the item's amount.
        assertTrue(Ui.texts(list.getChildAt(0)).contains("177.5"));
        App.click(list.getChildAt(0));
        CostRecordDetailActivity detail = App.next(CostRecordDetailActivity.class);
        App.settle();
        String shown = Ui.texts(detail.getWindow().getDecorView());
        // The shown text is the assert message, so a failure prints what the screen held.
        assertTrue(shown, shown.contains("2026-10") && shown.contains("公摊水电") && shown.contains("21.2"));
    }

    @Test
    public void alipayWithoutItsAppShowsTheFailurePanel() {
        PropertyPayActivity pay = bills("13800000001", null);
        payBy(pay, R.id.zfb_rl);
        // Direct Alipay creates an order with channel "zfb" and pay type 7 before the SDK is
        // called.
        App.until(() -> app.store.payOrders.size() == 3 && "zfb".equals(app.store.payOrders.get(2).channel));
        assertEquals(7, app.store.payOrders.get(2).payType);
        // the Alipay SDK, finding no Alipay app, answers without 9000
        App.until(() -> pay.findViewById(R.id.pay_result_ll).isShown());
        assertEquals("支付失败", ((TextView) pay.findViewById(R.id.pay_state_tv)).getText().toString());
        // Closing the failure panel brings back the pay button, so the user can try again.
        App.click(pay.findViewById(R.id.back_tv));
        assertTrue(pay.findViewById(R.id.go_pay_tv).isShown());
    }
}
