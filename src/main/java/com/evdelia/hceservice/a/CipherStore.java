/*
 * Sets up two AES/CTR/NoPadding ciphers for one key alias and keeps their shared IV in shared
 * preferences under "IV-" plus the alias. The constructor creates both ciphers, then runs two
 * tasks in turn on a two-thread pool, waiting for each. CipherInitTask prepares the first cipher
 * and creates and saves an IV if none was stored, and the inner task then prepares the second
 * cipher with mode 2 and that IV. The static accessors let both tasks reach the store's fields,
 * and clear drops the saved IV.
 */
package com.evdelia.hceservice.a;

import android.content.SharedPreferences;

import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CipherStore {
    static int state = 1;
    static int counter = 0;
    private int version = 2;
    SecretKey key;
    String alias;
    SharedPreferences prefs;
    private ExecutorService executor;
    private Future initFuture, runFuture;
    Cipher cipher;
    private Cipher initCipher;
    byte[] iv;

    public CipherStore(SecretKey secretKey, String keyAlias, SharedPreferences preferences) throws GeneralSecurityException {
        try {
            key    = secretKey;
            alias  = keyAlias;
            executor = Executors.newFixedThreadPool(2);
            prefs  = preferences;
            // Uses the same key that getIvPrefKey and clear build; a value found here is the hex
            // string CipherInitTask wrote with toHexString.
            String ivFromPrefs = prefs.getString("IV-" + alias, null);
            if (ivFromPrefs != null) {
                iv = ByteArray.of(ivFromPrefs).getBytes();
            }
            cipher = createCipher();
            initCipher = createCipher();
            initFuture = executor.submit(new CipherInitTask(this));
            // This wait must come first: the second task builds an IvParameterSpec from iv, which
            // stays null until CipherInitTask stores one, and IvParameterSpec rejects a null
            // array.
            initFuture.get();
            runFuture = executor.submit(new Runnable() {
                public static final int MARKER = 178;
                private int state = 1;
                private int counter;
                private byte[] encoded = {78, 27, 71, 13, -15, -5, -21, -1, -31, 11, -33, 64, -63, -25, -17, -1,
                        -14, -5, 55, -31, -48, -17, -2, -7, -23};

                @Override
                public final void run() {
                    try {
                        Cipher decryptCipher = getInitCipher(CipherStore.this);
                        SecretKey secretKey = getKey(CipherStore.this);
                        IvParameterSpec spec = new IvParameterSpec(getIv(CipherStore.this));
                        counter = (state + 33) % 128;
                        counter = (state + 23) % 128;
                        // The target class and method are looked up by their encoded names.
                        try {
                            // 2 is the value of Cipher.DECRYPT_MODE; this cipher receives the same
                            // key and IV as the first one.
                            Object[] args = {2, secretKey, spec};
                            byte start = (byte) -encoded[7];
                            Class<?> type = Class.forName(decode(start, start, start));
                            byte methodStart = (byte) (encoded[7] + 1);
                            type.getMethod(decode(methodStart, methodStart, methodStart),
                                    int.class, Key.class, AlgorithmParameterSpec.class).invoke(decryptCipher, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw rethrow(cause != null ? cause : t);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e.toString());
                    }
                    int next = state + 91;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }

                // Rebuilds a lookup name from the encoded table.
                private String decode(int size, short offset, short start) {
                    int index = start * 3 + 4;
                    int length = size * 15 + 4;
                    int value = offset + 105;
                    byte[] source = encoded;
                    byte[] chars = new byte[length];
                    int last = length - 1;
                    int position = 0;
                    if (source == null) {
                        value = index++ - value - 10;
                    }
                    while (true) {
                        chars[position] = (byte) value;
                        int nextPosition = position + 1;
                        if (position == last) {
                            return new String(chars, 0);
                        }
                        byte delta = source[index];
                        index++;
                        value = value - delta - 10;
                        position = nextPosition;
                    }
                }

                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            runFuture.get();
            return;
        } catch (Exception e) {
            // Any failure, including an ExecutionException from either get, is reduced to its
            // message text inside a GeneralSecurityException; the original cause is not attached.
            throw new GeneralSecurityException(e.toString());
        }
    }

    /**
     * Each of these package-level static accessors returns the named field of the given store, so
     * CipherInitTask and the inner task can read fields such as the private initCipher.
     */
    static SharedPreferences getPrefs(CipherStore store) {
        counter = (state + 95) % 128;
        SharedPreferences preferences = store.prefs;
        int next = counter + 105;
        state = next % 128;
        if (next % 2 == 0) {
            ((CipherStore) null).hashCode();
        }
        return preferences;
    }

    static byte[] getIv(CipherStore store) {
        int next = counter + 113;
        state = next % 128;
        byte[] storedIv = store.iv;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = state + 3;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return storedIv;
    }

    static SecretKey getKey(CipherStore store) {
        int current = counter;
        state = (current + 113) % 128;
        SecretKey secretKey = store.key;
        state = (current + 33) % 128;
        return secretKey;
    }

    static Cipher getInitCipher(CipherStore store) {
        int current = counter;
        state = (current + 71) % 128;
        Cipher decryptCipher = store.initCipher;
        int next = current + 81;
        state = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return decryptCipher;
    }

    static Cipher getCipher(CipherStore store) {
        int current = state;
        counter = (current + 97) % 128;
        Cipher encryptCipher = store.cipher;
        int next = current + 33;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return encryptCipher;
    }

    /**
     * Removes the saved IV entry synchronously and zero-fills the IV array in place. The field
     * still points at the zeroed array, so a new CipherStore for this alias finds no saved IV and
     * creates one.
     */
    public final void clear() {
        prefs.edit().remove("IV-" + this.alias).commit();
        byte[] storedIv = this.iv;
        if (storedIv != null) {
            counter = (state + 91) % 128;
            Arrays.fill(storedIv, (byte) 0);
            counter = (state + 101) % 128;
        }
        state = (counter + 17) % 128;
    }

    /**
     * Stores the given array reference without copying it and returns the same array.
     */
    static byte[] setIv(CipherStore store, byte[] newIv) {
        state = (counter + 115) % 128;
        store.iv = newIv;
        counter = (state + 9) % 128;
        return newIv;
    }

    /**
     * Each call returns a new instance that has not yet been initialised, so the two ciphers in a
     * store are separate objects; lookup failures become GeneralSecurityException carrying only
     * the message.
     */
    private static Cipher createCipher () throws GeneralSecurityException {
        state = (counter + 71) % 128;
        Cipher instance;
        try {
            instance = Cipher.getInstance("AES/CTR/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new GeneralSecurityException(e.toString());
        }
        state = (counter + 115) % 128;
        return instance;
    }

    /**
     * This key must match the one the constructor reads and clear removes, or a saved IV would not
     * be found or deleted.
     */
    static String getIvPrefKey(CipherStore store) {
        String prefKey = "IV-" + store.alias;
        int next = state + 95;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return prefKey;
    }
}
