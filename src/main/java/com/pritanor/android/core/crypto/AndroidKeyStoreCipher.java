/*
 * Encrypts and decrypts byte arrays with AES-GCM under one key held in the Android KeyStore at a
 * fixed alias. generateKey must have created that key first: getKey yields null when the entry is
 * missing or the store fails to load, and then encrypt and decrypt cannot initialise the cipher.
 * encrypt emits a random 12-byte IV followed by the ciphertext and tag, and decrypt reads that
 * layout before trying its fallback.
 */
package com.pritanor.android.core.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import com.pritanor.android.logger.Logger2;

public class AndroidKeyStoreCipher implements KeyStoreCipher {

    private static final String TAG = "b";

    /**
     * IV size in bytes. decrypt uses it both to split off the stored prefix and to size the
     * fallback IV.
     */
    private static final int GCM_IV_LENGTH = 12;

    /**
     * Authentication tag length in bits, which is 16 bytes appended by doFinal to every
     * ciphertext.
     */
    private static final int GCM_TAG_BITS = 128;

    @Override
    public byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        Key key = getKey();
        // Only inputs longer than the IV can carry one. For example, 40 bytes split into a 12-byte
        // IV and 28 bytes of ciphertext plus tag.
        if (data.length > GCM_IV_LENGTH) {
            try {
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, data, 0, GCM_IV_LENGTH));
                // A tag mismatch raises AEADBadTagException, a subtype of BadPaddingException, so
                // data without the prefix is routed to the path below.
                return cipher.doFinal(data, GCM_IV_LENGTH, data.length - GCM_IV_LENGTH);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                // Data written without a stored IV uses the all-zero IV below
            }
        }
        // Reached for input of 12 bytes or fewer, or when the prefixed attempt failed. The whole
        // input is then treated as ciphertext plus tag, and any failure here propagates.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, new byte[GCM_IV_LENGTH]));
        return cipher.doFinal(data);
    }

    @Override
    public byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key was built with randomized encryption not required, which is what lets this
        // caller-supplied random IV be accepted.
        cipher.init(Cipher.ENCRYPT_MODE, getKey(), gcmParams());

        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(data);
        // For example, 10 input bytes give 12 IV bytes plus 26 bytes of ciphertext and tag, for 38
        // in total.
        byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    private static AlgorithmParameterSpec gcmParams() {
        byte[] iv = new byte[GCM_IV_LENGTH]; // random IV per message, stored before the ciphertext, 128-bit tag
        new SecureRandom().nextBytes(iv);
        return new GCMParameterSpec(GCM_TAG_BITS, iv);
    }

    /**
     * load(null) must run before the store is read. Any failure is logged and null is returned.
     */
    public Key getKey() {
        try {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getKey("SMT_CE_DATABASE_ENCRYPTION_KEY", null);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | IOException e) {
            Logger2.INSTANCE.log(TAG, e.getMessage());
            Logger2.INSTANCE.logException(e);
        }
        return null;
    }

    @Override
    public void generateKey() {
        try {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // The guard keeps an existing key, because replacing it would leave previously
            // encrypted data undecryptable.
            if (!keyStore.containsAlias("SMT_CE_DATABASE_ENCRYPTION_KEY")) {

                final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder

                keyGenerator.init(new KeyGenParameterSpec.Builder("SMT_CE_DATABASE_ENCRYPTION_KEY",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                keyGenerator.generateKey();
            }
        } catch (IOException | CertificateException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | NoSuchProviderException | KeyStoreException e) {
            Logger2.INSTANCE.log(TAG, e.getMessage());
            Logger2.INSTANCE.logException(e);
        }
    }
}
