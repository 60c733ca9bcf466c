/*
 * Decrypts Base64 text that was AES-CBC encrypted with a key derived from a string, returning the
 * UTF-8 plaintext or the literal "Fail". decryptBase64Aes decodes the Base64 and turns the string
 * key into exactly 16 bytes. It then passes those same 16 bytes to decryptAes as both the AES key
 * and the CBC initialization vector. Each caught cryptographic or encoding exception is logged
 * through LogUtils2 and becomes the "Fail" result, so callers compare against that string instead
 * of catching exceptions.
 */
package com.velviria.icici.bank.imobile.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    /**
     * Copies the key's UTF-8 bytes into a zeroed 16-byte array, so the result is always an AES-128
     * key. A shorter key is right-padded with zero bytes and a longer one is cut to its first 16
     * bytes; for example "abc" gives 61 62 63 followed by thirteen zeros.
     */
    private byte[] padKeyTo16Bytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] k = key.getBytes("UTF-8");
        System.arraycopy(k, 0, keyBytes, 0, Math.min(k.length, 16));
        return keyBytes;
    }

    public String decryptBase64Aes(String encryptedBase64, String plainKey) {
        byte[] encryptedData = Base64.decode(encryptedBase64, Base64.DEFAULT);
        byte[] keyBytes = null;
        try {
            keyBytes = padKeyTo16Bytes(plainKey);
        } catch (UnsupportedEncodingException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            byte[] decryptedData = decryptAes(encryptedData, keyBytes, keyBytes);
            return new String(decryptedData, "UTF-8");
        } catch (InvalidKeyException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (UnsupportedEncodingException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (NoSuchAlgorithmException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (NoSuchPaddingException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (IllegalBlockSizeException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (BadPaddingException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // Reached only when decryption or UTF-8 decoding threw one of the exceptions caught above;
        // SignatureVerifier treats this string as failure.
        return "Fail";
    }

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws; a wrong key usually
     * surfaces as BadPaddingException from doFinal.
     */
    public byte[] decryptAes(byte[] input, byte[] keyBytes, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(input);
    }
}
