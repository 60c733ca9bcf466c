package com.garrilio.net.http;

/**
 * The listener interface for receiving events from a stream.
 */
public interface StreamListener {

    /**
     * On batch.
     *
     * @param obj the obj
     */
    public void onBatch(com.garrilio.messaging.chat.client.core.json.JsonObject2 obj);

    /**
     * On response.
     *
     * @param obj the obj
     */
    public void onResponse(com.garrilio.messaging.chat.client.core.json.JsonObject2 obj);

    /**
     * On scheduled event.
     *
     * @param time the time
     * @param obj the obj
     */
    public void onScheduledEvent(long time, com.garrilio.messaging.chat.client.core.json.JsonObject2 obj);

    /**
     * On timed event.
     *
     * @param time the time
     * @param obj the obj
     */
    public void onTimedEvent(long time, com.garrilio.messaging.chat.client.core.json.JsonObject2 obj);

    /**
     * On delayed event.
     *
     * @param time the time
     * @param obj the obj
     */
    public void onDelayedEvent(long time, com.garrilio.messaging.chat.client.core.json.JsonObject2 obj);

    /**
     * On timed update.
     *
     * @param timeMs the time ms
     * @param obj the obj
     */
    public void onTimedUpdate(long timeMs, com.garrilio.messaging.chat.client.core.json.JsonObject2 obj);

    /**
     * On ready.
     */
    public void onReady();

    /**
     * On stream closed.
     *
     * @param stream the stream
     */
    public void onStreamClosed(TileInfoOrBuilder stream);

    /**
     * On stream ended.
     *
     * @param stream the stream
     */
    public void onStreamEnded(TileInfoOrBuilder stream);

    /**
     * On stream error.
     *
     * @param cause the cause
     * @param stream the stream
     */
    public void onStreamError(Exception cause, TileInfoOrBuilder stream);

    /**
     * On stream failed.
     *
     * @param id the id
     * @param reason the reason
     * @param bReconnecting the b reconnecting
     * @param stream the stream
     */
    public void onStreamFailed(int id, String reason, boolean bReconnecting, TileInfoOrBuilder stream);

    /**
     * On stream message.
     *
     * @param message the message
     * @param stream the stream
     */
    public void onStreamMessage(String message, TileInfoOrBuilder stream);

    /**
     * On stream opened.
     *
     * @param stream the stream
     */
    public void onStreamOpened(TileInfoOrBuilder stream);

    /**
     * On stream reconnecting.
     *
     * @param stream the stream
     */
    public void onStreamReconnecting(TileInfoOrBuilder stream);

    /**
     * On info.
     *
     * @param message the message
     */
    public void onInfo(String message);

}
