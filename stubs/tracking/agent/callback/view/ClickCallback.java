// Stand-in for the monitoring agent's injected click/network callbacks (an analytics agent, not rebuilt):
// the calls do nothing but hand the connection through.
package tracking.agent.callback.view;

public final class ClickCallback {
    private ClickCallback() { }

    public static void onClickEnter(android.view.View view) { }

    public static void onClickExit() { }
}
