/*
 * Static session state. startSession builds one JSON record from the host's Bundle plus package,
 * SDK and device facts, and clears the attributes. loadSession does the same with an empty Bundle,
 * but only when no session exists yet. The session id and attributes are set separately;
 * AnalyticsTracker2, for one, stamps events with the id.
 */
package in.dortarix.android_lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import in.dortarix.android_lib.core.SdkInitializer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's session: what the host app passed in, the device and SDK, and the attributes the JS layer keeps. */
public class SessionManager {

    /**
     * Empty until setSessionId is called; a null id is stored as empty, so this is never null.
     */
    private static String sessionId = "";
    private static JSONObject info;
    private static final Map<String, String> attributes = new HashMap<>();

    public static void startSession(Bundle settings, Context context) throws JSONException {
        JSONObject session = new JSONObject();
        for (String key : settings.keySet()) {
            Object value = settings.get(key);
            // Each Bundle value is stored as its string form, e.g. an int 3 becomes "3", and a
            // null value becomes JSON null. The keys put afterwards overwrite any Bundle keys of
            // the same name.
            session.put(key, value == null ? JSONObject.NULL : String.valueOf(value));
        }
        session.put("package_name", context.getPackageName());
        session.put("sdk_name", SdkInitializer.sdkName);
        session.put("sdk_version", SdkInitializer.sdkVersion);
        session.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        session.put("device_model", Build.MODEL);
        // Recorded once at session start and not refreshed.
        session.put("network_available", isNetworkAvailable(context));
        info = session;
        // A new session drops the previous attributes but keeps the session id.
        attributes.clear();
    }

    public static void loadSession(Context context) {
        if (info == null) {
            try {
                startSession(new Bundle(), context);
            } catch (JSONException e) {
                // If building fails the info becomes an empty object, so getInfo is non-null after
                // loadSession.
                info = new JSONObject();
            }
        }
    }

    /**
     * Null until a session has been started or loaded.
     */
    public static JSONObject getInfo() {
        return info;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id == null ? "" : id;
    }

    public static String getAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    public static void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public static void removeAttribute(String key) {
        attributes.remove(key);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isLocalAssets(Context context) {
        return SdkInitializer.localAssets;
    }
}
