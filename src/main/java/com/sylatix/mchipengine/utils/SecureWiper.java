package com.sylatix.mchipengine.utils;

/**
 * Helper methods used to remove sensitive data
 */
public enum SecureWiper {
    ; // No instances

    /**
     * Zeroize all contents of {@code array}
     * @param array Array to zeroize
     */
    public static void zeroize(byte[] array) {
        // A null array is left alone, so callers need not check first.
        if (array == null) return;

        for (int i = 0; i < array.length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Call {@link Wipeable#wipe()} on {@code wipeable} if it is non-null; otherwise do nothing
     * @param wipeable Object to wipe
     */
    public static void wipe(Wipeable wipeable) {
        // Null is a no-op, so fields that were never set can be passed directly.
        if (wipeable != null) {
            wipeable.wipe();
        }
    }
}
