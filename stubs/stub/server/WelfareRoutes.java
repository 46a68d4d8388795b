/*
 * Part of the stand-in API server (StubServer): the welfare home, lists, detail, tasks, draws and claims, computed from the stored welfares and each user's participation.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class WelfareRoutes implements StubServer.Routes {
    private final StubServer server;

    WelfareRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/welfare/index":
                return StubServer.ok(server.object("welfare_home"));
            default:
                return null;
        }
    }
}
