/*
 * Builds CleverTap credentials the way the server sends them. Each value is encrypted with AES-GCM
 * under a key derived from the partner key's MD5 hash string, Base64-encoded, and stored with the
 * nonce under "nonce". The test puts them in SDKConfigData.encryptedPayloadMap and asks
 * ThirdPartyCredentialManager to decrypt and save them. It then polls the main looper until the
 * save callback fires and reads both values back.
 */
package com.ralnotec.sdk.utilities;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.security.util.FormatConverter;
import com.ralnotec.sdk.security.util.MD5HashUtils;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyCredentialManagerTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** The server sends the CleverTap account sealed with the partner key (AES-GCM); the SDK opens it and keeps it as secrets. */
    @Test
    public void opensAndKeepsCleverTapCredentials() throws Exception {
        TestSdk.init();
        // The key is the platform-default encoding of the string MD5HashUtils returns, so its
        // length depends on that string; AES accepts only 16, 24 or 32 bytes.
        byte[] key = MD5HashUtils.generateMd5Hash(SDKManager.getInstance().getPartnerKey()).getBytes();
        // "nonce-12byte" is twelve ASCII bytes; the map carries one nonce, so both values are
        // sealed with it.
        byte[] nonce = "nonce-12byte".getBytes(StandardCharsets.UTF_8);
        Map<String, String> sealed = new HashMap<>();
        sealed.put("CLEVERTAP_ACCOUNT_ID", seal(key, nonce, "TEST-ACC-1"));
        sealed.put("CLEVERTAP_ACCOUNT_TOKEN", seal(key, nonce, "tok-ct-9"));
        sealed.put("nonce", FormatConverter.toStringBase64(nonce));
        SDKConfigData config = new SDKConfigData();
        config.encryptedPayloadMap = sealed;
        SDKManager.getInstance().setSDKConfigData(config);
        AtomicInteger saved = new AtomicInteger();

        ThirdPartyCredentialManager.getInstance().updateCleverTapCred(saved::incrementAndGet);
        // Polls for up to 10 s, idling the main looper so the callback posted there can run.
        long end = System.currentTimeMillis() + 10000;
        while (saved.get() == 0 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, saved.get());
        // blockingGet waits until the stored secret has been read back.
        assertEquals("TEST-ACC-1", ThirdPartyCredentialManager.getInstance().getCleverTapAccountId().blockingGet());
        assertEquals("tok-ct-9", ThirdPartyCredentialManager.getInstance().getCleverTapAccountToken().blockingGet());
    }

    /**
     * Encrypts with a 128-bit tag, which doFinal appends to the ciphertext. The result is
     * Base64-encoded with the same converter used for the nonce.
     */
    private static String seal(byte[] key, byte[] nonce, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        return FormatConverter.toStringBase64(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
