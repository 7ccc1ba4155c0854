// Stand-in for the app's own server (not available); written from the app's requests and parsers.
// One loopback port serves the signed API (/clientv3/phone.htm?service=..&hash=..), the path API
// (/user/.., /video/.., /template/..), the log endpoint (/l/addLog.htm), the web pages and the
// OSS-compatible object store. Answers come from the data folder and the state kept while running.
package com.ralveno.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ObjectStore store;
    private final Api api;
    private final Path pages;
    private final String base;

    private StubServer(int port) throws IOException {
        Path data = dataDir();
        pages = data.resolve("pages");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new ObjectStore(data);
        api = new Api(data, store, base);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        store.delete();
    }

    /** The SMS code last sent (printed) to this phone, null if none was sent. */
    public String issuedCode(String phone) {
        return api.issuedCode(phone);
    }

    /** The test's own billing call: the order with this serial number counts as paid from now. */
    public void markOrderPaid(String serialnum) {
        api.markOrderPaid(serialnum);
    }

    /** Every log line received, split into its named fields (plus "info", the raw line). */
    public List<Map<String, String>> logs() {
        return api.logs();
    }

    /** Every feedback received, as stored (content, ver, tag, userinfo, imgpath, id, time). */
    public List<JsonObject> feedback() {
        return api.feedback();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8123));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** System property stub.data, else stubs/server/data under the working dir or one of its parents. */
    static Path dataDir() {
        String prop = System.getProperty("stub.data");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/server/data");
            if (Files.isDirectory(d)) return d;
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstub.data");
    }

    static JsonElement readJson(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.equals("/clientv3/phone.htm")) {
                if (type.startsWith("application/x-www-form-urlencoded")) query.putAll(form(new String(body, StandardCharsets.UTF_8)));
                send(ex, 200, "application/json; charset=utf-8", api.signed(query).toString());
            } else if (Api.PATHS.contains(path.substring(1))) {
                JsonObject json = new JsonObject();
                query.forEach(json::addProperty);
                if (body.length > 0) {
                    JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                            .forEach(e -> json.add(e.getKey(), e.getValue()));
                }
                send(ex, 200, "application/json; charset=utf-8", api.path(path.substring(1), json).toString());
            } else if (path.equals("/l/addLog.htm")) {
                api.log(query.containsKey("info") ? query.get("info") : formField(type, body, "info"));
                send(ex, 200, "text/plain; charset=utf-8", "ok");
            } else if (path.endsWith(".html") && method.equals("GET")) {
                page(ex, path, query);
            } else if (!host.matches("[0-9.]+|localhost|\\[.*]") && host.contains(".")) {
                // Virtual-host style: Host: <bucket>.<endpoint host>, path = /<key>.
                store.handle(ex, method, host.substring(0, host.indexOf('.')), path.substring(1), body);
            } else {
                // Path style /<bucket>/<key> (what the OSS SDK sends to an IP endpoint); a path whose
                // first segment is no bucket is a key of the app's bucket (media URLs).
                String rest = path.substring(1);
                int slash = rest.indexOf('/');
                boolean bucketFirst = slash > 0 && (store.isBucket(rest.substring(0, slash)) || method.equals("PUT"));
                store.handle(ex, method, bucketFirst ? rest.substring(0, slash) : ObjectStore.BUCKET,
                        bucketFirst ? rest.substring(slash + 1) : rest, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    /** Agreement pages from data/pages, and the share page of a made video (type 1) or template (type 2). */
    private void page(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        Path file = pages.resolve(path.substring(path.lastIndexOf('/') + 1));
        String html;
        if (path.endsWith("/ringcallshare/index.html")) {
            html = api.sharePage(query.get("videoPid"), query.get("type"));
        } else {
            html = Files.isRegularFile(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : null;
        }
        if (html == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>");
        } else {
            send(ex, 200, "text/html; charset=utf-8", html);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Decodes a query string or urlencoded form; keys keep their order. */
    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One field of a urlencoded or multipart form body. */
    static String formField(String type, byte[] body, String name) {
        String text = new String(body, StandardCharsets.UTF_8);
        if (!type.startsWith("multipart/")) return form(text).get(name);
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                String v = part.substring(split + 4);
                return v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v;
            }
        }
        return null;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return Collections.unmodifiableList(l);
    }
}
