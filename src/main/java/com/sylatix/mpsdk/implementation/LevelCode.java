package com.sylatix.mpsdk.implementation;

/**
 * Integer constants with the ordered list of all their values.
 */
final class LevelCode {

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    private static final int[] LEVELS = {ONE, TWO, THREE, FOUR};

    public static int[] values() {
        // Returns a copy so callers cannot change the shared array that later calls return.
        return LEVELS.clone();
    }

    protected LevelCode() {
    }
}
