/*
 * Checks how JsBridge handles the page's log list, shared preferences, session attributes and MD5
 * hashing in one Robolectric test. The log list is reached only through static calls, while
 * preferences and attributes go through a bridge built on a plain Activity. The test depends on
 * the order of its calls: it stores a log while the session id is empty, and only then sets a real
 * id.
 */
package in.dortarix.android_lib.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page's logs wait for a session id, are tagged with it, and the page's prefs and attributes are kept. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void logsWaitForTheSessionAndArePrefsAndAttributesKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsBridge bridge = new JsBridge(activity, null);
        // The log list is reached through static calls, so it is reset to an empty JSON array
        // first; otherwise entries left by other tests in the same run would break the "[]" check
        // below.
        JsBridge.updateLogList("[]");

        // With an empty session id, the log added next is held back: the list still reads "[]".
        bridge.setSessionId("");
        JsBridge.addToLogList("{\"event\":\"opened\"}");
        assertEquals("[]", JsBridge.getLogList());
        // Setting a non-empty id releases the held entry. It is appended with a session_id field
        // of "s-42".
        bridge.setSessionId("s-42");
        JSONArray logs = new JSONArray(JsBridge.getLogList());
        JSONObject last = logs.getJSONObject(logs.length() - 1);
        assertEquals("opened", last.getString("event"));
        assertEquals("s-42", last.getString("session_id"));

        bridge.setInSharedPrefs("k", "v");
        assertEquals("v", bridge.getFromSharedPrefs("k"));
        bridge.removeDataFromSharedPrefs("k");
        // A removed or missing key does not read back as null here; it reads as the literal
        // "__failed".
        assertEquals("__failed", bridge.getFromSharedPrefs("k"));
        bridge.setSessionAttribute("bank", "icici");
        assertEquals("icici", bridge.getSessionAttribute("bank", "none"));
        // The expected value is a 32-digit lowercase hex string, so getMd5 returns the full digest
        // as hex, not raw bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", bridge.getMd5("abc"));
        assertEquals("http://localhost:8080/mpin/analytics", JsBridge.analyticsEndpoint);
    }
}
