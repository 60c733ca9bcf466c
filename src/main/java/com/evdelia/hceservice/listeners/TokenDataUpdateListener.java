package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;

/**
 *Interface for updating Token Data Listeners
 */
public interface TokenDataUpdateListener extends CommonListener {

    /**
     * Success delivers only the service code string.
     */
    void onSuccess(String serviceCode);
}
