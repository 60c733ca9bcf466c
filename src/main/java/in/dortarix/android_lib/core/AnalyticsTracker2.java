/*
 * Lazy singleton that turns each event into a JSON log line and appends it to JsBridge's log list.
 * Each line is stamped with the time, SDK name and version, and session id. Exceptions are
 * recorded as events whose value is the stack trace.
 */
package in.dortarix.android_lib.core;

import in.dortarix.android_lib.utils.SessionManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts the SDK's events on the JS bridge's log list, which submitAllLogs posts to the analytics end point. */
public class AnalyticsTracker2 {

    private static AnalyticsTracker2 tracker;

    public static synchronized AnalyticsTracker2 getTracker() {
        // Made on first use; after shutdown the next getTracker makes a fresh one.
        if (tracker == null) {
            tracker = new AnalyticsTracker2();
        }
        return tracker;
    }

    public static synchronized void shutdown() {
        tracker = null;
    }

    public void trackEvent(String category, String level, String label, String value) {
        try {
            JSONObject log = new JSONObject();
            log.put("category", category);
            log.put("level", level);
            log.put("label", label);
            log.put("value", value);
            // Epoch milliseconds at the moment the event is tracked.
            log.put("at", System.currentTimeMillis());
            log.put("sdk_name", SdkInitializer.sdkName);
            log.put("sdk_version", SdkInitializer.sdkVersion);
            log.put("session_id", SessionManager.getSessionId());
            JsBridge.addToLogList(log.toString());
        } catch (JSONException e) {
            // A JSON failure is logged and the event dropped; nothing reaches the caller.
            SdkLogger.printError("AnalyticsTracker", "Exception while tracking event", e);
        }
    }

    public void trackException(String message, Throwable e) {
        StringWriter trace = new StringWriter();
        // A null throwable leaves the value an empty string.
        if (e != null) {
            e.printStackTrace(new PrintWriter(trace));
        }
        trackEvent("sdk", "exception", message, trace.toString());
    }
}
