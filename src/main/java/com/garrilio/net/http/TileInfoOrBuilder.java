package com.garrilio.net.http;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;

/**
 * Base of the live chat's event streams (EventStream): holds the listener, hands each event the stream reads to it
 * and counts them, so that a reconnect asks only for the events after those already handled.
 */
public abstract class TileInfoOrBuilder {

    private final StreamListener listener;
    private final boolean batched;
    private int handled;

    protected TileInfoOrBuilder(StreamListener listener, boolean batched) {
        this.listener = listener;
        this.batched = batched;
    }

    public StreamListener getListener() {
        return listener;
    }

    /** Query of the stream's url: the events after the ones already handled. */
    protected String getUrlSuffix() {
        return "?After=" + handled;
    }

    /** One event read from the stream. */
    protected void handleEvent(JsonObject2 event) {
        handled++;
        if (listener != null) {
            if (batched) {
                listener.onBatch(event);
            } else {
                listener.onResponse(event);
            }
        }
    }

    public abstract boolean disconnect();

    public abstract boolean reconnect();

    public abstract void setCloseExpected(boolean closeExpected);

    public abstract boolean sendMessage(String message);
}
