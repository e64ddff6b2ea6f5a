/*
 * Part of the stand-in backend (see Backend): accounts — companies, login, codes, register,
 * passwords, user info, head image, logout and the update check (what LoginPresenter,
 * GainCodePresenter, SetPwdPresenter, PersonInfoPresenter and MinePresenter call).
 */
package com.rennelor.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountApi {
    private static final long VERIFIED_FOR = 10 * 60 * 1000;
    private final Store store;

    AccountApi(Backend b) {
        store = b.store;
        b.openRoute("app/common/yezhu/findAllPropertyCompany", this::allCompanies);
        b.openRoute("app/common/yezhu/preLogin", this::preLogin);
        b.openRoute("app/common/yezhu/login", this::login);
        b.openRoute("app/common/yezhu/getVerificationCode", this::sendCode);
        b.openRoute("app/common/yezhu/ownerAppPhoneRegister", this::register);
        b.openRoute("app/common/yezhu/forgetPassWordVerification", this::forgetVerify);
        b.openRoute("app/common/yezhu/updateNewPassWord", this::setPassword);
        b.openRoute("app/common/yezhu/checkForUpdates", this::checkForUpdates);
        b.route("app/common/yezhu/info", this::info);
        b.route("app/common/yezhu/updateAppName", this::rename);
        b.route("app/common/yezhu/uploadingSave", this::uploadHead);
        b.route("app/common/yezhu/logout", this::logout);
    }

    private Object allCompanies(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Company c : store.companies) out.add(map("userId", c.id, "userName", c.name));
        return Reply.list(out);
    }

    /** The account's companies, or why it may not log in (301: it has no password yet). */
    private Object preLogin(Req r) {
        Object refused = checkPassword(r.p("account"), r.p("password"));
        if (refused != null) return refused;
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : store.userByPhone(r.p("account")).companyIds) {
            Store.Company c = store.company(id);
            if (c != null) out.add(map("id", c.id, "propertyCompanyName", c.name));
        }
        return out.isEmpty() ? Reply.fail("该账号未加入任何物业公司") : Reply.list(out);
    }

    private Object checkPassword(String account, String password) {
        Store.User user = store.userByPhone(account);
        if (user == null) return Reply.fail("该账号未注册，请先注册");
        if (user.password == null || user.password.isEmpty()) {
            // the app goes on to set the first password without a code step
            store.verifiedPhones.put(account, System.currentTimeMillis() + VERIFIED_FOR);
            return Reply.of(301, false, "请先设置密码", null);
        }
        if (!user.password.equals(password)) return Reply.fail("账号或密码错误");
        return null;
    }

    private Object login(Req r) {
        Object refused = checkPassword(r.p("account"), r.p("password"));
        if (refused != null) return refused;
        Store.User user = store.userByPhone(r.p("account"));
        String companyId = r.p("context");
        if (!user.companyIds.contains(companyId)) return Reply.fail("该账号不属于所选物业公司");
        Store.Session session = store.newSession(user, companyId);
        String house = store.currentHouse(user, companyId);
        return Reply.ok(map("token", session.token, "userId", user.id, "userName", user.name,
                "currHouseId", house, "currHouseName", store.houseName(house)), "登录成功");
    }

    /** type 0 register, 1 forgotten password; type 2 (owner's phone) belongs to the house claims. */
    private Object sendCode(Req r) {
        String phone = r.p("phone");
        String type = r.p("type");
        if ("2".equals(type)) return sendOwnerCode(r);
        if (!phone.matches("1\\d{10}")) return Reply.fail("手机号格式有误");
        if ("1".equals(type) && store.userByPhone(phone) == null) return Reply.fail("此手机号不存在,请先去注册！");
        if (!"0".equals(type) && !"1".equals(type)) return Reply.fail("不支持的验证码类型");
        store.sendCode(phone, type);
        return Reply.ok(null, "验证码已发送");
    }

    /** type 2: the code goes to the reserved owner phone behind the mask of the caller's claim. */
    private Object sendOwnerCode(Req r) {
        if (r.session == null) return Reply.noSession(store, r.p("token"));
        for (Store.OwnerClaim c : store.claims) {
            if (c.userId.equals(r.user().id) && c.mask.equals(r.p("phone"))) {
                store.sendCode(c.reservedPhone, "2");
                return Reply.ok(null, "验证码已发送至业主预留手机");
            }
        }
        return Reply.fail("请先选择要认证的房间");
    }

    private Object register(Req r) {
        String phone = r.p("phone");
        String companyId = r.p("propertyName");
        if (store.company(companyId) == null) return Reply.fail("请选择物业公司");
        if (!store.checkCode(phone, "0", r.p("verificationCode"))) return Reply.fail("验证码错误或已过期");
        Store.User user = store.userByPhone(phone);
        if (user != null && user.password != null && !user.password.isEmpty()) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        if (user == null) {
            user = new Store.User();
            user.id = store.newId("u");
            user.phone = phone;
            store.users.add(user);
        }
        if (!user.companyIds.contains(companyId)) user.companyIds.add(companyId);
        store.verifiedPhones.put(phone, System.currentTimeMillis() + VERIFIED_FOR);
        return Reply.ok(map("userId", user.id, "userName", "", "token", "", "currHouseId", "", "currHouseName", ""), "注册成功，请设置密码");
    }

    private Object forgetVerify(Req r) {
        String phone = r.p("phone");
        if (store.userByPhone(phone) == null) return Reply.fail("此手机号不存在,请先去注册！");
        if (!store.checkCode(phone, "1", r.p("verificationCode"))) return Reply.fail("验证码错误或已过期");
        store.verifiedPhones.put(phone, System.currentTimeMillis() + VERIFIED_FOR);
        return Reply.ok(null, "验证成功，请设置新密码");
    }

    /** type 2: after a checked code (register, forgotten); type 1: logged in, with the old password. */
    private Object setPassword(Req r) {
        String password = r.p("password");
        if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,18}")) return Reply.fail("密码须为6-18位字母和数字组合");
        if ("1".equals(r.p("type"))) {
            if (r.session == null) return Reply.noSession(store, r.p("token"));
            Store.User user = r.user();
            if (!r.p("oldPassword").equals(user.password)) return Reply.fail("原密码错误");
            user.password = password;
            store.revokeSessions(user);
            return Reply.ok(null, "密码修改成功，请重新登录");
        }
        String phone = r.p("phone");
        Long until = store.verifiedPhones.get(phone);
        Store.User user = store.userByPhone(phone);
        if (user == null || until == null || until < System.currentTimeMillis()) return Reply.fail("请先获取并验证验证码");
        user.password = password;
        store.verifiedPhones.remove(phone);
        store.revokeSessions(user);
        return Reply.ok(null, "密码设置成功");
    }

    /** The APK address when the company has a newer version than the app's, else "". */
    private Object checkForUpdates(Req r) {
        Store.Company company = store.company(r.companyId());
        if (company == null && !store.companies.isEmpty()) company = store.companies.get(0);
        boolean newer = company != null && compareVersions(company.latestVersion, r.p("appVersionNumber")) > 0;
        return Reply.ok(newer ? "https://api.example" + company.apkUrl : "", newer ? "发现新版本" : "已是最新版本");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object info(Req r) {
        Store.User user = r.user();
        String house = store.currentHouse(user, r.companyId());
        return Reply.ok(map("headImg", user.headImg, "name", user.name, "loginAccount", user.phone,
                "currHouseName", store.houseName(house)));
    }

    private Object rename(Req r) {
        String name = r.p("name").trim();
        if (name.isEmpty()) return Reply.fail("昵称不能为空");
        r.user().name = name;
        return Reply.ok(null, "修改成功");
    }

    private Object uploadHead(Req r) {
        if (r.files.isEmpty()) return Reply.fail("请选择图片");
        Object[] file = r.files.containsKey("uploadingFile") ? r.files.get("uploadingFile") : r.files.values().iterator().next();
        String path = store.saveFile((String) file[0], (byte[]) file[1]);
        r.user().headImg = path;
        return Reply.ok(path, "上传成功");
    }

    private Object logout(Req r) {
        store.sessions.remove(r.session.token);
        return Reply.ok(null, "退出成功");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
