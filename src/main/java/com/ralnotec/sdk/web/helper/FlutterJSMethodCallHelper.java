/*
 * Calls JavaScript handlers in the page through the bridge view by name. The names must match what
 * the page registers. A null view makes each call do nothing.
 */
package com.ralnotec.sdk.web.helper;

import com.ralnotec.sdk.web.helper.dsbridge.DWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's calls into the web page's JavaScript handlers: open a deep link, open an order's details.
 */
public final class FlutterJSMethodCallHelper {
    private FlutterJSMethodCallHelper() {
    }

    public static void openDeepLink(DWebView webView, String deepLink) {
        if (webView != null) {
            // The deep link goes as the handler's only argument.
            webView.callHandler("openDeepLink", new Object[]{deepLink});
        }
    }

    public static void openOrderDetails(DWebView webView, int categoryId, String orderId, boolean isPaymentFlow,
            boolean isBaseScreen) {
        if (webView == null) {
            return;
        }
        // The four values travel as one JSON object, one argument, with keys the page reads by
        // name; the int and booleans are boxed into it.
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("orderId", orderId);
        params.put("isPaymentFlow", isPaymentFlow);
        params.put("isBaseScreen", isBaseScreen);
        webView.callHandler("openOrderDetails", new Object[]{new org.json.JSONObject(params)});
    }
}
