/*
 * Creates AES/CBC/PKCS5Padding ciphers set up to encrypt with a caller-supplied key; LogEncryptor
 * reads both package-visible strings for key generation and for its file header.
 */
package com.peltara.logmanagercore.internal.encryption;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesKeyCipher {
    final String transformation = "AES/CBC/PKCS5Padding";
    final String algorithm = "AES";

    public final Cipher createCipher(SecretKey secretKey)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException {
        SecretKey encryptedKey = new SecretKeySpec(secretKey.getEncoded(), algorithm);

        Cipher cipher = Cipher.getInstance(transformation);
        // Initialising CBC encryption without parameters lets the provider pick a random IV, which
        // callers read back with getIV.
        cipher.init(Cipher.ENCRYPT_MODE, encryptedKey);
        return cipher;
    }
}
