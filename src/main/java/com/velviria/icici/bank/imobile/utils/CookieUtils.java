/*
 * Removes every WebView cookie, choosing the API by platform version. Up to KITKAT_WATCH (API 20)
 * a CookieSyncManager must be created before the legacy removeAllCookie call. On newer versions
 * removeAllCookies runs asynchronously with no callback, and flush then writes the cookie store to
 * persistent storage.
 */
package com.velviria.icici.bank.imobile.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieUtils {

    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            com.dynatrace.android.agent.q_2.i();
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            com.dynatrace.android.agent.q_2.i();
            cookieManager.flush();
        }

    }
}
