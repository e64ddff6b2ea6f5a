/*
 * Part of the stand-in backend (see Backend): the house tree, verification as owner (directly or
 * with a code to the reserved phone), applications as relative or tenant and their approval,
 * members added and removed by the owner (what the house presenters of ui.mine call).
 */
package com.rennelor.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HouseApi {
    private final Store store;

    HouseApi(Backend b) {
        store = b.store;
        b.route("app/serviceHouse/houses/findHouseList", this::projects);
        b.route("app/serviceHouse/houses/findHouseFloor", this::children);
        b.route("app/serviceHouse/houses/findCustomerList", this::roles);
        b.route("app/serviceHouse/houses/addIdentityAuthentication", this::apply);
        b.route("app/serviceHouse/houses/updateIdentityAuthentication", this::confirmOwner);
        b.route("app/serviceHouse/houses/findMyHouse", this::myHouses);
        b.route("app/serviceHouse/houses/findMyToBeReviewedHouse", this::toReview);
        b.route("app/serviceHouse/houses/addYzMember", this::review);
        b.route("app/serviceHouse/houses/updateAgreeOrReject", this::review);
        b.route("app/serviceHouse/houses/findMyHouseDetails", this::houseMembers);
        b.route("app/serviceHouse/houses/addCustomer", this::addMember);
        b.route("app/serviceHouse/houses/deleteMember", this::deleteMember);
        b.route("app/serviceHouse/houses/deleteTenantOrOwner", this::deleteTenantOrOwner);
        b.prefixRoute("app/serviceHouse/houses/queryHistoryCustomer/", this::removedMembers);
    }

    /** The company's projects whose name holds the search text. */
    private Object projects(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Node p : store.projects) {
            if (p.companyId.equals(r.companyId()) && p.name.contains(r.p("name").trim())) {
                out.add(AccountApi.map("id", p.id, "name", p.name, "sign", "house"));
            }
        }
        return Reply.list(out);
    }

    /** The children of a node: buildings, units, floors or rooms ("-" for a room with no reserved owner). */
    private Object children(Req r) {
        Store.Node node = store.nodes.get(r.p("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (node != null && !"room".equals(r.p("sign"))) {
            for (Store.Node c : node.children) {
                String customer = !"room".equals(c.sign) ? "" : c.owner == null ? "-" : c.owner.name;
                out.add(AccountApi.map("id", c.id, "name", c.name, "sign", c.sign, "customerName", customer, "pId", node.id));
            }
        }
        return Reply.list(out);
    }

    private static Map<String, Object> roleBean(Store.Member m) {
        return AccountApi.map("id", m.id, "memberType", m.memberType);
    }

    private Object roles(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (m.houseId.equals(r.p("pid")) && m.auditState == 1 && !m.removed) out.add(roleBean(m));
        }
        return Reply.list(out);
    }

    private Store.Member newMember(String houseId, Store.User user, String name, String phone, String idCard, int type, int audit) {
        Store.Member m = new Store.Member();
        m.id = store.newId("m");
        m.houseId = houseId;
        m.userId = user == null ? null : user.id;
        m.name = name;
        m.phoneNo = phone;
        m.idCard = idCard;
        m.memberType = type;
        m.auditState = audit;
        m.updateTime = Store.now();
        store.members.add(m);
        return m;
    }

    private void becomeOwner(Store.User user, Store.Node room, Req r) {
        newMember(room.id, user, room.owner.name, user.phone, room.owner.idCard, 10, 1);
        if (store.currentHouse(user, r.companyId()).isEmpty()) user.currHouse.put(r.companyId(), room.id);
    }

    /**
     * With a sign (11 relative, 23 tenant, 24 tenant's family): an application, pending until its
     * approver answers. Without one: the caller claims the room as its owner — at once when the
     * reserved phone is theirs, else data is the masked reserved phone, for a code (state false).
     */
    private Object apply(Req r) {
        Store.User user = r.user();
        Store.Node room = store.nodes.get(r.p("certifiedId"));
        if (room == null || !"room".equals(room.sign) || !r.companyId().equals(room.companyId)) return Reply.fail("房间不存在");
        if (store.activeMember(user, room.id) != null) return Reply.fail("您已认证或正在认证该房屋");
        if (r.p("sign").isEmpty()) {
            if (room.owner == null) return Reply.fail("该房间未预留业主信息");
            if (room.owner.phone.equals(user.phone)) {
                becomeOwner(user, room, r);
                return Reply.of(200, true, "认证成功", "");
            }
            store.claims.removeIf(c -> c.userId.equals(user.id));
            Store.OwnerClaim claim = new Store.OwnerClaim();
            claim.userId = user.id;
            claim.roomId = room.id;
            claim.reservedPhone = room.owner.phone;
            claim.mask = room.owner.phone.substring(0, 3) + "****" + room.owner.phone.substring(7);
            store.claims.add(claim);
            return Reply.of(200, false, "请验证业主预留手机号", claim.mask);
        }
        int type;
        try {
            type = Integer.parseInt(r.p("sign"));
        } catch (NumberFormatException e) {
            return Reply.fail("身份不正确");
        }
        if (type != 11 && type != 12 && type != 23 && type != 24 && type != 25) return Reply.fail("身份不正确");
        if (r.p("realName").trim().isEmpty() || r.p("idNumber").length() != 18) return Reply.fail("请填写姓名和18位身份证号");
        newMember(room.id, user, r.p("realName").trim(), user.phone, r.p("idNumber"), type, 0);
        for (Store.Member approver : approvers(room.id, type)) {
            store.message(approver.userId, room.id, "住户认证申请", r.p("realName").trim() + "申请认证" + store.houseName(room.id));
        }
        return Reply.ok(null, "提交成功，请等待审核");
    }

    /** The code sent to the reserved phone proves the claim: the caller becomes the owner. */
    private Object confirmOwner(Req r) {
        Store.User user = r.user();
        for (Store.OwnerClaim c : store.claims) {
            if (c.userId.equals(user.id) && c.roomId.equals(r.p("certifiedId"))) {
                if (!store.checkCode(c.reservedPhone, "2", r.p("code"))) return Reply.fail("验证码错误或已过期");
                Store.Node room = store.nodes.get(c.roomId);
                room.owner.phone = user.phone;
                becomeOwner(user, room, r);
                store.claims.remove(c);
                return Reply.ok(null, "认证成功");
            }
        }
        return Reply.fail("请先选择要认证的房间");
    }

    private Object myHouses(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Member m : store.members) {
            Store.Node project = store.project(m.houseId);
            if (r.user().id.equals(m.userId) && !m.removed && m.auditState != 2
                    && project != null && project.companyId.equals(r.companyId())) {
                out.add(AccountApi.map("houseId", m.houseId, "houseName", store.houseName(m.houseId), "name", m.name,
                        "phone", m.phoneNo, "customerId", m.id, "sign", m.memberType, "auditState", m.auditState));
            }
        }
        return Reply.list(out);
    }

    /** Who answers an application: the owner for relatives and tenants; the tenant (else the owner) for its family. */
    List<Store.Member> approvers(String houseId, int type) {
        List<Store.Member> owners = new ArrayList<>();
        List<Store.Member> tenants = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (m.houseId.equals(houseId) && m.auditState == 1 && !m.removed) {
                if (m.memberType == 10) owners.add(m);
                if (m.memberType == 23) tenants.add(m);
            }
        }
        return (type == 24 || type == 25) && !tenants.isEmpty() ? tenants : owners;
    }

    private boolean mayReview(Store.User user, Store.Member application) {
        for (Store.Member a : approvers(application.houseId, application.memberType)) {
            if (user.id.equals(a.userId)) return true;
        }
        return false;
    }

    private Object toReview(Req r) {
        Map<String, List<Map<String, Object>>> byHouse = new LinkedHashMap<>();
        for (Store.Member m : store.members) {
            if (m.auditState == 0 && !m.removed && mayReview(r.user(), m)) {
                byHouse.computeIfAbsent(m.houseId, k -> new ArrayList<>()).add(AccountApi.map("id", m.id, "sign", m.memberType,
                        "name", m.name, "mobile", m.phoneNo, "idNumber", m.idCard, "propertyId", m.houseId));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byHouse.entrySet()) {
            out.add(AccountApi.map("propertyName", store.houseName(e.getKey()), "userList", e.getValue()));
        }
        return Reply.list(out);
    }

    /** agreeOrRefuse 1 agrees, 2 refuses a pending application rzId on house pid. */
    private Object review(Req r) {
        Store.Member m = store.member(r.p("rzId"));
        if (m == null || m.auditState != 0 || m.removed || !m.houseId.equals(r.p("pid"))) return Reply.fail("该申请不存在或已处理");
        if (!mayReview(r.user(), m)) return Reply.fail("您无权审核该申请");
        boolean agree = "1".equals(r.p("agreeOrRefuse"));
        m.auditState = agree ? 1 : 2;
        m.updateTime = Store.now();
        store.message(m.userId, m.houseId, "认证结果", store.houseName(m.houseId) + (agree ? "认证已通过" : "认证未通过"));
        return Reply.ok(null, agree ? "已同意" : "已拒绝");
    }

    /**
     * Approved members, to an approved member or a pending applicant: owners first, then the
     * caller's own record, then the others.
     */
    private Object houseMembers(Req r) {
        String house = r.p("pid");
        if (store.activeMember(r.user(), house) == null) return Reply.fail("您未认证该房屋");
        List<Store.Member> owners = new ArrayList<>();
        List<Store.Member> mine = new ArrayList<>();
        List<Store.Member> others = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (!m.houseId.equals(house) || m.auditState != 1 || m.removed) continue;
            (m.memberType == 10 ? owners : r.user().id.equals(m.userId) ? mine : others).add(m);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Store.Member> part : List.of(owners, mine, others)) {
            for (Store.Member m : part) {
                out.add(AccountApi.map("id", m.id, "name", m.name, "phoneNo", m.phoneNo, "idCard", m.idCard,
                        "filePath", m.facePath, "memberType", m.memberType, "sign", m.memberType >= 23 ? 2 : 1));
            }
        }
        return Reply.list(out);
    }

    /** The owner adds a relative (11) or tenant (23); a tenant may add its family (24, 25). */
    private Object addMember(Req r) {
        String house = r.p("pid");
        int type;
        try {
            type = Integer.parseInt(r.p("memberType"));
        } catch (NumberFormatException e) {
            return Reply.fail("身份不正确");
        }
        boolean owner = store.isApproved(r.user(), house, 10);
        boolean tenant = store.isApproved(r.user(), house, 23);
        if (!(owner && (type == 11 || type == 12 || type == 23 || type == 24)) && !(tenant && (type == 24 || type == 25))) {
            return Reply.fail("您无权添加该住户");
        }
        if (r.p("name").trim().isEmpty() || r.p("idcard").length() != 18 || !r.p("phoneNo").matches("1\\d{10}")) {
            return Reply.fail("请填写姓名、18位身份证号和手机号");
        }
        Store.User user = store.userByPhone(r.p("phoneNo"));
        if (user != null && store.activeMember(user, house) != null) return Reply.fail("该住户已在房屋中");
        newMember(house, user, r.p("name").trim(), r.p("phoneNo"), r.p("idcard"), type, 1);
        return Reply.ok(null, "添加成功");
    }

    /** Removes a member; a removed tenant takes its family along. */
    private void remove(Store.Member m) {
        m.removed = true;
        m.updateTime = Store.now();
        if (m.memberType == 23) {
            for (Store.Member f : store.members) {
                if (f.houseId.equals(m.houseId) && !f.removed && (f.memberType == 24 || f.memberType == 25)) remove(f);
            }
        }
        Store.User user = m.userId == null ? null : store.user(m.userId);
        if (user != null) user.currHouse.values().removeIf(h -> h.equals(m.houseId));
    }

    /** Who may remove a member: its owner, its tenant (for the tenant's family), or the member itself. */
    private Object removeMember(Req r, String house, String memberId) {
        Store.Member m = memberId.isEmpty() ? store.activeMember(r.user(), house) : store.member(memberId);
        if (m == null || m.removed || !m.houseId.equals(house)) return Reply.fail("该住户不存在");
        boolean self = r.user().id.equals(m.userId);
        boolean owner = store.isApproved(r.user(), house, 10) && m.memberType != 10;
        boolean tenant = store.isApproved(r.user(), house, 23) && (m.memberType == 24 || m.memberType == 25);
        if (!self && !owner && !tenant) return Reply.fail("您无权删除该住户");
        remove(m);
        return Reply.ok(null, "操作成功");
    }

    private Object deleteMember(Req r) {
        return removeMember(r, r.p("pid"), r.p("id"));
    }

    /** ids = "house,memberId,1,1|2"; an empty member id is the caller's own record. */
    private Object deleteTenantOrOwner(Req r) {
        String[] parts = r.p("ids").split(",", -1);
        if (parts.length < 2) return Reply.fail("参数错误");
        return removeMember(r, parts[0], parts[1]);
    }

    private Object removedMembers(Req r) {
        String house = r.tail;
        if (!store.isApproved(r.user(), house, 10)) return Reply.fail("您无权查看");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (m.houseId.equals(house) && m.removed) {
                out.add(AccountApi.map("customerId", m.id, "headImg", m.facePath, "name", m.name, "phoneNo", m.phoneNo,
                        "idCard", m.idCard, "updateTime", m.updateTime, "memberType", m.memberType));
            }
        }
        return Reply.list(out);
    }
}
