/*
 * Calls MobilePushCordovaPlugin.execute the way the Cordova bridge would: arguments arrive as a
 * JSONArray, and a CallbackContext subclass queues each PluginResult instead of sending it to a
 * web view. call() waits up to five seconds for the first result, so it works whether the plug-in
 * answers on the calling thread or on another one. Each test first initializes the plug-in with a
 * CordovaInterfaceImpl around the activity. One test reads, marks and removes a rich notification
 * stored through NotificationInbox, and the other covers registration state and error results.
 */
package com.ibm.mobilepush.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.ibm.mobilepush.cordova.notifications.NotificationInbox;
import com.ibm.mobilepush.cordova.notifications.RichNotification;
import com.ralnevan.sdk.SdkData;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MobilePushCordovaPluginTest {

    /** The Cordova host's callback, keeping what the plug-in sends back to JavaScript. */
    static class Callback extends CallbackContext {
        /**
         * Holds at most 4 results. add throws IllegalStateException if a fifth arrives before any
         * is polled.
         */
        final BlockingQueue<PluginResult> results = new ArrayBlockingQueue<>(4);

        Callback() {
            // Passes no web view because sendPluginResult is overridden and never forwards results
            // anywhere.
            super("cb", null);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            results.add(result);
        }
    }

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final MobilePushCordovaPlugin plugin = new MobilePushCordovaPlugin();

    /**
     * Each action gets a new Callback, so results from one action never show up in another's
     * queue. The varargs become the action's JSON argument array.
     */
    private PluginResult call(String action, Object... args) throws Exception {
        Callback callback = new Callback();
        plugin.execute(action, new JSONArray(args), callback);
        PluginResult result = callback.results.poll(5, TimeUnit.SECONDS);
        // Fails the test with the action's name when nothing arrives within the wait.
        if (result == null) throw new AssertionError("no result for " + action);
        return result;
    }

    @Test
    public void richNotificationsAreReadAndMarkedThroughThePlugin() throws Exception {
        plugin.privateInitialize("MobilePush", new CordovaInterfaceImpl(activity), null, new CordovaPreferences());
        // The record is stored with action type "WEB" and with the unread flag set. The plug-in is
        // expected to report the type in lower case.
        new NotificationInbox(activity).insertNotif(new RichNotification("https://example.org/offer", "Open", "WEB", "Hello",
                "2024-01-02T03:04:05.000+0000", "Subject", 1.5, 2.5, "m1", "", true));

        PluginResult read = call("getRichNotification", "m1");
        assertEquals(PluginResult.Status.OK.ordinal(), read.getStatus());
        JSONObject json = new JSONObject(read.getMessage());
        assertEquals("Subject", json.getString("subject"));
        assertEquals("Hello", json.getString("message"));
        assertEquals("web", json.getJSONObject("action").getString("type"));
        assertEquals("https://example.org/offer", json.getJSONObject("action").getString("data"));
        assertTrue(json.getBoolean("unread"));
        assertFalse(json.has("expirationDate"));

        // Even a NO_RESULT status reaches the queue, so call() returns it here instead of
        // throwing.
        assertEquals(PluginResult.Status.NO_RESULT.ordinal(), call("setRichNotificationUnreadFlag", "m1", false).getStatus());
        assertFalse(new NotificationInbox(activity).getNotifByMid("m1").isUnread());
        // With false as the argument, the list still holds the one notification even though it is
        // now marked read.
        assertEquals(1, new JSONArray(call("getRichNotifications", false).getMessage()).length());

        call("removeRichNotification", "m1");
        assertEquals(0, new NotificationInbox(activity).getAllNotifs().size());
    }

    @Test
    public void registrationStateAndErrorsAreReported() throws Exception {
        plugin.privateInitialize("MobilePush", new CordovaInterfaceImpl(activity), null, new CordovaPreferences());
        // Results come back as JSON text: booleans as "true"/"false" and strings in quotes, which
        // is why getXid yields the xid in quotes.
        assertEquals("false", call("isRegistered").getMessage());
        // Storing an xid through SdkData is what makes isRegistered switch to "true".
        SdkData.setXid(activity, "X42");
        assertEquals("\"X42\"", call("getXid").getMessage());
        assertEquals("true", call("isRegistered").getMessage());

        // An unknown metric type gives an ERROR whose message names the bad value. An unknown
        // action gives an ERROR mentioning INVALID_ACTION.
        PluginResult bad = call("addMetric", "BOGUS", "1");
        assertEquals(PluginResult.Status.ERROR.ordinal(), bad.getStatus());
        assertTrue(bad.getMessage().contains("BOGUS"));
        PluginResult unknown = call("noSuchAction");
        assertEquals(PluginResult.Status.ERROR.ordinal(), unknown.getStatus());
        assertTrue(unknown.getMessage().contains("INVALID_ACTION"));
    }
}
