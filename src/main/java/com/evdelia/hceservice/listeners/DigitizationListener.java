/*
 * Callback interface extending CommonListener with three outcomes for digitization: approval with
 * a token card id, a decline with no data, or a demand for further authentication.
 */
package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;
import com.evdelia.hceservice.responseobject.StepUpRequest;

import java.util.List;

/**
 * Interface for Digitization callbacks.
 */
public interface DigitizationListener extends CommonListener {

    /**
     * tokenInfo is typed as Object, so implementers must cast it themselves.
     */
    void onApproved(String tokenCardId, Object tokenInfo);

    void onDeclined();

    /**
     * Receives the token id, a token reference, the list of StepUpRequest options and an untyped
     * extra object.
     */
    void onRequireAdditionalAuthentication(String tokenId,
                                           String exteranlTokenReference,
                                           List<StepUpRequest> stepUpRequests,
                                           Object extraInfo);

}
