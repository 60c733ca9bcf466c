/*
 * Checks an argument and returns it unchanged, so a call can wrap a value inline; a failing check
 * throws IllegalArgumentException.
 */
package com.ralnotec.sdk.vitallibs.utils;

/** Argument checks that fail fast. */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T assertNonNull(T value) {
        if (value == null) throw new IllegalArgumentException("value must not be null");
        return value;
    }

    public static int assertNonZeroAndPositive(int value) {
        // Zero fails as well as negatives: -3 throws with "value must be positive: -3", and 1 is
        // the smallest value that passes.
        if (value <= 0) throw new IllegalArgumentException("value must be positive: " + value);
        return value;
    }
}
