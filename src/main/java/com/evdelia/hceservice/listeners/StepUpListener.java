/*
 * Callback interface extending CommonListener. Its one method passes a list of StepUpRequest
 * options for additional authentication.
 */
package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;
import com.evdelia.hceservice.responseobject.StepUpRequest;

import java.util.List;

public interface StepUpListener extends CommonListener {
    void onRequireAdditionalAuthentication(List<StepUpRequest> requestOptions);
}
