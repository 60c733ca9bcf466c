// Stand-in for the monitoring agent's injected click/network callbacks (an analytics agent, not rebuilt):
// the calls do nothing but hand the connection through.
package monitoring.network.connection.tracking;

public final class ClickTracker {
    private ClickTracker() { }

    public static java.net.URLConnection trackConnection(java.net.URLConnection connection) { return connection; }
}
