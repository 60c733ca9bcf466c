/*
 * Encrypts and decrypts UTF-8 text with AES in GCM mode. encrypt draws a random 12-byte nonce on
 * each call, seals the text with a 128-bit tag and returns Base64 of the nonce followed by the
 * cipher text. The two-argument decrypt splits that form back apart, while the three-argument
 * overload takes the cipher text and nonce separately. String-key overloads convert the key text
 * to bytes first, and every decrypt path ends in open.
 */
package com.ralnotec.sdk.security.util;

import com.ralnotec.sdk.security.exception.EncryptionException;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM: encrypt gives Base64 of a fresh 12-byte nonce followed by the cipher text; decrypt reads that form, or
 * the cipher text alone when the nonce comes separately. A text key is the Base64 form of the key bytes.
 */
public final class AESEncryptionUtils {
    /**
     * GCM's standard nonce size; decrypt assumes a prefix of exactly this length.
     */
    private static final int NONCE_LENGTH = 12;
    /**
     * Tag length: doFinal appends the tag to the cipher text on encryption, and decryption throws
     * if the tag does not verify.
     */
    private static final int TAG_BITS = 128;

    private AESEncryptionUtils() {}

    public static String encrypt(byte[] key, String plain) throws EncryptionException {
        try {
            byte[] nonce = new byte[NONCE_LENGTH];
            // A new random nonce per call, since GCM must never reuse a nonce with the same key.
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte text seals to 5 cipher bytes plus a 16-byte tag, so out holds 12 +
            // 21 = 33 bytes before Base64.
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return FormatConverter.toStringBase64(out);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }

    public static String encrypt(String key, String plain) throws EncryptionException {
        return encrypt(FormatConverter.toBytes(key), plain);
    }

    public static String decrypt(byte[] key, String encrypted) throws Exception {
        byte[] all = FormatConverter.toBytes(encrypted);
        byte[] nonce = new byte[NONCE_LENGTH];
        // Input shorter than 12 bytes throws here from arraycopy; failures are not wrapped, so
        // this overload declares Exception.
        System.arraycopy(all, 0, nonce, 0, NONCE_LENGTH);
        byte[] sealed = new byte[all.length - NONCE_LENGTH];
        System.arraycopy(all, NONCE_LENGTH, sealed, 0, sealed.length);
        return open(key, sealed, nonce);
    }

    public static String decrypt(String key, String encrypted) throws Exception {
        return decrypt(FormatConverter.toBytes(key), encrypted);
    }

    public static String decrypt(byte[] key, String encrypted, byte[] nonce) throws java.security.GeneralSecurityException {
        return open(key, FormatConverter.toBytes(encrypted), nonce);
    }

    private static String open(byte[] key, byte[] sealed, byte[] nonce) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
        return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
    }
}
