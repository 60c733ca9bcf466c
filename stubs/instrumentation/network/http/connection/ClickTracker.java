// Stand-in for the monitoring agent's injected network callbacks (an analytics agent, not rebuilt): the connection is
// handed through untouched.
package instrumentation.network.http.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class ClickTracker {
    private ClickTracker() { }

    public static void trackConnection(URLConnection connection) { }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
