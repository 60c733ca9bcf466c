/*
 * Events a chat connection reports: connection, reconnecting, incoming topic messages,
 * acknowledgements, disconnects and closing.
 */
package com.garrilio.chat.protocol;

public interface ConnectionCallback {
    void onDisconnect(DisconnectReason reason);
    void onMessage(String topic, String message);
    void onConnected();
    void onClosed();
    void onAck(String conversationId, String topic);
    void onReconnecting();
}
