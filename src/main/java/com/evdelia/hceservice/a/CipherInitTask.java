/*
 * Prepares the store's first cipher on a worker thread, once, from the CipherStore constructor. If
 * the store already holds an IV, it uses reflection to call a method on that cipher, passing mode
 * 1, the key and the IV; the method's class and name are rebuilt with decode. If no IV is held, it
 * calls the two-argument form with no IV. It then takes the IV the cipher reports, stores it in
 * the store and saves it as hex in shared preferences, so that later constructions reuse it.
 */
package com.evdelia.hceservice.a;

import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

final class CipherInitTask implements Runnable {
    private static int state = 1;
    private static int counter;
    /**
     * Source table for decode: each byte read, plus 10, is subtracted from the previous character
     * to give the next one.
     */
    private static byte[] encoded = {60, -84, -43, -28, -15, -5, -21, -1, -31, 11, -33, 64, -63, -25, -17, -1,
            -14, -5, 55, -31, -48, -17, -2, -7, -23};
    public static final int MARKER = 166;
    private CipherStore ks;

    CipherInitTask(CipherStore store) {
        ks = store;
    }

    @Override
    public final void run() {
        int next = state + 125;
        counter = next % 128;
        try {
            boolean hasIv;
            if (next % 2 == 0) {
                hasIv = CipherStore.getIv(ks) != null;
            } else {
                byte[] storedIv = CipherStore.getIv(ks);
                int quotient = 66 / 0;
                hasIv = storedIv != null;
            }
            if (hasIv) {
                // An IV was stored: initialise with it.
                Cipher cipher = CipherStore.getCipher(ks);
                SecretKey key = CipherStore.getKey(ks);
                IvParameterSpec spec = new IvParameterSpec(CipherStore.getIv(ks));
                state = (counter + 87) % 128;
                counter = (state + 31) % 128;
                try {
                    // 1 is the value of Cipher.ENCRYPT_MODE, and the element order must match the
                    // parameter types given to getMethod.
                    Object[] args = {1, key, spec};
                    byte start = (byte) -encoded[7];
                    Class<?> type = Class.forName(decode(start, (byte) (start - 1), (byte) -encoded[7]));
                    byte methodOffset = (byte) -encoded[7];
                    type.getMethod(decode((byte) (encoded[7] + 1), methodOffset, (byte) (methodOffset - 1)),
                            int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable t) {
                    // Reflection wraps anything the invoked method throws in
                    // InvocationTargetException, so the cause is unwrapped to pass on the original
                    // exception.
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                state = (counter + 63) % 128;
                return;
            }
            // No IV stored yet: initialise without one and persist the IV the cipher picks.
            Cipher cipher = CipherStore.getCipher(ks);
            SecretKey key = CipherStore.getKey(ks);
            counter = (state + 125) % 128;
            try {
                Object[] args = {1, key};
                byte start = (byte) -encoded[7];
                Class<?> type = Class.forName(decode(start, (byte) (start - 1), (byte) -encoded[7]));
                byte methodOffset = (byte) -encoded[7];
                type.getMethod(decode((byte) (encoded[7] + 1), methodOffset, (byte) (methodOffset - 1)),
                        int.class, Key.class).invoke(cipher, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            // The IV is read back from the cipher after the call, so the value the provider chose
            // is the one kept. commit writes synchronously, so the entry exists before the
            // constructor starts its second task.
            CipherStore.setIv(ks, CipherStore.getCipher(ks).getIV());
            CipherStore.getPrefs(ks).edit()
                    .putString(CipherStore.getIvPrefKey(ks),
                            new String(ByteArray.of(CipherStore.getIv(ks)).toHexString())).commit();
        } catch (Exception e) {
            // Only the message text is kept; the CipherStore constructor receives this as an
            // ExecutionException from Future.get.
            throw new RuntimeException(e.toString());
        }
        next = state + 61;
        counter = next % 128;
        if (next % 2 != 0) {
            ((CipherInitTask) null).hashCode();
        }
    }

    // Rebuilds a lookup name from the encoded table.
    private static String decode(byte start, byte offset, byte size) {
        int length = size * 15 + 4;
        int index = start * 3 + 4;
        byte[] source = encoded;
        int value = 106 - offset;
        byte[] chars = new byte[length];
        int position = 0;
        if (source == null) {
            index++;
            value = length - value - 10;
        }
        while (true) {
            int nextPosition = position + 1;
            chars[position] = (byte) value;
            if (nextPosition == length) {
                return new String(chars, 0);
            }
            byte delta = source[index];
            index++;
            value = value - delta - 10;
            position = nextPosition;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
