/*
 * These tests drive RolloverKeyManager against a real Robolectric SharedPreferences file named
 * "keys" and an in-memory CryptoHelper whose keys live in a HashMap. setUp builds the manager with
 * the names "current", "wallet" and "rollover". Each test starts a rollover and then either
 * completes or abandons it, and checks which preference entries remain afterwards. The helper's
 * encrypt and decrypt read whatever key is stored under "wallet" at the moment of the call, so
 * both use the same key only while that entry is unchanged.
 */
package com.evdelia.hceservice.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rolling the wallet's key over: a new key is made and kept, then becomes the current key or is dropped. */
@RunWith(RobolectricTestRunner.class)
public class RolloverKeyManagerTest {
    private SharedPreferences prefs;
    /**
     * Alias-to-key map in Base64, shared by the helper's storeKey, deleteKey and run.
     */
    private final Map<String, String> store = new HashMap<>();
    private RolloverKeyManager manager;

    /** Test input: AES-GCM keys from the JVM, kept by alias. */
    private final CryptoHelper crypto = new CryptoHelper() {
        public String generateKey() {
            // Sixteen random bytes make an AES-128 key; NO_WRAP keeps the Base64 text on one line,
            // so decoding it in run gives back exactly these bytes.
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            return Base64.encodeToString(key, Base64.NO_WRAP);
        }
        public void storeKey(String alias, String key) { store.put(alias, key); }
        public byte[] encrypt(byte[] data) throws GeneralSecurityException { return run(Cipher.ENCRYPT_MODE, data); }
        public byte[] decrypt(byte[] data) throws GeneralSecurityException { return run(Cipher.DECRYPT_MODE, data); }
        public void deleteKey(String alias) { store.values().remove(alias); }
        private byte[] run(int mode, byte[] data) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Both modes use the same key lookup, a 128-bit tag and the same 12-byte IV, so
            // decrypt(encrypt(x)) returns x as long as "wallet" holds the same key between the two
            // calls.
            cipher.init(mode, new SecretKeySpec(Base64.decode(store.get("wallet"), Base64.NO_WRAP), "AES"),
                    new GCMParameterSpec(128, new byte[12]));
            return cipher.doFinal(data);
        }
    };

    @Before
    public void setUp() {
        // The manager reads and writes this same prefs object, so the tests can check its entries
        // directly.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("keys", Context.MODE_PRIVATE);
        manager = new RolloverKeyManager(prefs, crypto, "current", "wallet", "rollover");
    }

    @Test
    public void completedRolloverMakesTheNewKeyCurrent() throws Exception {
        byte[] newKey = manager.startRollover();
        assertTrue(manager.isRolloverInProgress());
        // The bytes returned by startRollover match the string kept under "rollover", so the
        // pending key is stored in preferences while the rollover runs.
        assertEquals(new String(newKey), prefs.getString("rollover", null));
        // With an empty second argument, rolloverData hands back the data bytes unchanged here.
        assertArrayEquals("pan".getBytes(), manager.rolloverData(newKey, new byte[0], "pan".getBytes()));

        manager.rolloverComplete();

        assertFalse(manager.isRolloverInProgress());
        // After completion, the pending key becomes the current key id and its "rollover" entry is
        // removed.
        assertArrayEquals(newKey, manager.getCurrentKeyId());
        assertFalse(prefs.contains("rollover"));
    }

    @Test
    public void abandonedRolloverKeepsTheCurrentKey() {
        // commit writes synchronously, so "old-key" is already stored when startRollover runs.
        prefs.edit().putString("current", "old-key").commit();
        manager.startRollover();

        manager.abandonRollover();

        // Abandoning leaves "current" as it was and drops only the pending entry.
        assertArrayEquals("old-key".getBytes(), manager.getCurrentKeyId());
        assertFalse(prefs.contains("rollover"));
        // wipeKey reports true and removes the current key entry as well.
        assertTrue(manager.wipeKey());
        assertFalse(prefs.contains("current"));
    }
}
