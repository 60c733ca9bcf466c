/*
 * Callback reporting either a ready conversation or an error code and message.
 */
package com.garrilio.cache.key;

public interface ChatStateListener {
     void onChatReady(ChatConversation conversation);
    void onChatError(int errorCode, String errorMessage);
}
