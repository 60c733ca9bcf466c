// Stand-in for the monitoring agent's injected click/network callbacks (an analytics agent, not rebuilt):
// the calls do nothing but hand the connection through.
package tracking.instrument.menu.click;

public final class ClickTracker {
    private ClickTracker() { }

    public static void onMenuItemClickStart(android.view.MenuItem item) { }

    public static void onMenuItemClickEnd() { }
}
