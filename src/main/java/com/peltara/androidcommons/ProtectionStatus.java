package com.peltara.androidcommons;

/**
 * The possible protection statuses.
 */
public enum ProtectionStatus {
    /**
     * Declaration order fixes ordinal() values, so reordering changes them.
     */
    GREEN,
    YELLOW,
    RED,
    DISABLED,
    NEEDACTION,
    PREMIUM
}
