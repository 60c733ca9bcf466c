/*
 * Extends ChatListener with events for a chat that ends, reconnects, fetches missed messages and
 * tracks its last received id.
 */
package com.garrilio.chat.protocol;

import com.garrilio.cache.key.EndedReason;

public interface ReconnectingChatListener extends ChatListener {
    void chatEnded(EndedReason reason);
    void chatReconnected();
    void onMissedFetched(int missedMessages);
    void lastReceivedIdUpdate(String lastId);
}
