/*
 * Encrypts the mirror image of AesDecryptor. encryptAes UTF-8 encodes the input, pads or truncates
 * the key string to 16 bytes, and encrypts with AES/CBC/PKCS5Padding, using those bytes as both
 * key and IV. After encodeBase64 the output is what decryptBase64Aes expects, and errors propagate
 * to the caller.
 */
package com.velviria.icici.bank.imobile.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    private byte[] padKeyTo16Bytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] k = key.getBytes("UTF-8");
        System.arraycopy(k, 0, keyBytes, 0, Math.min(k.length, 16));
        return keyBytes;
    }

    /**
     * NO_WRAP keeps the Base64 on a single line with no newline characters.
     */
    public String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public byte[] encryptAes(String input, String key) throws Exception {
        byte[] inputBytes = input.getBytes("UTF-8");
        byte[] keyBytes = padKeyTo16Bytes(key);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(inputBytes);
    }
}
