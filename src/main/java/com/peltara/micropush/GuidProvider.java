package com.peltara.micropush;

/**
 * Provides the Guid of the device.
 */
public interface GuidProvider {
    /**
     * May return null or empty, and the audience check is then skipped.
     */
    String getGuid();
}
