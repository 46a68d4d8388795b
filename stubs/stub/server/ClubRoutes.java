/*
 * Part of the stand-in API server (StubServer): clubs, topics, user homepages, follows, messages and posting a dynamic.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class ClubRoutes implements StubServer.Routes {
    private final StubServer server;

    ClubRoutes(StubServer server) {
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
