/*
 * Part of the stand-in API server (StubServer): the 我的 tab, profiles, invite codes and authentication.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class MineRoutes implements StubServer.Routes {
    private final StubServer server;

    MineRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/index/ad-info":
                return StubServer.ok(server.object("mine_ad"));
            default:
                return null;
        }
    }
}
