/*
 * Part of the stand-in backend (see Backend): bills, pay orders and their state, and the payment
 * records (what PropertyPayPresenter, WxPayPresenter and PayRecordPresenter call). Billing
 * itself is not rebuilt: the channels' answers carry no real payment, an order is never marked
 * paid here, and the paid orders come from the seed.
 */
package com.rennelor.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PayApi {
    /** payType → the method a company must offer for it. */
    private static final Map<String, String> METHODS = new LinkedHashMap<>();

    static {
        METHODS.put("6", "fee_appwx");
        METHODS.put("7", "fee_appzfb");
        METHODS.put("16", "fee_appcmbwx");
        METHODS.put("15", "fee_appcmbzfb");
        METHODS.put("18", "fee_qmfwxappzf");
        METHODS.put("17", "fee_qmfzfbappzf");
    }

    /** payWay for each payType. */
    private static final Map<String, String> WAYS = Map.of("6", "1", "7", "0", "16", "2", "15", "2", "18", "3", "17", "3");

    private final Store store;
    private final Backend backend;

    PayApi(Backend b) {
        store = b.store;
        backend = b;
        b.route("app/yezhu/fee/queryBillingFee", this::bills);
        b.route("app/order/availablePaymentMethod", r -> Reply.list(store.company(r.companyId()).payWays));
        b.route("app/order/creatPayNo", this::createOrder);
        b.route("app/pay/zfb/createAliAppPayOrder", r -> channel(r, "zfb"));
        b.route("app/pay/wx/createWxAppPayOrder", r -> channel(r, "wx"));
        b.route("app/pay/cmb/createAliAppPayOrder", r -> channel(r, "cmb"));
        b.route("app/pay/cmb/createWxAppPayOrder", r -> channel(r, "cmbwx"));
        b.route("app/pay/rcb/createRcbZfbAppPayOrder", r -> channel(r, "rcb"));
        for (String c : new String[]{"zfb", "wx", "cmb", "rcb"}) b.route("app/pay/" + c + "/orderState", this::state);
        b.route("app/yezhu/fee/queryOpenFee", this::records);
    }

    private static double round(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private boolean paid(Store.Bill b) {
        Store.PayOrder o = order(b.orderId);
        return o != null && o.paid;
    }

    Store.PayOrder order(String id) {
        for (Store.PayOrder o : store.payOrders) if (o.id.equals(id)) return o;
        return null;
    }

    /** The house's unpaid bills by subject, all checked. */
    private Object bills(Req r) {
        String house = r.p("pid");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        Map<String, Map<String, Object>> subjects = new LinkedHashMap<>();
        for (Store.Bill b : store.bills) {
            if (!b.houseId.equals(house) || paid(b)) continue;
            Map<String, Object> s = subjects.computeIfAbsent(b.subjectName, k -> AccountApi.map("subjectName", k,
                    "amountMoney", 0.0, "check", true, "monthList", new ArrayList<>()));
            s.put("amountMoney", round((Double) s.get("amountMoney") + b.amount));
            ((List<Object>) s.get("monthList")).add(AccountApi.map("feeId", b.feeId, "subjectName", b.subjectName,
                    "year", "" + b.year, "month", "" + b.month, "amountMoney", b.amount));
        }
        return Reply.list(new ArrayList<>(subjects.values()));
    }

    private static List<String> split(String s) {
        return s.isEmpty() ? new ArrayList<>() : Arrays.asList(s.split(",", -1));
    }

    private Object createOrder(Req r) {
        String house = r.p("propertyIds");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        String method = METHODS.get(r.p("payType"));
        if (method == null || !r.p("payType").equals(r.p("payUse")) || !WAYS.get(r.p("payType")).equals(r.p("payWay"))
                || !store.company(r.companyId()).payWays.contains(method)) {
            return Reply.fail("不支持该支付方式");
        }
        List<String> fees = split(r.p("feeIds"));
        List<String> amounts = split(r.p("payMoenys"));
        List<String> houses = split(r.p("bId"));
        if (fees.isEmpty() || amounts.size() != fees.size() || houses.size() != fees.size()
                || !r.p("hId").equals(house.substring(0, 4)) || !"2".equals(r.p("merchantPayScene"))) {
            return Reply.fail("订单参数不正确");
        }
        double total = 0;
        List<Store.Bill> chosen = new ArrayList<>();
        for (int i = 0; i < fees.size(); i++) {
            Store.Bill bill = null;
            for (Store.Bill b : store.bills) if (b.feeId.equals(fees.get(i))) bill = b;
            if (bill == null || !bill.houseId.equals(house) || paid(bill) || !houses.get(i).equals(house.substring(0, 8))) {
                return Reply.fail("费用不存在或已缴");
            }
            if (amounts.get(i).isEmpty() || Math.abs(Double.parseDouble(amounts.get(i)) - bill.amount) > 0.01) {
                return Reply.fail("金额不正确");
            }
            total += bill.amount;
            chosen.add(bill);
        }
        if (Math.abs(Double.parseDouble(r.p("payMoney")) - total) > 0.01) return Reply.fail("金额不正确");
        Store.PayOrder o = new Store.PayOrder();
        o.id = store.newId("P");
        o.houseId = house;
        o.userId = r.user().id;
        o.payWay = Integer.parseInt(r.p("payWay"));
        o.payType = Integer.parseInt(r.p("payType"));
        o.payMoney = round(total);
        o.feeIds.addAll(fees);
        o.createTime = Store.now();
        store.payOrders.add(o);
        // the bills go to the new order; an earlier unpaid one for them lapses
        for (Store.Bill b : chosen) b.orderId = o.id;
        return Reply.ok(AccountApi.map("id", o.id, "payWay", o.payWay, "payType", o.payType,
                "miniAppId", o.payType == 18 ? store.company(r.companyId()).miniAppId : ""));
    }

    /** A channel's order for an unpaid system order: what the app hands to the SDK or web page. */
    private Object channel(Req r, String channel) {
        Store.PayOrder o = order(r.p("orderId"));
        if (o == null || !o.userId.equals(r.user().id) || o.paid) return Reply.fail("订单不存在或已支付");
        if (Math.abs(Double.parseDouble(r.p("payMoney")) - o.payMoney) > 0.01) return Reply.fail("金额不正确");
        o.channel = channel;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        switch (channel) {
            case "wx":
                // The sign is only the nonce in upper case, and prepayid is built from the order
                // id; WeChat Pay requires for app payments a prepay id from its own order API and
                // a signature over these parameters made with the merchant key.
                return Reply.ok(AccountApi.map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay_" + o.id,
                        "noncestr", nonce, "timestamp", "" + System.currentTimeMillis() / 1000, "sign", nonce.toUpperCase(),
                        "package", "Sign=WXPay"));
            case "cmbwx":
                return Reply.ok(AccountApi.map("cmbMiniAppId", store.company(r.companyId()).miniAppId, "cmbOrderId", "cmb" + o.id,
                        "orderId", o.id, "encryptedTradeInfo", nonce, "merId", "stand-in", "encryptedCmbOrderId", nonce));
            case "zfb":
                // The order string has no sign or sign_type parameter, which Alipay's app payment
                // requires in the string handed to its SDK.
                return Reply.ok("app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + o.payMoney
                        + "\",\"subject\":\"" + r.p("subject") + "\"}", java.nio.charset.StandardCharsets.UTF_8));
            default:
                return Reply.ok(backend.url() + "/cashier/" + channel + "/" + o.id);
        }
    }

    private Object state(Req r) {
        Store.PayOrder o = order(r.p("orderId"));
        if (o == null || !o.userId.equals(r.user().id)) return Reply.fail("订单不存在");
        return Reply.ok(AccountApi.map("orderId", o.id, "tradeState", o.paid ? "SUCCESS" : "NOTPAY",
                "txnAmt", "" + o.payMoney, "payType", "" + o.payType, "txnTime", o.payTime,
                "pay_success_flag", o.paid ? "success" : "fail"));
    }

    /** The house's paid orders, newest first, each month under its subject. */
    private Object records(Req r) {
        String house = r.p("pid");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = store.payOrders.size() - 1; k >= 0; k--) {
            Store.PayOrder o = store.payOrders.get(k);
            if (!o.paid || !o.houseId.equals(house)) continue;
            Map<String, Map<String, Object>> subjects = new LinkedHashMap<>();
            for (Store.Bill b : store.bills) {
                if (!o.id.equals(b.orderId)) continue;
                subjects.computeIfAbsent(b.subjectName, s -> AccountApi.map("subjectName", s, "detailList", new ArrayList<>()));
                ((List<Object>) subjects.get(b.subjectName).get("detailList")).add(AccountApi.map("subjectName", b.subjectName,
                        "yearMonth", String.format("%d%02d", b.year, b.month), "amountReal", b.amount));
            }
            out.add(AccountApi.map("id", o.id, "payTime", o.payTime, "payMoney", o.payMoney,
                    "openbillList", new ArrayList<>(subjects.values())));
        }
        return Reply.list(out);
    }
}
