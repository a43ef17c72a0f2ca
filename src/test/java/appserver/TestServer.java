package appserver;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * One server stand-in for the whole test run, on the port of the app's base_url. Classes in this
 * package are loaded outside Robolectric's sandboxes, so every sandbox shares it.
 */
public final class TestServer {
    private static AppServer server;

    public static synchronized AppServer get() throws IOException {
        if (server == null) {
            server = new AppServer(Paths.get("stubs/server/settings.properties")).start(AppServer.DEFAULT_PORT);
        }
        return server;
    }
}
