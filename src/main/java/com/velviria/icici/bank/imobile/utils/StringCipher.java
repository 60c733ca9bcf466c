/*
 * Encrypts and decrypts strings with the key that SignatureVerifier.verifySignature stores in
 * AppPrefs, so that method must have run before values can round-trip. The stored key is padded or
 * truncated to 16 bytes and used as both key and IV for AES/CBC/PKCS5Padding, with Base64 DEFAULT
 * encoding on both sides. Failures are logged or printed and return an empty string.
 */
package com.velviria.icici.bank.imobile.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import storage.prefs.AppPrefs;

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

public class StringCipher {
    /**
     * DEFAULT inserts a line break every 76 characters and a trailing newline;
     * decryptWithSignatureKey decodes with DEFAULT, which accepts this.
     */
    private String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    private byte[] encryptAes(String input, String key) throws Exception {
        byte[] inputBytes = input.getBytes("UTF-8");
        byte[] keyBytes = padKeyTo16Bytes(key);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

        return cipher.doFinal(inputBytes);
    }

    /**
     * Zero-pads or truncates the key's UTF-8 bytes to exactly 16, e.g. a 10-byte key gains six
     * zero bytes.
     */
    private byte[] padKeyTo16Bytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] k = key.getBytes("UTF-8");
        System.arraycopy(k, 0, keyBytes, 0, Math.min(k.length, 16));
        return keyBytes;
    }

    /**
     * Null, empty or whitespace-only data returns "" without encrypting, so an empty result means
     * either no input or a caught failure.
     */
    public String encryptWithSignatureKey(String data, Context context) {
        String encryptedValue = "";
        try {
            if (data != null && !data.trim().equalsIgnoreCase("")) {
                encryptedValue = encodeBase64(encryptAes(data,
                        AppPrefs.getImbDiscoverText(context)
                ));
            }
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return encryptedValue;
    }

    /**
     * Reverses encryptWithSignatureKey using the current stored key, so a key changed after
     * encryption makes the padding check fail.
     */
    public String decryptWithSignatureKey(String data, Context context) {
        byte[] dataInBytes = Base64.decode(data,Base64.DEFAULT);
        byte[] keyBytes = null;
        try {
            keyBytes = padKeyTo16Bytes(AppPrefs.getImbDiscoverText(context));
            String dataInString = null;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

            dataInString = new String (cipher.doFinal(dataInBytes), "UTF-8");

            // doFinal leaves the cipher re-initialized with the same key and IV, so this second
            // call yields the same plaintext as the first.
            byte[] decryptedBytes = cipher.doFinal(dataInBytes);
            String decryptedString = new String(decryptedBytes, "UTF-8");
            return decryptedString;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Reached when any of the caught exceptions occurred, including BadPaddingException from a
        // wrong key.
        return "";
    }
}
