package com.sylatix.mpsdk.database.integrity;

/**
 * Result of a table's integrity check.
 */
public final class IntegrityState {
    public static final int VALID = 0;
    public static final int TAMPERED = 1;

    private IntegrityState() {
    }
}
