/*
 * Encrypts and decrypts strings with one symmetric key derived by PBKDF2 from fixed constants, so
 * any instance turns a given ciphertext back into the same text. encrypt feeds the string's bytes
 * through SecurityProviders.encrypt and encodes the output with TextCodec. decrypt runs the
 * reverse steps in the reverse order. The key is derived on first use and cached per instance.
 */
package com.peltara.androidcrypt.stringcrypt;

import com.peltara.androidcommons.AndroidCommonsException;

import app.scan.crypto.SecurityProviders;
import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class StringCrypter {

    private static final String SECRET_KEY_FACTORY_ALGORYTHM = "PBKDF2WithHmacSHA1";

    /**
     * Changing the password, salt or iteration constants changes the derived key, so text
     * encrypted before the change no longer decrypts.
     */
    private static final String KEY_PASSWORD_STRING = "PLACEHOLDER_KEY_PASSWORD";

    private static final String KEY_SALT_STRING = "PLACEHOLDER_KEY_SALT";

    private static final int KEY_ITERATION_COUNT = 1000;

    private SecretKey key;

    /**
     * Derives the key once and reuses it; if derivation throws, key stays null and the next call
     * tries again.
     */
    private SecretKey getSecretKey() throws AndroidCommonsException {
        if (key == null) {
            char[] pass = KEY_PASSWORD_STRING.toCharArray();
            // getBytes uses the platform default charset, so the salt bytes, and with them the
            // key, depend on that charset.
            byte[] salt = KEY_SALT_STRING.getBytes();
            try {
                SecretKeyFactory factory = SecretKeyFactory.getInstance(new String(SECRET_KEY_FACTORY_ALGORYTHM));
                // 256 is the length in bits of the key the factory derives.
                PBEKeySpec spec = new PBEKeySpec(pass, salt, KEY_ITERATION_COUNT, 256);
                SecretKey secretKey = factory.generateSecret(spec);
                Arrays.fill(pass, ' '); // Overwrite the password so it doesn't stay in memory
                this.key = secretKey;
            } catch (Exception e) {
                throw new AndroidCommonsException("Could not init key.", e);
            }
        }

        return key;
    }

    public String decrypt(String str) throws AndroidCommonsException {
        // Null and empty input both map to an empty string without touching the key, so such calls
        // never derive it and never fail.
        if (str == null || str.isEmpty()) {
            return "";
        }
        // The input must be TextCodec text as produced by encrypt; it is decoded back to raw
        // ciphertext before decryption.
        ByteArrayInputStream inStream = new ByteArrayInputStream(TextCodec.decode(str.getBytes()));
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            SecurityProviders.decrypt(inStream, outStream, getSecretKey());
            // toString decodes with the platform default charset, matching the getBytes call in
            // encrypt.
            return outStream.toString();
        } catch (Exception e) {
            throw new AndroidCommonsException("Failed to decode.", e);
        }
    }

    public String encrypt(String str) throws AndroidCommonsException {
        if (str == null || str.isEmpty()) {
            return "";
        }
        ByteArrayInputStream inStream = new ByteArrayInputStream(str.toString().getBytes());
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            SecurityProviders.encrypt(inStream, outStream, getSecretKey());
            // The binary cipher output goes through TextCodec so that it can be returned as a
            // String.
            return new String(TextCodec.encode(outStream.toByteArray()));
        } catch (Exception e) {
            throw new AndroidCommonsException("Failed to encode.", e);
        }
    }
}
