package com.peltara.micropush;

/**
 * Checks for replayed jti's.
 */
public interface ReplayGuard {
    /**
     * Returns false for a jti that must not be processed.
     */
    boolean isFresh(long jti);
}
