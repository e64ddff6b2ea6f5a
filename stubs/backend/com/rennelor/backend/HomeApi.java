/*
 * Part of the stand-in backend (see Backend): what the main screen shows — the user's verified
 * houses and the current one, the notice ticker and lists, messages and their read state,
 * banners and activities (what MainPresenter, HomePresenter, the notice, message and activity
 * presenters and CommonPhonePresenter call).
 */
package com.rennelor.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class HomeApi {
    static final String NEWS = "tz_shequzixun";
    static final String PARTY = "tz_dangjian";
    private final Store store;

    HomeApi(Backend b) {
        store = b.store;
        b.route("app/serviceHouse/houses/findRenzhengHouseList", this::verifiedHouses);
        b.route("app/serviceHouse/houses/switchCurrHouse", this::switchHouse);
        b.route("app/tongzhi/recentNoticeList", this::recentNotices);
        b.route("app/tongzhi/noticeList", this::noticeList);
        b.route("app/service/query/messageIconStyle", this::messages);
        b.route("app/service/opera/changeState", this::readMessage);
        b.route("app/service/opera/messageAllRead", this::readAll);
        b.prefixRoute("app/common/user/getCarousels/", this::banners);
        b.route("app/active/list", this::activities);
        b.route("app/active/detail", this::activityDetail);
        b.route("app/tongzhi/noticeInfo", this::noticeInfo);
        b.route("app/active/attend", this::attend);
        b.route("app/active/attendInfo", this::attendInfo);
        b.route("app/active/history", this::history);
        b.route("app/convnt/phones", this::phones);
    }

    private Object verifiedHouses(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Member m : store.approvedMembers(r.user(), r.companyId())) {
            out.add(AccountApi.map("propertyId", m.houseId, "propertyName", store.houseName(m.houseId)));
        }
        return Reply.list(out);
    }

    private Object switchHouse(Req r) {
        for (Store.Member m : store.approvedMembers(r.user(), r.companyId())) {
            if (m.houseId.equals(r.p("hid"))) {
                r.user().currHouse.put(r.companyId(), m.houseId);
                return Reply.ok(null, "切换成功");
            }
        }
        return Reply.fail("您未认证该房屋");
    }

    /** The project of the user's current house, or null without one. */
    private String currentProject(Req r) {
        Store.Node project = store.project(store.currentHouse(r.user(), r.companyId()));
        return project == null ? null : project.id;
    }

    private boolean visible(Store.Notice n, Req r) {
        if (!n.companyId.equals(r.companyId())) return false;
        String project = currentProject(r);
        return n.projectIds.isEmpty() || (project != null && n.projectIds.contains(project));
    }

    private static boolean general(Store.Notice n) {
        return !NEWS.equals(n.noticeType) && !PARTY.equals(n.noticeType);
    }

    /** Notices of the general types, visible to the user, newest first. */
    private List<Store.Notice> notices(Req r, String type) {
        List<Store.Notice> out = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (visible(n, r) && (type.isEmpty() ? general(n) : type.equals(n.noticeType))) out.add(n);
        }
        out.sort(Comparator.comparing((Store.Notice n) -> n.createTime).reversed());
        return out;
    }

    /** Each general notice the user can see is also a message of theirs, made on first need. */
    Store.Message noticeMessage(Store.User user, Store.Notice n) {
        for (Store.Message m : store.messages) {
            if (m.userId.equals(user.id) && n.id.equals(m.noticeId)) return m;
        }
        Store.Message m = new Store.Message();
        m.id = store.newId("msg");
        m.userId = user.id;
        m.moduleSign = "1";
        m.noticeId = n.id;
        m.title = n.title;
        m.content = n.luokuan;
        m.createTime = n.createTime;
        store.messages.add(m);
        return m;
    }

    Map<String, Object> noticeBean(Store.Notice n, Req r) {
        Store.Message m = general(n) ? noticeMessage(r.user(), n) : null;
        return AccountApi.map("id", n.id, "messageId", m == null ? "" : m.id, "title", n.title,
                "coverImgFilePath", n.coverPath, "noticeDetails", n.html, "noticeType", n.noticeType,
                "createTime", n.createTime, "luokuan", n.luokuan, "shareUrl", n.shareUrl,
                "readState", m == null ? 1 : m.readState);
    }

    private Object recentNotices(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Notice n : notices(r, "")) {
            if (out.size() < 5) out.add(noticeBean(n, r));
        }
        return Reply.list(out);
    }

    private Object noticeList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Notice n : notices(r, r.p("noticeType"))) out.add(noticeBean(n, r));
        return Reply.page(out, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    /** The user's messages, newest first: readState "0" unread, "1" read, "" all; a house adds its own. */
    private Object messages(Req r) {
        for (Store.Notice n : notices(r, "")) noticeMessage(r.user(), n);
        String house = r.p("propertyId");
        String readState = r.p("readState");
        List<Store.Message> mine = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if (m.userId.equals(r.user().id) && (m.houseId.isEmpty() || m.houseId.equals(house))
                    && (readState.isEmpty() || readState.equals(String.valueOf(m.readState)))) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((Store.Message m) -> m.createTime).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Message m : mine) {
            out.add(AccountApi.map("id", m.id, "title", m.title, "content", m.content,
                    "createTime", m.createTime, "readState", m.readState));
        }
        return Reply.page(out, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    private Object readMessage(Req r) {
        for (Store.Message m : store.messages) {
            if (m.id.equals(r.p("messageId")) && m.userId.equals(r.user().id)) {
                m.readState = 1;
                return Reply.ok(null, "已读");
            }
        }
        return Reply.fail("消息不存在");
    }

    /** moduleSign "1": the notices; "2": the message centre, which holds every message. */
    private Object readAll(Req r) {
        for (Store.Message m : store.messages) {
            if (m.userId.equals(r.user().id) && ("2".equals(r.p("moduleSign")) || m.moduleSign.equals(r.p("moduleSign")))) {
                m.readState = 1;
            }
        }
        return Reply.ok(null, "已全部标为已读");
    }

    /** Banners for the project in the path ("0" without a house), by their sort order. */
    private Object banners(Req r) {
        List<Store.Banner> shown = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            if (b.companyId.equals(r.companyId()) && (b.hids.isEmpty() || b.hids.contains(r.tail))) shown.add(b);
        }
        shown.sort(Comparator.comparingInt(b -> b.sort));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Banner b : shown) {
            out.add(AccountApi.map("id", b.id, "name", b.name, "url", b.url, "relatedType", b.relatedType,
                    "relatedId", b.relatedId, "sort", b.sort, "hids", String.join(",", b.hids)));
        }
        return Reply.list(out);
    }

    /** The activities the house's project may see, newest sign-up first. */
    List<Store.Activity> activitiesFor(String companyId, String houseId) {
        Store.Node project = store.project(houseId);
        List<Store.Activity> out = new ArrayList<>();
        for (Store.Activity a : store.activities) {
            if (a.companyId.equals(companyId) && (a.hidList.isEmpty() || (project != null && a.hidList.contains(project.id)))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((Store.Activity a) -> a.bmStart).reversed());
        return out;
    }

    private Object activities(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Activity a : activitiesFor(r.companyId(), r.p("propertyId"))) {
            out.add(AccountApi.map("id", a.id, "title", a.title, "state", state(a), "filePath", a.coverPath,
                    "bmEndTime", a.bmEnd, "activityAddress", a.address));
        }
        return Reply.page(out, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    private Object activityDetail(Req r) {
        for (Store.Activity a : store.activities) {
            if (a.id.equals(r.p("activeId")) && a.companyId.equals(r.companyId())) {
                return Reply.ok(AccountApi.map("id", a.id, "activityTitle", a.title, "remark", state(a),
                        "activityStartTime", a.start, "activityEndTime", a.end, "activitybMStartTime", a.bmStart,
                        "activitybMEndTime", a.bmEnd, "activityJiheAddress", a.jiheAddress, "activityAddress", a.address,
                        "activityDetails", a.html, "shareUrl", a.shareUrl, "hidList", a.hidList,
                        "activityAttendType", a.attendType, "activityNumber", a.capacity, "coverUrl", a.coverPath));
            }
        }
        return Reply.fail("活动不存在");
    }

    /** The body of a notice's page (title, text, 落款) or an activity's (title, description); null if unknown. */
    String page(String companyId, String kind, String id) {
        if ("notice/detail".equals(kind)) {
            for (Store.Notice n : store.notices) {
                if (n.id.equals(id) && n.companyId.equals(companyId)) {
                    return "<h3>" + n.title + "</h3>" + n.html + "<p>" + n.luokuan + "</p>";
                }
            }
            return null;
        }
        Store.Activity a = activity(id, companyId);
        return a == null ? null : "<h3>" + a.title + "</h3>" + a.html;
    }

    private Object noticeInfo(Req r) {
        for (Store.Notice n : store.notices) {
            if (n.id.equals(r.p("noticeId")) && visible(n, r)) return Reply.ok(noticeBean(n, r));
        }
        return Reply.fail("通知不存在");
    }

    private Store.Activity activity(String id, String companyId) {
        for (Store.Activity a : store.activities) if (a.id.equals(id) && a.companyId.equals(companyId)) return a;
        return null;
    }

    private static int signedCount(List<Store.SignUp> signUps, String activityId) {
        int n = 0;
        for (Store.SignUp s : signUps) if (s.activityId.equals(activityId)) n += s.persons.size();
        return n;
    }

    /**
     * Registers the persons (comma-separated names, and phones or ID cards as the attend type
     * asks) while sign-up is open, the house may join and places are left.
     */
    private Object attend(Req r) {
        String house = r.p("propertyId");
        Store.Activity a = activity(r.p("activityId"), r.companyId());
        if (a == null || !activitiesFor(r.companyId(), house).contains(a)) return Reply.fail("活动不存在");
        if (!store.isApproved(r.user(), house)) return Reply.fail("请先认证房屋");
        if (!"报名中".equals(state(a))) return Reply.fail("不在报名时间内");
        String[] names = r.p("applyMember").split(",", -1);
        String[] mobiles = r.p("mobile").split(",", -1);
        String[] cards = r.p("card").split(",", -1);
        boolean needMobile = a.attendType == 2 || a.attendType == 4;
        boolean needCard = a.attendType == 3 || a.attendType == 4;
        List<Map<String, Object>> persons = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String mobile = needMobile && i < mobiles.length ? mobiles[i].trim() : "";
            String card = needCard && i < cards.length ? cards[i].trim() : "";
            if (names[i].trim().isEmpty() || (needMobile && mobile.isEmpty()) || (needCard && card.isEmpty())) {
                return Reply.fail("请完善报名人员信息");
            }
            persons.add(AccountApi.map("applyMember", names[i].trim(), "mobile", mobile, "card", card));
        }
        if (a.capacity > 0 && signedCount(store.signUps, a.id) + persons.size() > a.capacity) return Reply.fail("报名人数已满");
        Store.SignUp s = new Store.SignUp();
        s.activityId = a.id;
        s.userId = r.user().id;
        s.houseId = house;
        s.persons = persons;
        s.createTime = Store.now();
        store.signUps.add(s);
        return Reply.ok(null, "报名成功");
    }

    private Object attendInfo(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.SignUp s : store.signUps) {
            if (s.activityId.equals(r.p("activityId")) && s.userId.equals(r.user().id)) out.addAll(s.persons);
        }
        return Reply.list(out);
    }

    /** The activities the user signed up for, latest sign-up first. */
    private Object history(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = store.signUps.size() - 1; i >= 0; i--) {
            Store.SignUp s = store.signUps.get(i);
            Store.Activity a = activity(s.activityId, r.companyId());
            if (!s.userId.equals(r.user().id) || a == null || seen.contains(a.id)) continue;
            seen.add(a.id);
            out.add(AccountApi.map("id", a.id, "activityTitle", a.title, "state", state(a), "filePath", a.coverPath,
                    "activityAddress", a.address, "activityJiheAddress", a.jiheAddress, "activityStartTime", a.start,
                    "activityEndTime", a.end, "activitybMStartTime", a.bmStart, "activitybMEndTime", a.bmEnd,
                    "activityAttendType", a.attendType, "activityNumber", a.capacity, "activityDetails", a.html));
        }
        return Reply.list(out);
    }

    /** The company's phones and those of the house's project. */
    private Object phones(Req r) {
        Store.Node project = store.project(r.p("hid"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Phone p : store.phones) {
            if (p.companyId.equals(r.companyId()) && (p.projectId.isEmpty() || (project != null && p.projectId.equals(project.id)))) {
                out.add(AccountApi.map("name", p.name, "phone", p.phone));
            }
        }
        return Reply.list(out);
    }

    /** 未开始, 报名中 (inside the sign-up window), 报名已结束, 已结束 (after the activity). */
    static String state(Store.Activity a) {
        long now = System.currentTimeMillis();
        if (now < time(a.bmStart)) return "未开始";
        if (now <= time(a.bmEnd)) return "报名中";
        if (now <= time(a.end)) return "报名已结束";
        return "已结束";
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
