/*
 * Part of the stand-in API server (StubServer): the 社团 tab's square and feeds, a dynamic's detail, comments, likes, collects, reports and blocks.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class LeagueRoutes implements StubServer.Routes {
    private final StubServer server;

    LeagueRoutes(StubServer server) {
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
