/*
 * Part of the stand-in backend (see Backend): the app's reply envelope
 * {code, state, msg, data[, parms, paging]}.
 */
package com.rennelor.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    private Reply() {
    }

    public static Map<String, Object> of(int code, boolean state, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("state", state);
        m.put("msg", msg == null ? "" : msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return of(200, true, "操作成功", data);
    }

    public static Map<String, Object> ok(Object data, String msg) {
        return of(200, true, msg, data);
    }

    /** A business error: the app toasts msg and takes its failure path. */
    public static Map<String, Object> fail(String msg) {
        return of(500, false, msg, null);
    }

    /** A token revoked by a password change: the app shows its logged-out dialog. */
    public static Map<String, Object> loggedOut() {
        return of(401, false, "账号密码已修改，请重新登录", null);
    }

    /** A token it never issued or no longer knows: the app shows its login-failure dialog. */
    public static Map<String, Object> loginFailed() {
        return of(419, false, "登录已失效，请重新登录", null);
    }

    /** The answer to a request whose token names no session, by what became of the token. */
    public static Map<String, Object> noSession(Store store, String token) {
        return store.revoked.contains(token) ? loggedOut() : loginFailed();
    }

    /** One page of items, with parms and paging as the lists read them. */
    public static Map<String, Object> page(List<?> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        if (pageIndex <= 0) pageIndex = 1;
        int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        int pageCount = (all.size() + pageSize - 1) / pageSize;
        Map<String, Object> m = ok(new ArrayList<>(all.subList(from, to)));
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("pageIndex", pageIndex);
        parms.put("pageSize", pageSize);
        parms.put("pageCount", pageCount);
        parms.put("totalCount", all.size());
        m.put("parms", parms);
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("pageIndex", pageIndex);
        paging.put("pageSize", pageSize);
        paging.put("total", all.size());
        paging.put("last", pageIndex >= pageCount);
        paging.put("isLast", pageIndex >= pageCount);
        m.put("paging", paging);
        return m;
    }

    /** A whole list as one page. */
    public static Map<String, Object> list(List<?> all) {
        return page(all, 1, Math.max(1, all.size()));
    }
}
