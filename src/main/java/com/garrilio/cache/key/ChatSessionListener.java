package com.garrilio.cache.key;

import com.garrilio.chat2.ChatErrorType;

/**
 * Session lifecycle: started with an error type, form and conversation; failed with a code; or
 * ended.
 */
public interface ChatSessionListener {

    /**
     * Called after connection started successfully
     * @param errorType       contains the error type
     * @param postChatFormDetails  contains the form definition
     * @param conversation  is the chat conversation
     */
    void onSessionStarted(ChatErrorType errorType, GenericForm postChatFormDetails, ChatConversation conversation);

    /**
     *
     * Called when connection failed.
     * @param failedCode  contains the error Code
     * @param failureDescription contains reason for failure
     */
    void onSessionError(int failedCode, String failureDescription);

    /**
     * Called when session end event detected
     */
    void onSessionEnded();
}
