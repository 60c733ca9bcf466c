package com.peltara.os;

/**
 * Interface used to determine if native OS library features are enabled
 *
 */
public interface FeatureFlag {
    /**
     * @return True if native calls for filesystem access are enabled, false otherwise
     */
    boolean isEnabled();
}
