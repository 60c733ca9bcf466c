package com.pritanor.android.core.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Cipher that is generically using keys from {@link java.security.KeyStore} for encryption/decryption
 */
public interface KeyStoreCipher {

    /**
     * Will generate and store symmetric key in key store
     */
    void generateKey();

    /**
     * Encrypts data
     * @param data data to encrypt
     * @return encrypted data
     */
    byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Reverses encrypt for the same key. The declared exceptions cover cipher setup, key problems
     * and failed authentication of the data.
     */
    byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
