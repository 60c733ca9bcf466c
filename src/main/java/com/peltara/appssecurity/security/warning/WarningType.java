package com.peltara.appssecurity.security.warning;

/**
 * Type handed to the {@link WarningQueue} when it is created.
 */
public interface WarningType {
    /**
     * Marker implementation with no members, for callers that need some WarningType.
     */
    final class DefaultWarningType implements WarningType {
    }
}
