/*
 * Part of the stand-in backend (see Backend): repair pictures, orders and their progress, urging
 * and cancelling (what ReportRepairPresenter, RepairRecordPresenter and OrderDetailPresenter call),
 * and the OSS path — STS token, object name and the object store itself (what OSSUtil calls).
 */
package com.rennelor.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

class RepairApi {
    private static final List<String> CLOSED = List.of("已完成", "已关闭", "待回访");
    private final Store store;

    RepairApi(Backend b) {
        store = b.store;
        b.route("app/service/add/upload", this::uploadPicture);
        b.route("app/face/uploading", this::uploadPicture);
        b.route("app/service/add/saveKfOrdersave", this::createOrder);
        b.route("app/service/query/queryOrder", this::orders);
        b.route("app/service/opera/findorderInfo", this::orderDetail);
        b.route("app/service/opera/appKfCuiBanAdd", this::urge);
        b.route("app/service/opera/appKfQuXiaoAdd", this::cancel);
        b.openRoute("api/sts/tokenGrant.do", this::stsToken);
        b.route("api/sts/generatorname.do", this::objectName);
    }

    /** Keeps the uploaded picture; answers its id and path. */
    private Object uploadPicture(Req r) {
        if (r.files.isEmpty()) return Reply.fail("请选择图片");
        Object[] file = r.files.values().iterator().next();
        String path = store.saveFile((String) file[0], (byte[]) file[1]);
        String id = store.newId("pic");
        store.pictures.put(id, path);
        return Reply.list(List.of(AccountApi.map("id", id, "filePath", path)));
    }

    /** A new order of the house, 待处理, with the pictures of the given ids. */
    private Object createOrder(Req r) {
        String house = r.p("propertyId");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        if (r.p("content").trim().isEmpty()) return Reply.fail("请输入问题描述");
        Store.RepairOrder o = new Store.RepairOrder();
        o.mId = store.newId("o");
        o.orderNo = "BX" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + o.mId;
        o.houseId = house;
        o.fuwuLocation = "2".equals(r.p("fuwuLocation")) ? 2 : 1;
        o.content = r.p("content").trim();
        o.location = r.p("location");
        o.reflectPeople = r.p("reflectPeople");
        o.reflectPeopleId = r.user().id;
        o.reflectPhone = r.p("reflectPhone");
        o.reflectTime = Store.now();
        o.yuyueTime = o.fuwuLocation == 2 ? r.p("yuyueTime") : "";
        o.orderTypeId = r.p("orderTypeId");
        o.stateName = "待处理";
        for (String id : r.p("orderImageId").split(",")) {
            if (store.pictures.containsKey(id)) o.images.add(AccountApi.map("id", id, "filePath", store.pictures.get(id)));
        }
        store.repairOrders.add(o);
        store.message(r.user().id, house, "报修已提交", "您的报修单" + o.orderNo + "已提交，等待物业处理。");
        return Reply.ok(null, "提交成功");
    }

    private Object orders(Req r) {
        String house = r.p("pid");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.RepairOrder o : store.repairOrders) {
            if (o.houseId.equals(house) && String.valueOf(o.fuwuLocation).equals(r.p("fuwuLocation"))) {
                out.add(AccountApi.map("mId", o.mId, "orderNo", o.orderNo, "danJvState", o.stateName, "location", o.location,
                        "content", o.content, "images", o.images, "kfOrderTypeId", o.orderTypeId, "fuwuLocation", o.fuwuLocation,
                        "makeTime", o.reflectTime, "yuyueTime", o.yuyueTime, "urged", o.urged, "propertyId", o.houseId));
            }
        }
        Collections.reverse(out);
        return Reply.list(out);
    }

    private Store.RepairOrder order(Req r) {
        for (Store.RepairOrder o : store.repairOrders) {
            if (o.mId.equals(r.p(r.params.containsKey("id") ? "id" : "kfMultipleId")) && store.isApproved(r.user(), o.houseId)) return o;
        }
        return null;
    }

    private Object orderDetail(Req r) {
        Store.RepairOrder o = order(r);
        if (o == null) return Reply.fail("工单不存在");
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (Map<String, Object> img : o.images) imgs.add(AccountApi.map("filePath", img.get("filePath")));
        return Reply.ok(AccountApi.map("orderNo", o.orderNo, "stateName", o.stateName, "urged", o.urged,
                "jieDanRenPeople", o.jieDanRenPeople, "repairmanPhone", o.repairmanPhone, "headImg", "",
                "fuwuLocation", o.fuwuLocation, "repairMoney", o.repairMoney, "location", o.location,
                "reflectPeople", o.reflectPeople, "reflectTime", o.reflectTime, "yuyueTime", o.yuyueTime,
                "content", o.content, "houseMobile", "057188886666", "imgs", imgs, "repairMaterial", o.materials,
                "orderTrail", AccountApi.map("operation", o.operations, "secondRepair", "0",
                        "kf", AccountApi.map("reflectTime", o.reflectTime, "makePeople", o.reflectPeople))));
    }

    private void addOperation(Store.RepairOrder o, int type, String people, String result) {
        o.operations.add(AccountApi.map("operationType", type, "operationPeople", people, "operationTime", Store.now(),
                "processingResults", result));
    }

    /** Urging works once, on an order that is still being handled. */
    private Object urge(Req r) {
        Store.RepairOrder o = order(r);
        if (o == null) return Reply.fail("工单不存在");
        if (CLOSED.contains(o.stateName)) return Reply.fail("工单已结束，无法催办");
        if (!o.urged.isEmpty()) return Reply.fail("您已催办过该工单");
        o.urged = "1";
        addOperation(o, 20, r.p("userName"), "业主催单");
        return Reply.ok(null, "催办成功");
    }

    /** Cancelling closes an open order. */
    private Object cancel(Req r) {
        Store.RepairOrder o = order(r);
        if (o == null) return Reply.fail("工单不存在");
        if (CLOSED.contains(o.stateName)) return Reply.fail("工单已结束，无法取消");
        o.stateName = "已关闭";
        addOperation(o, 9, r.p("operationPeople"), r.p("processingResults"));
        return Reply.ok(null, "取消成功");
    }

    /** Temporary keys for the object store, for the logged-in user named in the authorization header. */
    private Object stsToken(Req r) {
        if (store.sessions.get(r.header("authorization")) == null) return Reply.noSession(store, r.header("authorization"));
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The key id, secret and token are random UUIDs issued by no STS service, where a real STS
        // grant gives linked credentials for signing requests to the object store.
        return Reply.ok(AccountApi.map("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "securityToken", UUID.randomUUID().toString(),
                "expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000))));
    }

    /** Where the file goes in the object store: r4/<module>/<yyyyMM>/<file name>. */
    private Object objectName(Req r) {
        String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
        return Reply.ok(AccountApi.map("bucketName", "rennelor-" + r.companyId(),
                "fullFilePath", r.p("sysName") + "/" + r.p("moduleName") + "/" + month + "/" + r.p("fileName")));
    }
}
