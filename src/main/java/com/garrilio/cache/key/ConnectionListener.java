/*
 * Connection callbacks: loss with error type and code, success with conversation and post-chat
 * form, or failure with code.
 */
package com.garrilio.cache.key;

import com.garrilio.chat2.ChatErrorType;

public interface ConnectionListener {
    void onConnectionLost(ChatErrorType errorType, int failedCode, String failureDescription);
    void onConnected(ChatErrorType errorType, GenericForm postChatFormDetails, ChatConversation conversation);
    void onConnectionFailed(Integer failedCode, String failureDescription);
}
