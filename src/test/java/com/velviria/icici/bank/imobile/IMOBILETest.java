/*
 * Sets up the IMOBILE host, checks that it exposes itself and its web view through static getters,
 * then takes the "Cache" plug-in from the web view's plug-in manager and calls it as a page would.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The hybrid host opens its web view, and its pages reach the plug-ins that config.xml names. */
@RunWith(RobolectricTestRunner.class)
public class IMOBILETest {

    @Test
    public void hostOpensAndCachePluginClearsTheWebViewCache() throws Exception {
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        assertSame(host, IMOBILE.getInstance());
        assertNotNull(IMOBILE.getWebView());

        CordovaPlugin cache = IMOBILE.getWebView().getPluginManager().getPlugin("Cache");
        final List<PluginResult> results = new ArrayList<>();
        // The anonymous CallbackContext keeps each result in a list instead of sending it to a
        // page.
        CallbackContext callback = new CallbackContext("Cache1", IMOBILE.getWebView()) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
        // An unknown action returns false, which Cordova treats as an invalid action.
        assertFalse(cache.execute("flush", new JSONArray(), callback));
        assertEquals(true, cache.execute("clear", new JSONArray(), callback));
        // The result of "clear" may be sent from work posted to the main looper, so the looper is
        // idled before the results are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(0).getStatus());
    }
}
