/*
 * Calls SmartechCDVPlugin's execute the way Cordova would, with a JSON argument array and a
 * callback. Each test checks both the boolean that execute returns and what the callback received.
 */
package com.pritanor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartechCDVPluginTest {

    /** The Cordova host's callback, keeping what the plug-in sends back to JavaScript. */
    static class Callback extends CallbackContext {
        final List<PluginResult> results = new ArrayList<>();

        Callback() {
            // Callback id cb and no web view; results are kept in the list rather than sent on.
            super("cb", null);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            results.add(result);
        }
    }

    /**
     * A resumed AppCompatActivity backs the Cordova interface, and the test reads the stored
     * identity from its preferences.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private SmartechCDVPlugin plugin() {
        SmartechCDVPlugin plugin = new SmartechCDVPlugin();
        // privateInitialize with the service name, the activity-backed interface, no web view and
        // empty preferences stands in for Cordova's plug-in manager.
        plugin.privateInitialize("SmartechCDVPlugin", new CordovaInterfaceImpl(activity), null, new CordovaPreferences());
        return plugin;
    }

    /** JavaScript calls "login" with the user's identity: the SDK keeps it and the caller hears success once. */
    @Test
    public void loginFromJavaScriptSetsTheIdentity() throws Exception {
        Callback callback = new Callback();
        // execute returns true here, with the identity as the only argument.
        assertTrue(plugin().execute("login", new JSONArray().put("user-7"), callback));

        assertEquals(1, callback.results.size());
        // getStatus returns an int, so it is compared with the ordinal of OK.
        assertEquals(PluginResult.Status.OK.ordinal(), callback.results.get(0).getStatus());
        assertEquals("user-7", activity.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)
                .getString("smt_user_identity", null));
    }

    /** A login call without arguments is refused to Cordova and reports nothing to JavaScript. */
    @Test
    public void loginWithoutIdentityIsRefused() throws Exception {
        Callback callback = new Callback();
        assertFalse(plugin().execute("login", new JSONArray(), callback));
        assertTrue(callback.results.isEmpty());
    }
}
