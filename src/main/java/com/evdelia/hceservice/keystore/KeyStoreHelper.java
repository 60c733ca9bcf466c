/*
 * Manages one RSA key pair per alias in the Android KeyStore. generateKey creates a 1024-bit pair
 * when containsKey finds no such alias and the SDK check passes. decrypt later gets the pair's
 * private key through getPrivateKeyEntry, sets up a cipher with it and turns a Base64 string into
 * text, making the cipher calls through reflection with names built by decode from keyTable. All
 * members are static and share the counters state and typeCode, which calls rewrite modulo 128 and
 * whose parity picks branches.
 */
package com.evdelia.hceservice.keystore;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Utilities class for the Android's KeyStore
 */

public final class KeyStoreHelper {
    // state and typeCode are counters whose parity selects between normal and failing branches
    private static int state = 1;
    /**
     * Second shared counter; methods update each counter from the other, keeping both in 0..127.
     */
    private static int typeCode;
    /**
     * Read by decode as successive differences; decrypt takes its decode arguments from entries 5,
     * 7 and 23.
     */
    private static byte[] keyTable = new byte[] {};
    public static final int version = 53;

    /**
     * Picks a transformation by the parity of typeCode + 67, with the same format arguments on
     * both branches, and leaves state at (typeCode + 79) % 128; with typeCode 0 the counter 67 is
     * odd and state ends at 79.
     */
    public static Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        int counter = typeCode + 67;
        state = counter % 128;
        boolean verifyState = counter % 2 == 0;
        String transformation = (verifyState) ? String.format("", "RSA", "NONE", "PKCS1Padding") : String.format("", "RSA", "NONE", "PKCS1Padding");

        final Cipher cipher = Cipher.getInstance(transformation);

        state = (typeCode + 79) % 128;

        return cipher;
    }

    /**
     * Returns the decrypted input decoded in the platform default charset; if the alias has no
     * private key entry, the null result leads to a NullPointerException that surfaces wrapped in
     * a RuntimeException.
     */
    public static String decrypt(String entityName, String stringToDecrypt) {
        try {
            try {
                PrivateKey privateKey = getPrivateKeyEntry(entityName).getPrivateKey();
                Cipher cipher = Cipher.getInstance(String.format("", "RSA", "NONE", "PKCS1Padding"));

                // The cipher is driven through reflection, with class and method names built from the key table
                try {
                    byte classCode = (byte) -keyTable[5];
                    Class<?> cipherClass = Class.forName(decode((byte) 6, classCode, (byte) (classCode + 1)));
                    byte methodCode = (byte) -keyTable[5];
                    // The int argument 2 matches Cipher.DECRYPT_MODE and is paired with the
                    // private key.
                    cipherClass.getMethod(decode(methodCode, (byte) (methodCode - 5), (byte) -keyTable[23]), int.class, Key.class)
                            .invoke(cipher, 2, privateKey);
                } catch (Throwable throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, so its
                    // cause is rethrown to report the real failure; with no cause the throwable
                    // itself is rethrown.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw throwable;
                }

                // Flag 2 is Base64.NO_WRAP.
                byte[] encrypted = Base64.decode(stringToDecrypt, 2);
                byte[] decrypted;
                try {
                    byte classCode = (byte) -keyTable[5];
                    Class<?> cipherClass = Class.forName(decode((byte) 6, classCode, (byte) (classCode + 1)));
                    byte firstCode = keyTable[7];
                    byte methodCode = (byte) -keyTable[7];
                    // The byte array goes inside an Object[] so invoke receives it as the single
                    // argument.
                    decrypted = (byte[]) cipherClass.getMethod(decode((byte) (firstCode + 1), methodCode, (byte) (methodCode - 1)), byte[].class)
                            .invoke(cipher, new Object[] {encrypted});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw throwable;
                }

                return new String(decrypted);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Builds a string from the key table; each character is derived from the previous one
    private static String decode(byte first, short lengthCode, short offsetCode) {
        int index = 25 - offsetCode * 3;
        byte[] table = keyTable;
        int length = lengthCode * 3 + 4;
        int value = first + 100;
        byte[] chars = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            value = index - last - 10;
            position = -1;
            index++;
        }
        while (true) {
            position++;
            chars[position] = (byte) value;
            if (position == last) {
                // This constructor with high byte 0 maps each byte to the char of the same
                // unsigned value.
                return new String(chars, 0);
            }
            value = value - table[index] - 10;
            index++;
        }
    }

    /**
     * Starting from state 1, typeCode becomes 70 and keyCounter 143, which is odd, so the SDK
     * bound is 23; with an even counter the bound would be 33.
     */
    public static void generateKey(String entityName) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        int sdkVersion = Build.VERSION.SDK_INT;
        typeCode = (state + 0x45) % 128;
        if (!containsKey(entityName)) {
            int keyCounter = typeCode + 0x49;
            state = keyCounter % 128;
            if (keyCounter % 2 == 0 ? sdkVersion >= 33 : sdkVersion >= 23) {
                try {
                    KeyPairGenerator e = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT; exponent F4 is 65537, and no
                    // user authentication is needed to use the key.
                    e.initialize((new KeyGenParameterSpec.Builder(entityName, 3))
                            .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(1024, java.security.spec.RSAKeyGenParameterSpec.F4))
                            .setBlockModes(new String[]{"CBC"})
                            .setEncryptionPaddings(new String[]{"PKCS1Padding"})
                            .setDigests(new String[]{"SHA-256", "SHA-384", "SHA-512"})
                            .setUserAuthenticationRequired(false)
                            .build());
                    e.generateKeyPair();
                } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException ex) {
                    // Provider and parameter failures are rethrown unchecked even though the
                    // method declares them.
                    throw new RuntimeException(ex);
                }
                state = (typeCode + 0x2f) % 128;
                return;
            }
        }
        // Taken when the alias already exists or the SDK check fails.
        int exitCounter = typeCode + 0x25;
        state = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            return;
        }
        int result = 62 / 0;
    }

    /**
     * Gives null when loading or lookup throws, when the alias is absent, or when its entry is not
     * a PrivateKeyEntry.
     */
    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String entityName) {
        typeCode = (state + 0x69) % 128;

        KeyStore.Entry entity;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before it can be queried; AndroidKeyStore takes no load
            // parameters.
            keyStore.load(null);
            entity = keyStore.getEntry(entityName, null);
        } catch (Exception e) {
            return null;
        }
        if (entity != null) {
            if (!(entity instanceof KeyStore.PrivateKeyEntry)) {
                int counter = typeCode + 9;
                state = counter % 128;
                if (counter % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return null;
            }
            typeCode = (state + 0x6d) % 128;
            return (KeyStore.PrivateKeyEntry) entity;
        }
        state = (typeCode + 0x15) % 128;
        typeCode = (state + 0x4d) % 128;
        return null;
    }

    /**
     * Returns false below API 18 or when the store cannot be loaded; otherwise it reports whether
     * the alias exists.
     */
    private static boolean containsKey(String entityName) {
        state = (typeCode + 83) % 128;

        if (Build.VERSION.SDK_INT < 18) {
            int counter = typeCode + 0x3d;
            state = counter % 128;
            if (counter % 2 != 0) {
                return false;
            }

            ((KeyStoreHelper) null).hashCode();

            return false;
        }

        state = (typeCode + 0x77) % 128;

        boolean containsAlias;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            containsAlias = keyStore.containsAlias(entityName);
        } catch (Exception e) {
            return false;
        }
        int counter = state + 0x65;
        typeCode = counter % 128;
        if (counter % 2 == 0) {
            return containsAlias;
        }
        int length = ((Object[]) null).length;
        return containsAlias;
    }

    /**
     * The cast to the type parameter T is unchecked under erasure, so any Throwable escapes
     * without being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
