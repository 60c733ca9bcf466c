// Stand-in for the monitoring agent's WebView instrumentation (shrunk name; an analytics agent, not rebuilt).
package com.dynatrace.android.agent;

/** Agent hooks that the code calls around WebView use: nothing to record here. */
public final class q_2 {
    private q_2() { }

    /** instrumentWebView */
    public static void g(android.webkit.WebView webView) { }

    /** leave the current action */
    public static void i() { }
}
