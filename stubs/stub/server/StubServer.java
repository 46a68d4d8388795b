/*
 * Stand-in for the app's API server (ApiClient's https://api.example), which can't be had: an HTTP
 * server on this machine's loopback that answers the app's form-encoded POST endpoints with the
 * BaseResponse shape (status "1" and data, or status "0" and msg), from an in-memory store seeded
 * from seed.json beside this file. The app's own requests change the store: a sent code is the
 * code that logs in, login creates the user that get-userinfo then returns, and each area's routes
 * (WelfareRoutes, LeagueRoutes, ...) read and write the store's tables. It also serves the pictures
 * the store's rows name: /pictures/RRGGBB.png, one solid colour each (the seed's "${server}" stands
 * for this server's address), and /qr/TEXT.png, a QR code of the text.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class StubServer {
    public static final String SEED = "stubs/stub/server/seed.json";

    /** One area's endpoints: the reply for a path it serves, or null for a path it does not. */
    interface Routes {
        JsonObject answer(String path, Map<String, String> form);
    }

    private final HttpServer server;
    private final String seed;
    private JsonObject store;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<Routes> routes = Arrays.asList(new AccountRoutes(this), new WelfareRoutes(this),
            new PrizeRoutes(this), new LeagueRoutes(this), new ClubRoutes(this), new FindRoutes(this),
            new MineRoutes(this));

    private StubServer(String seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        reset();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port with the store read from the seed file. */
    public static StubServer start(String seedPath) throws IOException {
        return new StubServer(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
    }

    /** Puts the store back to the seed: no users logged in, no codes sent, no uploads. */
    public synchronized void reset() {
        store = JsonParser.parseString(seed.replace("${server}", baseUrl())).getAsJsonObject();
        codes.clear();
        files.clear();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to a phone, as the SMS would deliver it; null if none was sent. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if ("GET".equals(exchange.getRequestMethod())) {
            synchronized (this) {
                body = path.startsWith("/pictures/") || path.startsWith("/qr/") ? picture(path) : files.get(path);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        } else {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] request = readAll(exchange.getRequestBody());
            JsonObject reply;
            synchronized (this) {
                reply = type != null && type.startsWith("multipart/form-data")
                        ? upload(request, type.substring(type.indexOf("boundary=") + 9))
                        : answer(path, parseForm(new String(request, StandardCharsets.UTF_8)));
            }
            body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private JsonObject answer(String path, Map<String, String> form) {
        for (Routes area : routes) {
            JsonObject reply = area.answer(path, form);
            if (reply != null) {
                return reply;
            }
        }
        switch (path) {
            case "/v2/index/send-code": {
                String phone = form.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail("手机号格式不正确");
                }
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "/v2/user/app-login": {
                String phone = form.get("phone");
                if (phone == null || !checkCode(phone, form.get("code"))) {
                    return fail("验证码错误");
                }
                JsonObject user = find("users", "phone", phone);
                if (user == null) {
                    user = newUser();
                    user.addProperty("phone", phone);
                    user.addProperty("username", "用户" + phone.substring(7));
                    invitedBy(user, form.get("share_code"));
                }
                return ok(logIn(user));
            }
            case "/v2/user/get-userinfo": {
                JsonObject user = user(form);
                if (user == null) {
                    return noUser(form);
                }
                int fans = 0;
                int following = 0;
                for (JsonElement row : table("follows")) {
                    String id = user.get("userid").getAsString();
                    fans += id.equals(row.getAsJsonObject().get("to_userid").getAsString()) ? 1 : 0;
                    following += id.equals(row.getAsJsonObject().get("userid").getAsString()) ? 1 : 0;
                }
                user.addProperty("attention_count", String.valueOf(fans));
                user.addProperty("to_attention_count", String.valueOf(following));
                return ok(user);
            }
            default:
                return fail("not served: " + path);
        }
    }

    /** Keeps the uploaded file's bytes and answers the address on this server that serves them. */
    private JsonObject upload(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String name = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String path = "/files/" + UUID.randomUUID() + "-" + name;
                files.put(path, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                JsonObject data = new JsonObject();
                data.addProperty("url", baseUrl() + path);
                return ok(data);
            }
        }
        return fail("请选择文件");
    }

    /** A served picture: /pictures/RRGGBB.png in that colour, /qr/TEXT.png a QR code of the text; else null. */
    private static byte[] picture(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.png$", "");
        BufferedImage image;
        if (path.startsWith("/qr/")) {
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(name, BarcodeFormat.QR_CODE, 240, 240);
            } catch (WriterException | IllegalArgumentException e) {
                return null;
            }
            image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
        } else if (name.matches("[0-9a-fA-F]{6}")) {
            image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 120; y++) {
                    image.setRGB(x, y, Integer.parseInt(name, 16));
                }
            }
        } else {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- helpers for the areas' routes ----

    /** The store's table of that name, made empty where the seed has none. */
    public JsonArray table(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The store's object of that name (a seed row that is not a list). */
    public JsonObject object(String name) {
        return store.getAsJsonObject(name);
    }

    /** The first row of the table whose field holds the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement held = row.getAsJsonObject().get(field);
            if (held != null && !held.isJsonNull() && held.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id for the table: one more than the largest numeric id it holds. */
    String nextId(String table, String field) {
        long max = 0;
        for (JsonElement row : table(table)) {
            JsonElement held = row.getAsJsonObject().get(field);
            if (held != null && held.getAsString().matches("\\d+")) {
                max = Math.max(max, Long.parseLong(held.getAsString()));
            }
        }
        return String.valueOf(max + 1);
    }

    /** The rows of the page the request asks for ("pages", from 1), size rows a page. */
    static JsonArray page(JsonArray rows, Map<String, String> form, int size) {
        int page = Math.max(1, parseInt(form.get("pages"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    static int parseInt(String value, int otherwise) {
        return value != null && value.matches("-?\\d+") ? Integer.parseInt(value) : otherwise;
    }

    /** True once the code is the one last sent to the phone; it is then used up. */
    boolean checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** A new user row from the seed's new_user, with its ids and share code, in the users table. */
    JsonObject newUser() {
        JsonObject user = object("new_user").deepCopy();
        String id = nextId("users", "userid");
        user.addProperty("userid", id);
        user.addProperty("id", id);
        user.addProperty("share_code", "U" + id);
        table("users").add(user);
        return user;
    }

    /** Records the user whose share code a new user gave as the one who invited them. */
    void invitedBy(JsonObject user, String shareCode) {
        JsonObject inviter = shareCode == null || shareCode.isEmpty() ? null : find("users", "share_code", shareCode);
        if (inviter != null && inviter != user) {
            user.addProperty("fromuser_code", shareCode);
            user.addProperty("fromuserid", inviter.get("userid").getAsString());
        }
    }

    /** Gives the user a new token, which the app then sends with each request. */
    JsonObject logIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        return user;
    }

    /** The user whose token the request carries, or null. */
    JsonObject user(Map<String, String> form) {
        String token = form.get("token");
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** The reply for a request that needs a user and has none: "2" for a token the store lacks. */
    static JsonObject noUser(Map<String, String> form) {
        String token = form.get("token");
        if (token == null || token.isEmpty()) {
            return fail("请先登录");
        }
        JsonObject reply = fail("登录已失效，请重新登录");
        reply.addProperty("status", "2");
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("msg", msg);
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
