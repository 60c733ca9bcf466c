package com.peltara.androidcrypt.stringcrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** StringCrypter (the MITM config store's encryptor) turns a value into text and back with its derived key. */
public class StringCrypterTest {

    @Test
    public void encryptedTextDecryptsToTheValue() throws Exception {
        StringCrypter crypter = new StringCrypter();
        String value = "{\"active_mitm\":true}";

        String first = crypter.encrypt(value);
        String second = crypter.encrypt(value);

        // a fresh IV heads each encryption, so equal values give different texts
        assertNotEquals(first, second);
        assertNotEquals(value, first);
        assertEquals(value, new StringCrypter().decrypt(first));
        assertEquals(value, crypter.decrypt(second));
        assertEquals("", crypter.encrypt(""));
    }
}
