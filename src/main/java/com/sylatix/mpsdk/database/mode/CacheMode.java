/*
 * Integer mode codes in which TAMPERED and INVALID share the value 1 and INTACT and VALID share 2,
 * so these names cannot be told apart by value.
 */
package com.sylatix.mpsdk.database.mode;

/**
 * Integer constants describing cache modes.
 */
public final class CacheMode {

    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_MINUS_ONE = -1;
    public static final int TAMPERED = VALUE_ONE;
    public static final int INVALID = VALUE_ONE;
    public static final int INTACT = VALUE_TWO;
    public static final int VALID = VALUE_TWO;
    /**
     * List of all possible cache modes.
     */
    private static final int[] ALL_MODES = new int[]{1, 2, 3};

    /**
     * Returns a clone so callers cannot change ALL_MODES, which lists 1, 2 and 3 but not -1.
     */
    public static int[] values() {
        return (int[]) ALL_MODES.clone();
    }

    protected CacheMode() {
    }
}
