package com.garrilio.cache.key;

import com.garrilio.ChatParticipant;

/**
 * Reports a failed operation with a participant snapshot instead of an error code.
 */
@SuppressWarnings("WeakerAccess")
public interface ErrorCallback {

    /**
     * Called when an operation failed
     * @param  operatorParticipantDetailsSnapshot contains the participant details
     */
    void onError(ChatParticipant operatorParticipantDetailsSnapshot);
}
