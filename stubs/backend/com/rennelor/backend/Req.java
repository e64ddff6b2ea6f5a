/*
 * Part of the stand-in backend (see Backend): one request, with its query, form and multipart
 * fields merged into params, its uploaded files, and the session its token names.
 */
package com.rennelor.backend;

import java.util.HashMap;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded files by part name: {file name, bytes}. */
    public final Map<String, Object[]> files = new HashMap<>();
    public String body = "";
    /** Request headers, by lower-case name. */
    public final Map<String, String> headers = new HashMap<>();
    /** What follows a prefix route, e.g. the {hid} of getCarousels/{hid}. */
    public String tail = "";
    public Store.Session session;

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** A parameter, "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public String header(String name) {
        String v = headers.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Store.User user() {
        return session == null ? null : session.user;
    }

    public String companyId() {
        return session == null ? "" : session.companyId;
    }
}
