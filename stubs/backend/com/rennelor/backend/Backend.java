/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on this machine
 * (the JDK's own server) with its state in memory, loaded from seed.json beside it. Every host the
 * app names routes here by path alone once the app's setting points at it
 * (-Drennelor.server=http://127.0.0.1:PORT). It answers from its state and the request, in the
 * app's envelope; codes it "sends by SMS" it prints on its console.
 *
 * Run it alone: java -cp ... com.rennelor.backend.Backend [port] [seed.json]
 */
package com.rennelor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class Backend {
    public interface Handler {
        Object handle(Req req);
    }

    public static final Path SEED = Paths.get("stubs/backend/seed.json");
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    /** The files it has served, by path, in order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());

    public Backend(Store store) {
        this.store = store;
        new AccountApi(this);
        home = new HomeApi(this);
        new HouseApi(this);
        new RepairApi(this);
        new VisitorApi(this);
        pay = new PayApi(this);
    }

    private final PayApi pay;
    private final HomeApi home;

    /** A path that needs a logged-in token. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path anyone may call. */
    public void openRoute(String path, Handler handler) {
        routes.put(path, handler);
        open.add(path);
    }

    /** Paths that start with prefix; the rest of the path is the request's tail. */
    public void prefixRoute(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET") && servesFile(ex, path)) return;
            if (ex.getRequestMethod().equals("PUT")) {
                // "//key" parses as an authority: it is part of the key.
                java.net.URI uri = ex.getRequestURI();
                String key = (uri.getRawAuthority() == null ? "" : uri.getRawAuthority()) + uri.getRawPath();
                storeObject(ex, URLDecoder.decode(key, StandardCharsets.UTF_8).replaceFirst("^/+", ""));
                return;
            }
            Req req = new Req(ex.getRequestMethod(), path);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                req.headers.put(h.getKey().toLowerCase(java.util.Locale.ROOT), h.getValue().get(0));
            }
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            parseBody(ex, req);
            Object reply;
            synchronized (store) {
                reply = dispatch(req);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(Reply.fail("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object dispatch(Req req) {
        String path = req.path;
        Handler handler = routes.get(path);
        String key = path;
        // Uploads come as /{companyId}/app/...: the company segment is dropped.
        if (handler == null && path.indexOf('/') > 0) {
            key = path.substring(path.indexOf('/') + 1);
            handler = routes.get(key);
        }
        if (handler == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    req.tail = path.substring(e.getKey().length());
                    handler = e.getValue();
                    key = e.getKey();
                }
            }
        }
        if (handler == null) return Reply.of(404, false, "接口不存在：" + path, null);
        req.session = store.sessions.get(req.p("token"));
        if (req.session == null && !open.contains(key)) return Reply.noSession(store, req.p("token"));
        return handler.handle(req);
    }

    /** The object store (reached by IP, the bucket named only in the Host header): PUT /{key} keeps the body, served at /photo/oss/{key}. */
    private void storeObject(HttpExchange ex, String path) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        synchronized (store) {
            // The bucket named in the Host header is never read, so objects are kept by key alone
            // and a key PUT to two buckets ends up as one object, unlike OSS, where each bucket
            // keeps its own keys.
            store.files.put("/oss/" + path, body);
        }
        // The ETag is the hex of Arrays.hashCode over the body, not the body's MD5 that OSS
        // returns for a simple PUT, so a client that checks it against its own MD5 will not find a
        // match.
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    /** A notice's or an activity's page: {companyId}/notice/detail or {companyId}/activity/h5. */
    private static final java.util.regex.Pattern PAGE = java.util.regex.Pattern.compile("([^/]+)/(notice/detail|activity/h5)");

    /** /photo/... and /download/... serve the files the stand-in holds; pages and the cashier are made. */
    private boolean servesFile(HttpExchange ex, String path) throws IOException {
        String file = null;
        if (path.startsWith("photo/")) file = path.substring("photo".length());
        if (path.startsWith("download/")) file = "/" + path;
        if (path.startsWith("cashier/")) {
            // a bank's H5 cashier: it shows the order, and cannot take a payment here
            Store.PayOrder o;
            synchronized (store) {
                o = pay.order(path.substring(path.lastIndexOf('/') + 1));
            }
            String page = o == null ? "订单不存在" : "收银台：订单 " + o.id + "，金额 " + o.payMoney + " 元。本机不能付款。";
            sendPage(ex, o == null ? 404 : 200, "<p>" + page + "</p>");
            return true;
        }
        java.util.regex.Matcher page = PAGE.matcher(path);
        if (page.matches()) {
            // a notice's or an activity's own page, as the app's web views load it
            Map<String, String> query = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), query);
            String html;
            synchronized (store) {
                html = home.page(page.group(1), page.group(2), query.getOrDefault("id", ""));
            }
            sendPage(ex, html == null ? 404 : 200, html == null ? "<p>页面不存在</p>" : html);
            return true;
        }
        if (file == null) return false;
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(file);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            served.add(file);
            send(ex, 200, "application/octet-stream", bytes);
        }
        return true;
    }

    /** An HTML page around body. */
    private static void sendPage(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), req);
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headersStart = pos + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) req.files.put(name, new Object[]{fileName, content});
            else if (name != null) req.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Store.load(args.length > 1 ? Paths.get(args[1]) : SEED));
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on " + backend.url());
    }
}
