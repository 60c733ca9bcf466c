package com.evdelia.hceservice.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

/**
 * A Helper class to create Message Authentication Code(MAC) of the given input.
 */
public final class KeyStoreHelper {

    // Branch state updated by the control-flow checks in this class.
    private static int flowState;
    private static int flowCounter = 1;

    /**
     * The same name serves as key store type and generator provider, so generated keys land in the
     * store that later calls search.
     */
    private String providerName = "AndroidKeyStore";

    /**
     * Get the key stored under the given alias, or create a HmacSHA256 key
     * that requires user authentication.
     *
     * @param algorithm The key store alias of the key.
     * @return Returns the secret key.
     */
    private SecretKey getOrCreateKey(final String algorithm) {
        int state = flowState;
        int xor = state & ~0x2b | ~state & 0x2b;
        int carry = -(-((state & 0x2b) << 1));
        int sum = (xor & carry) + (carry | xor);
        flowCounter = sum % 128;

        // Initialize and load the KeyStore.
        KeyGenerator keyGenerator = null;
        KeyStore keyStore = null;
        SecretKey secretKey;
        try {
            // If getInstance fails, keyStore stays null and load throws NullPointerException,
            // which leads to key creation.
            try {
                keyStore = KeyStore.getInstance(providerName);
                int current = flowState;
                int currentXor = current & ~0xd | ~current & 0xd;
                int currentCarry = -(-((current & 0xd) << 1));
                int currentSum = (currentXor & currentCarry) + (currentCarry | currentXor);
                flowCounter = currentSum % 128;
            } catch (KeyStoreException e) {
                // Left unset; loading it below then leads to creating the key.
            }
            try {
                // An Android key store must be loaded, with null parameters, before entries can be
                // read.
                keyStore.load(null);
                int counter = flowCounter;
                int next = ((counter | 0x30) << 1) - (counter ^ 0x30) + 0 - 1;
                // getEntry returns null for an unknown alias, so getSecretKey throws
                // NullPointerException. That exception, or any other listed one, creates a new key
                // under the alias. An entry that is not a SecretKeyEntry throws
                // ClassCastException, which is not caught.
                flowState = next % 128;
            } catch (CertificateException | IOException e) {
                // Ignored; the entry lookup below decides.
            }
            // Get the key from the KeyStore using the given alias.
            secretKey = ((KeyStore.SecretKeyEntry) keyStore.getEntry(algorithm, null)).getSecretKey();
        } catch (KeyStoreException | NoSuchAlgorithmException
                | UnrecoverableEntryException | NullPointerException ignored) {
            // Create a KeyGenParameterSpec instance for signing with user authentication.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(algorithm,
                    KeyProperties.PURPOSE_SIGN);
            // Every use of this key needs user authentication, so mac.init in createMac can fail
            // with an InvalidKeyException.
            builder.setUserAuthenticationRequired(true);
            KeyGenParameterSpec keyGenParameterSpec = builder.build();

            // Generate a key using KeyGenParameterSpec instance.
            try {
                keyGenerator = KeyGenerator.getInstance("HmacSHA256", providerName);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchProviderException e) {
                e.printStackTrace();
            }

            // Set the generator specification.
            try {
                keyGenerator.init(keyGenParameterSpec);
                int counter = flowCounter;
                int next = ((counter ^ 0x4d | counter & 0x4d) << 1)
                        - (~counter & 0x4d | counter & ~0x4d);
                flowState = next % 128;
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }

            // Generate and return the key.
            SecretKey generatedKey = keyGenerator.generateKey();
            int counter = flowCounter;
            int next = ((counter ^ 0x6d | counter & 0x6d) << 1) - (~counter & 0x6d | counter & ~0x6d);
            flowState = next % 128;
            return generatedKey;
        }

        int current = flowState;
        int masked = current & 0x37;
        int next = masked + (current ^ 0x37 | masked);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((KeyStoreHelper) null).hashCode();
        }
        return secretKey;
    }

    /**
     * Creates a MAC using HmacSHA256 algorithm.
     *
     * @param algorithm The key store alias of the key.
     * @return returns the Mac, or null when it could not be created.
     */
    public final Mac createMac(final String algorithm) {
        int state = flowState;
        int doubled = (state | 0x19) << 1;
        int negated = -(~state & 0x19 | state & ~0x19);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        flowCounter = next % 128;
        // Either caught exception, including a key the user has not authenticated for, leads to
        // the null return below.
        try {
            // Create an Mac.
            Mac mac = Mac.getInstance("HmacSHA256");

            // Initialize the Mac.
            mac.init(getOrCreateKey(algorithm));
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return mac;
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // Falls through to return null.
        }
        int current = flowState;
        int sum = (current & 0x33) + (current | 0x33);
        flowCounter = sum % 128;
        if (sum % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Computes the MAC of the given value with the given Mac.
     */
    public static byte[] macBytes(final String value, final Mac mac) {
        // doFinal resets the Mac, so one instance can compute several MACs. getBytes uses the
        // platform default charset, which the verifying side must also use. A null value or mac
        // throws NullPointerException.
        int counter = flowCounter;
        int masked = counter & 0x2f;
        int sum = ((counter | 0x2f) & ~masked) + (masked << 1);
        flowState = sum % 128;

        // Create MAC of value using the key of the device.
        byte[] macBytes = mac.doFinal(value.getBytes());

        int current = flowCounter;
        int common = current & 0x3f;
        int diff = (current | 0x3f) & ~common;
        int carry = -(-(common << 1));
        int next = (diff & carry) + (diff | carry);
        flowState = next % 128;
        if (next % 2 != 0) {
            int fault = 89 / 0;
        }
        return macBytes;
    }
}
