package com.garrilio.cache.key;

import com.garrilio.chat2.ChatErrorType;

/**
 * Callback notified of chat availability
 */
public interface ChatAvailabilityCallback {

    /**
     * Called when the availability check is successful and a chat can be started
     */
    void onChatAvailable();

    /**
      * Called when the availability check is successful and a chat cannot be started
     *
      * @param  reason contains error details
     */
    void onChatUnavailable(ChatErrorType reason);

    /**
     * Called when the availability check fails due to an error condition
     *
     * @param  code contains the error code
     * @param message contains the error message
     */
    void onChatAvailabilityFailed(int code, String message);

}
