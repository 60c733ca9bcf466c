package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;

/**
 * Interface for getting status of Visa Migration.
 */
public interface VisaMigrationListener extends CommonListener {

    /**
     * Delivers the {@link String} object specifying the visa migration status
     * @param visaMigrationStaus the visa migration status
     */
    void onSuccess(String visaMigrationStaus);
}
