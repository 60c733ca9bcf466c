// Stand-in for the monitoring agent's injected click/network callbacks (an analytics agent, not rebuilt):
// the calls do nothing but hand the connection through.
package core.monitoring.agent.callback;

public final class ClickTracker {
    private ClickTracker() { }

    public static void onClickEnter(android.view.View view) { }

    public static void onClickExit() { }
}
