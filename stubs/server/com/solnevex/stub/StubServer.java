/*
 * Replacement of the app's backend server (which can't be had here), for the tests and the start
 * command: the JDK's HTTP server on a free local port, with in-memory data seeded from
 * stubs/server/seed*.json. Every reply is the envelope the app reads:
 * {"repCode": 0 on success, "repMsg": text, "repData": data}.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** One endpoint: returns the reply's data, or throws Fail for a failure reply. */
    public interface Api {
        Object handle(Req req) throws Fail;
    }

    /** A failure reply with its code and message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: its query, form or JSON parameters, its token and the server's own base URL. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public JSONObject json = new JSONObject();
        public byte[] body;
        public String token;
        public String base;

        public String get(String name) {
            return params.containsKey(name) ? params.get(name) : json.getString(name);
        }

        /** The logged-in user, or a failure when the token is unknown. */
        public JSONObject user() throws Fail {
            String userId = TOKENS.get(token);
            if (userId == null) {
                throw new Fail(401, "请先登录");
            }
            return find(DATA.getJSONArray("users"), "user_id", userId);
        }
    }

    public static final JSONObject DATA = new JSONObject();
    static final Map<String, String> TOKENS = new HashMap<>();
    /** Uploaded files' bytes, by the path they are served at. */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Map<String, Api> PAGES = new HashMap<>();
    private static String base;

    /** Starts the server once per JVM and points the app at it; returns its base URL. */
    public static synchronized String start() {
        String running = System.getProperty("solnevex.server");
        if (running != null) {
            return running;
        }
        try {
            // seed.json, and one seed-<area>.json for each area
            try (DirectoryStream<Path> seeds = Files.newDirectoryStream(Paths.get("stubs/server"), "seed*.json")) {
                for (Path seed : seeds) {
                    DATA.putAll(JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
                }
            }
            // account
            AccountApi.register();

            // work orders, patrols, visit work orders
            WorklistApi.register();

            // decoration, renovation, car passes, card stop
            DecorationParkingApi.register();

            // company and customer queries, marketing
            CustomerApi.register();

            // enterprise visits, asset inspection
            EnterpriseVisitApi.register();
            AssetsApi.register();

            // midnight snack
            MidnightSnackApi.register();

            // readily photo, team visits
            ReadilyPhotoApi.register();
            TeamVisitApi.register();

            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::serve);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("solnevex.server", base);
            return base;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void api(String path, Api api) {
        APIS.put(path, api);
    }

    /** A page served as HTML (the returned text), not in the envelope. */
    public static void page(String path, Api api) {
        PAGES.put(path, api);
    }

    /** The first entry of the list whose field has the value, or null. */
    public static JSONObject find(JSONArray list, String field, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value != null && value.equals(list.getJSONObject(i).getString(field))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Logs the user in: a new token for the user's id. */
    public static String newToken(String userId) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, userId);
        return token;
    }

    /** A page of a list in the shape the app reads: totalPage and rows. */
    public static JSONObject pageOf(JSONArray list, int pageNo, int pageSize) {
        JSONObject page = new JSONObject();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        page.put("totalPage", (list.size() + pageSize - 1) / pageSize);
        page.put("rows", new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + pageSize, list.size()))));
        return page;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.base = base;
        req.token = ex.getRequestHeaders().getFirst("token");
        parse(ex.getRequestURI().getRawQuery(), req.params);
        req.body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            req.json = JSON.parseObject(new String(req.body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        // the bases of every environment (/env0 ... /env3) reach the same data
        String path = ex.getRequestURI().getPath().replaceFirst("^/env\\d", "");
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            if (PAGES.containsKey(path)) {
                out = String.valueOf(PAGES.get(path).handle(req)).getBytes(StandardCharsets.UTF_8);
                contentType = "text/html; charset=utf-8";
            } else if (FILES.containsKey(path)) {
                out = FILES.get(path);
                String guessed = URLConnection.guessContentTypeFromName(path);
                contentType = guessed != null ? guessed : "application/octet-stream";
            } else if (APIS.containsKey(path)) {
                out = envelope(0, "success", APIS.get(path).handle(req));
            } else {
                out = envelope(404, "接口不存在: " + path, null);
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            out = envelope(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("repCode", code);
        reply.put("repMsg", msg);
        reply.put("repData", data);
        return reply.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The start command: the server alone, until stopped. */
    public static void main(String[] args) {
        System.out.println("stub server at " + start());
    }
}
