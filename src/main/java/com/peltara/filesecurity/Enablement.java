package com.peltara.filesecurity;

/**
 * Interface for checking if the File Monitor's components are enabled.
 *
 */
public interface Enablement {
    /**
     * Indicates whether or not the components of the File Monitor should be enabled
     *
     * @return {@code true} if the tasks should be active, otherwise {@code false}
     */
    boolean isEnabled();
}
