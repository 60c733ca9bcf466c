// Stand-in for the monitoring agent's injected click/network callbacks (an analytics agent, not rebuilt):
// the calls do nothing but hand the connection through.
package tracking.network.url.instrument;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class ClickTracker {
    private ClickTracker() { }

    public static URLConnection track(URLConnection connection) { return connection; }

    public static InputStream getInputStream(URLConnection connection) throws IOException { return connection.getInputStream(); }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException { return connection.getOutputStream(); }

    public static int getResponseCode(HttpURLConnection connection) throws IOException { return connection.getResponseCode(); }
}
