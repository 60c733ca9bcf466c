/*
 * Callback that receives the started conversation and its post-chat form.
 */
package com.garrilio.cache.key;

public interface ChatStartListener {
    void onChatStarted(ChatConversation conversation, PostChatForm postChatForm);
}
