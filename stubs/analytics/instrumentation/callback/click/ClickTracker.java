// Stand-in for the monitoring agent's injected click/network callbacks (an analytics agent, not rebuilt):
// the calls do nothing but hand the connection through.
package analytics.instrumentation.callback.click;

public final class ClickTracker {
    private ClickTracker() { }

    public static void enterOptionsItemSelected(android.view.MenuItem item) { }

    public static void exitOptionsItemSelected() { }
}
