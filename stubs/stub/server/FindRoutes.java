/*
 * Part of the stand-in API server (StubServer): the mood diary, brands and the store.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class FindRoutes implements StubServer.Routes {
    private final StubServer server;

    FindRoutes(StubServer server) {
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
