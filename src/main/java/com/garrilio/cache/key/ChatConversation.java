package com.garrilio.cache.key;

/**
 * One live chat of an account (written from its callers): how long, in seconds, its event stream may stay silent.
 */
public class ChatConversation {

    private final Chat account;
    private final int streamTimeout;

    public ChatConversation(Chat account, int streamTimeout) {
        this.account = account;
        this.streamTimeout = streamTimeout;
    }

    public Chat getAccount() {
        return account;
    }

    public int getStreamTimeout() {
        return streamTimeout;
    }
}
