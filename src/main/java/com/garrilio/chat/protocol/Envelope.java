/*
 * Wraps a Message2 payload with the topic it travels on and its sender, and exposes the payload's
 * id and type directly. equals and hashCode both cover topic, payload and sender, so envelopes
 * with equal parts match and hash alike. toString renders the whole envelope as JSON through Gson.
 */
package com.garrilio.chat.protocol;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Envelope<MT extends Message2<?>> {

    private final String topic;
    @NotNull
    private final MT payload;
    @NotNull
    private final String sender;

    @NotNull
    public final String getMessageId() {
        return this.payload.getMessageId();
    }

    @NotNull
    public final String getMessageType() {
        return this.payload.getType();
    }

    @NotNull
    public final MT getPayload() {
        return this.payload;
    }


    public Envelope(String topic, @NotNull MT payload, @NotNull String sender) {
        this.topic = topic;
        this.payload = payload;
        this.sender = sender;
    }



    @NotNull
    public String toString() {
        // A new Gson instance is built on each call; the payload is included through its own
        // serialized fields.
        String json = new Gson().toJson(this);
        return json;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Envelope)) {
            return false;
        } else {
            Envelope envelope = (Envelope)other;
            return Intrinsics.areEqual(this.topic, envelope.topic) && Intrinsics.areEqual(this.payload, envelope.payload) && Intrinsics.areEqual(this.sender, envelope.sender) ;
        }
    }

    public int hashCode() {
        String topic = this.topic;
        // Example: with hashes t, p and s the result is (t*31 + p)*31 + s, and a null topic
        // contributes 0.
        int result = (topic != null ? topic.hashCode() : 0) * 31;
        MT payload = this.payload;
        int combined = (result + (payload != null ? payload.hashCode() : 0)) * 31;
        String sender = this.sender;
        return combined + (sender != null ? sender.hashCode() : 0);
    }
}
