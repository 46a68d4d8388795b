/*
 * Part of the stand-in API server (StubServer): the endpoints of login and account settings (WeChat login, phone binding, the blacklist, feedback).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class AccountRoutes implements StubServer.Routes {
    private final StubServer server;

    AccountRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            default:
                return null;
        }
    }
}
