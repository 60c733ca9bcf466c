/*
 * Builds a NativeModuleRegistry from the session and analytics packages and invokes their modules
 * by name and method string, as the bridge does for JavaScript calls. setUp registers one session
 * listener and one event listener that both append to seen, so the order and arguments of all
 * callbacks compare as one list. tearDown clears both static listener sets. The encryption test
 * checks that the encrypted data in the result map decrypts back to the input with the session
 * key.
 */
package com.lanvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The LanvaVan bundle's native modules, called by name through the bridge as its JavaScript calls them. */
@RunWith(RobolectricTestRunner.class)
public class LanvaVanBridgeTest {
    private NativeModuleRegistry registry;
    /**
     * Each callback appends a short string, so the list order is the order in which the callbacks
     * fired.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        registry = new NativeModuleRegistry(context,
                Arrays.asList(new SessionBridgePackage(), new AnalyticsBridgePackage()));
        new SessionEventDispatcher(new SessionEventDispatcher.SessionListener() {
            @Override public void onSessionTimeout() { seen.add("timeout"); }
            @Override public void onSessionUpdate() { seen.add("update"); }
        });
        new EventDispatcher(new EventDispatcher.EventListener() {
            @Override public void onCleverTapEvent(JSONObject data) { seen.add("ct:" + data.optString("name")); }
            @Override public void onGtmEvent(String eventType, Bundle bundle) {
                // Nested JSON objects are expected to arrive as nested Bundles, which is why the
                // user id is read through getBundle.
                seen.add("gtm:" + eventType + ":" + bundle.getString("screen") + ":" + bundle.getBundle("user").getString("id"));
            }
        });
    }

    @After
    public void tearDown() {
        EventDispatcher.clearListeners();
        SessionEventDispatcher.clearListeners();
    }

    @Test
    public void rnBridgeDispatchesSessionAndTrackingEvents() throws Throwable {
        registry.getModule("RNBridge").invoke("triggerSessionEvent", "timeout");
        // "timeout" is expected to call onSessionTimeout and "touch" to call onSessionUpdate.
        registry.getModule("RNBridge").invoke("triggerSessionEvent", "touch");
        registry.getModule("RNBridge").invoke("triggerCleverTapEvent", "{\"name\":\"opened\"}");
        registry.getModule("RNBridge").invoke("triggerGTMEvent", "tap", "{\"screen\":\"home\",\"user\":{\"id\":\"7\"}}");
        assertEquals(Arrays.asList("timeout", "update", "ct:opened", "gtm:tap:home:7"), seen);

        // Clearing listeners through the bridge removes them, so the later timeout event adds
        // nothing and seen stays at 4 entries.
        registry.getModule("RNBridge").invoke("clearListeners");
        registry.getModule("RNBridge").invoke("triggerSessionEvent", "timeout");
        assertEquals(4, seen.size());
    }

    @Test
    public void encryptionModuleEncryptsWithTheSessionKey() throws Throwable {
        // A one-element array lets the anonymous Promise hand its value out to the test method.
        final Object[] result = new Object[1];
        registry.getModule("Encryptor").invoke("encrypt", "{\"amount\":10}", new Promise() {
            @Override public void resolve(Object value) { result[0] = value; }
            @Override public void reject(String code, String message) { result[0] = code; }
            @Override public void reject(String message) { result[0] = message; }
        });
        // The result is read right after invoke, so the test expects encrypt to settle the promise
        // before returning. A rejection would store a String, and this cast would fail.
        WritableMap map = (WritableMap) result[0];
        assertNotNull(map.getString("encryptedKey"));
        assertTrue(map.getString("encryptedKey").length() > 600); // RSA-4096 block, base64
        // encryptedData is symmetric ciphertext under the session key, and decryptSymm with that
        // key must give back the exact input JSON.
        assertEquals("{\"amount\":10}", EncryptionModule.decryptSymm("qqqqwwww11112222", map.getString("encryptedData")));
    }
}
