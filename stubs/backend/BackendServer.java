package backend;

import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.model.BaseModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's server, which can't be had: an in-process HTTP server on a free port of
 * 127.0.0.1 serving every endpoint of the app's Retrofit interfaces (CustomApi, AuthorApi,
 * CircleApi, UserApi), the web pages the app opens on its base URL, the uploaded files and the
 * update package. It answers with the app's own model classes written by Gson, from data held in
 * memory, seeded from readbook-data.txt and changed by the calls.
 *
 * start() must run before the app's classes first load AppConfig: it sets the system property
 * readbook.base.url to the server's address, unless that property already names a port of
 * 127.0.0.1 (the build reserves one for the tests, so that AppConfig, wherever it loads first,
 * points there): then the server listens on that port. There is one server per class loader
 * (under Robolectric, one per sandbox); start() in another sandbox asks the server holding the
 * port to hand it over, so the port always serves the sandbox that last called start(). The
 * public methods below start() are for tests only: in the app only a claimed task's reward and a
 * grabbed red envelope raise a balance; recharging stays unpaid.
 */
public final class BackendServer {
    private static BackendServer instance;

    /** JVM-wide system properties: the secret of handovers, and the id of the server on the port. */
    private static final String KEY = "readbook.backend.key";
    private static final String OWNER = "readbook.backend.owner";

    final Store store;
    String baseUrl;
    static final Gson GSON = new Gson();
    private final String id = UUID.randomUUID().toString();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> loggedCodes = new HashMap<>();

    /** Answers one call: a model (written as JSON), a Raw body or null (not found). */
    interface Route {
        Object answer(Call call) throws IOException;
    }

    /** An answer that is not JSON: a page or a file. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Ends a call with the given code, written as a BaseModel. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request, read the way Retrofit sends it: query, form fields or multipart parts. */
    static final class Call {
        final BackendServer server;
        final Store store;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token;
        String authorization;
        String key;

        Call(BackendServer server, String path) {
            this.server = server;
            this.store = server.store;
            this.path = path;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int num(String key, int otherwise) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The values sent as key[0], key[1]... or key[]. */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().startsWith(key + "[") && !e.getValue().isEmpty()) {
                    out.add(e.getValue());
                }
            }
            return out;
        }

        /** The signed-in user; a missing, unknown or expired token ends the call with 401. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) {
                throw new Fail(ErrorCodes.CODE_401, "请先登录");
            }
            return u;
        }

        Store.User userOrNull() {
            Store.Session s = token == null ? null : store.sessions.get(token);
            if (s == null) {
                return null;
            }
            if (s.expires < System.currentTimeMillis()) {
                store.sessions.remove(token);
                return null;
            }
            return store.users.get(s.userId);
        }

        /** The author of the author token ("authorization"); without one the call ends with 401. */
        Store.Author author() {
            Integer id = authorization == null ? null : store.authorTokens.get(authorization);
            if (id == null) {
                throw new Fail(ErrorCodes.CODE_401, "请先登录作者账号");
            }
            return store.authors.get(id);
        }
    }

    private BackendServer() {
        store = Store.load();
        BookRoutes.register(this);
        SocialRoutes.register(this);
        MoneyRoutes.register(this);
        AccountRoutes.register(this);
        WriterRoutes.register(this);
        post("/backend/handover", this::handOver);
    }

    /** Starts this class loader's server (once) and makes it the one on readbook.base.url. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            instance = new BackendServer();
        }
        try {
            instance.listen();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return instance;
    }

    private void listen() throws IOException, InterruptedException {
        synchronized (System.getProperties()) {
            if (http != null && id.equals(System.getProperty(OWNER))) {
                return;
            }
            if (System.getProperty(KEY) == null) {
                System.setProperty(KEY, UUID.randomUUID().toString());
            }
            String url = System.getProperty("readbook.base.url", "");
            int port = url.matches("http://127\\.0\\.0\\.1:\\d+") ? Integer.parseInt(url.substring(17)) : 0;
            if (port != 0 && System.getProperty(OWNER) != null) {
                HttpURLConnection ask = (HttpURLConnection) new URL(url + "/backend/handover").openConnection();
                ask.setRequestMethod("POST");
                ask.setRequestProperty("key", System.getProperty(KEY));
                try {
                    ask.getResponseCode();
                } catch (IOException stoppedAlready) {
                    // the owner may close before it answers: the port is free all the same
                }
            }
            for (int tries = 0; ; tries++) {
                try {
                    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                    break;
                } catch (BindException e) {
                    if (tries == 50) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
            http.setExecutor(executor);
            http.createContext("/", this::serve);
            http.start();
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
            System.setProperty("readbook.base.url", baseUrl);
            System.setProperty(OWNER, id);
        }
    }

    /** Lets go of the port when another class loader's server asks with the JVM's secret. */
    private Object handOver(Call call) {
        if (!System.getProperty(KEY, "").equals(call.key)) {
            return null;
        }
        HttpServer held = http;
        // The port is let go at once; the wait lets this answer reach the asker first.
        new Thread(() -> held.stop(1)).start();
        return new BaseModel();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** For tests: the verification code last sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return loggedCodes.get(phone);
    }

    /** For tests: a recharge made outside the app (a paid order of as much gold). */
    public void addGold(int userId, int gold) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            Store.Order o = new Store.Order();
            o.userId = userId;
            o.gold = gold;
            o.sn = "T" + System.currentTimeMillis() + store.orders.size();
            o.at = System.currentTimeMillis();
            store.orders.add(o);
            store.gold(u, gold, 1, "充值");
        }
    }

    /** For tests: month tickets given to the user. */
    public void addMonthTickets(int userId, int count) {
        synchronized (store) {
            store.users.get(userId).tickets += count;
        }
    }

    /** For tests: a system message to the user. */
    public void postSystemMessage(int userId, String content) {
        synchronized (store) {
            store.message(userId, 4, 0, content, "", 0, 0);
        }
    }

    /**
     * For tests: signs in the user of the phone (+86) as the phone login does, a new phone making
     * a new account, and returns the login's data (user_id, token, author_token).
     */
    public LoginData signIn(String phone) {
        synchronized (store) {
            return AccountRoutes.session(this, AccountRoutes.account(store, "+86", phone));
        }
    }

    /** For tests: puts the data file's data back, so that each test starts from it. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    /** For tests: publishes a newer app version, which the version check then offers. */
    public void publishVersion(String version, boolean mustUpdate) {
        synchronized (store) {
            store.version = version;
            store.versionLog = "版本 " + version;
            store.mustUpdate = mustUpdate ? 1 : 0;
        }
    }

    void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    void put(String path, Route route) {
        routes.put("PUT " + path, route);
    }

    void delete(String path, Route route) {
        routes.put("DELETE " + path, route);
    }

    synchronized void logCode(String phone, String code) {
        loggedCodes.put(phone, code);
        System.out.println("[backend] verification code for " + phone + ": " + code);
    }

    /** The address a stored path (as "/uploads/...") is served from. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.contains("//")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? "" : "/") + path;
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    String keep(String name, byte[] body) {
        String suffix = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/uploads/" + UUID.randomUUID().toString().replace("-", "") + suffix;
        store.files.put(path, body);
        return path;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Call call = new Call(this, path);
        call.token = ex.getRequestHeaders().getFirst("token");
        call.authorization = ex.getRequestHeaders().getFirst("authorization");
        call.key = ex.getRequestHeaders().getFirst("key");
        Object answer;
        try {
            readQuery(ex.getRequestURI().getRawQuery(), call.params);
            readBody(ex, call);
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            for (String p = path; route == null && p.lastIndexOf('/') > 0; ) {
                p = p.substring(0, p.lastIndexOf('/'));
                route = routes.get(ex.getRequestMethod() + " " + p + "/*");
            }
            synchronized (store) {
                answer = route != null ? route.answer(call) : staticContent(path);
            }
        } catch (Fail f) {
            BaseModel m = new BaseModel();
            m.code = f.code;
            m.msg = f.getMessage();
            answer = m;
        } catch (RuntimeException e) {
            e.printStackTrace();
            BaseModel m = new BaseModel();
            m.code = ErrorCodes.CODE_9999;
            m.msg = "系统错误";
            answer = m;
        }
        int status = 200;
        Raw raw;
        if (answer == null) {
            status = 404;
            raw = new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (answer instanceof Raw) {
            raw = (Raw) answer;
        } else {
            raw = new Raw("application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private static void readQuery(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!value.isEmpty() || !into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    private static void readBody(HttpExchange ex, Call call) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            readParts(body, boundary.getBytes(StandardCharsets.ISO_8859_1), call);
        }
    }

    /** Splits a multipart body into its text fields and files. */
    private static void readParts(byte[] body, byte[] boundary, Call call) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                call.files.put(name, content);
                call.fileNames.put(name, fileName);
            } else if (name != null) {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Uploaded files, the placeholder art, the update package and the web pages. */
    private Object staticContent(String path) throws IOException {
        if (store.files.containsKey(path)) {
            return new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", store.files.get(path));
        }
        if (path.startsWith("/files/") && path.endsWith(".png")) {
            return new Raw("image/png", png(path.hashCode()));
        }
        if (path.equals("/files/readbook-" + store.version + ".apk")) {
            return new Raw("application/vnd.android.package-archive", apk());
        }
        String page = WebPages.page(this, path);
        return page == null ? null : new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The update package: an archive that names the version it stands for. */
    byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(store.version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A 60x80 PNG of one solid colour taken from the seed: the placeholder for covers and art. */
    static byte[] png(int seed) throws IOException {
        int w = 60;
        int h = 80;
        byte[] rows = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (w * 3 + 1) + 1 + x * 3;
                rows[at] = (byte) (0x60 + (seed & 0x7f));
                rows[at + 1] = (byte) (0x60 + ((seed >> 8) & 0x7f));
                rows[at + 2] = (byte) (0x60 + ((seed >> 16) & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
