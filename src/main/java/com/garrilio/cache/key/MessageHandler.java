package com.garrilio.cache.key;

@SuppressWarnings("WeakerAccess")
public interface MessageHandler {

    /**
     * Called after message is sent successfully
     * @param  message contains the sent message
     */
    void onMessageSent(ChatMessage message);

    /**
     * Called when message is received
     * @param message contains the received message
     */
    void onMessageReceived(ChatMessage message);
    /**
     * Typing activity arrives as a text string, not as a boolean flag.
     */
    void onTypingChanged(String performingAction);

}
