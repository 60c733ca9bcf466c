/*
 * Starts MySDKActivity with a payload extra and checks that its React root runs the Discover
 * module with that payload as the userdata property. It then builds MainBridge through
 * AdapterPackage and passes one shared Promise to a chain of calls. Every outcome collects in
 * resolved, so each result is read by index in call order.
 */
package com.mivolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Discover screen starts its bundle, and the bundle's MainBridge encrypts and decrypts as its JavaScript asks. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverBridgeTest {
    private final List<Object> resolved = new ArrayList<>();
    /**
     * Rejections are stored as strings starting "rejected". This keeps the indexes aligned and
     * lets later checks spot a failure.
     */
    private final Promise promise = new Promise() {
        @Override public void resolve(Object value) { resolved.add(value); }
        @Override public void reject(String code, String message) { resolved.add("rejected " + code); }
        @Override public void reject(String message) { resolved.add("rejected " + message); }
    };

    @Test
    public void discoverScreenStartsTheBundleAndTheBridgeRoundTripsData() throws Throwable {
        Intent intent = new Intent().putExtra("payload", "{\"userId\":\"42\"}");
        MySDKActivity screen = Robolectric.buildActivity(MySDKActivity.class, intent).setup().get();
        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Discover", root.getJSModuleName());
        assertEquals("{\"userId\":\"42\"}", root.getAppProperties().getString("userdata"));

        NativeModuleRegistry registry = new NativeModuleRegistry(
                new ReactApplicationContext(RuntimeEnvironment.getApplication()),
                Collections.singletonList(new AdapterPackage()));
        String key = "abcdefghijklmnop";
        // setSessionKey fills index 0. Encrypting next fills index 1, using the key the module now
        // holds.
        registry.getModule("MainBridge").invoke("setSessionKey", key, promise);
        registry.getModule("MainBridge").invoke("getEncryptedData", "{\"amount\":10}", promise);
        String cipherText = (String) resolved.get(1);
        assertNotEquals("", cipherText);
        // The method name is spelled the way the module exports it. Decrypting with the same key
        // fills index 2 and must equal the original JSON.
        registry.getModule("MainBridge").invoke("getDecrytedData", key, cipherText, "", promise);
        assertEquals("{\"amount\":10}", resolved.get(2));

        // the session key goes to the server sealed with the server's certificate
        registry.getModule("MainBridge").invoke("getencryptionKey", promise);
        // Index 3 holds the session key sealed with the server's certificate. It must not be a
        // rejection and must be longer than the 16-character key.
        String sealed = (String) resolved.get(3);
        assertFalse(sealed.startsWith("rejected"));
        assertTrue(sealed.length() > key.length());
    }
}
