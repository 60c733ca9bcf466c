package com.velviria.icici.bank.imobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.velviria.icici.bank.imobile.IMOBILE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's request sealing: a random AES key sealed with the server certificate, and the data sealed with that key. */
@RunWith(RobolectricTestRunner.class)
public class CryptoManagerTest {

    @Test
    public void sealsTheRandomKeyAndTheDataWithIt() throws Exception {
        Robolectric.buildActivity(IMOBILE.class).setup();
        CryptoManager crypto = new CryptoManager();
        assertNotEquals("", crypto.encryptRandomKeyWithRsa());
        assertEquals(16, crypto.randomKey.length());

        String sealed = crypto.encryptAesWithRandomKey("{\"amount\":\"250\"}");
        assertNotEquals("", sealed);
        assertEquals("{\"amount\":\"250\"}", crypto.decryptAesBase64(crypto.randomKey, sealed));
    }
}
