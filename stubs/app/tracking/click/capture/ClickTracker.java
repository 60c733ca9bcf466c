// Stand-in for the monitoring agent's injected click/selection callbacks (an analytics agent, not rebuilt):
// the calls do nothing.
package app.tracking.click.capture;

public final class ClickTracker {
    private ClickTracker() { }

    public static void onClickStart(android.view.View view) { }

    public static void onClickEnd() { }

    public static void onItemSelectedStart(android.view.View view, int position) { }

    public static void onItemSelectedEnd() { }

    public static void onOptionsItemSelectedStart(android.view.MenuItem item) { }

    public static void onOptionsItemSelectedEnd() { }
}
