/*
 * Stand-in for the app's API server (ApiClient's https://api.example), which can't be had: an HTTP
 * server on this machine's loopback that answers the app's form-encoded POST endpoints with the
 * BaseResponse shape (status "1" and data, or status "0" and msg), from an in-memory store seeded
 * from seed.json beside this file. The app's own requests change the store: a sent code is the
 * code that logs in, and login creates the user that get-userinfo then returns.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class StubServer {
    public static final String SEED = "stubs/stub/server/seed.json";

    private final HttpServer server;
    private final JsonObject store;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(JsonObject store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port with the store read from the seed file. */
    public static StubServer start(String seedPath) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        return new StubServer(JsonParser.parseString(seed).getAsJsonObject());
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
        Map<String, String> form = parseForm(exchange.getRequestBody());
        JsonObject reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath(), form);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/welfare/index":
                return ok(store.get("welfare_home"));
            case "/v2/index/ad-info":
                return ok(store.get("mine_ad"));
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
                String code = form.get("code");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    return fail("验证码错误");
                }
                codes.remove(phone);
                JsonObject user = usersByPhone.get(phone);
                if (user == null) {
                    user = store.getAsJsonObject("new_user").deepCopy();
                    user.addProperty("userid", String.valueOf(usersByPhone.size() + 1));
                    user.addProperty("id", user.get("userid").getAsString());
                    user.addProperty("phone", phone);
                    user.addProperty("username", "用户" + phone.substring(7));
                    user.addProperty("share_code", "U" + user.get("userid").getAsString());
                    usersByPhone.put(phone, user);
                }
                String token = UUID.randomUUID().toString();
                user.addProperty("token", token);
                usersByToken.put(token, user);
                return ok(user);
            }
            case "/v2/user/get-userinfo": {
                JsonObject user = usersByToken.get(form.get("token"));
                return user == null ? fail("请先登录") : ok(user);
            }
            default:
                return fail("not served: " + path);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
