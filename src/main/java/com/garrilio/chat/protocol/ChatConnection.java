/*
 * Declares the operations a chat transport offers: starting a chat at an endpoint, sending to the
 * default or a named topic, fetching history, unsubscribing, disconnecting and releasing. Events
 * go to the ConnectionCallback given to setCallback.
 */
package com.garrilio.chat.protocol;

import kotlin.Pair;

public interface ChatConnection {
    void startChat(String endpoint, String chatSessionId);
    void sendMessage(String message, String requestId);
    void disconnect(int code, String reason);
    void sendMessageToTopic(String outgoingTopic, String message, String requestId);
    void release();
    void fetchHistory(String outgoingTopic, long lastReceived, Pair<Long, Long> messageId);
    boolean isConnected();
    void unsubscribe(String destination, String id);
    void setCallback(ConnectionCallback listener);
}
