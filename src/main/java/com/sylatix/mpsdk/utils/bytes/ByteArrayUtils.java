package com.sylatix.mpsdk.utils.bytes;

import com.sylatix.mpsdk.utils.Utils;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteArrayUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] arrayCopy(byte[] source) {
        return source == null ? null : source.clone();
    }

    public static byte[] getRandomByteArray(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    public static void clearByteArray(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /** The bytes read as an unsigned big-endian number. */
    public static long longFromByteArray(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        return Utils.fromByteArrayToHexString(bytes);
    }
}
