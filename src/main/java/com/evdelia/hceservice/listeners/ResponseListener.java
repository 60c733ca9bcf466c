/*
 * Callback interface extending CommonListener whose onSuccess carries no result data.
 */
package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;

public interface ResponseListener extends  CommonListener {

    void onSuccess();
}
