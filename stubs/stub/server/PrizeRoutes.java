/*
 * Part of the stand-in API server (StubServer): my prizes, addresses, levels and the wallet.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class PrizeRoutes implements StubServer.Routes {
    private final StubServer server;

    PrizeRoutes(StubServer server) {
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
