/*
 * Part of the stand-in backend (see Backend): visitor passes and their records, doors opened by
 * phone, and faces (what InviteVisitors*, PhoneOpen, FacePass and AddFace presenters call).
 */
package com.rennelor.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class VisitorApi {
    private final Store store;

    VisitorApi(Backend b) {
        store = b.store;
        b.route("app/serviceVisitors/visitors/addInviteVisitors", this::invite);
        b.route("app/serviceVisitors/visitors/findVisitorRecord", this::records);
        b.route("app/serviceVisitors/visitors/findVisitorDetails", this::detail);
        b.route("app/serviceVisitors/visitors/delRecord", this::delete);
        b.route("app/door/list", this::doors);
        b.route("app/door/open", this::open);
        b.route("app/face/list", this::faces);
        b.route("app/face/saveOrEdit", this::saveFace);
    }

    /** A time with its seconds ("yyyy-MM-dd H:mm:ss", the hour may be unpadded) as a date, or null. */
    static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.CHINA).parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
    }

    private Object invite(Req r) {
        String house = r.p("customerRoom");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        if (!r.p("visitorsMobile").matches("1\\d{10}")) return Reply.fail("请输入正确的电话号");
        Date visit = parse(r.p("visitorsTime"));
        int hours = r.intParam("effectiveDuration", 0);
        if (visit == null || hours < 1 || hours > 24) return Reply.fail("来访时间或有效时长不正确");
        Store.Invitation i = new Store.Invitation();
        i.id = store.newId("v");
        i.houseId = house;
        i.roomName = r.p("roomName");
        i.inviterId = r.user().id;
        i.inviterName = r.user().name;
        i.visitorPhone = r.p("visitorsMobile");
        i.visitTime = format(visit);
        i.invalidTime = format(new Date(visit.getTime() + hours * 3600_000L));
        store.invitations.add(i);
        return Reply.ok(AccountApi.map("id", i.id), "邀请成功");
    }

    private Object records(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = store.invitations.size() - 1; k >= 0; k--) {
            Store.Invitation i = store.invitations.get(k);
            if (!i.deleted && i.inviterId.equals(r.user().id) && i.houseId.equals(r.p("customerRoom"))) {
                out.add(AccountApi.map("id", i.id, "visitorPhone", i.visitorPhone, "visitorTime", i.visitTime));
            }
        }
        return Reply.page(out, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    private Store.Invitation mine(Req r, String id) {
        for (Store.Invitation i : store.invitations) {
            if (i.id.equals(id) && !i.deleted && i.inviterId.equals(r.user().id)) return i;
        }
        return null;
    }

    /** visitorStatus "1" while the pass is valid, "0" once it has expired. */
    private Object detail(Req r) {
        Store.Invitation i = mine(r, r.p("id"));
        if (i == null) return Reply.fail("记录不存在");
        boolean valid = System.currentTimeMillis() < parse(i.invalidTime).getTime();
        return Reply.ok(AccountApi.map("roomName", i.roomName, "visitorPhone", i.visitorPhone, "visitorTime", i.visitTime,
                "invalidTime", i.invalidTime, "customerName", i.inviterName, "visitorStatus", valid ? "1" : "0"));
    }

    private Object delete(Req r) {
        Store.Invitation i = mine(r, r.p("inviteId"));
        if (i == null) return Reply.fail("记录不存在");
        i.deleted = true;
        return Reply.ok(null, "删除成功");
    }

    /** The doors of the house's project: its gates and its own building's doors. */
    private List<Store.Door> doorsOf(String houseId) {
        List<Store.Door> out = new ArrayList<>();
        Store.Node project = store.project(houseId);
        if (project == null) return out;
        for (Store.Door d : store.doors) {
            if (d.projectId.equals(project.id) && (d.buildingId.isEmpty() || houseId.startsWith(d.buildingId))) out.add(d);
        }
        return out;
    }

    private Object doors(Req r) {
        String house = r.p("propertyId");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Door d : doorsOf(house)) out.add(AccountApi.map("name", d.name, "indexCode", d.indexCode));
        return Reply.list(out);
    }

    private Object open(Req r) {
        String house = r.p("propertyId");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        for (Store.Door d : doorsOf(house)) {
            if (d.indexCode.equals(r.p("indexCode"))) {
                store.openings.add(Store.now() + " " + r.user().id + " " + d.indexCode + " " + house);
                return Reply.ok(null, "开门成功");
            }
        }
        return Reply.fail("您无权开启该门");
    }

    private static Map<String, Object> face(Store.Member m) {
        return AccountApi.map("id", m.id, "name", m.name, "memberType", m.memberType, "filePath", m.facePath);
    }

    /** Members whose faces the user may set: all for an owner, the tenant's family for a tenant. */
    private List<Store.Member> managed(Store.User user, String house) {
        boolean owner = store.isApproved(user, house, 10);
        boolean tenant = store.isApproved(user, house, 23);
        List<Store.Member> out = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (!m.houseId.equals(house) || m.auditState != 1 || m.removed || user.id.equals(m.userId)) continue;
            if (owner || (tenant && (m.memberType == 24 || m.memberType == 25))) out.add(m);
        }
        return out;
    }

    private Object faces(Req r) {
        String house = r.p("propertyId");
        List<Map<String, Object>> mine = new ArrayList<>();
        List<Map<String, Object>> member = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (m.houseId.equals(house) && m.auditState == 1 && !m.removed && r.user().id.equals(m.userId)) mine.add(face(m));
        }
        for (Store.Member m : managed(r.user(), house)) member.add(face(m));
        return Reply.ok(AccountApi.map("mine", mine, "member", member));
    }

    private Object saveFace(Req r) {
        Store.Member m = store.member(r.p("customerId"));
        String house = r.p("propertyId");
        if (m == null || m.removed || !m.houseId.equals(house)) return Reply.fail("住户不存在");
        if (!r.user().id.equals(m.userId) && !managed(r.user(), house).contains(m)) return Reply.fail("您无权设置该住户的人脸");
        String path = store.pictures.get(r.p("imgId"));
        if (path == null) return Reply.fail("请先上传照片");
        m.facePath = path;
        return Reply.ok(null, "人脸录入成功");
    }
}
